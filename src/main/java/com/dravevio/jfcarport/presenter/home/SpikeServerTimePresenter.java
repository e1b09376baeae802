/*
 * Fetches a server time string through DataManager and passes it to a StringResultView held in
 * aliPayView. The request runs on an io thread and its callbacks run on the Android main thread.
 * onNext keeps the emitted DataInfo in mDataInfo and onComplete hands it to the view, while
 * onError passes the exception's toString text. manager is created in onCreate, so that must run
 * before getSpikeServerTime.
 */
package com.dravevio.jfcarport.presenter.home;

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

public class SpikeServerTimePresenter implements Presenter {


    /**
     * Not reset between requests, so a stream that completes without emitting delivers the
     * previous value, or null on the first call.
     */
    public DataInfo<String> mDataInfo;

    public DataManager manager;

    public Context context;
    public StringResultView aliPayView;

    public SpikeServerTimePresenter(Context context) {
        this.context = context;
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
    public void attachView(BaseCallback v) {
        // Throws ClassCastException for a callback that is not a StringResultView.
        this.aliPayView = (StringResultView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        // With the view cleared, later results are still stored in mDataInfo but not delivered.
        this.aliPayView = null;
    }

    public void getSpikeServerTime() {
        manager.getSpikeServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<String> stringDataInfo) {
                        mDataInfo = stringDataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (aliPayView != null) {
                            aliPayView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (aliPayView != null) {
                            aliPayView.onSuccess(mDataInfo);
                        }
                    }
                });
    }

}
