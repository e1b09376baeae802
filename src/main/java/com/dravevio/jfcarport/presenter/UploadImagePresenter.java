/*
 * Uploads one multipart file part and reports the decoded UploadResult to an attached
 * DetailCallback. onCreate builds the DataManager from the constructor's Context, so it must
 * precede setUpload. The work runs on io with results on the main thread, and each path that
 * reports checks that the view is still attached, since onDestory clears it.
 */
package com.dravevio.jfcarport.presenter;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.DetailCallback;
import proto.server.api.message.common.ProtoCommon;
import app.proto.model.message.upload.UploadProto.UploadResult;

import okhttp3.MultipartBody;

public class UploadImagePresenter implements Presenter {

    public DataManager manager;
    public Context context;
    public DetailCallback uploadImageView;

    public UploadImagePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback callback) {
        // The cast throws ClassCastException if the callback is not a DetailCallback.
        this.uploadImageView = (DetailCallback) callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        this.uploadImageView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Failures reach the view two ways: through ApiObserver.error with the server's message and
     * code, and with the local code 1996 when the reply cannot be decoded.
     */
    public void setUpload(MultipartBody.Part part) {
        manager.uploadFile(part)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (uploadImageView != null) {
                            uploadImageView.onRequestFailed(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        try {
                            // Reads data entry 0. An empty list, or bytes that do not parse as an
                            // UploadResult, throw and fall through to the catch.
                            UploadResult result = UploadResult.parseFrom(response.getData(0).getValue());
                            if (uploadImageView != null) {
                                uploadImageView.onDetailLoaded(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (uploadImageView != null) {
                                uploadImageView.onRequestFailed(e.toString(), 1996);
                            }
                        }
                    }
                });
    }
}
