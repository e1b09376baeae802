/*
 * Fetches WeChat payment data for an order string through DataManager.payQhByWx and delivers it to
 * a WechatPayView. onCreate builds the manager, attachView stores the view, and onDestory clears
 * it. The request runs on the IO scheduler and its callbacks on the main thread. onNext saves the
 * emitted DataInfo<WechatPayInfo>, and onComplete forwards that saved value to the view. Errors
 * are forwarded as their toString text, and every delivery is skipped while no view is attached.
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

public class WeddingWxiPayPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public WechatPayView wxiPayView;
    public DataInfo<WechatPayInfo> payInfoDataInfo;

    public WeddingWxiPayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException when the view is not a WechatPayView.
        wxiPayView= (WechatPayView) view;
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

    public void weddingWXiPay(String orderN){
        // Throws NullPointerException if onCreate has not run, since manager starts null. orderN
        // is forwarded unchanged, with no null or empty check.
        manager.payQhByWx(orderN)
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
                            // Passes the value stored by the last onNext. If none arrived for this
                            // request, it is whatever an earlier request left, or null.
                            wxiPayView.onSuccess(payInfoDataInfo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
