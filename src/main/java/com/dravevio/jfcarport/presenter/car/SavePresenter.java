/*
 * Saves the basic car record through DataManager.saveCar and reports the result to a
 * CarInfoCallback. onCreate has to run first, since it creates manager, and attachView must supply
 * a CarInfoCallback. The request runs on the io scheduler, and its callbacks run on the main
 * thread. onNext only stores the response in dataInfo; onComplete hands it to the view and onError
 * passes the error text. After onDestory clears brandView, results are dropped.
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
 * 描述：保存车辆信息
 */

public class SavePresenter implements Presenter{

    public Context context;
    public DataManager manager;
    public CarInfoCallback brandView;
    /**
     * Raw type that keeps the last response between calls.
     */
    public DataInfo dataInfo;

    public SavePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // The cast throws ClassCastException for any other callback type.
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
     * cityId is a boxed Integer, so the signature allows null.
     */
    public void save(String carContactsName,
                     String carContactsTel,
                     String costPrice,
                     String rent,
                     String plateNumber,
                     String brand,
                     String model,
                     String city,
                     Integer cityId,
                     String years,
                     String carLicense,
                     String carPhoto){
        // Twelve arguments are forwarded by position, eleven of them Strings, so the order must
        // match saveCar exactly. For example, passing rent before costPrice compiles but swaps the
        // two values.
        manager.saveCar(carContactsName,carContactsTel,costPrice,rent,plateNumber, brand,model,city,cityId,years,carLicense,carPhoto)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }


            @Override
            public void onNext(DataInfo response) {
                // Deferred to onComplete so success is reported once, after the stream finishes.
                dataInfo = response;
            }

            @Override
            public void onError(Throwable e) {
                if (brandView != null) {
                    brandView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                if (brandView != null) {
                    // The stored value is null if the stream completed without any emission
                    // before.
                    brandView.onSuccess(dataInfo);
                }
            }
        });
    }
}
