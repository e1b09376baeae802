/*
 * Submits an order through DataManager.submitBusinessOrder and returns the created
 * DataInfo<OrderInfo> to an OrderCallback. The host calls onCreate first to build manager, then
 * attachView with an OrderCallback, then businessOrderSubmission. The request is subscribed on the
 * io scheduler, and its callbacks run on the main thread. The response is held in dataInfo until
 * onComplete forwards it, and onDestory clears bookSelfDriveView so later results are discarded.
 */
package com.dravevio.jfcarport.presenter.car.business;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.car.popup.OrderCallback;
import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 描述：提交订单
 */

public class BusinessOrderPresenter implements Presenter {
    public Context context;
    public OrderCallback bookSelfDriveView;
    public DataManager manager;
    /**
     * Typed holder for the submitted order; it keeps the last value across submissions.
     */
    public DataInfo<OrderInfo> dataInfo;

    public BusinessOrderPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view implements OrderCallback.
        bookSelfDriveView = (OrderCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // Without this, businessOrderSubmission fails with NullPointerException on manager.
        this.manager = new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        bookSelfDriveView = null;
    }

    /**
     * All seven values are Strings forwarded to submitBusinessOrder in this exact order.
     * Reordering compiles but sends, for example, shouldFeeInfo as shouldFee.
     */
    public void businessOrderSubmission(String earnestMoney,String shouldFee,String shouldFeeInfo,String contactCarAddr,String orderStartTime,String orderStopTime,String serviceFee){
        // The network call runs on the io scheduler; results are switched to the main thread
        // before they reach the view.
        manager.submitBusinessOrder(earnestMoney,shouldFee,shouldFeeInfo,contactCarAddr,orderStartTime,orderStopTime,serviceFee)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<OrderInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<OrderInfo> response) {
                // Saved for onComplete, so a failure reaches the view only as onError and never as
                // success.
                dataInfo = response;
            }

            @Override
            public void onError(Throwable e) {
                if (bookSelfDriveView != null) {
                    // Only the error's toString text is sent to the view.
                    bookSelfDriveView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                if (bookSelfDriveView != null) {
                    // Passes null here if the stream completed with no emission on the first call.
                    bookSelfDriveView.onSuccess(dataInfo);
                }
            }
        });
    }
}
