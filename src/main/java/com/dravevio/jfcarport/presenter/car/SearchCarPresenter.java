/*
 * Looks up one car by id through DataManager.searchCarInfoById and delivers the DataInfo<CarInfo>
 * to a CarInfoCallback. The host must call onCreate before getVehicleDetails, because manager is
 * only created there. attachView must be given a CarInfoCallback. The lookup is subscribed on the
 * io scheduler, and its results come back on the main thread. onDestory nulls detailsView, after
 * which the null checks discard any pending result.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.car.popup.CarInfoCallback;
import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 搜索车辆
 */

public class SearchCarPresenter implements Presenter {
    public Context context;
    public CarInfoCallback detailsView;
    /**
     * Filled by onNext and read by onComplete; it persists across lookups, so an empty completion
     * repeats the previous car.
     */
    public DataInfo<CarInfo> dataInfo;
    public DataManager manager;

    public SearchCarPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException if the view is not a CarInfoCallback.
        detailsView = (CarInfoCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        this.manager = new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        detailsView = null;
    }

    /**
     * carId is passed straight to searchCarInfoById. The result reaches the view in onComplete,
     * and errors in onError.
     */
    public void getVehicleDetails(String carId){
        manager.searchCarInfoById(carId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<CarInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<CarInfo> response) {
                // Stored rather than forwarded, so onError and onSuccess are never both sent for
                // one request.
                dataInfo = response;
            }

            @Override
            public void onError(Throwable e) {
                if (detailsView != null) {
                    // Sends the toString text of the Throwable, not the exception.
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
}
