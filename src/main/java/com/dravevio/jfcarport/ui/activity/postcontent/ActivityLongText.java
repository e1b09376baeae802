/*
 * Lets a user compose a long post (a title, a body of text and image items, a city and an optional
 * brand and model) and either submit it or save it as a draft. Picked photos go through
 * compressImages, each compressed file then goes through uploadImage, and the URL that comes back
 * is placed into the editor by insertImage. submitArticle flattens the editor items into one
 * "|"-separated string, and fillDraft parses that string back when loadDraft reopens a draft.
 * imagePaths is shared by the pick, upload and submit paths, and initTitle must run before any
 * compression because it creates disposables.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.AddBrandEvent;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.GlideEngine;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.article.DraftDetailPresenter;
import com.dravevio.jfcarport.presenter.article.SubmitLongTextPresenter;
import com.dravevio.jfcarport.ui.activity.car.ChoiceBrandActivity;
import com.pppcar.richeditorlibary.view.RichEditor;

import app.ui.style.DetailCallback;
import app.ui.style.list.MessageCallback;
import app.ui.style.list.ServiceCallback;
import app.util2.ClickGuard;
import app.util2.LocationHelper;
import app.util2.ResourceUtils;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import app.proto.api.model.article.ArticleData2;
import app.proto.model.message.upload.UploadProto;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * Implements EasyPermissions.PermissionCallbacks so the location permission results reach
 * onPermissionsGranted and onPermissionsDenied; it is also an EventBus subscriber from initData
 * until onDestroy.
 */
