/*
 * Sends a car's full record, 22 values, to DataManager.saveAndCommitCar and reports the outcome to
 * a BrandListCallback. onCreate must run before saveAndCommit, because that is where manager is
 * created. attachView must receive a BrandListCallback, or the cast throws. The request is
 * subscribed on the io scheduler and its results are delivered on the main thread. The response
 * sits in dataInfo until onComplete forwards it, and once onDestory clears brandView both success
 * and error are silently dropped.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.car.popup.BrandListCallback;
import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SaveAndCommitPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public BrandListCallback brandView;
    /**
     * Raw DataInfo, so the view receives it without a type argument; it keeps the last response
     * across calls.
     */
    public DataInfo dataInfo;

    public SaveAndCommitPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // ClassCastException here if the view is not a BrandListCallback.
        brandView = (BrandListCallback) view;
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
     * cityId, seatNum and isRoadster are boxed Integers, so the signature permits null for them.
     */
    public void saveAndCommit(String carId,
                           String carContactsName,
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
                           String carPhoto,
                           String color,
                           String dailyAverageRow,
                           String engineType,
                           String oilNumber,
                           String oilVolume,
                           String output,
                           String gearbox,
                           Integer seatNum,
                           Integer isRoadster) {
        // The 22 arguments go across by position: 19 Strings and the three Integers. Swapping two
        // Strings, such as plateNumber and brand, still compiles and sends the wrong field.
        manager.saveAndCommitCar(carId,carContactsName,carContactsTel,costPrice,rent,plateNumber,brand,model,city,cityId,years,carLicense,carPhoto,color,dailyAverageRow,engineType,oilNumber,oilVolume,output,gearbox,seatNum,isRoadster)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo response) {
                // Held until onComplete rather than forwarded, so the view sees one success call
                // per completed request.
                dataInfo = response;
            }

            @Override
            public void onError(Throwable e) {
                if (brandView != null) {
                    // Only the exception's toString text reaches the view.
                    brandView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                if (brandView != null) {
                    // If nothing was emitted, this passes whatever dataInfo already held, which is
                    // null before any response.
                    brandView.onSuccess(dataInfo);
                }
            }
        });
    }
}
