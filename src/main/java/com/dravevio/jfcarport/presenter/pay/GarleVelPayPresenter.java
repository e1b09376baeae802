/*
 * Submits a GarleVel payment with an Integer id and four strings through DataManager.garlevelPay
 * and reports the outcome to a GarleVelView. The call is subscribed on the IO scheduler and
 * observed on the Android main thread. onNext stores the emitted DataInfo<GarleVelEntity>,
 * onComplete passes the stored value to the view, and onError passes the throwable's string form.
 * Each callback checks the view for null first, so after onDestory no callback reaches a view.
 */
package com.dravevio.jfcarport.presenter.pay;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.GarleVelEntity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.pay.view.GarleVelView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the GarleVel payment request; holds one view and the latest response.
 */
public class GarleVelPayPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public GarleVelView payView;
    public DataInfo<GarleVelEntity> mDataInfo;

    public GarleVelPayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachView(BaseCallback view) {
        // Replaces any earlier view. A view of any other type makes the cast throw
        // ClassCastException.
        payView= (GarleVelView) view;
    }

    @Override
    public void onCreate() {
        // A new DataManager is built on each onCreate call, replacing any earlier one.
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

    /**
     * All five arguments go to manager.garleVelPay unchanged; nothing here checks them for null or
     * empty. Requires onCreate first, since manager is null until then.
     */
    public void pay(Integer subid,
                    String comment,
                    String memberName,
                    String idCard, String acct) {
        manager.garlevelPay(subid, comment, memberName, idCard, acct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<GarleVelEntity>>() {
                    @Override
                    public void onNext(DataInfo<GarleVelEntity> result) {
                        // Only the last emission is kept. onComplete reads this field instead of
                        // receiving the value, so a stream that ends without emitting delivers the
                        // prior value, or null.
                        mDataInfo = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != payView) {
                            payView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != payView) {
                            payView.onSuccess(mDataInfo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
