/*
 * Fetches another user's center data by user id and shows it, decoded as UserData.ReviewItem, on a
 * ReviewDetailView. onCreate must run before otherCenter, because it creates the DataManager. The
 * request runs on the RxJava io scheduler, and its response is handled on the Android main thread.
 * Results and failures go to showDetail and showFailure, not the loaded and onRequestFailed
 * callbacks the other presenters here use.
 */
package com.dravevio.jfcarport.presenter.article;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import com.google.protobuf.InvalidProtocolBufferException;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.OtherUserData;
import proto.server.api.message.user.UserData;

import app.coupon.view.ReviewDetailView;
import app.network.ApiObserver;
import app.ui.style.BaseCallback;

public class OtherUserInfoPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReviewDetailView uView;

    public OtherUserInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException when the view is not a ReviewDetailView.
        uView = (ReviewDetailView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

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
    public void onDestory() {
        // Late responses find this null and do not call showDetail or showFailure.
        uView = null;
    }

    public void otherCenter(String userId){
        OtherUserData.OtherCenterRequest.Builder builder = OtherUserData.OtherCenterRequest.newBuilder();
        // A null userId makes the protobuf builder throw NullPointerException before the request
        // is sent.
        builder.setUserId(userId);
        OtherUserData.OtherCenterRequest request = builder.build();
        manager.otherCenter(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse response) {
                        try {
                            // Only the first data entry is decoded.
                            UserData.ReviewItem items = UserData.ReviewItem.parseFrom(response.getData(0).getValue());
                            if(uView != null){
                                uView.showDetail(items);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Only InvalidProtocolBufferException is caught here. Any other
                            // exception, such as getData on an empty data list, is not turned into
                            // a showFailure call.
                            e.printStackTrace();
                            if(uView != null){
                                // The fixed code 1996 and the exception's toString text are sent
                                // in place of a server code.
                                uView.showFailure(e.toString(), 1996);
                            }
                        }
                    }

                    @Override
                    public void error(String message, int code) {
                        if(uView != null){
                            uView.showFailure(message, code);
                        }
                    }
                });


    }

}
