/*
 * Composes a picture-and-text post: the user picks up to six photos, writes text, and can add a
 * car brand and model, a topic, a city and mentioned friends, then submits the post or saves it as
 * a draft. The intent's launch mode decides whether the screen opens the photo picker and locates
 * the device, or loads an existing draft by articleId. Sending runs as a chain:
 * prepareAndUploadPhotos checks input and sorts photo paths, compressPhotos shrinks local files
 * off the main thread, uploadPhotos gathers server URLs, and buildPicUrlString joins them with the
 * "jf@picUrl" marker. submitOrSaveDraft then sends them to the submit or draft presenter that
 * submitMode selects. The brand arrives through EventBus, the topic through an activity result,
 * and the city through a permission-gated location request.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AtFriendsApdter;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.AddBrandEvent;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.GlideEngine;
import com.dravevio.jfcarport.model.info.AtBuddyInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.article.AtFriendsPresenter;
import com.dravevio.jfcarport.presenter.article.DraftDetailPresenter;
import com.dravevio.jfcarport.presenter.article.SaveDraftPresenter;
import com.dravevio.jfcarport.presenter.article.SubmitGraphicsPresenter;
import com.dravevio.jfcarport.ui.activity.car.ChoiceBrandActivity;

import app.photo.PhotoGridAdapter;
import app.util2.ClickGuard;
import app.util2.LocationHelper;
import app.util2.ResourceUtils;
import app.ui.style.DetailCallback;
import app.ui.style.list.CategoryCallback;
import app.ui.style.list.MessageCallback;
import app.ui.style.list.ServiceCallback;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import app.proto.api.model.article.ArticleData2;
import app.proto.model.message.upload.UploadProto.UploadResult;
import app.proto.api.model.friend.bean.FriendInfo;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class ActivityShowGraphic extends MyActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.brand_model)
    public AppCompatTextView brandModel;
    @BindView(R.id.brand_model2)
    public AppCompatTextView brandModel2;
    @BindView(R.id.positioning)
    public AppCompatTextView positioning;
    @BindView(R.id.post_image_rv)
    public GridView mPostRv;
    @BindView(R.id.content)
    public AppCompatEditText mContent;
    @BindView(R.id.word_count)
    public AppCompatTextView mWordCount;
    @BindView(R.id.aite)
    public LinearLayout aite;
    @BindView(R.id.topic)
    public AppCompatTextView topic;

    /**
     * Created in initView, holds the compression subscription and is disposed in onDestroy.
     */
    public CompositeDisposable disposables;
    /**
     * Backed by photos, so every change to that list must be followed by notifyDataSetChanged on
     * this adapter.
     */
    public PhotoGridAdapter photoAdapter;
    public BrandInfo selectedBrand;
    public BrandTypeInfo selectedBrandType;
    public String city;
    /**
     * The location pair is checked before each location request and again on return from the app
     * settings screen.
     */
    public String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Request code handed to EasyPermissions when asking for location access.
     */
    public int RC_LOCATION = 10001;

    /**
     * Each presenter gets onCreate before it is used and onDestory in onDestroy.
     */
    public SubmitGraphicsPresenter submitPresenter = new SubmitGraphicsPresenter(getActivity());
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getActivity());
    public SaveDraftPresenter saveDraftPresenter = new SaveDraftPresenter(getActivity());
    public DraftDetailPresenter draftDetailPresenter = new DraftDetailPresenter(getActivity());
    public AtFriendsPresenter atFriendsPresenter = new AtFriendsPresenter(getActivity());
    /**
     * Every friend the mention dialog lists, each carrying its own selected flag; it is filled
     * from a draft's mentioned users or from the first friend fetch, then reused each time the
     * dialog opens.
     */
    public List<AtBuddyInfo> allAtBuddy = new ArrayList<>();
    /**
     * Rebuilt from allAtBuddy in that list's order on each toggle; after addView its order matches
     * the chip views in aite, which the chip click handler relies on.
     */
    public List<AtBuddyInfo> SelectedAtBuddyArrayList = new ArrayList<>();
    /**
     * Both stay empty when no brand is chosen and are sent as they are.
     */
    public String brand = "";
    public String model = "";
    public ArrayList<Photo> photos = new ArrayList<>();
    /**
     * These three lists are cleared and rebuilt each time prepareAndUploadPhotos runs.
     */
    public ArrayList<String> localPicList = new ArrayList<>();
    public ArrayList<String> netPicList = new ArrayList<>();
    public ArrayList<String> picUrlList = new ArrayList<>();
    /**
     * Launch mode from "activityType", default 1: 1 starts a fresh post, 2 and 3 load a draft, and
     * any other value presets the topic name; modes 1 and 2 also offer to save a draft when
     * leaving.
     */
    public int jump = 1;
    /**
     * Null when the intent carries no "articleId".
     */
    public String articleId = "";
    // 【实体】-@到的用户（id相连）
    public String aiteUser;
    // 【实体】-@到的用户（元素）
    public AtFriendsApdter atFriendsAdapter;
    /**
     * Both point into the mention dialog and are reassigned each time that dialog binds its views.
     */
    public AppCompatTextView atCountView;
    public LinearLayout atOkLayout;
    public String topicId;
    /**
     * Remote draft URLs come first, then uploaded URLs in the order their upload responses arrive.
     */
    public List<String> imageUrlList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_post_picture;
    }

    @Override
    public void initData() {
        submitPresenter.onCreate();
        saveDraftPresenter.onCreate();
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, so 37 characters show "37/200"; the
                // watcher only reports the length and does not cut the text.
                mWordCount.setText(s.length() + "/200");
            }
        });
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy so brand choices reach getTimeEventBus.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        title = "发表图文";
        disposables = new CompositeDisposable();
        jump = getIntent().getIntExtra("activityType", 1);
        articleId = getIntent().getStringExtra("articleId");

        topicId = getIntent().getStringExtra("topicId");
        String temp = getIntent().getStringExtra("topicName");
        // Mode 1 is a fresh post, 2 and 3 fill the form from a saved draft, and other modes are
        // fresh posts that start with the topic name from the intent.
        switch (jump) {
            case 1:
                openPhotoPicker(6);
                getLocation();
                break;
            case 2:
            case 3:
                loadDraftDetail();
                break;
            default:

                openPhotoPicker(6);
                getLocation();
                topic.setText(temp);
                break;
        }

        // photoAdapter is created here; the picker and draft callbacks use it to refresh the grid.
        initGridView();
    }

    /**
     * Treats the last visible grid child as the add slot unless six photos are shown, in which
     * case that child is a photo and tapping it deletes it; with 4 photos, tapping the last child
     * opens the picker for 2 more, and any other child deletes its photo.
     */
    public final void initGridView() {
        // A transparent selector removes the grid's press highlight.
        mPostRv.setSelector(new ColorDrawable(0));
        photoAdapter = new PhotoGridAdapter(this, photos);
        mPostRv.setAdapter(photoAdapter);
        mPostRv.setOnItemClickListener((parent, view, position, id) -> {
            if (position == parent.getChildCount() - 1) {
                if (photos.size() == 6) {
                    deleteImg(position);
                } else {
                    openPhotoPicker(6 - photos.size());
                }
            } else {
                deleteImg(position);
            }
        });
    }

    /**
     * With both permissions granted it asks LocationHelper for a fix and sets city only from a
     * network-based result, so null results and other location types leave city as it was. Without
     * them it asks the user, and the answer comes back through onPermissionsGranted or
     * onPermissionsDenied.
     */
    public final void getLocation() {
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            LocationHelper.getInstance().requestLocation(location -> {

                if (location == null) return;

                if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 城市
                    city = location.getCity();

                    positioning.setText(city);
                }
            });
        } else {
            // 没有权限，需要去申请权限。第三个参数：请求码。
            EasyPermissions.requestPermissions(this, "需要定位权限", RC_LOCATION, permissions);

        }
    }

    /**
     * Each tap flips one friend's flag and rebuilds the selection from scratch, so the selection
     * always mirrors the flags; with 2 of 5 friends selected the counter shows "2", and with none
     * it is blank.
     */
    public final void setAtItemListener() {
        atFriendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                allAtBuddy.get(position).setSelected(!allAtBuddy.get(position).isSelected());
                atFriendsAdapter.notifyItemChanged(position);
                SelectedAtBuddyArrayList.clear();
                for (AtBuddyInfo atBuddy : allAtBuddy) {
                    if (atBuddy.isSelected()) {
                        SelectedAtBuddyArrayList.add(atBuddy);
                    }
                }
                atCountView.setText(SelectedAtBuddyArrayList.size() >= 1 ? "" + SelectedAtBuddyArrayList.size() : "");
            }
        });
    }

    /**
     * Returns early when nothing is selected, leaving any existing chips; otherwise replaces all
     * chips with one per selected friend. A chip click looks up its current index in aite, which
     * matches its index in SelectedAtBuddyArrayList because both were built in the same order and
     * shrink together.
     */
    public final void addView() {
        if (SelectedAtBuddyArrayList != null && SelectedAtBuddyArrayList.size() < 1) {
            return;
        }
        aite.removeAllViews();
        for (int i = 0; i < SelectedAtBuddyArrayList.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.at_buddy_text, null);
            TextView atText = view.findViewById(R.id.at_text);
            atText.setText("@  " + SelectedAtBuddyArrayList.get(i).getUserName());
            atText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取点击时该项在列表中的位置
                    int position = aite.indexOfChild(view);
                    // Clears the flag on the friend with the same userId, so the dialog shows that
                    // friend unchecked next time.
                    for (int j = 0; j < allAtBuddy.size(); j++) {
                        if (SelectedAtBuddyArrayList.get(position).getUserId().equals(allAtBuddy.get(j).getUserId())) {
                            allAtBuddy.get(j).setSelected(false);
                        }
                    }
                    // Removing at the same index from the list and from aite keeps the two aligned
                    // for later chip clicks.
                    SelectedAtBuddyArrayList.remove(position);
                    aite.removeViewAt(position);
                }
            });
            aite.addView(view);
        }
    }

    /**
     * The callback is attached before the request so the response is not missed; the progress
     * dialog is hidden on success and on failure.
     */
    public final void loadDraftDetail() {
        draftDetailPresenter.onCreate();
        draftDetailPresenter.attachView(new ServiceCallback() {
            @Override
            public void onServiceLoaded(ArticleData2.DraftDetail data) {
                hideDialog();
                fillDraftFields(data);
            }

            @Override
            public void onRequestFailed(String msg, int errCode) {
                hideDialog();
                showError(errCode, msg);
            }
        });
        showDialog();
        draftDetailPresenter.draftDetail(articleId);
    }

    /**
     * Output folder for compressed copies, created on demand; submitOrSaveDraft deletes the same
     * path once the request has been sent.
     */
    public final String buildUploadDirectory() {
        // 照片储存位置
        String root = Environment.getExternalStorageDirectory() + "/sampleapp/image/";
        File dirs = new File(root);
        dirs.mkdirs();
        return root;
    }

    // 提交/保存草稿
    public final void submitOrSaveDraft(String url) {
        String topicTem = "";
        if (SelectedAtBuddyArrayList.size() > 0) {
            StringBuilder aite = new StringBuilder();
            for (int j = 0; j < SelectedAtBuddyArrayList.size(); j++) {
                aite.append(SelectedAtBuddyArrayList.get(j).getUserId());
                if (j != SelectedAtBuddyArrayList.size() - 1) {
                    aite.append(",");
                }
            }
            aiteUser = aite.toString();
        } else {
            aiteUser = "";
        }
        // Uses the mode set by the submit button (1) or the draft dialog (2); any other value
        // sends nothing.
        switch (submitMode) {
            // 提交
            case 1:
                submitPresenter.attachView(new MessageCallback() {
                    @Override
                    public void onMessage(String msg) {
                        toast("提交成功,等待审核");
                        // Posts an EventType event so other subscribers learn a post was
                        // submitted, then closes the screen.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventType(1006));
                        hideDialog();
                        getActivity().finish();
                    }

                    @Override
                    public void onRequestFailed(String msg, int errCode) {
                        showError(errCode, msg);
                        hideDialog();
                    }
                });

                submitPresenter.submit(brand, model, city, aiteUser, TextUtils.isEmpty(topicId) ? topicTem : topicId, url + "|" + mContent.getText().toString(), articleId);
                break;
            // 草稿
            case 2:
                saveDraftPresenter.attachView(new MessageCallback() {
                    @Override
                    public void onMessage(String msg) {
                        toast("草稿保存成功");
                        hideDialog();
                        getActivity().finish();
                    }

                    @Override
                    public void onRequestFailed(String msg, int errCode) {
                        showError(errCode, msg);
                        hideDialog();
                    }
                });
                saveDraftPresenter.artDrafts(brand, model, city, aiteUser, TextUtils.isEmpty(topicId) ? topicTem : topicId, url + "|" + mContent.getText().toString(), articleId);
                break;
            default:
                break;
        }
        // Removes the folder compressPhotos wrote into.
        deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/sampleapp/image/"));
    }

    // 1：提交，2：保存草稿
    public int submitMode = 1;

    /**
     * Refills the form from a draft. The text comes from postText, and brand, topic and city are
     * taken only when non-empty; otherwise the device is located. Picture URLs come from splitting
     * the content on the marker: "jf@picUrlA|jf@picUrlB|hello" gives "", "A|" and "B|hello", and
     * cutting each non-empty piece at its first "|" yields A and B. This relies on every piece
     * having a "|" after its URL, as submitOrSaveDraft writes it.
     */
    public final void fillDraftFields(ArticleData2.DraftDetail result) {
        mContent.setText(postText(result.getArtContent()));
        if (!TextUtils.isEmpty(result.getCarBrand())) {
            brand = result.getCarBrand();
            model = result.getVeType();
            brandModel.setVisibility(View.INVISIBLE);
            brandModel2.setVisibility(View.VISIBLE);
            brandModel2.setText(result.getCarBrand() + result.getVeType() + "  x");
        }
        if (!TextUtils.isEmpty(result.getPartTopicId())) {
            topicId = result.getPartTopicId();
            topic.setText(result.getPartTopicName());
        }
        String[] split = result.getArtContent().split("jf@picUrl");
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                split[i] = split[i].substring(0, split[i].indexOf("|"));
                // Each URL becomes a Photo so the grid shows it beside newly picked photos.
                photos.add(new Photo("", split[i], ""));
            }
        }
        photoAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(result.getPubRegion())) {
            city = result.getPubRegion();
            positioning.setText(city);
        } else {
            getLocation();
        }
        // Mentioned users all arrive selected, are copied into the selection and get chips at
        // once.
        if (result.getAtUsersList().size() > 0) {
            for (int j = 0; j < result.getAtUsersList().size(); j++) {
                allAtBuddy.add(new AtBuddyInfo("", true, result.getAtUsers(j).getUserId(), result.getAtUsers(j).getUserName(), result.getAtUsers(j).getHeadPic()));
            }
            for (AtBuddyInfo atFriends : allAtBuddy) {
                SelectedAtBuddyArrayList.add(atFriends);
            }
            addView();
        }
    }

    // 提交、保存草稿前走这个路径
    public final void prepareAndUploadPhotos() {

        if (TextUtils.isEmpty(mContent.getText().toString())) {
            toast("内容不能为空");
            return;
        }
        if (photos.size() < 1) {
            toast("最少上传一张图片");
            return;
        }

        if (photos.size() > 0) {
            localPicList.clear();
            netPicList.clear();
            picUrlList.clear();
            for (int i = 0; i < photos.size(); i++) {

                if (photos.get(i).path.indexOf("http://") == -1) {
                    if (photos.get(i).path.startsWith("content://")) {
                        String data = ResourceUtils.getPathFromUri(getActivity(), Uri.parse(photos.get(i).path));
                        localPicList.add(data);
                    } else {
                        localPicList.add(photos.get(i).path);
                    }
                } else {
                    netPicList.add(photos.get(i).path);
                }
            }

            // Runs even with no local files; compressPhotos then skips straight to uploading.
            compressPhotos(localPicList);
        }
    }

    /**
     * Seeds imageUrlList with the remote URLs. With no local files it builds the picture string at
     * once; otherwise it uploads every file and builds only when the uploaded count reaches the
     * local count. With 1 remote and 2 local URLs, the second success makes the size 3, and 3 - 1
     * == 2 triggers the build.
     */
    public final void uploadPhotos(List<String> localPicList, List<String> netPicList) {
        imageUrlList.clear();
        imageUrlList.addAll(netPicList);
        if (localPicList.size() == 0) {

            buildPicUrlString(imageUrlList);
        } else {
            // Reset so each call builds a fresh callback bound to this call's lists.
            uploadCallback = null;
            for (int i = 0; i < localPicList.size(); i++) {

                // The callback is built on the first upload of each call and reused for the rest
                // of that call. Its checks use the list arguments of this call.
                if (uploadCallback == null) {
                    uploadCallback = new DetailCallback() {

                        @Override
                        public void onDetailLoaded(UploadResult t) {

                            imageUrlList.add(t.getUrl());
                            if (imageUrlList.size() - netPicList.size() == localPicList.size()) {

                                buildPicUrlString(imageUrlList);
                            }
                        }

                        @Override
                        public void onRequestFailed(String msg, int errCode) {

                            // Any failed upload clears all photos and path lists, so the user must
                            // pick the images again before retrying.
                            hideDialog();
                            showError(errCode, msg);
                            photos.clear();
                            ActivityShowGraphic.this.localPicList.clear();
                            ActivityShowGraphic.this.netPicList.clear();
                            picUrlList.clear();
                            photoAdapter.notifyDataSetChanged();
                        }
                    };
                }
                uploadFile(localPicList.get(i), uploadCallback);
            }
        }
    }

    public DetailCallback uploadCallback;

    /**
     * Adds the marker to each URL and puts a "|" before every entry after the first, so [A, B]
     * becomes "jf@picUrlA|jf@picUrlB". This relies on picUrlList having been cleared in
     * prepareAndUploadPhotos.
     */
    public final void buildPicUrlString(List<String> urlString) {
        for (int i = 0; i < urlString.size(); i++) {
            if (picUrlList.size() < 1) {
                picUrlList.add("jf@picUrl" + urlString.get(i));
            } else {
                picUrlList.add("|jf@picUrl" + urlString.get(i));
            }
        }
        String s = "";
        for (int i = 0; i < picUrlList.size(); i++) {
            s += picUrlList.get(i);
        }
        submitOrSaveDraft(s);
    }

    /**
     * Position must index photos; the grid then redraws from the shortened list.
     */
    public final void deleteImg(int position) {
        photos.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * imgNum caps how many photos this pick may add; the chosen ones arrive in photoPickCallback.
     */
    public final void openPhotoPicker(int imgNum) {
        AlbumBuilder builder = EasyPhotos.createAlbum(this, true, GlideEngine.getInstance());
        builder.setCount(imgNum);
        builder.f(false);
        builder.c(false);
        builder.e(true);
        builder.start(photoPickCallback);
    }

    public SelectCallback photoPickCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photoList, ArrayList<String> paths, boolean isOriginal) {
            // New picks are appended, so earlier photos stay in the grid.
            photos.addAll(photoList);
            photoAdapter.notifyDataSetChanged();
        }
    };

    /**
     * An empty list goes straight to uploadPhotos with only the remote URLs. Otherwise Luban
     * compresses on an io thread into buildUploadDirectory, skipping files under its 1536 size
     * threshold, and uploadPhotos gets the new paths on the main thread. On an error a toast is
     * shown and the stream ends empty, so nothing is uploaded or sent.
     */
    public final <T> void compressPhotos(List<T> photoData) {
        if (photoData.size() == 0) {
            uploadPhotos(new ArrayList<>(), netPicList);
        } else {
            disposables.add(io.reactivex.Flowable.just(photoData)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new io.reactivex.functions.Function<List<T>, List<File>>() {
                        @Override
                        public List<File> apply(List<T> list) throws Exception {
                            Luban.Builder builder = Luban.with(getActivity());
                            builder.ignoreBy(1536);
                            builder.setTargetDir(buildUploadDirectory());
                            builder.load(list);
                            return builder.get();
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            toast("图片处理失败");
                        }
                    })
                    .onErrorResumeNext(io.reactivex.Flowable.empty())
                    .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> fileList) throws Exception {
                            List<String> paths = new ArrayList<>();
                            for (int i = 0; i < fileList.size(); i++) {
                                String absolutePath = fileList.get(i).getAbsolutePath();
                                paths.add(absolutePath);
                            }
                            uploadPhotos(paths, netPicList);
                        }
                    }));
        }
    }

    /**
     * Sends one file as multipart part "uploadFile" under its own name. It shows the loading
     * dialog and attaches the callback before starting, so the shared callback receives each
     * file's result.
     */
    public final void uploadFile(final String filePath, DetailCallback callback) {
        uploadPresenter.onCreate();
        File file = new File(filePath);

        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("uploadFile", file.getName(), photoBody);
        showLoadingDialog("提交中...");
        uploadPresenter.attachView(callback);
        uploadPresenter.setUpload(photo);
    }

    /**
     * The text of a photo post's content: whatever follows the "|" that ends the last leading
     * picture entry. For "jf@picUrlA|jf@picUrlB|hello" this gives "hello"; a "|" in the text stays.
     */
    public static String postText(String content) {
        int textStart = 0;
        // Skips each leading marker entry up to and past its "|". For "jf@picUrlA|hello" the "|"
        // sits at 10, so textStart becomes 11 and "hello" is returned. Text without the marker, or
        // a marker with no "|", is returned whole.
        while (content.startsWith("jf@picUrl", textStart) && content.indexOf("|", textStart) >= 0) {
            textStart = content.indexOf("|", textStart) + 1;
        }
        return content.substring(textStart);
    }

    /**
     * Deletes a file directly, or empties a directory depth-first and then removes it; a missing
     * path does nothing, and each delete's result is ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File childFile[] = file.listFiles();
            if (childFile != null) {
                for (File childFiles : childFile) {
                    deleteRecursively(childFiles);
                }
            }
            file.delete();
        }
    }

    /**
     * Brand opens the chooser, whose result comes back through EventBus. brand_model2 clears the
     * chosen brand and model. Submit sets mode 1, falls back to "未知" when no city is known, and
     * starts the send chain. ClickGuard drops rapid repeat taps.
     */
    @OnClick({R.id.brand, R.id.brand_model2, R.id.submit_graphics, R.id.aite_pop, R.id.topic})
    public void OnClick(View view) {
        switch (view.getId()) {
            // 選擇品牌
            case R.id.brand:
                if (!ClickGuard.isFastClick()) {
                    startActivity(ChoiceBrandActivity.class);
                }
                break;
            case R.id.brand_model2:
                brandModel2.setVisibility(View.INVISIBLE);
                brandModel.setVisibility(View.VISIBLE);
                brand = "";
                model = "";
                break;
            case R.id.submit_graphics:
                if (!ClickGuard.isFastClick()) {
                    submitMode = 1;
                    city = TextUtils.isEmpty(city) ? "未知" : city;
                    prepareAndUploadPhotos();
                }
                break;
            case R.id.aite_pop:
                // @朋友
                FullScreenDialog.show(getActivity(), R.layout.popup_aite, new FullScreenDialog.OnBindView() {
                    @Override
                    public void onBind(FullScreenDialog dialog, View contentView) {

                        TitleBar titleBar = contentView.findViewById(R.id.titleBar);
                        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
                        atCountView = contentView.findViewById(R.id.at_quantity);
                        atOkLayout = contentView.findViewById(R.id.at_ok);

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                            @Override
                            public void onLeftClick(View v) {
                                dialog.doDismiss();
                            }

                            @Override
                            public void onTitleClick(View v) {

                            }

                            @Override
                            public void onRightClick(View v) {

                            }
                        });
                        if (allAtBuddy.size() > 0) {
                            atFriendsAdapter = new AtFriendsApdter(R.layout.item_at_friends, allAtBuddy);
                            recyclerView.setAdapter(atFriendsAdapter);
                            atCountView.setText(SelectedAtBuddyArrayList.size() >= 1 ? "" + SelectedAtBuddyArrayList.size() : "");
                            setAtItemListener();
                        } else {
                            atFriendsPresenter.onCreate();
                            atFriendsPresenter.attachView(new CategoryCallback() {
                                @Override
                                public void onCategoriesLoaded(List<FriendInfo> item) {

                                    for (int i = 0; i < item.size(); i++) {
                                        allAtBuddy.add(new AtBuddyInfo(item.get(i).getSex(), false, item.get(i).getUserId(), item.get(i).getUserName(), item.get(i).getHeadPic()));
                                    }
                                    atFriendsAdapter = new AtFriendsApdter(R.layout.item_at_friends, allAtBuddy);
                                    recyclerView.setAdapter(atFriendsAdapter);
                                    setAtItemListener();
                                }

                                @Override
                                public void onRequestFailed(String msg, int errCode) {

                                    showError(errCode, msg);
                                }
                            });
                            atFriendsPresenter.getAtFriends();
                        }

                        atOkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SelectedAtBuddyArrayList.size() > 0) {
                                    addView();
                                } else {
                                    aite.removeAllViews();
                                }
                                dialog.doDismiss();
                            }
                        });
                    }
                });
                break;
            // Request code 1 is matched in onActivityResult to read the chosen topic.
            case R.id.topic:
                if (!ClickGuard.isFastClick()) {
                    Intent intent = new Intent(this, ActivityTopicList.class);
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Modes 1 and 2 offer to save a draft before leaving; mode 3 and any other mode close at once.
     */
    @Override
    public void onBackPressed() {
        switch (jump) {
            case 1:
            case 2:
                showSaveDraftDialog();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Reads the topic under the "tipocName" and "tipocID" keys. On return from the settings screen
     * it checks location access again and locates the device, or shows a toast when access is
     * still missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String temp = data.getStringExtra("tipocName");
            topicId = data.getStringExtra("tipocID");
            topic.setText(temp);
        }
        // 从应用设置页返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                getLocation();
            } else {
                Toast.makeText(this, "权限申请失败!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Offers a draft only when there is text and at least one photo, the same minimum
     * prepareAndUploadPhotos requires. Confirming sends in mode 2, and declining closes without
     * saving.
     */
    public final void showSaveDraftDialog() {
        if (!TextUtils.isEmpty(mContent.getText().toString()) && photos.size() >= 1) {
            new MessageDialog(this).setTitle("提示")
                    .setMessage("是否保存为草稿,以便继续使用？")
                    .setConfirmText(getString(R.string.save)).setCancelText(getString(R.string.not_save))
                    .setCancelable(false)
                    .setMessageListener(new MessageListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            submitMode = 2;
                            city = TextUtils.isEmpty(city) ? "未知" : city;
                            prepareAndUploadPhotos();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * Disposing stops an unfinished compression from calling back into a destroyed screen; all
     * presenters are torn down and the EventBus subscription ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        atFriendsPresenter.onDestory();
        submitPresenter.onDestory();
        uploadPresenter.onDestory();
        saveDraftPresenter.onDestory();
        draftDetailPresenter.onDestory();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Title bar back follows the same rule as the system back button.
     */
    @Override
    public void onLeftClick(View v) {
        switch (jump) {
            case 1:
            case 2:
                showSaveDraftDialog();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread. It takes the brand from the event and shows brand and model as one
     * label ending in "  x", so brand "X" and model "Y" read "XY  x"; tapping that label clears
     * both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(AddBrandEvent eventBuse) {
        selectedBrand = eventBuse.mBrandInfo;
        brand = selectedBrand.brand;
        BrandTypeInfo brandTypeInfo = eventBuse.mBrandTypeInfo;
        // Without a type in the event, the model is cleared.
        if (brandTypeInfo != null) {
            selectedBrandType = brandTypeInfo;
            model = selectedBrandType.model;
        } else {
            selectedBrandType = null;
            model = "";
        }

        brandModel.setVisibility(View.INVISIBLE);
        brandModel2.setVisibility(View.VISIBLE);
        brandModel2.setText(brand + model + "  x");

    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        getLocation();
    }

    /**
     * Only a permanent denial leads to the settings screen, which returns through
     * onActivityResult; after a plain denial city stays unset and sending falls back to "未知".
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 当拒绝了权限的时候，判断是否勾选了不再提示并且拒绝。
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder dialog = new AppSettingsDialog.Builder(this);
            dialog.setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限");
            dialog.setTitle("必要权限");
            dialog.build().show();
        }
    }
}
