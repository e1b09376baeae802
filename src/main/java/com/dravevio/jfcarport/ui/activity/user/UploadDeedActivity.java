/*
 * Lets the user pick two deed images, upload each one, and then submit the pair. Tapping an image
 * view sets imageType and opens a single-pick album. The pick callback turns the result into a
 * file path in selectedPaths, and compressImages compresses it on an IO thread. uploadFile then
 * posts the compressed file as multipart and stores the returned URL in frontImagePath or
 * backImagePath, matching the tapped slot. The commit button sends both URLs through
 * DriverPresenter. It refuses to send while either URL is missing.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.user.DriverPresenter;

import app.ui.style.DetailCallback;
import app.coupon.view.RawDataView;
import app.util2.ResourceUtils;
import app.proto.model.message.upload.UploadProto;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import top.zibin.luban.Luban;

public class UploadDeedActivity extends MyActivity {


    @BindView(R.id.iv_front_id_card)
    public ImageView ivFrontIdCard;
    @BindView(R.id.iv_bg_id_card)
    public ImageView ivBgIdCard;
    /**
     * Says which slot the next picked image fills: 1 for the front view and 2 for the back view.
     * Each tap sets it, and uploadFile reads it when an upload starts.
     */
    public int imageType;

    /**
     * Holds the server URLs returned by uploads, not local paths. submitDeed requires both this
     * field and backImagePath to be non-empty.
     */
    public String frontImagePath;
    public String backImagePath;


    public DriverPresenter driverPresenter = new DriverPresenter(getActivity());
    /**
     * Holds the paths handed to compression. The pick callback refills it, and uploadFile empties
     * it again.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public UploadImagePresenter uploadImagePresenter = new UploadImagePresenter(getActivity());
    public String selectedImagePath;

    /**
     * Created in initTitle and disposed in onDestroy. A compression still running when the screen
     * closes therefore does not go on to start an upload.
     */
    public CompositeDisposable compositeDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_deed;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        title = "房产证上传";
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initTitle has created the container.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        driverPresenter.onDestory();
        uploadImagePresenter.onDestory();
    }

    @OnClick({R.id.iv_bg_id_card, R.id.btn_commit,R.id.iv_front_id_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both image cases open the same single-pick album with the same callback. Only
            // imageType tells their results apart.
            case R.id.iv_front_id_card:
                imageType = 1;
                AlbumBuilder frontAlbumBuilder = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                frontAlbumBuilder.f(false);
                frontAlbumBuilder.c(false);
                frontAlbumBuilder.start(photoPickCallback);
                break;

            case R.id.iv_bg_id_card:
                imageType = 2;
                AlbumBuilder backAlbumBuilder = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                backAlbumBuilder.f(false);
                backAlbumBuilder.c(false);
                backAlbumBuilder.start(photoPickCallback);
                break;
            case R.id.btn_commit:
                submitDeed();
                break;
        }
    }

    /**
     * Builds the compression output directory under external storage and tries to create it. The
     * mkdirs result is ignored, so a directory that already exists is returned as is. uploadFile
     * deletes this same path after each upload.
     */
    public final String getImageDir() {
        String directory = Environment.getExternalStorageDirectory() + "/sampleapp/image/";
        File file = new File(directory);
        if (file.mkdirs()) {

        }
        return directory;
    }
    /**
     * 上传房产证
     */
    public final void submitDeed() {
        // Both uploads must have succeeded before submitting. Otherwise a toast is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(frontImagePath) || (TextUtils.isEmpty(backImagePath))) {
            showToast("房产证正面或者主面不能为空");
            return;
        }
        showLoading();
        driverPresenter.onCreate();
        // The callback is attached before submitHouse is called, so it is already in place when
        // the response arrives.
        driverPresenter.attachOldView(new RawDataView() {
            @Override
            public void onSuccess(DataInfo dataInfo) {
                hideLoading();
                // On success, an EventBus message with the string depositBack is posted before the
                // screen finishes. A failed result goes to handleError with the server's code and
                // message.
                if (dataInfo.success()) {
                    showToast("提交成功,待审核");
                    org.greenrobot.eventbus.EventBus.getDefault().post("depositBack");
                    finish();
                } else {
                    handleError(dataInfo.code(), dataInfo.msg());
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                // onError receives only a message, so a fixed code is passed to handleError along
                // with it.
                handleError(1996, msg);
            }
        });
        // The two URLs are sent as one comma-joined string with the front first, e.g. URLs a and b
        // become "a,b".
        driverPresenter.submitHouse(frontImagePath + "," + backImagePath, 0);
    }


    public SelectCallback photoPickCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> resultPaths, boolean selectedOriginal) {
            for (int i = 0; i < resultPhotos.size(); i++) {
                if (resultPhotos.get(i).path.startsWith("content://")) {
                    String filePath = ResourceUtils.getPathFromUri(getActivity(), Uri.parse(resultPhotos.get(i).path));
                    selectedImagePath = filePath;
                    selectedPaths.clear();
                    selectedPaths.add(filePath);

                } else {
                    selectedImagePath = resultPhotos.get(i).path;
                    selectedPaths.clear();
                    selectedPaths.add(resultPhotos.get(i).path);
                }
            }
            //压缩图片上传
            compressImages(selectedPaths);
        }
    };


    public final void uploadFile(String path) {
        // imageType is copied now, so the result lands in the slot that was tapped even if the
        // other slot is tapped before the response comes back.
        final int uploadType = imageType;
        selectedPaths.clear();
        uploadImagePresenter.onCreate();
        File srcFile = new File(path);
        // The file is sent as a multipart part named uploadFile, carrying its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), srcFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", srcFile.getName(), requestFile);
        showLoadingMessage("上传中...");
        uploadImagePresenter.setUpload(body);
        uploadImagePresenter.attachView(new DetailCallback() {
            @Override
            public void onDetailLoaded(UploadProto.UploadResult detail) {
                hideLoading();
                // The returned URL is shown in the tapped slot and stored for submitDeed. Any
                // other type only triggers the cleanup.
                if (uploadType == 1) {
                    Glide
                            .with(getActivity())
                            .load(detail.getUrl())
                            .into(ivFrontIdCard);
                    frontImagePath = detail.getUrl();
                } else if (uploadType == 2) {
                    Glide
                            .with(getActivity())
                            .load(detail.getUrl())
                            .into(ivBgIdCard);
                    backImagePath = detail.getUrl();
                }
                // The compression directory is removed after every upload, success or failure, so
                // compressed copies do not pile up.
                File cacheFile = new File(
                        Environment
                                .getExternalStorageDirectory()
                                + "/sampleapp/image/");
                deleteRecursively(cacheFile);
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                hideLoading();
                handleError(code, msg);
                showToast(msg);
                File cacheFile = new File(
                        Environment
                                .getExternalStorageDirectory()
                                + "/sampleapp/image/");
                deleteRecursively(cacheFile);
            }
        });
    }




    public final <T> void compressImages(List<T> images) {
        // Flowable.just emits the whole list once. observeOn(io) moves the blocking Luban
        // compression off the main thread, and the later observeOn returns to the main thread for
        // the toast and the uploads.
        compositeDisposable.add(Flowable.just(images)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) {
                        Luban.Builder task = Luban.with(getActivity());
                        // Luban returns the original file for images under the ignoreBy threshold.
                        // It writes compressed copies of the rest into getImageDir.
                        task.ignoreBy(100);
                        task.setTargetDir(getImageDir());
                        task.load(list);

                        return task.get();
                    }
                })

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // 压缩出错时提示用户
                        showToast("图片处理失败");
                    }
                })

                .onErrorResumeNext(Flowable.empty())
                .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {

                        // Starts one upload per compressed file.
                        for (File file : files) {
                            uploadFile(file.getAbsolutePath());
                        }
                    }
                })
        );
    }

    /**
     * Deletes a file, or deletes a directory bottom-up: children first, then the directory itself,
     * because a non-empty directory cannot be deleted. A path that does not exist is left alone. A
     * directory whose listing is null or empty is deleted directly.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                deleteRecursively(childFiles[i]);
            }
            file.delete();
        }
    }
}
