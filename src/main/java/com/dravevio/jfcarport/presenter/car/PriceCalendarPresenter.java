/*
 * Loads the list of calendar rent entries for a car id and reports it to a RentCalendarCallback
 * view. onCreate builds the DataManager that getCalendarRentList depends on, and attachView
 * registers the view. The request runs on the RxJava io scheduler. On the Android main thread, the
 * list is stored on onNext and handed to onSuccess when the stream completes. Errors give onError
 * the throwable's toString.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CalendarRentInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.RentCalendarCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PriceCalendarPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public RentCalendarCallback priceCalendarView;
    /**
     * Shared across calls for every car id requested, so a completion with no item delivers the
     * previous list, or null.
     */
    public DataInfo<List<CalendarRentInfo>> info;

    public PriceCalendarPresenter(Context context) {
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
        // With no view set, results for any request still running are discarded.
        this.priceCalendarView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        priceCalendarView = (RentCalendarCallback) view;
    }

    public void getCalendarRentList(String carId) {
        manager.getCalendarRentList(carId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<List<CalendarRentInfo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<List<CalendarRentInfo>> model) {
                        info = model;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (priceCalendarView != null) {
                            // The view receives text, not the Throwable, so it cannot branch on
                            // the exception type.
                            priceCalendarView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (priceCalendarView != null) {
                            priceCalendarView.onSuccess(info);
                        }
                    }
                });
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

}
