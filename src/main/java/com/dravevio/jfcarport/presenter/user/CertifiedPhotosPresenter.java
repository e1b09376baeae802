/*
 * Requests certified photos through the manager and decodes the first data entry of the response
 * as a UserProto.CouponItem for a CouponDetailView. ApiObserver reports failures through error,
 * which becomes showFailure. success does the parsing and sends either the decoded item or a
 * failure to the view. onCreate must come first since it creates the manager.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.CouponDetailView;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CertifiedPhotosPresenter implements Presenter {


    public DataManager manager;
    public Context context;
    /**
     * Cleared by onDestory, and each callback checks it for null before use.
     */
    public CouponDetailView certifiedPhotosView;

    public CertifiedPhotosPresenter(Context context){
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        certifiedPhotosView = (CouponDetailView) baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        certifiedPhotosView = null;
    }

    public void certifiedPhotos(){

        // The request runs on the io scheduler and the callbacks run on the main thread.
        manager.getCertifiedPhotos().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {

            @Override
            public void error(String message, int code) {
                if (certifiedPhotosView != null) {
                    certifiedPhotosView.showFailure(message, code);
                }

            }

            @Override
            public void success(ProtoCommon.ProtoResponse dataInfo) {
                try {
                    // Throws if the response has no data entries, since index 0 is then out of
                    // range, or if the bytes are not a valid CouponItem. Both cases land in the
                    // catch below.
                    UserProto.CouponItem details = UserProto.CouponItem.parseFrom(dataInfo.getData(0).getValue());

                    if (certifiedPhotosView != null) {
                        certifiedPhotosView.showDetail(details);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (certifiedPhotosView != null) {
                        // The exception message can be null. Every parse failure passes this same
                        // fixed code.
                        certifiedPhotosView.showFailure(ex.getMessage(), 1996);
                    }
                }
            }

        });
    }
}
