/*
 * Runs the ID-card verification screen. Tapping a card frame records the side in cardSide and
 * opens the OCR camera with a fixed output file, and onActivityResult sends that file to OCR
 * recognition. A reading with normal status fills form fields, compresses the image on an IO
 * thread and uploads it; the returned URL then fills a field and loads a preview. A TextWatcher on
 * five fields enables the next-step button only while isInputIncomplete is false. submit sends the
 * fields and URLs through IDcardPresenter and, on success, posts a close event, opens
 * FaceIdentActivity and finishes.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.user.IDcardPresenter;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;
import com.dravevio.jfcarport.customview.ClearEditText;

import shared.app.base.common.util.ImageFileUtils;
import app.util2.ValidateUtils;
import app.ui.style.DetailCallback;
import app.coupon.view.OrderDetailView;

import proto.server.api.message.common.ProtoCommon;
import app.proto.model.message.upload.UploadProto;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class IDCardVerificationActivity extends MyActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * 拍照请求码
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * 反面识别后的上传类型
     */
    private static final int IMAGE_UPLOAD_CARD_BACK = 103;
    /**
     * 正面识别后的上传类型
     */
    private static final int IMAGE_UPLOAD_CARD_FRONT = 104;
    /**
     * 关闭当前页面的事件
     */
    private static final int CLOSE_CURRENT_PAGE = 1002;

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.iv_front_id_card)
    public AppCompatImageView idFrontCard;
    @BindView(R.id.iv_positive_id_card)
    public AppCompatImageView idPositiveCard;
    @BindView(R.id.id_card_name)
    public ClearEditText idCardName;
    @BindView(R.id.id_card_number)
    public ClearEditText idCardNumber;
    @BindView(R.id.validity_period)
    public ClearEditText validityPeriod;
    @BindView(R.id.reverse_side_of_id_card)
    public ClearEditText reverseCard;
    @BindView(R.id.id_card_of_front)
    public ClearEditText idCardFront;
    @BindView(R.id.btn_next_step)
    public Button btnNextStep;
    @BindView(R.id.id_card_click_photos)
    public AppCompatTextView idCardClickPhotos;
    @BindView(R.id.id_card_click_photos2)
    public AppCompatTextView idCardClickPhotos2;

    /**
     * 存储权限
     */
    public String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Passed to EasyPermissions with the storage request; neither permission callback checks the
     * code it receives.
     */
    public int permissionRequestCode = 10001;
    /**
     * 是否授权
     */
    public boolean licenseReady;
    /**
     * 0:正面图,1:反面
     */
    public int cardSide;
    /**
     * 姓名
     */
    public String name = "";
    /**
     * 号码
     */
    public String idNumber = "";
    /**
     * 反面图片路径
     */
    public String backImageUrl = "";
    /**
     * 正面图片路径
     */
    public String frontImageUrl = "";
    /**
     * 有效期
     */
    public String expiryDate = "";
    /**
     * Both presenters are built at field initialisation, get onCreate before each use and get
     * onDestory in onDestroy.
     */
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getActivity());
    public IDcardPresenter idCardPresenter = new IDcardPresenter(getActivity());
    /**
     * 图片存储列表
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Created in initData, so compressAndUpload needs initData to have run first; disposing it in
     * onDestroy drops any compression still in flight.
     */
    public CompositeDisposable disposables;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_id_card_verification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        title = "身份证认证";
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. getEventBus depends on this registration.
        EventBus.getDefault().register(this);
        requestStoragePermission();
        // The button starts disabled, and only the TextWatcher enables it after one of the five
        // watched fields changes.
        btnNextStep.setEnabled(false);
        idCardName.addTextChangedListener(textWatcher);
        idCardNumber.addTextChangedListener(textWatcher);
        validityPeriod.addTextChangedListener(textWatcher);
        reverseCard.addTextChangedListener(textWatcher);
        idCardFront.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        // The OCR token request runs asynchronously; the camera launches read the license without
        // checking licenseReady.
        initOcr();
        disposables = new CompositeDisposable();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                getActivity().finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                startActivity(new Intent(getActivity(), DetailPageCustomerService.class));
            }
        });
    }

    /**
     * 提交
     */
    public final void submit() {
        showLoading();
        // The presenter's onCreate runs before attachView on every submit, so a fresh callback is
        // attached each time.
        idCardPresenter.onCreate();
        String name = idCardName.getText().toString();
        String idNumber = idCardNumber.getText().toString();
        String expiryDate_ = expiryDate;
        idCardPresenter.attachView(new OrderDetailView() {
            @Override
            public void showDetail(ProtoCommon.ProtoResponse protoResponse) {
                hideLoading();
                // Every registered instance of this page receives the close event on the main
                // thread, this one included, before FaceIdentActivity starts.
                EventBus.getDefault().post(new EventType(CLOSE_CURRENT_PAGE));
                startActivity(new Intent(IDCardVerificationActivity.this, FaceIdentActivity.class));
                finish();
            }

            @Override
            public void showFailure(String errorMsg, int eventId) {
                hideLoading();
                handleError(eventId, errorMsg);
            }
        });
        idCardPresenter.submission(idNumber, name, backImageUrl, frontImageUrl, expiryDate_);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are dropped here, so the resultCode test below always passes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The branch follows the returned contentType, and the path is rebuilt from the
                // same name used as outputFilePath at launch, so the two must stay in step.
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recognizeIdCard("front",
                                ImageFileUtils.getImageFile(getApplicationContext(),
                                        "IDCardFront").getAbsolutePath());
                    } else if ("IDCardBack".equals(contentType)) {
                        recognizeIdCard("back",
                                ImageFileUtils.getImageFile(getApplicationContext(),
                                        "IDCardBack").getAbsolutePath());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType) {
        // Only CLOSE_CURRENT_PAGE is acted on; other event types are ignored.
        if (eventType.getEventType() == CLOSE_CURRENT_PAGE) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uploadPresenter.onDestory();
        idCardPresenter.onDestory();
        if (disposables != null) {
            disposables.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.frame_front_id_card, R.id.frame_positive_id_card, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_front_id_card:
                cardSide = 0;
                openFrontCamera();
                break;
            case R.id.frame_positive_id_card:
                cardSide = 1;
                openBackCamera();
                break;
            case R.id.btn_next_step:
                submit();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only after a permanent denial; a plain denial just
            // leaves the permission missing, with no retry.
            new AppSettingsDialog.Builder(this).setRationale("没有存储权限，实名认证将无法完成。" + "打开应用设置界面以修改应用权限").setTitle("必要权限").build().show();
        }
    }

    public final void requestStoragePermission() {
        // Asks only when the permission is missing, and the answer comes back through
        // onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(getActivity(), storagePermission)) {
            EasyPermissions.requestPermissions(this, "需要存储权限,临时保存识别的身份证", permissionRequestCode, storagePermission);
        }
    }

    /**
     * 初始化百度OCR
     */
    public final void initOcr() {
        OCR.getInstance(getActivity()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Log.i("百度OCR身份验证", "token:--------> obtained");
                licenseReady = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                toast("licence方式获取token失败  " + error.getMessage());
            }
        }, getApplicationContext());
    }

    public final void openFrontCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                ImageFileUtils.getImageFile(getApplication(),
                        "IDCardFront").getAbsolutePath());
        // Hands the OCR license and native mode to the camera screen, together with the output
        // path and the content type that onActivityResult reads back.
        intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
        intent.putExtra("nativeEnable", true);
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public final void openBackCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                ImageFileUtils.getImageFile(getApplication(),
                        "IDCardBack").getAbsolutePath());
        intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
        intent.putExtra("nativeEnable", true);
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * idCardSide ("front" or "back") tells OCR which face to read, while the fields filled from
     * the result are chosen by cardSide.
     */
    public final void recognizeIdCard(String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(40);
        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (cardSide == 0) {// 处理正面
                        // Only the "normal" image status counts as success; any other status shows
                        // a toast, and nothing is stored or uploaded.
                        if (result.getImageStatus().equals("normal")) {// 识别成功
                            // The loading indicator stays up through compression and upload and is
                            // hidden in the upload callbacks or the compression error handler.
                            showLoading();
                            name = result.getName().toString();
                            idNumber = result.getIdNumber().toString();
                            idCardName.setText(name);
                            idCardNumber.setText(idNumber);
                            imagePaths.add(filePath);
                            // 压缩并且上传图片
                            compressAndUpload(imagePaths, IMAGE_UPLOAD_CARD_FRONT);
                        } else {
                            toast("识别失败");
                        }
                    } else {
                        if (result.getImageStatus().equals("normal")) {// 识别成功
                            showLoading();
                            String sDate = result.getSignDate().toString();
                            expiryDate = result.getExpiryDate().toString();
                            // validityPeriod shows the sign date and expiry joined by "-", while
                            // only the expiry part is kept for submit.
                            validityPeriod.setText(sDate + "-" + expiryDate);
                            imagePaths.add(filePath);
                            // 压缩并且上传图片
                            compressAndUpload(imagePaths, IMAGE_UPLOAD_CARD_BACK);
                        } else {
                            toast("识别失败");
                        }
                    }
                }

            }

            @Override
            public void onError(OCRError error) {
                toast(error.getMessage());
            }
        });
    }

    /**
     * Compresses the files with Luban on the IO scheduler, switches back to the main thread, and
     * uploads each compressed file with the same uploadType. On error the loading indicator is
     * hidden and a toast is shown, then the stream completes empty, so the subscriber, which has
     * no error consumer, never sees the error and RxJava does not route it to its global error
     * handler.
     */
    public final <T> void compressAndUpload(final List<T> list, final int uploadType) {
        disposables.add(Flowable.just(list).observeOn(io.reactivex.schedulers.Schedulers.io()).map(new io.reactivex.functions.Function<List<T>, List<File>>() {
            @Override
            public List<File> apply(List<T> list) {
                Luban.Builder mBuilder = Luban.with(getActivity());
                // Luban returns images at or below 100 KB as they are, without compressing them.
                mBuilder.ignoreBy(100);
                // Compressed output goes to the directory that uploadImage deletes after each
                // upload result.
                mBuilder.setTargetDir(createImageDir());
                mBuilder.load(list);
                // get() compresses synchronously, which is why this map runs on the IO scheduler.
                return mBuilder.get();
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                hideLoading();
                toast("失败，请重试");
            }
        }).onErrorResumeNext(Flowable.empty()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> pics) {
                for (File pic : pics) {
                    uploadImage(pic.getAbsolutePath(), uploadType);
                }
            }
        }));
    }

    /**
     * Returns the output path with a trailing slash; the result of mkdirs is ignored, so an
     * existing directory is fine.
     */
    public final String createImageDir() {
        // 图片输出目录
        String outDir = Environment.getExternalStorageDirectory() + "/dravevio/image/";
        File dir = new File(outDir);
        dir.mkdirs();
        return outDir;
    }

    /**
     * Uploads one file as a multipart part named "uploadFile". Both the success and failure
     * callbacks hide the loading indicator and delete the whole compression directory, so
     * compressed files never outlive their upload.
     */
    public final void uploadImage(final String path, final int uploadType) {
        // Clears the shared batch before the upload so the next recognition does not resend this
        // file.
        imagePaths.clear();
        uploadPresenter.onCreate();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        uploadPresenter.setUpload(fileBody);//上传功能
        uploadPresenter.attachView(new DetailCallback() {
            @Override
            public void onDetailLoaded(UploadProto.UploadResult url) {
                hideLoading();
                // uploadType chooses which URL field, text field and preview image receive the
                // returned URL.
                switch (uploadType) {
                    case IMAGE_UPLOAD_CARD_BACK:
                        Log.i("身份证图片", url.getUrl());
                        frontImageUrl = url.getUrl();
                        idCardFront.setText(url.getUrl());
                        Glide.with(getActivity()).load(url.getUrl()).into(idPositiveCard);
                        idCardClickPhotos2.setVisibility(View.VISIBLE);
                        break;
                    case IMAGE_UPLOAD_CARD_FRONT:
                        Log.i("身份证图片", url.getUrl());
                        backImageUrl = url.getUrl();
                        reverseCard.setText(url.getUrl());
                        Glide.with(getActivity()).load(url.getUrl()).into(idFrontCard);
                        idCardClickPhotos.setVisibility(View.VISIBLE);
                        break;
                }
                // 删除压缩图片
                deleteRecursively(new File(Environment.getExternalStorageDirectory() +
                        "/dravevio/image/"));
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                hideLoading();
                // The failure path leaves the URL fields unchanged, so the user can photograph the
                // card again.
                handleError(code, msg);
                // 删除压缩图片
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/dravevio" +
                        "/image/"));
            }
        });
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that is not empty. A missing
     * path is neither a file nor a directory and does nothing, a null listFiles result is skipped,
     * and the results of delete are ignored.
     */
    public static void deleteRecursively(File dir) {
        if (dir.isFile()) {
            dir.delete();
            return;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            File child = null;
            for (int i = 0; children != null && i < children.length; i++) {
                child = children[i];
                deleteRecursively(child);
            }
            dir.delete();
        }
    }

    /**
     * Checks the same five fields the TextWatcher is attached to.
     */
    public boolean isInputIncomplete() {
        return ValidateUtils.anyEmpty(idCardName, idCardNumber, validityPeriod, reverseCard, idCardFront);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * One shared watcher on all five fields; only afterTextChanged acts.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("NewApi")
        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed on every edit, so clearing any field disables the button again.
            btnNextStep.setEnabled(!isInputIncomplete());
        }
    };
}
