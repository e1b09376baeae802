/*
 * Requests one user car's details through getUserCarInformation and passes the result to the
 * attached view. The manager exists only after onCreate, so that call must come before
 * getUserCarInfoRmation. The work is subscribed on the io scheduler and observed on the main
 * thread, so the view is only touched from the UI thread. onNext keeps the payload in info and
 * onComplete delivers it, while onError sends the throwable's toString text instead.
 */
package com.dravevio.jfcarport.presenter.car.newcar;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.NewCarInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.newcar.NewCarCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the details of one user car, looked up by carId. It reports through the same
 * NewCarCallback view type as the new-car details.
 */
public class SecondHandCarPresenter implements Presenter {
    public Context context;
    public NewCarCallback carDetailsView;
    public DataManager manager;
    /**
     * This field is shared between onNext and onComplete and is never cleared, so it keeps the
     * last car fetched until the next response replaces it.
     */
    public DataInfo<NewCarInfo> info;

    public SecondHandCarPresenter(Context context) {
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
    public void onDestory() {
        carDetailsView = null;

    }

    @Override
    public void attachView(BaseCallback v) {

        // Attaching a view replaces any view attached before it, and a view that is not a
        // NewCarCallback makes the cast fail with ClassCastException.
        this.carDetailsView = (NewCarCallback) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    /**
     * 获取用户车详情信息
     */
    public void getUserCarInfoRmation(String carId) {

        manager.getUserCarInformation(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<NewCarInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<NewCarInfo> info) {
                        SecondHandCarPresenter.this.info = info;

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (carDetailsView != null)
                            carDetailsView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (carDetailsView != null)
                            carDetailsView.onSuccess(info);

                    }
                });

    }
}
