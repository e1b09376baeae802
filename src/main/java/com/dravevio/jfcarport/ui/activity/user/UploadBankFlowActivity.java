/*
 * Lets the user pick up to five bank-statement images, compress and upload each one, and then
 * submit the uploaded image URLs for review. A tap on a slot records its number in imageIndex and
 * opens the photo picker. The picker's result goes through compressImages, which compresses on an
 * IO thread and hands each compressed file to uploadImage. When an upload succeeds, the returned
 * URL is shown in that slot and stored in backInfo. submitBankFlow joins the stored URLs and sends
 * them through DriverPresenter, then finishes the screen on success.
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
import com.dravevio.jfcarport.model.info.BackInfo;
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

/**
 * @desc : 银行流水上传
 */
public class UploadBankFlowActivity extends MyActivity {


    /**
     * The five image slots, in order, map to imageIndex 1 to 5 and to backInfo.backFlow1 to
     * backFlow5.
     */
    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFrontIdCard;
    @BindView(R.id.iv_bg_id_card)
    public ImageView mIvBgIdCard;
    @BindView(R.id.iv_bg_id_card3)
    public ImageView mIvBgIdCard3;
    @BindView(R.id.iv_bg_id_card4)
    public ImageView mIvBgIdCard4;
    @BindView(R.id.iv_bg_id_card5)
    public ImageView mIvBgIdCard5;
    /**
     * Holds the uploaded URL for each slot; submitBankFlow reads it and the upload callback writes
     * it.
     */
    public BackInfo backInfo = new BackInfo();
    public DriverPresenter driverPresenter=new DriverPresenter(getActivity());
    /**
     * A new builder is made on each submit, so URLs from an earlier attempt are not carried over.
     */
    public StringBuilder backFlowIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_bankflow;
    }

    @Override
    public void initView() {
        title = "银行流水上传";
        // onDestroy disposes this container, so initView must have run before the activity is
        // destroyed.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any compression still running, so its result never reaches uploadImage
        // after the screen is gone.
        disposables.dispose();
        driverPresenter.onDestory();
        uploadPresenter.onDestory();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_commit, R.id.iv_front_id_card, R.id.iv_bg_id_card,R.id.iv_bg_id_card3,
            R.id.iv_bg_id_card4,R.id.iv_bg_id_card5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://提交银行流水

                submitBankFlow();

                break;
            case R.id.iv_front_id_card: { //第一张银行流水
                imageIndex = 1;
                // Every slot shares photoPickCallback; the slot is told apart only by the
                // imageIndex set just before.
                AlbumBuilder builder = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                builder.f(false);
                builder.c(false);
                builder.start(photoPickCallback);
                break;
            }
            case R.id.iv_bg_id_card: { //第二张银行流水
                imageIndex = 2;
                AlbumBuilder builder = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                builder.f(false);
                builder.c(false);
                builder.start(photoPickCallback);
                break;
            }
            case R.id.iv_bg_id_card3: //第三张银行流水
                imageIndex = 3;
                // This slot starts the album with the builder as createAlbum returns it, without
                // the f(false) and c(false) calls the other slots make.
                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()).start(photoPickCallback);
                break;
            case R.id.iv_bg_id_card4: { //第四张银行流水
                imageIndex = 4;
                AlbumBuilder builder = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                builder.f(false);
                builder.c(false);
                builder.start(photoPickCallback);
                break;
            }
            case R.id.iv_bg_id_card5: { //第五张银行流水
                imageIndex = 5;
                AlbumBuilder builder = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                builder.f(false);
                builder.c(false);
                builder.start(photoPickCallback);
                break;
            }
        }
    }

    //保存文件路径的文件夹
    public final String getImageDir() {
        // This is the same folder that the upload callbacks delete after each upload, so
        // compressed files only last until the upload ends.
        String FolderPath = Environment.getExternalStorageDirectory() + "/dravevio/image/";
        File fileFolder = new File(FolderPath);
        if (fileFolder.mkdirs()) {
        }
        return FolderPath;
    }

    public final void submitBankFlow() {
        // 校验数据
        if (backInfo.verifyEmpty()) {
            return;
        }

        // Each non-empty URL is followed by a comma, so backFlow1 = "a" and backFlow3 = "c" give
        // "a,c,", with a trailing comma and no empty entries.
        backFlowIds=new StringBuilder();
        showLoading();
        if (!TextUtils.isEmpty(backInfo.backFlow1)) {
            backFlowIds.append(backInfo.backFlow1+",");
        }
        if (!TextUtils.isEmpty(backInfo.backFlow2)) {
            backFlowIds.append(backInfo.backFlow2+",");
        }
        if (!TextUtils.isEmpty(backInfo.backFlow3)) {
            backFlowIds.append(backInfo.backFlow3+",");
        }
        if (!TextUtils.isEmpty(backInfo.backFlow4)) {
            backFlowIds.append(backInfo.backFlow4+",");
        }
        if (!TextUtils.isEmpty(backInfo.backFlow5)) {
            backFlowIds.append(backInfo.backFlow5+",");
        }
        // The presenter is set up and the result view attached before submitBank is called.
        driverPresenter.onCreate();
        driverPresenter.attachOldView(new RawDataView() {
            @Override
            public void onSuccess(DataInfo result) {
                hideLoading();
                if (result.success()) {
                    showToast("提交成功,待审核");

                    // Other screens that subscribe on the default EventBus receive the
                    // "depositBack" string before this screen finishes.
                    org.greenrobot.eventbus.EventBus.getDefault().post("depositBack");

                    finish();
                } else {
                    handleError(result.code(), result.msg());
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                // Transport failures are passed on with the fixed code 1996, while server-side
                // failures above use the result's own code.
                handleError(1996, message);
            }
        });
        driverPresenter.submitBank(backFlowIds,0);
    }

    /**
     * Slot number from 1 to 5 set by the last tap; it is read when the upload result arrives, not
     * when the upload starts, and a value of 0 fills no slot.
     */
    public int imageIndex;
    public CompositeDisposable disposables;
    /**
     * The picker callback refills this list, and uploadImage clears it again.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getActivity());

    /**
     * 上传单个图片
     */
    public final void uploadImage(final String path) {
        selectedPaths.clear();
        uploadPresenter.onCreate();
        File file = new File(path);
        // The file is sent as form field "uploadFile" under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //表单字段名为 uploadFile
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        showLoading("上传中...");
        uploadPresenter.setUpload(part);
        uploadPresenter.attachView(new DetailCallback() {
            @Override
            public void onDetailLoaded(UploadProto.UploadResult result) {
                // The branch chosen depends on imageIndex; for example, 3 shows the URL in
                // mIvBgIdCard3 and stores it in backFlow3.
                hideLoading();
                //回填图片信息
                if (imageIndex == 1) {
                    Glide.with(getActivity()).load(result.getUrl()).into(mIvFrontIdCard);
                    backInfo.backFlow1 = result.getUrl();
                } else if (imageIndex == 2) {
                    Glide.with(getActivity()).load(result.getUrl()).into(mIvBgIdCard);
                    backInfo.backFlow2 = result.getUrl();
                }else if (imageIndex == 3) {
                    Glide.with(getActivity()).load(result.getUrl()).into(mIvBgIdCard3);
                    backInfo.backFlow3 = result.getUrl();
                }else if (imageIndex == 4) {
                    Glide.with(getActivity()).load(result.getUrl()).into(mIvBgIdCard4);
                    backInfo.backFlow4= result.getUrl();
                } else if (imageIndex == 5) {
                    Glide.with(getActivity()).load(result.getUrl()).into(mIvBgIdCard5);
                    backInfo.backFlow5 = result.getUrl();
                }
                //删除压缩图片所在文件夹
                String FolderPath = Environment.getExternalStorageDirectory() + "/dravevio/image/";
                // The compressed copies are deleted whether the upload succeeds or fails; the
                // failure branch below does the same.
                deleteRecursively(new File(FolderPath));
            }

            @Override
            public void onRequestFailed(String message, int code) {
                hideLoading();
                handleError(code, message);
                //删除压缩图片所在文件夹
                String FolderPath = Environment.getExternalStorageDirectory() + "/dravevio/image/";
                deleteRecursively(new File(FolderPath));
            }
        });
    }


    //返回图片页面结果
    public SelectCallback photoPickCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            //返回图片结果
            if (photos.size() > 0) {
                // Each pass clears selectedPaths before adding, so only the last photo's path is
                // left; with a single pick, that is just the chosen photo.
                for (int i = 0; i < photos.size(); i++) {
                    String path2;
                    if (photos.get(i).path.startsWith("content://")) {
                        //content:// 形式的路径先转换为文件路径
                        path2 = ResourceUtils.getPathFromUri(getActivity(), Uri.parse(photos.get(i).path));
                        imagePath = path2;
                        selectedPaths.clear();
                        selectedPaths.add(path2);
                    } else {
                        imagePath = photos.get(i).path;
                        //重置选择的图片
                        selectedPaths.clear();
                        selectedPaths.add(photos.get(i).path);
                    }
                }
                //开始上传
                compressImages(selectedPaths);
            }
        }
    };

    public String imagePath;//当前选择的图片路径

    /**
     * 将图片执行压缩然后提交表单
     */
    public final <T> void compressImages(List<T> imgList) {
        // Because observeOn comes before map, compression runs on the IO scheduler; the results
        // and errors are then moved back to the main thread.
        disposables.add(Flowable.just(imgList)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) {
                        Luban.Builder compressor = Luban.with(getActivity());
                        // ignoreBy sets Luban's size threshold, and images smaller than it are not
                        // compressed.
                        compressor.ignoreBy(100);
                        compressor.setTargetDir(getImageDir());
                        compressor.load(list);
                        // get() compresses synchronously, which is why the call must stay off the
                        // main thread.
                        return compressor.get();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    // The error is reported here; onErrorResumeNext then ends the stream empty, so
                    // no upload starts and the subscriber needs no error handler.
                    @Override
                    public void accept(Throwable e) {
                        handleError(1996, e.getMessage());
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> list) {
                        //获取压缩好的文件
                        for (File f : list) {
                            // Each compressed file starts its own upload, and every upload reads
                            // the same imageIndex.
                            uploadImage(f.getAbsolutePath());
                        }
                    }
                }));
    }

    /**
     * 递归删除文件夹
     *
     * @param file 需要删除的文件夹
     */
    public static void deleteRecursively(File file) {
        // A plain file is deleted right away; a path that does not exist matches neither branch
        // and is left alone.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be read, and in that case only the
            // delete of the directory itself is tried.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            // The directory is deleted last, because File.delete only removes a directory once it
            // is empty.
            file.delete();
        }
    }
}
