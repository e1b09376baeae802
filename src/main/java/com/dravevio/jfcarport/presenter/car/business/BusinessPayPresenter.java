/*
 * Starts payment of an order through DataManager.immediatelyPaySw and reports the result to a
 * DataCallback. onCreate must precede immediatelyPaySw, because that is where manager is created.
 * attachView must receive a DataCallback. The request is subscribed on the io scheduler, and its
 * callbacks come back on the main thread. onDestory nulls payView so that late results are
 * ignored.
 */
package com.dravevio.jfcarport.presenter.car.business;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.car.popup.DataCallback;
import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 描述：立即支付
 */

public class BusinessPayPresenter implements Presenter {
    public Context context;
    public DataCallback payView;
    public DataManager manager;
    /**
     * Raw DataInfo that keeps the last payment reply between calls.
     */
    public DataInfo mDataInfo;

    public BusinessPayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // ClassCastException here if the view is not a DataCallback.
        payView = (DataCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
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
        payView = null;
    }

    /**
     * orderNo and ypeToPay are forwarded in this order; both are Strings, so a swap compiles
     * unnoticed.
     */
    public void immediatelyPaySw(String orderNo,String ypeToPay){
        manager.immediatelyPaySw(orderNo,ypeToPay)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo response) {
                // Held until onComplete, so success is reported once the stream finishes.
                mDataInfo = response;
            }

            @Override
            public void onError(Throwable e) {
                if (payView != null) {
                    // The view receives the toString text of the error.
                    payView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                if (payView != null) {
                    payView.onSuccess(mDataInfo);
                }
            }
        });
    }
}
