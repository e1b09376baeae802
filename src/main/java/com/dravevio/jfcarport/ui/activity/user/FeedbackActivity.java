/*
 * Collects text feedback, counted against 300 characters, plus an optional single picture, and
 * submits both. The commit button is enabled only while the text field is non-empty. Tapping the
 * picture opens the album, and the chosen path ends up in imagePath. On commit, a picture is first
 * uploaded and its returned URL is passed with the text to setSubmitComments; without a picture
 * the text is sent with an empty URL. A successful reply thanks the user and closes the screen.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.car.CancelOrderPresenter;

import app.car.popup.DataCallback;
import app.proto.model.message.upload.UploadProto;
import app.ui.style.DetailCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;

import app.util2.ResourceUtils;
import app.util2.ValidateUtils;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;

public class FeedbackActivity extends MyActivity {
    @BindView(R.id.editText1)
    public EditText editText1;
    @BindView(R.id.textView1)
    public TextView textView;
    @BindView(R.id.btn_commit)
    public Button mBtnCommit;
    @BindView(R.id.item_delete_iv)
    public ImageView itemDeleteIv;

    @BindView(R.id.item_sdv)
    public ImageView itemSdv;
    public CancelOrderPresenter orderPresenter = new CancelOrderPresenter(getActivity());
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getActivity());
    /**
     * Holds the single chosen picture path; empty or null means no picture, which commitFeedback
     * checks with TextUtils.isEmpty.
     */
    public String imagePath;
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        title = "意见反馈";
        new CompositeDisposable();

    }

    @Override
    public void initListeners() {
        // Two watchers sit on the same field: this one toggles the commit button, and the next one
        // updates the counter.
        editText1.addTextChangedListener(commitButtonWatcher);
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length including spaces, so 12 characters display
                // "12/300". At 300 or more, every text change also shows a toast.
                textView.setText(String.valueOf(s.length()) + "/300");
                if (s.length() >= 300) {
                    Toast.makeText(FeedbackActivity.this, "上限了，亲", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        orderPresenter.onDestory();
        uploadPresenter.onDestory();
    }

    @OnClick({R.id.btn_commit, R.id.item_delete_iv, R.id.item_sdv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commitFeedback();
                break;
            case R.id.item_delete_iv:
                // Clearing imagePath makes the next commit skip the upload step. The delete icon
                // stays hidden until another picture is picked.
                imagePath = "";
                Glide.with(getActivity()).load(new File(imagePath)).into(itemSdv);
                itemDeleteIv.setVisibility(View.GONE);
                break;
            case R.id.item_sdv:
                AlbumBuilder builder = EasyPhotos
                        .createAlbum(getActivity(), true, GlideEngine.getInstance());
                builder.f(false);
                builder.c(false);
                builder.start(pickCallback);
                break;
        }
    }

    /**
     * 有图片时先上传图片，再提交反馈内容与图片地址；提交成功后致谢并关闭
     */
    public final void commitFeedback() {
        // The callback is attached before either request path, so the submit reply reaches it
        // whether it comes directly or after an upload.
        orderPresenter.onCreate();
        orderPresenter.attachView(new DataCallback() {
            @Override
            public void onSuccess(DataInfo data) {
                // A null reply shows a generic failure message; a reply whose success() is false
                // shows its msg().
                if (data == null || !data.success()) {
                    showToast(data == null ? "提交失败" : data.msg());
                    return;
                }
                showToast("谢谢您的意见反馈，我们的进步离不开你的帮助");
                finish();
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
        if (TextUtils.isEmpty(imagePath)) {
            orderPresenter.setSubmitComments("", editText1.getText().toString());
            return;
        }
        uploadPresenter.onCreate();
        uploadPresenter.attachView(new DetailCallback() {
            @Override
            public void onDetailLoaded(UploadProto.UploadResult result) {
                // This runs only after the upload succeeds, and the text is read at that moment,
                // so edits made during the upload are what get sent.
                orderPresenter.setSubmitComments(result.getUrl(), editText1.getText().toString());
            }

            @Override
            public void onRequestFailed(String message, int code) {
                // An upload failure ends the chain, so the feedback text is not submitted.
                showError(code, message);
            }
        });
        File file = new File(imagePath);
        // The file is sent as one multipart part named "uploadFile", using the file's own name.
        uploadPresenter.setUpload(MultipartBody.Part.createFormData("uploadFile", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
    }

    public TextWatcher commitButtonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled exactly when isInputValid returns false, that is, when the
            // field is not empty.
            mBtnCommit.setEnabled(!isInputValid());
        }
    };

    /**
     * Returns true when ValidateUtils.anyEmpty reports editText1 empty; the watcher negates this
     * result.
     */
    public boolean isInputValid() {

        if (ValidateUtils.anyEmpty(editText1)) {
            return true;
        }
        return false;
    }

    public SelectCallback pickCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            // Each photo overwrites imagePath and resets imagePaths, so when several are selected
            // only the last one is kept.
            if (photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {

                    // Content URIs are resolved to a file path through ResourceUtils, because
                    // commit builds a File from imagePath. Other paths are used as given.
                    if (photos.get(i).path.startsWith("content://")) {
                        String path = ResourceUtils.getPathFromUri(getActivity(), Uri.parse(photos.get(i).path));
                        imagePath = path;
                        imagePaths.clear();
                        imagePaths.add(path);
                    } else {
                        imagePath = photos.get(i).path;
                        imagePaths.clear();
                        imagePaths.add(photos.get(i).path);
                    }

                }
                Glide.with(getActivity()).load(imagePath).into(itemSdv);
                // The delete icon appears only when a path was actually obtained.
                if (!TextUtils.isEmpty(imagePath)) {
                    itemDeleteIv.setVisibility(View.VISIBLE);
                }
            }

        }
    };

}
