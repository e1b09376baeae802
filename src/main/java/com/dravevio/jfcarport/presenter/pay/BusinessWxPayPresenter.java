/*
 * Requests WeChat payment data for a parameter string through DataManager.wxPaySw and hands it to
 * a WechatPayView. onCreate must come before wxPaySw because it builds the manager. The view may
 * be attached at any time before the callbacks fire, since each callback checks it for null when
 * it runs. The request runs on the IO scheduler and its callbacks arrive on the main thread.
 * onNext caches the DataInfo<WechatPayInfo> in payInfoDataInfo until onComplete delivers it.
 */
package com.dravevio.jfcarport.presenter.pay;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.WechatPayInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.pay.view.WechatPayView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：商家后台 微信支付
 */
public class BusinessWxPayPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public WechatPayView wxiPayView;
    /**
     * Not reset per call. If a request completes without emitting, onComplete delivers whatever an
     * earlier call left here, or null.
     */
    public DataInfo<WechatPayInfo> payInfoDataInfo;


    public BusinessWxPayPresenter(Context context) {
        this.context = context;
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
        wxiPayView=null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachView(BaseCallback view) {
        wxiPayView= (WechatPayView) view;
    }

    public void wxPaySw(String param){
        manager.wxPaySw(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<WechatPayInfo>>() {
                    @Override
                    public void onNext(DataInfo<WechatPayInfo> result) {
                        payInfoDataInfo = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != wxiPayView) {
                            // Only the error's toString text reaches the view, which is the
                            // exception class name followed by its message when there is one.
                            wxiPayView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != wxiPayView) {
                            wxiPayView.onSuccess(payInfoDataInfo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
