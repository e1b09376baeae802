/*
 * Sends a recharge parameter string through the manager's rechargePay call and reports the
 * resulting WechatPayInfo wrapper to a WechatPayView. onCreate has to run before wxBalance because
 * it creates the manager. The emitted item is held in payInfoDataInfo and passed to the view only
 * when the stream completes. Errors reach the view as text.
 */
package com.dravevio.jfcarport.presenter.user;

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

public class BalanceWXPresenter implements Presenter{

    public Context context;
    /**
     * Null until onCreate, so wxBalance before that throws NullPointerException.
     */
    public DataManager manager;
    public WechatPayView wxiPayView;
    /**
     * Holds the last onNext value between calls. If no item arrives, onSuccess gets the earlier
     * value or null.
     */
    public DataInfo<WechatPayInfo> payInfoDataInfo;

    public BalanceWXPresenter(Context context){
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // Throws ClassCastException if the view is not a WechatPayView.
        wxiPayView = (WechatPayView) baseCallback;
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
        wxiPayView = null;
    }


    public void wxBalance(String wxParams){
        // Subscribed on the io scheduler and observed on the main thread, so view callbacks run on
        // the UI thread.
        manager.rechargePay(wxParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<WechatPayInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<WechatPayInfo> value) {
                payInfoDataInfo = value;
            }

            @Override
            public void onError(Throwable error) {
                if (wxiPayView != null) {
                    wxiPayView.onError(error.toString());
                }
            }

            @Override
            public void onComplete() {
                if (wxiPayView != null) {
                    wxiPayView.onSuccess(payInfoDataInfo);
                }
            }
        });
    }



}
