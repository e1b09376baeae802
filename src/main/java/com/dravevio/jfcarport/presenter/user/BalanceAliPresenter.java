/*
 * Passes a charge parameter string to the manager's aliChargePay call and reports the resulting
 * DataInfo<String> to a StringResultView on the main thread. onCreate creates the manager and must
 * come first. attachView and onDestory set and clear the view. The emitted value waits in
 * mDataInfo until the stream completes.
 */
package com.dravevio.jfcarport.presenter.user;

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

public class BalanceAliPresenter implements Presenter {

    /**
     * Null until onCreate, so aliChargePay called earlier throws NullPointerException.
     */
    public DataManager manager;
    public Context context;
    public StringResultView aliPayView;
    /**
     * Keeps the last onNext value across calls. A stream that ends without an item leaves the
     * previous value, or null, for onSuccess.
     */
    public DataInfo<String> mDataInfo;

    public BalanceAliPresenter(Context context) {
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
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        aliPayView = null;
    }


    /**
     * aliParam is forwarded unchanged, with no checks here.
     */
    public void aliChargePay(String aliParam) {
        manager.aliChargePay(aliParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<String> value) {
                mDataInfo = value;
            }

            @Override
            public void onError(Throwable error) {
                // After onDestory the view is null and the error is dropped instead of shown.
                if (aliPayView != null) {
                    aliPayView.onError(error.toString());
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

    @Override
    public void attachView(BaseCallback baseCallback) {
        aliPayView = (StringResultView) baseCallback;
    }

}
