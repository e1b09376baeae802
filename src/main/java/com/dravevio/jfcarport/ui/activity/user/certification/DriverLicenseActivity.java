/*
 * Collects a driver's licence for certification. Each photo frame opens the OCR camera, and the
 * captured picture is read by Baidu OCR. On success the picture is compressed with Luban and
 * uploaded, and the returned URL is shown and kept. Request codes 101 and 102 mark the page being
 * captured and are reused as the upload type, so each result goes to its own URL field, image and
 * label. One TextWatcher on the six text fields drives the submit button, and submitting sends the
 * two URLs, the OCR values and validEndDate through DriverPresenter.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.DriverLicenseBean;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.user.DriverPresenter;
import com.dravevio.jfcarport.customview.ClearEditText;

import shared.app.base.common.util.ImageFileUtils;
import app.util2.ValidateUtils;
import app.ui.style.DetailCallback;
import app.coupon.view.OrderDetailView;
import proto.server.api.message.common.ProtoCommon;
import app.proto.model.message.upload.UploadProto;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import top.zibin.luban.Luban;

/**
 * 驾驶证提交页面
 */
public class DriverLicenseActivity extends MyActivity {

    /**
     * URLs returned by the upload server. sideImageUrl is filled by type 101 uploads and
     * frontImageUrl by type 102, and both become the first two submit arguments. Each stays empty
     * until its upload succeeds.
     */
    public String sideImageUrl = "";
    public String frontImageUrl = "";
    /**
     * End date taken from the OCR 至 field. It is submitted as the period in place of the
     * licensePeriod text, which shows the start and end joined.
     */
    public String validEndDate = "";

    @BindView(R.id.driver_license_name)
    public ClearEditText licenseName;
    @BindView(R.id.driver_license_number)
    public ClearEditText licenseNumber;
    @BindView(R.id.driver_license_quasi_driving)
    public ClearEditText licenseDriving;
    @BindView(R.id.driver_license_validity_period)
    public ClearEditText licensePeriod;
    @BindView(R.id.iv_front_driver_license)
    public AppCompatImageView frontDriverImg;
    @BindView(R.id.iv_positive_driver_license)
    public AppCompatImageView positiveDriverImg;
    /**
     * Receives the URL of the uploaded type 101 picture. It is non-empty, and so lets the button
     * enable, only after that upload succeeds or after the user types in it.
     */
    @BindView(R.id.reverse_side_of_driver_license)
    public ClearEditText sideDriver;
    @BindView(R.id.driver_license_of_front)
    public ClearEditText driverFront;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    @BindView(R.id.id_card_click_photos)
    public AppCompatTextView clickPhotos;
    @BindView(R.id.id_card_click_photos2)
    public AppCompatTextView clickPhotos2;

