/*
 * Asks DataManager for the occupancy entries of one car and passes the resulting list to a
 * CarDetailsView. The host must call onCreate before queryCarOccupyApp, because the manager is
 * only built there. attachView is also needed, or results are dropped. The request is subscribed
 * on the RxJava io scheduler, and onNext, onError and onComplete run on the Android main thread.
 * The response waits in info between onNext and onComplete, and onDestory clears the view so late
 * results are ignored.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;
import com.dravevio.jfcarport.presenter.Presenter;

import app.car.view.CarDetailsView;
import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 描述：查询车辆占用
 */

public class QueryCarOccupyPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public CarDetailsView queryCarOccupyView;
    /**
     * Not reset between calls, so a stream that completes without emitting hands the view the
     * previous response, or null on the first call.
     */
    public DataInfo<List<CarDetailsModel.CarOccupyEntity>> info;

    public QueryCarOccupyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view implements CarDetailsView.
        queryCarOccupyView = (CarDetailsView) view;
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
        queryCarOccupyView = null;
    }

    public void queryCarOccupyApp(String carId) {
        manager.queryCarOccupy(carId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<List<CarDetailsModel.CarOccupyEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<List<CarDetailsModel.CarOccupyEntity>> response) {
                // Only stored here; the view hears of it in onComplete, which RxJava does not call
                // after onError.
                info = response;
            }

            @Override
            public void onError(Throwable e) {
                if (queryCarOccupyView != null) {
                    // The view gets only the Throwable's toString text, not the exception itself.
                    queryCarOccupyView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                if (queryCarOccupyView != null) {
                    queryCarOccupyView.onSuccess(info);
                }
            }
        });
    }

}
