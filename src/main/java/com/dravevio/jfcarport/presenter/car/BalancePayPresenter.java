/*
 * Pays for an order. immediatelyPay2 sends the order number and type to
 * DataManager.immediatelyPay2 on an IO thread and remembers the emitted DataInfo in mDataInfo.
 * When the stream completes, it passes that value to the attached DataCallback on the Android main
 * thread. onCreate must create the manager before paying, and onDestory clears the view so a late
 * result is not delivered.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import app.ui.style.BaseCallback;
import app.car.popup.DataCallback;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * desc: balance pay
 */
public class BalancePayPresenter implements Presenter {

    public DataManager manager;
    public DataCallback payView;
    public Context context;
    /**
     * Raw DataInfo kept from the latest onNext and read by onComplete. It stays set after the
     * call, so a stream with no value reports the previous payment's result.
     */
    public DataInfo mDataInfo;

    public BalancePayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        this.payView = (DataCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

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
    public void onDestory() {
        payView = null;
    }


    public void immediatelyPay2(String orderNo, String type) {
        manager.immediatelyPay2(orderNo, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final DataInfo mDataInfo) {
                        // The parameter shadows the field of the same name, which is why the
                        // assignment is qualified with BalancePayPresenter.this.
                        BalancePayPresenter.this.mDataInfo = mDataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (payView != null) {
                            // An error ends the stream without onComplete, so the view gets only
                            // onError.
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
