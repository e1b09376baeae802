/*
 * Fetches one page of cars matching rent bounds, brand, model and a time window, and reports it to
 * a CarListCallback view. onCreate creates the DataManager that getGarageList relies on, and
 * attachView supplies the callback. The query runs on the RxJava io scheduler. On the Android main
 * thread, the page is stored on onNext and passed to onSuccess at completion, or the throwable's
 * toString goes to onError.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.CarListCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class GarageListPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public CarListCallback garageListView;
    /**
     * The latest page received, wrapped in ListInfo. It is not cleared per call, so each request
     * overwrites it, and a completion with no item reuses the prior page or null.
     */
    public DataInfo<ListInfo<CarInfo>> dataInfo;

    public GarageListPresenter(Context context) {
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
        // Clearing this makes later callbacks no-ops. The request is not disposed, since
        // onSubscribe ignores its Disposable.
        this.garageListView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view implements CarListCallback.
        garageListView = (CarListCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * sortKey and pageNum are forwarded unchanged with no range check here.
     */
    public void getGarageList(String rentLow, String rentHigh, String brand, String model,
                              String carStartTime, String carStopTime, int sortKey, int pageNum) {
        // The rent bounds and times stay strings and are passed through exactly as given.
        manager.getGarageList(rentLow, rentHigh, brand, model, carStartTime, carStopTime, sortKey, pageNum)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<CarInfo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<ListInfo<CarInfo>> model) {
                        dataInfo = model;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (garageListView != null) {
                            garageListView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (garageListView != null) {
                            garageListView.onSuccess(dataInfo);
                        }
                    }
                });
    }
}