public class ActivityLongText extends MyActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.long_title)
    public AppCompatEditText longTitle;//标题
    @BindView(R.id.rich_et)
    public RichEditor mContent;//内容
    @BindView(R.id.positioning)
    public AppCompatTextView positioning; //位置
    @BindView(R.id.ib_pic)
    public ImageButton ib_pic; //添加图片
    @BindView(R.id.ib_video)
    public ImageButton ibVideo; //选择品牌车型
    @BindView(R.id.ib_video2)
    public AppCompatTextView ibVideo2; //已选品牌车型
    /**
     * Holds the subscriptions from compressImages; it is created in initTitle and disposed in
     * onDestroy, so a compression that finishes after the screen closes delivers nothing.
     */
    public CompositeDisposable disposables;
    // 定位授权
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Ties the result that reaches onPermissionsGranted back to the request made in locate.
     */
    public int locationRequestCode = 10001;
    // prsenter
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getActivity());
    public SubmitLongTextPresenter submitPresenter = new SubmitLongTextPresenter(getActivity());
    public DraftDetailPresenter draftPresenter = new DraftDetailPresenter(getActivity());
    // 品牌和车型
    public BrandInfo brandInfo;
    public BrandTypeInfo brandTypeInfo;

    /**
     * 车型和品牌
     */
    public String brandName = "";
    public String brandModel = "";
    /**
     * Shared list: the picker appends resolved paths, uploadImage clears it, and submitArticle
     * refills it with the editor's image entries to check their count, then clears it again.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    // 上传中的图片数,为0时才清空压缩目录
    public int pendingUploads;
    // 城市名称
    public String city = "未知";
    // 提交类型 1直接提交 2保存草稿
    public int submitType = 1;
    // 页面类型(1:发布页 2、3:加载草稿)
    public int activityType = 1;
    // 草稿id
    public String articleId = "";


    @Override
    public int getLayoutId() {
        return R.layout.ac_long_text;
    }

    @Override
    public void initTitle() {
        title = "长文发布";
        disposables = new CompositeDisposable();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Only submitPresenter is started here; the upload and draft presenters call onCreate on
        // their own paths.
        submitPresenter.onCreate();
        // 获取页面类型和草稿信息
        activityType = getIntent().getIntExtra("activityType", 1);
        articleId = getIntent().getStringExtra("articleId");

        // Type 1 asks for the current city; types 2 and 3 fetch the draft, and fillDraft then
        // fills the city from the draft or by calling locate. Any other value does neither.
        if (activityType == 1) {
            locate();
        } else if (activityType == 2) {
            loadDraft();
        } else if (activityType == 3) {
            loadDraft();
        }

    }

    @Override
    public void onBackPressed() {
        // Types 1 and 2 may hold unsaved work, so leaving goes through confirmExit; type 3 and any
        // other value close at once.
        if (activityType == 1 || activityType == 2) {
            confirmExit();
        } else {
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup pairs with a setup: disposables from initTitle, the three presenters, and
        // the EventBus registration made in initData.
        disposables.dispose();
        uploadPresenter.onDestory();
        submitPresenter.onDestory();
        draftPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onLeftClick(View v) {
        // Uses the same rule as onBackPressed, so the title bar's back button and the system back
        // key behave alike.
        if (activityType == 1 || activityType == 2) {
            confirmExit();
        } else {
            finish();
        }
    }

    @OnClick({R.id.submit_long, R.id.ib_pic, R.id.ib_video, R.id.ib_video2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.submit_long://提交
                // Each branch has its own ClickGuard check, so a rapid second tap on any of these
                // buttons is dropped.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Set back to 1 because confirmExit may have left it at 2 when a draft save
                // stopped at a check.
                submitType = 1;
                submitArticle();
                break;
            case R.id.ib_pic: //添加图片
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The chosen photos are delivered to photoPickListener.
                AlbumBuilder photoSelectorBuilder = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                photoSelectorBuilder.f(false);
                photoSelectorBuilder.c(false);
                photoSelectorBuilder.e(true);
                photoSelectorBuilder.start(photoPickListener);
                break;
            case R.id.ib_video: //选择品牌
            case R.id.ib_video2: //选择品牌
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // 选择品牌和车型

                openActivity(ChoiceBrandActivity.class);
                break;
        }
    }

    //选择图片回调
    public SelectCallback photoPickListener = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            if (photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).path.startsWith("content://")) {
                        String filePath = ResourceUtils.getPathFromUri(getActivity(), Uri.parse(photos.get(i).path));
                        imagePaths.add(filePath);
                    } else {
                        imagePaths.add(photos.get(i).path);
                    }
                }
                compressImages(imagePaths);
            }
        }
    };

    /**
     * Restores a draft into the views and fields. An empty region falls back to locate, and the
     * brand label replaces the pick button only when a brand is stored.
     */
    public final void fillDraft(ArticleData2.DraftDetail Data) {
        // 加载标题
        if (!TextUtils.isEmpty(Data.getTitle()))
            longTitle.setText(Data.getTitle());
        if (!TextUtils.isEmpty(Data.getPubRegion())) {
            city = Data.getPubRegion();
            positioning.setText(city);
        } else {
            locate();
        }
        if (!TextUtils.isEmpty(Data.getCarBrand())) {
            brandName = Data.getCarBrand();
            brandModel = Data.getVeType();
            ibVideo.setVisibility(View.GONE);
            ibVideo2.setText(brandName + brandModel);
            ibVideo2.setVisibility(View.VISIBLE);
        }

        // 解析表达式,填写详情
        String[] split = Data.getArtContent().split("\\|");
        for (int i = 0; i < split.length; i++) {
            if (split[i].indexOf("jf@picUrl") != -1) {
                String substring = split[i].substring(9);
                mContent.addImageViewAtIndex(i, substring);
            } else {
                mContent.addEditTextAtIndex(i, split[i]);
            }
        }


    }

    public final void confirmExit() {
        //检查草稿,显示dialog窗口
        if (TextUtils.isEmpty(longTitle.getText().toString())) {
            finish();
        } else {
            new MessageDialog(this)
                    .setTitle("提示")
                    .setMessage("是否保存为草稿,以便继续使用？")
                    .setConfirmText(getString(R.string.save))
                    .setCancelText(getString(R.string.not_save))
                    .setAutoDismiss(false)
                    .setMessageListener(new MessageListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            // Switches submitArticle to the draft branch; if one of its checks
                            // fails it returns with a toast and the page stays open.
                            submitType = 2;
                            submitArticle();
                        }
                    }).show();
        }
    }

    /**
     * Checks the title, flattens the editor into one string, requires at least one image entry,
     * then sends everything through submitPresenter as a post (submitType 1) or a draft (2). Each
     * branch attaches its own callback that hides the loading view, and success closes the page.
     */
    public void submitArticle() {
        String title = longTitle.getText().toString();

        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空");
            return;
        }

        // 将内容整合成为表达式
        // An empty text item adds nothing, so the editor's own first item, left after a reopened
        // draft's items, doesn't grow the body.
        List<RichEditor.EditData> allEditData = mContent.buildEditData();
        String content = "";
        // An item whose first value is non-empty becomes "|jf@picUrl" followed by that value and
        // is added to imagePaths; otherwise non-empty text becomes "|" plus the text. Example: a
        // text item "Hi" and an image item "u1" give "|Hi|jf@picUrlu1".
        for (int i = 0; i < allEditData.size(); i++) {
            if (!TextUtils.isEmpty(allEditData.get(i).a())) {
                content += "|jf@picUrl" + allEditData.get(i).a();
                imagePaths.add(allEditData.get(i).a());
            } else if (!TextUtils.isEmpty(allEditData.get(i).b())) content += "|" + allEditData.get(i).b();

        }

        // The image check reads imagePaths after the loop; the list is cleared before the request
        // so a later submit starts from an empty list.
        if (imagePaths.size() < 1) {
            showToast("最少上传一张图片");
            return;
        }
        imagePaths.clear();
        showLoading();
        if (submitType == 1) {

            submitPresenter.attachView(new MessageCallback() {
                @Override
                public void onRequestFailed(String msg, int code) {
                    hideLoading();
                    showError(code, msg);
                }

                @Override
                public void onMessage(String message) {
                    hideLoading();
                    showToast("提交成功,等待审核");
                    // Posts an EventType with code 1006 before finishing, so EventBus subscribers
                    // hear of the new post.
                    EventBus.getDefault().post(new EventType(1006));
                    getActivity().finish();
                }
            });
            // removeCharAt drops the leading "|" left by the loop, so "|Hi|jf@picUrlu1" is sent as
            // "Hi|jf@picUrlu1".
            submitPresenter.submitLongText(brandName, brandModel, city, title, removeCharAt(content, 0), articleId);
        } else if (submitType == 2) {
            submitPresenter.attachView(new MessageCallback() {
                @Override
                public void onRequestFailed(String msg, int code) {
                    hideLoading();
                    showError(code, msg);
                }

                @Override
                public void onMessage(String message) {
                    showToast("草稿保存成功");
                    hideLoading();
                    getActivity().finish();
                }
            });
            // Takes the same arguments as the submit branch, including articleId, which is null
            // when the intent carried none.
            submitPresenter.DraftBoxLongText(brandName, brandModel, city, title, removeCharAt(content, 0), articleId);
        }

    }

    //上传图片
    public final void uploadImage(String ImagePath) {
        // Sends one file as the multipart part "uploadFile", named after the file. pendingUploads
        // goes up before the request and down in either callback, so the compression folder is
        // removed only when the last open upload answers. Example: three files raise the count to
        // 3, and the folder goes when the third answer brings it back to 0.
        imagePaths.clear();
        uploadPresenter.onCreate();
        File file = new File(ImagePath);

        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("uploadFile", file.getName(), photoRequestBody);
        //加载对话框
        showLoading("上传中...");
        uploadPresenter.attachView(new DetailCallback() {

            @Override
            public void onRequestFailed(String msg, int code) {
                hideLoading();
                showError(code, msg);
                // On failure and on success alike, the whole compression folder from getImageDir
                // is removed once no upload is left, so compressed copies do not pile up.
                if (--pendingUploads == 0) {
                    deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/sampleapp/image/"));
                }
            }

            @Override
            public void onDetailLoaded(UploadProto.UploadResult Data) {
                // The URL from the upload result, not the local file, is what goes into the
                // editor, so later submits carry that URL.
                hideLoading();
                insertImage(Data.getUrl());
                if (--pendingUploads == 0) {
                    deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/sampleapp/image/"));
                }
            }

        });
        // Incremented before setUpload, so the count already covers this request when a callback
        // arrives.
        pendingUploads++;
        uploadPresenter.setUpload(photo);
    }

    public final void locate() {
        // Without location permission this only asks for it and returns. onPermissionsGranted runs
        // locate again once the permissions are held.
        if (!EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            EasyPermissions.requestPermissions(this, "需要定位权限", locationRequestCode, locationPermissions);
            return;
        }
        // Only a network-type fix updates city and the label; other fix types and a null result
        // leave city at its earlier value, "未知" by default.
        LocationHelper.getInstance().requestLocation(location -> {

            if (location == null) return;
            //获取定位类型
            int locType = location.getLocType();

            if (locType == BDLocation.TypeNetWorkLocation) {
                city = location.getCity();
                positioning.setText(city);
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Checks every location permission again, because EasyPermissions also calls this when
        // only some of the requested permissions were granted.
        if (requestCode == locationRequestCode && EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            locate();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing,
        // and city keeps its value.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限").setTitle("必要权限");
            builder.build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void loadDraft() {
        // The presenter is started and the callback attached before the request goes out; both
        // outcomes hide the loading view.
        draftPresenter.onCreate();
        draftPresenter.attachView(new ServiceCallback() {
            @Override
            public void onRequestFailed(String msg, int code) {
                hideLoading();
                showError(code, msg);
            }

            @Override
            public void onServiceLoaded(ArticleData2.DraftDetail Data) {
                hideLoading();
                fillDraft(Data);
            }

        });
        showLoading();
        draftPresenter.draftDetail(articleId);
    }

    /**
     * MAIN thread mode is used because the handler updates views. event.mBrandInfo must be
     * non-null, and a brand-only event clears brandModel from an earlier pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(AddBrandEvent event) {
        brandInfo = event.mBrandInfo;
        brandName = brandInfo.brand;

        if (event.mBrandTypeInfo != null) {
            brandTypeInfo = event.mBrandTypeInfo;
            brandModel = brandTypeInfo.model;
        } else {
            brandTypeInfo = null;
            brandModel = "";
        }
        // Hides the pick button and shows the label in its place, as fillDraft does; the label
        // joins the two names with no separator, so brand "A" and model "B" show "AB".
        ibVideo.setVisibility(View.GONE);
        ibVideo2.setText(brandName + brandModel);
        ibVideo2.setVisibility(View.VISIBLE);
    }

    /**
     * 获取图片文件夹
     */
    public final String getImageDir() {
        // Builds the folder path under external storage and creates any missing folders. mkdirs
        // returns false when the folder already exists, and the path is returned either way.
        // uploadImage deletes this same folder once uploads finish.
        String saveDir = Environment.getExternalStorageDirectory() + "/sampleapp/image/";
        File dir = new File(saveDir);
        if (dir.mkdirs()) {

        }
        return saveDir;
    }

    //压缩图片
    public final <T> void compressImages(final List<T> list) {
        // observeOn(io) before map moves compression off the main thread, and results return to
        // the main thread for upload. Errors are logged and replaced by an empty stream, so a
        // failed compression uploads nothing and shows a message.
        disposables.add(Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> photos) throws Exception {
                        Luban.Builder photoBuilder = Luban.with(getActivity());
                        // Files of 1536 KB or less are not recompressed; the output of Luban goes
                        // into getImageDir. get() runs synchronously on the io scheduler.
                        photoBuilder.ignoreBy(1536);
                        photoBuilder.setTargetDir(getImageDir());
                        photoBuilder.load(photos);
                        return photoBuilder.get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToast("添加图片失败");
                        Log.e("长文发布", throwable.getMessage());
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> photoFiles) {
                        // Each resulting file is uploaded separately, so one pick may start
                        // several uploads that share pendingUploads.
                        for (File file : photoFiles) {
                            uploadImage(file.getAbsolutePath());
                        }
                    }
                }));
    }

    //插入图片
    public final void insertImage(final String path) {
        // The Observable only re-emits path and switches threads. onNext inserts the image, and
        // onComplete then appends a text item holding one space at the last index, leaving a text
        // item after the picture. That space is not empty, so submitArticle keeps it as a "| "
        // text entry.
        showLoading();
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {
                        try {
                            emitter.onNext(path);
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToast("添加图片失败");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        //添加一个普通文本项
                        mContent.addEditTextAtIndex(mContent.getLastIndex(), " ");
                        showToast("添加图片成功");
                    }

                    @Override
                    public void onNext(String imageUrls) {
                        mContent.insertImage(path);
                    }
                });
    }

    //删除该目录下所有文件
    public static void deleteRecursively(File file) {
        // Files are deleted directly; folders are emptied depth-first and then deleted, because
        // File.delete removes only empty folders. listFiles returns null on an I/O error, and that
        // case is skipped. A path that does not exist matches neither branch, and nothing happens.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * 删除字符串首位字符
     */
    public static String removeCharAt(String s, int pos) {
        // pos must lie between 0 and length-1, or substring throws
        // StringIndexOutOfBoundsException; for example removeCharAt("|a", 0) returns "a".
        return s.substring(0, pos) + s.substring(pos + 1);
    }


}
