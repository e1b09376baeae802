/*
 * Android screen for editing a user profile: avatar, nickname, gender, birthday, signature and
 * region, all saved together in one request. On start it parses a province/city/area tree from an
 * asset on a worker thread and hands the result back through the handler. It also fetches the
 * current user info, which fills both the views and the String fields that hold the edited values.
 * Each editor writes only to those fields and views: the pickers, the text-edit activity (through
 * onActivityResult) and the cropped-photo album, whose image is compressed, uploaded and replaced
 * by its returned URL in headImg. The title-bar right click sends the fields through
 * updateUserInfoPresenter and closes the screen on success.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.AppNavigator;
import app.common.core.util.helper.AssetReader;
import app.util2.DateUtils2;
import app.ui.style.DetailCallback;
import app.ui.style.list.ReportCallback;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.proto.model.message.upload.UploadProto.UploadResult;
import proto.server.api.message.user.UserData;
import app.proto.api.message.user.UserInfoProto;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.GlideEngine;
import com.dravevio.jfcarport.model.JsonBean;
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.user.GetUserInfoPresenter;
import com.dravevio.jfcarport.presenter.user.UpdateUserInfoPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.json.JSONArray;

import top.zibin.luban.Luban;

public class ActivityDataEditor extends MyActivity {
    @BindView(R.id.avatar_img)
    public AppCompatImageView avatarImg;
    @BindView(R.id.nickname)
    public AppCompatTextView mNickName;
    @BindView(R.id.gender)
    public AppCompatTextView gender;
    @BindView(R.id.birthday)
    public AppCompatTextView birthday;
    @BindView(R.id.signature)
    public AppCompatTextView mSignature;
    @BindView(R.id.area)
    public AppCompatTextView mArea;
    /**
     * The three presenters are built during field initialisation, each is started with onCreate
     * just before its request, and all are released in onDestroy.
     */
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getActivity());
    public UpdateUserInfoPresenter updateUserInfoPresenter = new UpdateUserInfoPresenter(getActivity());
    public GetUserInfoPresenter getUserInfoPresenter = new GetUserInfoPresenter(getActivity());
    public ArrayList<String> genderList = new ArrayList<>();
    //记录编辑前的数据
    public String headImg = "", sex, birthdayText, province, city, brief, nickName, originalNickName, district;
    /**
     * Set only by a successful user-info response; bindUserInfoViews reads it and assumes it is
     * non-null.
     */
    public UserInfoProto.UserInfo userInfo;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public List<JsonBean> provinceList = new ArrayList<>();
    /**
     * Parallel to provinceList: cityNames[i] holds the city names of province i, and
     * areaNames[i][j] holds the areas of city j in province i; the area picker indexes all three
     * with the same positions.
     */
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    public CompositeDisposable disposables;

    @Override
    public int getLayoutId() {
        return R.layout.ac_data_editor;
    }

    /**
     * Replaces imagePaths with each chosen photo's crop path, then compresses the whole list. An
     * empty result still calls compressImages, with an empty list.
     */
    public SelectCallback photoCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> originalPaths, boolean isOriginalImage) {
            imagePaths.clear();
            if (resultPhotos.size() > 0) {
                for (int i = 0; i < resultPhotos.size(); i++) {
                    imagePaths.add(resultPhotos.get(i).cropPath);
                }
            }
            compressImages(imagePaths);
        }
    };
    public Thread uploadThread;
    /**
     * Main-thread message switch: 1 starts the region loader, 2 is sent once loading ends, and 3
     * reports a JSON parse failure.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null check starts at most one loader thread, even if message 1 arrives
                    // again.
                    if (uploadThread == null) {
                        uploadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        uploadThread.start();
                    }
                    break;
                case 2:
                    // The result of identity is discarded; this case has no effect beyond being
                    // handled.
                    identity(true);
                    break;
                case 3:
                    Toast.makeText(getActivity(), "Parse Failed", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

    /**
     * Compresses on the io scheduler and then uploads each resulting file on the main thread. A
     * compression error is logged and turned into an empty stream, so nothing is uploaded and no
     * error reaches the user.
     */
    public final <T> void compressImages(List<T> photos) {
        disposables.add(io.reactivex.Flowable.just(photos)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) {
                        Luban.Builder builder = Luban.with(getActivity());
                        // Luban leaves images below this size threshold (in KB) uncompressed.
                        // Output goes into the same directory that uploadAvatar later deletes.
                        builder.ignoreBy(100);
                        builder.setTargetDir(getImageDirPath());
                        builder.load(list);
                        return builder.get();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("资料编辑", throwable.getMessage());
                    }
                })
                .onErrorResumeNext(io.reactivex.Flowable.empty())
                .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> pictures) throws Exception {
                        // Each compressed file is uploaded separately; the avatar picker returns a
                        // single photo per selection.
                        for (File file : pictures) {
                            uploadAvatar(file.getAbsolutePath());
                            Log.i("资料编辑", file.getAbsolutePath());
                        }
                    }
                })
        );
    }

    public static boolean identity(boolean x) {
        return x;
    }

    /**
     * Runs on the worker thread. It builds local lists and publishes them in one main-thread post,
     * so the picker never sees a half-built tree.
     */
    public final void loadCityData() {
        final List<JsonBean> provinceList = parseProvinceJson(new AssetReader().readAsset(ActivityDataEditor.this, "province.json"));
        final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {// 遍历省份
            ArrayList<String> cityNameList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaNameList = new ArrayList<>();// 该省的所有地区列表（第三极）

            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {// 遍历该省份的所有城市
                cityNameList.add(provinceList.get(i).getCityList().get(j).getName());// 添加城市
                ArrayList<String> cityAreaNameList = new ArrayList<>();// 该城市的所有地区列表
                cityAreaNameList.addAll(provinceList.get(i).getCityList().get(j).getArea());
                areaNameList.add(cityAreaNameList);// 添加该省所有地区数据
            }

            cityNames.add(cityNameList);
            areaNames.add(areaNameList);
        }
        // The post and the following message go into the same queue, so the three fields are
        // replaced before message 2 is handled.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ActivityDataEditor.this.provinceList = provinceList;
                ActivityDataEditor.this.cityNames = cityNames;
                ActivityDataEditor.this.areaNames = areaNames;
            }
        });
        handler.sendEmptyMessage(2);
    }

    @Override
    public void initParams() {
        title = "个人资料编辑";
        disposables = new CompositeDisposable();
    }

    public final void showGenderPicker() {
        // sex holds the display text, "男" or "女", and that text is what onRightClick sends.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(ActivityDataEditor.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String selectedGender = genderList.get(options1);
                gender.setText(genderList.get(options1));
                sex = selectedGender;
            }
        });
        pvOptions.setItemVisibleCount(5);
        OptionsPickerView pickerView = pvOptions.build();
        pickerView.setPicker(genderList);
        // Only the first index matters for this one-level picker, so it opens on "男".
        pickerView.setSelectOptions(0, 1, 1);
        pickerView.show();
    }

    @OnClick({R.id.area_layout, R.id.nikename_layout, R.id.gender_layout, R.id.avatar_layout, R.id.birthday_layout, R.id.signature_layout})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.avatar_layout:
                // The album is created with cropping on, and photoCallback reads each photo's crop
                // path.
                AlbumBuilder selectionCreator = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                selectionCreator.isCrop(true);
                selectionCreator.f(false);
                selectionCreator.c(false);
                selectionCreator.start(photoCallback);
                break;
            case R.id.nikename_layout:
                // Nickname and signature share one editor and request code 0: isName tells it
                // which field it is editing, and onActivityResult tells the replies apart by
                // resultCode.
                intent = new Intent(this, EditorUserNameActivity.class);
                intent.putExtra("isName", true);
                intent.putExtra("content", nickName);
                startActivityForResult(intent, 0);
                break;
            case R.id.gender_layout:
                KeyboardUtils.hideSoftInput(getActivity());
                showGenderPicker();
                break;
            case R.id.birthday_layout:
                TimePickerBuilder pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        long time = date.getTime();
                        // The picked date is stored only as formatted text; that string is what
                        // gets sent on save.
                        birthdayText = DateUtils2.formatMillis(time, DateUtils2.dateFormat);
                        birthday.setText(birthdayText);
                    }
                });
                pvCustomTime.build().show();
                break;
            case R.id.signature_layout:
                intent = new Intent(this, EditorUserNameActivity.class);
                intent.putExtra("isName", false);
                intent.putExtra("content", brief);
                startActivityForResult(intent, 0);
                break;
            case R.id.area_layout:
                KeyboardUtils.hideSoftInput(getActivity());
                showAreaPicker();
                break;
        }
    }


    @Override
    public void initData() {
        // Starts the region load first so it runs in parallel with the user-info request; the
        // gender list is filled synchronously before any picker can open.
        handler.sendEmptyMessage(1);
        initGenderList();
        loadUserInfo();

    }

    public final void bindUserInfoViews() {
        headImg = userInfo.getHeadImg();
        Glide.with(getActivity()).load(headImg).apply(AppNavigator.circleHeadOptions).into(avatarImg);
        // Any non-empty sex other than "male" shows as "女"; an empty value shows nothing.
        sex = TextUtils.isEmpty(userInfo.getSex()) ? "" : ("male".equals(userInfo.getSex()) ? "男" : "女");
        birthdayText = userInfo.getBirthday();
        province = userInfo.getProvince();
        city = userInfo.getCity();
        userInfo.getArea();
        String areaText = "";
        // The area line shows only province·city, and only when a province is set; the server's
        // area value is read but not shown.
        if (!TextUtils.isEmpty(province)) {
            areaText = province + "·" + city;
        }
        mArea.setText(areaText);
        brief = userInfo.getBrief();
        // Falls back to the user id when the name is empty. originalNickName keeps that first
        // value so a save can tell whether it changed.
        nickName = TextUtils.isEmpty(userInfo.getName()) ? userInfo.getId() : userInfo.getName();
        originalNickName = nickName;

        //初始化数据
        gender.setText(sex);
        birthday.setText(birthdayText);
        mNickName.setText(nickName);
        mSignature.setText(brief);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 1 carries a new nickname, 2 a new signature,
        // and other codes are ignored. Both cases read the "result" extra from data.
        switch (resultCode) {
            case 1: {
                String name = data.getStringExtra("result");
                mNickName.setText(name);
                nickName = name;
                break;
            }
            case 2: {
                String name = data.getStringExtra("result");
                mSignature.setText(name);
                brief = name;
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updateUserInfoPresenter.onDestory();
        uploadPresenter.onDestory();
        getUserInfoPresenter.onDestory();
        // Disposing stops any compression still running, so its subscriber cannot upload after the
        // screen is gone.
        disposables.dispose();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // originalNickName is null until user info has been bound, so a save before then does
        // nothing.
        if (originalNickName == null) {
            return;
        }
        showLoading();
        updateUserInfoPresenter.onCreate();
        // An unchanged nickname is sent as an empty string. For example, if loading gave "Tom" and
        // no edit followed, updPartApp receives "".
        if (originalNickName.equals(nickName)) {
            nickName = "";
        }
        updateUserInfoPresenter.attachView(new ReportCallback() {
            @Override
            public void onReportLoaded(ProtoResponse response) {
                hideLoading();
                finish();
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                hideLoading();
                showError(code, msg);
            }
        });
        updateUserInfoPresenter.updPartApp(nickName, headImg, sex, province, city, brief, birthdayText);
    }

    /**
     * 启动资料编辑页面，用户中心数据序列化后放入Intent
     */
    public static void launch(Context context, UserData.RecordItem userInfo) {
        // A null record leaves the stream empty, so the extra is a zero-length byte array. A write
        // failure is only printed, and whatever bytes were written are still sent.
        Intent intent = new Intent(context, ActivityDataEditor.class);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (userInfo != null) {
            try {
                userInfo.writeTo(out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra("userCenterRes", out.toByteArray());
        context.startActivity(intent);
    }

    /**
     * 返回图片保存目录，不存在时先创建
     */
    public final String getImageDirPath() {
        String imageDir = Environment.getExternalStorageDirectory() + "/demoapp/image/";
        File file = new File(imageDir);
        // The same path is returned whether mkdirs created the directory or it already existed.
        if (file.mkdirs()) {
            return imageDir;
        } else {
            return imageDir;
        }
    }


    public final void initGenderList() {
        genderList.add("男");
        genderList.add("女");
    }

    public final void loadUserInfo() {
        getUserInfoPresenter.onCreate();
        getUserInfoPresenter.attachView(new ReportCallback() {

            @Override
            public void onReportLoaded(ProtoResponse response) {
                try {
                    userInfo = UserInfoProto.UserInfo.parseFrom(response.getData(0).getValue());
                    bindUserInfoViews();
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                hideLoading();
                showError(code, msg);
            }
        });
        getUserInfoPresenter.getUserInfo();
    }

    /**
     * 上传头像
     */
    public final void uploadAvatar(String url) {
        // Clears the selection list left by photoCallback before the upload starts.
        imagePaths.clear();
        uploadPresenter.onCreate();
        File file = new File(url);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes in a multipart part named "uploadFile", with its own file name and a
        // multipart/form-data body type.
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("uploadFile", file.getName(), body);
        showLoading("上传中...");
        uploadPresenter.setUpload(requestBody);
        uploadPresenter.attachView(new DetailCallback() {
            @Override
            public void onDetailLoaded(UploadResult model) {
                hideLoading();
                Glide.with(getActivity()).load(model.getUrl()).circleCrop().into(avatarImg);
                // The returned URL, not the local path, is what onRightClick later sends as the
                // avatar.
                headImg = model.getUrl();
                // The compression output directory is removed after both success and failure, so
                // compressed copies do not pile up.
                File file = new File(Environment.getExternalStorageDirectory() + "/demoapp/image/");
                deleteRecursively(file);
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                hideLoading();
                showError(code, msg);
                File file = new File(Environment.getExternalStorageDirectory() + "/demoapp/image/");
                deleteRecursively(file);
            }
        });
    }

    /**
     * Depth-first: files are deleted directly, and a directory's children are deleted before the
     * directory itself. A path that is neither a file nor a directory, such as one that does not
     * exist, is left alone.
     */
    public static void deleteRecursively(File directory) {
        if (directory.isFile()) {
            directory.delete();
        } else if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            // listFiles returns null on an I/O error; that case and an empty directory both go
            // straight to deleting the directory.
            if (files != null && files.length != 0) {
                File[] children = files;
                int count = files.length;

                for (int i = 0; i < count; ++i) {
                    File file = children[i];
                    deleteRecursively(file);
                }

                directory.delete();
            } else {
                directory.delete();
            }
        }
    }

    /**
     * Each array element is mapped to a JsonBean with Gson. On any exception, such as malformed
     * JSON or a non-object element for which optJSONObject gives null, parsing stops and the beans
     * parsed so far are returned.
     */
    public ArrayList<JsonBean> parseProvinceJson(String provinceJson) {
        ArrayList<JsonBean> result = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(provinceJson);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                result.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This runs on the loader thread, so the toast is sent to the main thread through the
            // handler.
            handler.sendEmptyMessage(3);
        }
        return result;
    }

    public final void showAreaPicker() {
        //条件选择器
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(ActivityDataEditor.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
                // Empty lists give "" instead of an index error, e.g. a province with no cities
                // yields "", and the same holds before the region data has loaded.
                String tx1 = cityNames.size() > 0 && cityNames.get(options1).size() > 0
                        ? cityNames.get(options1).get(options2) : "";
                String tx2 = cityNames.size() > 0 && areaNames.get(options1).size() > 0 && areaNames.get(options1).get(options2).size() > 0
                        ? areaNames.get(options1).get(options2).get(options3) : "";
                // For example, positions 0, 1, 2 give "P·C·A", where P is the first province, C
                // its second city and A that city's third area. Only province and city are sent on
                // save.
                String area = tx + "·" + tx1 + "·" + tx2;
                province = tx;
                city = tx1;
                district = tx2;
                mArea.setText(area);
            }
        });
        pvOptions.setTitleText("城市选择");
        pvOptions.setDividerColor(Color.BLACK);
        pvOptions.setTextColorCenter(Color.BLACK);
        pvOptions.setContentTextSize(20);
        OptionsPickerView pvCustomOptions = pvOptions.build();
        // Three linked wheels: the city wheel follows the chosen province, and the area wheel
        // follows the chosen city.
        pvCustomOptions.setPicker(provinceList, cityNames, areaNames);
        pvCustomOptions.show();
    }
}