    /**
     * Holds the compress-and-upload subscriptions so onDestroy can dispose them. It is created in
     * initData, so compressAndUploadAll needs initData to have run first.
     */
    public CompositeDisposable disposables;
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getContext());
    public DriverPresenter driverPresenter = new DriverPresenter(getContext());
    /**
     * Photo paths waiting to be compressed. The recognizers append to it and uploadImage empties
     * it once compression has produced its files.
     */
    public ArrayList<String> pendingFiles = new ArrayList<>();

    /**
     * Set to true when the OCR access token arrives; it stays false if the token request fails.
     */
    public boolean tokenReady;
    /**
     * 0 for the first frame and 1 for the second; openCamera turns it into request code 101 or
     * 102.
     */
    public int photoType;

    public static String logTag = "驾驶证提交页面";

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        // Starts disabled; afterTextChanged enables it only once hasEmptyField finds every field
        // filled.
        btnSubmit.setEnabled(false);
        licenseName.addTextChangedListener(textWatcher);
        licenseNumber.addTextChangedListener(textWatcher);
        licenseDriving.addTextChangedListener(textWatcher);
        licensePeriod.addTextChangedListener(textWatcher);
        sideDriver.addTextChangedListener(textWatcher);
        driverFront.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        title = "驾驶证认证";
        initOcr();
        // The container must exist before any upload, because compressAndUploadAll adds its
        // subscription to it.
        disposables = new CompositeDisposable();
    }

    @OnClick({R.id.btn_submit, R.id.frame_front_driver_license, R.id.frame_positive_driver_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitForm();
                break;
            case R.id.frame_front_driver_license:
                photoType = 0;
                openCamera();
                break;
            case R.id.frame_positive_driver_license:
                photoType = 1;
                openCamera();
                break;
        }
    }

    // 打开相机
    public final void openCamera() {
        Intent intent = new Intent(DriverLicenseActivity.this, CameraActivity.class);
        // The camera writes to the general image file. onActivityResult reads the path back from
        // the same getImageFile call, so both calls must pass the same name.
        intent.putExtra("outputFilePath",
                ImageFileUtils.getImageFile(getApplication(), "general")
                        .getAbsolutePath());
        intent.putExtra("contentType", "general");
        // The request code carries which side is being shot, and onActivityResult branches on that
        // code.
        if (photoType == 0) {
            startActivityForResult(intent, 101);
        } else {
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures do nothing and leave earlier results in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String filePath = ImageFileUtils.getImageFile(getApplicationContext(),
                    "general").getAbsolutePath();
            recognizeFrontLicense(filePath);
        }
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            String filePath = ImageFileUtils.getImageFile(getApplicationContext(),
                    "general").getAbsolutePath();
            recognizeSideLicense(filePath);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both presenters and disposes the compress subscriptions, so queued compress
        // results are no longer delivered.
        uploadPresenter.onDestory();
        driverPresenter.onDestory();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * desc: 获取文件存储目录
     */
    public final String getSaveDirectory() {
        // This is the same directory that uploadImage deletes after each upload. mkdirs returns
        // false when the directory already exists or can't be made, and the path is returned
        // either way.
        String directory = Environment.getExternalStorageDirectory() + "/dravevio/image/";
        File file = new File(directory);
        if (file.mkdirs()) {
        }
        return directory;
    }

    /**
     * desc: 初始化ocr，请求token
     */
    public final void initOcr() {
        // On success only tokenReady changes. On failure the SDK message is shown in a toast and
        // tokenReady stays false.
        OCR.getInstance(getContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                Log.i("百度OCR身份验证", "token:-------->" + accessToken.getAccessToken());
                tokenReady = true;
            }

            @Override
            public void onError(OCRError ocrError) {
                ocrError.printStackTrace();
                showToast((CharSequence) ("licence方式获取token失败  " + ocrError.getMessage()));
            }
        }, getApplicationContext());
    }

    /**
     * 验证输入框内容是否有空值
     */
    public boolean hasEmptyField() {
        // ValidateUtils.anyEmpty checks all six fields, including the two that hold uploaded URLs.
        // Both photos must therefore be uploaded, or those fields typed in, before submitting.
        if (ValidateUtils.anyEmpty(licenseName,
                licenseNumber,
                licenseDriving,
                licensePeriod,
                sideDriver,
                driverFront)) {
            return true;
        }
        return false;
    }

    //监听输入框内容变化确定是否可提交表单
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
            // Also runs on programmatic setText calls, so filling fields from OCR and from uploads
            // updates the button.
            btnSubmit.setEnabled(!hasEmptyField());
        }
    };

    /* 提交表单 */
    public final void submitForm() {

        String name = licenseName.getText().toString();
        String number = licenseNumber.getText().toString();

        showLoading();
        driverPresenter.onCreate();
        String driving = licenseDriving.getText().toString();
        // Sends the bare end date from OCR, not the licensePeriod text. If the field was only
        // typed in, this holds whatever the last OCR read set, or is empty.
        String period = validEndDate;
        driverPresenter.submit(sideImageUrl, frontImageUrl, driving, period, name, number);

        // On success the loading is dismissed, event 1002 is posted on the default EventBus and
        // the page finishes. On failure the code and message go to handleError.
        driverPresenter.attachView(new OrderDetailView() {

            @Override
            public void showDetail(ProtoCommon.ProtoResponse result) {
                dismissLoading();
                showToast("提交成功,待审核");
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventType(1002));
                finish();
            }

            @Override
            public void showFailure(String msg, int code) {
                dismissLoading();
                handleError(code, msg);
            }
        });
    }

    //压缩/优化图片
    public final <T> void compressAndUploadAll(final List<T> images, final int code) {
        // Flowable.just emits the whole list once. The first observeOn runs the Luban map on the
        // io scheduler, and the second brings the files back to the main thread for uploading.
        disposables.add(io.reactivex.Flowable.just(images)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> imgs) {
                        Luban.Builder builder = Luban.with(getContext());
                        // Luban leaves images under 100 KB uncompressed and writes its output
                        // files to getSaveDirectory.
                        builder.ignoreBy(100);
                        builder.setTargetDir(getSaveDirectory());
                        builder.load(imgs);
                        return builder.get();
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showToast("失败，请重试");
                    }
                })
                .onErrorResumeNext(io.reactivex.Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        // Each compressed file is uploaded separately with the same type code.
                        for (File file : files) {
                            uploadImage(file.getAbsolutePath(), code);
                        }
                    }
                }));
    }

    /**
     * 上传图片
     */
    public final void uploadImage(String fileStr, final int type) {
        // Emptying the list here means the next capture's list starts out empty.
        pendingFiles.clear();
        uploadPresenter.onCreate();
        File file = new File(fileStr);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as a multipart part named uploadFile, under its own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), body);
        uploadPresenter.setUpload(part);
        uploadPresenter.attachView(new DetailCallback() {
            @Override
            public void onDetailLoaded(UploadProto.UploadResult result) {
                dismissLoading();
                // Type 101 fills sideImageUrl, sideDriver and frontDriverImg and shows
                // clickPhotos. Type 102 fills frontImageUrl, driverFront and positiveDriverImg and
                // shows clickPhotos2.
                if (type == 101) {
                    Log.i("驾驶证正面图片", result.getUrl());
                    sideImageUrl = result.getUrl();
                    sideDriver.setText(result.getUrl());
                    Glide.with(getContext()).load(result.getUrl()).into(frontDriverImg);
                    clickPhotos.setVisibility(View.VISIBLE);
                } else if (type == 102) {
                    Log.i("驾驶证副页图片", result.getUrl());
                    frontImageUrl = result.getUrl();
                    driverFront.setText(result.getUrl());
                    Glide.with(getContext()).load(result.getUrl()).into(positiveDriverImg);
                    clickPhotos2.setVisibility(View.VISIBLE);
                }
                // Removes the whole image directory, compressed copies included. This happens
                // after a successful upload here and after a failed one below.
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/dravevio/image/"));
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                dismissLoading();
                handleError(code, msg);
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/dravevio/image/"));
            }
        });
    }

    /**
     * desc: 递归删除目录下所有文件和文件夹（包括指定目录）
     */
    public static void deleteRecursively(File file) {
        // Children are removed before their directory because File.delete only removes empty
        // directories. A path that doesn't exist matches neither branch and is left alone. If
        // listFiles returns null, only the directory delete is attempted.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (int i = 0; i < childFiles.length; i++) {
                    deleteRecursively(childFiles[i]);
                }
            }
            file.delete();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_driver_license;
    }

    /**
     * desc: 扫描识别正面驾驶证
     */
    public void recognizeFrontLicense(final String filePath) {

        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        Log.i(logTag, "filePath=" + filePath);

        OCR.getInstance(getContext()).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult ocrResponseResult) {
                // A null result is ignored without a toast.
                if (ocrResponseResult != null) {
                    Log.i(logTag, "onResult: 扫描驾驶证成功");
                    DriverLicenseBean driverLicenseBean = new Gson().fromJson(ocrResponseResult.getJsonRes(), DriverLicenseBean.class);
                    // Any of the ten OCR fields missing counts as a failed read: the user gets a
                    // toast, and nothing is uploaded or filled in.
                    if (driverLicenseBean.words_result.国籍 == null ||
                            driverLicenseBean.words_result.姓名 == null ||
                            driverLicenseBean.words_result.住址 == null ||
                            driverLicenseBean.words_result.准驾车型 == null ||
                            driverLicenseBean.words_result.出生日期 == null ||
                            driverLicenseBean.words_result.初次领证日期 == null ||
                            driverLicenseBean.words_result.性别 == null ||
                            driverLicenseBean.words_result.有效期限 == null ||
                            driverLicenseBean.words_result.至 == null ||
                            driverLicenseBean.words_result.证号 == null) {
                        showToast("识别失败,请重新拍照");
                    } else {

                        // The upload starts before the fields are filled. The loading shown here
                        // is dismissed by uploadImage's callbacks or by the compress error
                        // handler.
                        showLoadingMessage("处理中...");
                        pendingFiles.add(filePath);
                        compressAndUploadAll(pendingFiles, 101);

                        licenseName.setText(driverLicenseBean.words_result.姓名.words);
                        licenseNumber.setText(driverLicenseBean.words_result.证号.words);
                        licenseDriving.setText(driverLicenseBean.words_result.准驾车型.words);

                        validEndDate = driverLicenseBean.words_result.至.words;
                        // If 有效期限 reads A and 至 reads B, the field shows A-B while validEndDate
                        // keeps B.
                        licensePeriod.setText(driverLicenseBean.words_result.有效期限.words + "-" + driverLicenseBean.words_result.至.words);

                        Log.i(logTag, "onResult: 扫描驾驶证成功");
                    }
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                // OCR errors are only logged; no loading has been shown yet, so none needs
                // dismissing.
                Log.i(logTag, "onError: 扫描驾驶证错误  " + ocrError.getMessage());
            }
        });
    }

    /**
     * desc: 扫描识别驾驶证副页
     */
    public void recognizeSideLicense(final String filePath) {

        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        Log.i(logTag, "filePath=" + filePath);

        OCR.getInstance(getContext()).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult ocrResponseResult) {
                // Unlike the first frame, no OCR field is checked here: any successful recognition
                // uploads the picture with type 102.
                showLoadingMessage("处理中...");
                pendingFiles.add(filePath);
                compressAndUploadAll(pendingFiles, 102);
            }

            @Override
            public void onError(OCRError ocrError) {
                Log.i(logTag, "onError: 扫描驾驶证错误  " + ocrError.getMessage());
            }
        });
    }

}
