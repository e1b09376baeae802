/*
 * Requests WeChat payment data for a parameter string through DataManager.wxPay and reports it to
 * a WechatPayView. onCreate has to run before WxiPay, since manager stays null until then.
 * Subscription happens on the IO scheduler and callbacks run on the Android main thread. onNext
 * saves each emitted DataInfo<WechatPayInfo> in payInfoDataInfo and onComplete hands it to
 * onSuccess. onError sends the throwable's text to the view, and each callback is skipped when no
 * view is attached.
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
 * 描述：微信支付
 */
public class WxiPayPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public WechatPayView wxiPayView;
    /**
     * Shared by every WxiPay call on this instance and never cleared. A stream that completes
     * without emitting therefore reports the previous value, or null.
     */
    public DataInfo<WechatPayInfo> payInfoDataInfo;

    public WxiPayPresenter(Context context) {
        this.context = context;
    }


    /**
     * param goes to manager.wxPay unchanged. The Disposable is not kept, so nothing here cancels
     * the request once it starts.
     */
    public void WxiPay(String param) {
        manager.wxPay(param)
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
        // After this, completion and errors from requests still in flight are dropped by the null
        // checks.
        wxiPayView=null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachView(BaseCallback view) {
        wxiPayView= (WechatPayView) view;
    }
}
