/*
 * Looks up one car's details by id and reports the outcome to a CarDetailsCallback view. The host
 * calls onCreate to build the DataManager, then attachView to register the view, then
 * getCarDetails. The request is subscribed on the RxJava io scheduler, and its callbacks arrive on
 * the Android main thread. The emitted item is held in dataInfo and handed to the view only at
 * completion. A failure sends the view the throwable's toString instead.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.CarDetailsCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CarDetailsPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public CarDetailsCallback detailsView;
    /**
     * The last item emitted by the lookup. It is not cleared between calls, so a stream that
     * completes without emitting gives the view null on the first call and the previous car on
     * later calls.
     */
    public DataInfo<CarDetailsModel> dataInfo;

    public CarDetailsPresenter(Context context) {
        this.context = context;
    }
    @Override
    public void onCreate() {
        // manager stays null until this runs, so getCarDetails must be called after onCreate.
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
        this.detailsView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        detailsView = (CarDetailsCallback) view;
    }

    public void getCarDetails(String carId) {
        manager.searchCarById(carId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<CarDetailsModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<CarDetailsModel> model) {
                        dataInfo = model;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (detailsView != null) {
                            detailsView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (detailsView != null) {
                            detailsView.onSuccess(dataInfo);
                        }
                    }
                });
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
