/*
 * Sends a pay request made of orderId and userAccess and reports the raw DataInfo result to a
 * DataCallback view. onCreate creates the DataManager and must run before immediatelyPay2. The
 * call is subscribed on an io thread and observed on the main thread. There onNext stores the
 * response in mDataInfo and onComplete passes it on.
 */
package com.dravevio.jfcarport.presenter.car.wedding;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.DataCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeddingPayPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public DataCallback payView;
    public DataInfo mDataInfo;

    public WeddingPayPresenter(Context context) {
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
        payView=null;

    }

    @Override
    public void attachView(BaseCallback v) {
        this.payView= (DataCallback) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void immediatelyPay2(String orderId, String userAccess) {

        // Both arguments go to immediatelyPayHq unchanged. Because the Disposable from onSubscribe
        // is dropped, leaving the screen does not stop the request, and only the null check on
        // payView keeps a late result away from a destroyed view.
        manager.immediatelyPayHq(orderId, userAccess)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo dataInfo) {
                        WeddingPayPresenter.this.mDataInfo =dataInfo;

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (payView!=null)
                            payView.onError(e.toString());

                    }

                    @Override
                    public void onComplete() {
                        if (payView!=null)
                            payView.onSuccess(mDataInfo);

                    }
                });
    }
}
