/*
 * Requests a mortgage status, decodes the first entry of the response as a UserProto.OrderItem and
 * shows it on a GoodsDetailView. Server errors reach the view with the server's message and code.
 * A response that cannot be decoded is reported through the same showFailure method, with the
 * exception text and the fixed code 1996. onCreate must run before getMortgageStatu.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.GoodsDetailView;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MortgageStatuPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public GoodsDetailView mortgageStatuView;

    public MortgageStatuPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast throws ClassCastException unless the view is a GoodsDetailView.
        mortgageStatuView = (GoodsDetailView) baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        mortgageStatuView = null;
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

    public void getMortgageStatu(){
        manager.getMortgageStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse data) {
                        try {
                            // Only the first Any entry is read. An empty data list makes
                            // getData(0) throw IndexOutOfBoundsException, and bytes that are not
                            // an OrderItem make parseFrom throw InvalidProtocolBufferException, so
                            // both land in the catch below.
                            UserProto.OrderItem order = UserProto.OrderItem.parseFrom(data.getData(0).getValue());
                            if (mortgageStatuView != null) mortgageStatuView.showDetail(order);
                        } catch (Exception e) {
                            // The stack trace goes to standard error, and the view still gets a
                            // failure so it is not left waiting.
                            e.printStackTrace();
                            if (mortgageStatuView != null)
                                mortgageStatuView.showFailure(e.toString(), 1996);
                        }
                    }

                    @Override
                    public void error(String resMsg, int errorCode) {
                        // This covers failures from the request itself, as opposed to failures
                        // while decoding its payload.
                        if (mortgageStatuView != null)
                            mortgageStatuView.showFailure(resMsg, errorCode);
                    }
                });
    }

}
