/*
 * Sends an order parameter string through DataManager.aliPay and reports the outcome to a
 * StringResultView. onCreate builds the manager and must run before aliPay, while attachView and
 * onDestory set and clear the view. The request is subscribed on the IO scheduler and its
 * callbacks run on the Android main thread. onNext keeps the emitted result, onComplete hands that
 * stored value to the view, and onError passes the throwable's text.
 */
package com.dravevio.jfcarport.presenter.pay;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.pay.view.StringResultView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：支付宝支付
 */
public class AliPayPresenter implements Presenter {


    public Context context;
    public DataManager manager;
    public StringResultView aliPayView;
    /**
     * Written by onNext and read by onComplete. It is not reset between calls, so a stream that
     * completes without emitting gives onSuccess the previous result, or null.
     */
    public DataInfo<String> mDataInfo;

    public AliPayPresenter(Context context) {
        this.context = context;
    }

    public void aliPay(String orderParam) {
        manager.aliPay(orderParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<String>>() {
                    @Override
                    public void onNext(DataInfo<String> result) {
                        mDataInfo = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != aliPayView) {
                            aliPayView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != aliPayView) {
                            aliPayView.onSuccess(mDataInfo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void onCreate() {
        manager=new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        aliPayView=null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachView(BaseCallback view) {
        // The cast throws ClassCastException when the view is not a StringResultView.
        aliPayView= (StringResultView) view;

    }
}
