/*
 * Runs the face-check step of certification. initView fetches the certified photo record and shows
 * a prompt with the holder's name masked to its last character. The submit button records a short
 * video with the system camera. onActivityResult copies the video into the cache as live.mp4 and
 * posts event 1007 on the default EventBus; getEventBus receives it on the main thread and uploads
 * it through checkUserLive. A 200 reply opens DriverLicenseActivity and closes this screen; the
 * EventBus registration made in initData is undone in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;

import app.request.RequestHelper;
import app.request.ResultCallback;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 人脸识别
 */
public class FaceIdentActivity extends MyActivity {
    /**
     * Request code that onActivityResult matches to recognise the video capture result.
     */
    private static final int REQUEST_VIDEO = 1;

    /**
     * Record parsed from the certifiedPhotos reply; it is set only when parsing succeeds.
     */
    public UserProto.CouponItem faceResult;

    @BindView(R.id.iv_face)
    public AppCompatImageView ivFace;
    @BindView(R.id.tv_name)
    public TextView tvName;


    @Override
    public int getLayoutId() {
        return R.layout.ac_face_ident;
    }

    @Override
    public void initData() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        title = "人脸识别认证";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the submit click once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // 用系统相机录一段短视频，录好后由 onActivityResult 以事件 1007 交给上传
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5), REQUEST_VIDEO);
    }

    /**
     * The camera hands back the recorded video's URI; the video is copied to a file whose path
     * event 1007 carries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless this request returned OK with a content URI.
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Because the file name is fixed, each new recording overwrites the previous copy.
        File file = new File(getCacheDir(), "live.mp4");
        // The input stream and the file sink are both closed when the copy ends. An I/O failure
        // reports code 1996 and posts no event.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(Okio.source(in));
        } catch (IOException e) {
            handleError(1996, e.getMessage());
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventType<>(1007, file.getAbsolutePath()));
    }

    public void uploadLiveVideo(String path) {
        File file = new File(path);
        // Sent as a multipart part named uploadFile under the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), body);
        RequestHelper.subscribe(new ResultCallback() {
                    @Override
                    public void onSuccess(ProtoCommon.ProtoResponse result) {
                        // Only code 200 counts as passing; any other code in a delivered reply
                        // goes to handleError with the server's message.
                        if (result.getCode() == 200) {
                            startActivity(new Intent(FaceIdentActivity.this, DriverLicenseActivity.class));
                            finish();
                        } else {
                            handleError(result.getCode(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        handleError(code, msg);
                    }
                },
                RequestHelper.service.checkUserLive(part));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType) {
        switch (eventType.getEventType()) {
            case 1007:
                // Data that isn't a String path is ignored, as are all event types other than
                // 1007.
                if (eventType.getData() instanceof String) {
                    String path = (String) eventType.getData();
                    uploadLiveVideo(path);
                }
                break;
        }
    }

    @Override
    public void initView() {
        RequestHelper.subscribe(new ResultCallback() {

                    @Override
                    public void onSuccess(ProtoCommon.ProtoResponse result) {
                        try {
                            // Reads the first data entry as a CouponItem. An empty data list or
                            // unparsable bytes throw and fall to the catch below, which reports
                            // code 1996.
                            faceResult = UserProto.CouponItem.parseFrom(result.getData(0).getValue());
                            String name = faceResult.getName();
                            // Keeps only the last character: the name ABC becomes C, giving
                            // 请验证*C的人脸…. An empty name stays empty.
                            if (name.length() > 0) {
                                name = name.substring(name.length() - 1, name.length());
                            }
                            name = "请验证*" + name + "的人脸确保正对手机,光线充足";
                            tvName.setText(name);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleError(1996, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        handleError(code, msg);
                    }
                },
                RequestHelper.service.certifiedPhotos());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same instance that initData passed to EventBus.getDefault().register.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
