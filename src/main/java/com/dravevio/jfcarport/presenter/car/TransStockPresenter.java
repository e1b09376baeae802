/*
 * Sends a car id and a stock value to DataManager.transStock and reports the result to a
 * CarInfoCallback. onCreate must come before transStock, since manager is null until then.
 * attachView must be passed a CarInfoCallback. The call is subscribed on the io scheduler and its
 * callbacks run on the main thread. The response is parked in dataInfo until onComplete, and
 * clearing brandView in onDestory drops any result still in flight.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.car.popup.CarInfoCallback;
import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 转入车库
 */

public class TransStockPresenter implements Presenter{

    public Context context;
    public DataManager manager;
    public CarInfoCallback brandView;
    /**
     * Raw DataInfo holding the last response; it is not cleared before a new call.
     */
    public DataInfo dataInfo;

    public TransStockPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // ClassCastException here for a view of any other type.
        brandView = (CarInfoCallback) view;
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
        brandView = null;
    }



    /**
     * carId and stock go to manager.transStock in this order. Both are Strings, so swapping
     * them is not caught.
     */
    public void transStock(String carId,String stock){
        manager.transStock(carId,stock)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo response) {
                // Kept until onComplete, so the view gets one success call after the stream ends.
                dataInfo = response;
            }

            @Override
            public void onError(Throwable e) {
                if (brandView != null) {
                    // The view receives only the error's toString text.
                    brandView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                if (brandView != null) {
                    brandView.onSuccess(dataInfo);
                }
            }
        });
    }
}
