/*
 * Passes a payment parameter string to DataManager.aliPaySw and reports the result to a
 * StringResultView. onCreate creates the manager and has to run before aliPaySw, or that call
 * throws NullPointerException. Work is subscribed on the IO scheduler and observed on the main
 * thread. onNext stores each emitted DataInfo, onComplete gives the stored one to the view, and
 * onError gives it the throwable's string form.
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
 * 描述：商家后台 支付宝支付
 */
public class BusinessAliPayPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public StringResultView aliPayView;
    public DataInfo<String> mDataInfo;

    public BusinessAliPayPresenter(Context context) {
        this.context = context;
    }

    public void aliPaySw(String param) {
        manager.aliPaySw(param)
                .subscribeOn(Schedulers.io())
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
        manager=new com.dravevio.jfcarport.manager.DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException for any view that is not a StringResultView, and replaces any
        // view attached earlier.
        aliPayView= (StringResultView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        // Clearing the view makes later onError and onComplete deliveries do nothing, through
        // their null checks. The subscription is not disposed here, so the request itself can
        // still finish.
        aliPayView=null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
