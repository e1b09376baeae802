/*
 * Sends an immediate order request through DataManager and routes the reply to an OrderCallback
 * view. onCreate has to run before ImmediatelyOrder because it creates manager, and attachView
 * sets the view the observer reports to. The request is subscribed on the RxJava io scheduler and
 * its events come back on the Android main thread. There the reply is stored on onNext and handed
 * to onSuccess on completion.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.OrderCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Places an immediate order from a car id and an order start and stop time for an
 * OrderCallback view.
 */
public class ImmediatelyOrderPresenter implements Presenter {
    public OrderCallback bookSelfDriveView;
    public Context context;
    public DataManager manager;
    /**
     * Kept across calls, so a completion without an item passes on the previous reply, or null.
     */
    public DataInfo<OrderInfo> dataInfo;
    public ImmediatelyOrderPresenter(Context context) {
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
        // Once this is cleared, both onError and onSuccess are skipped for replies still in
        // flight.
        this.bookSelfDriveView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        bookSelfDriveView = (OrderCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public void ImmediatelyOrder(String carId, String orderStartTime, String orderStopTime) {
        // carId, orderStartTime and orderStopTime are forwarded unchanged with no checks here.
        manager.immediatelyOrder(carId, orderStartTime, orderStopTime)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<OrderInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<OrderInfo> dataInfo) {
                        // Qualified with the outer class because the parameter shares the field's
                        // name.
                        ImmediatelyOrderPresenter.this.dataInfo = dataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's toString, which is its class name and message,
                        // reaches the view.
                        if (bookSelfDriveView != null) {
                            bookSelfDriveView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (bookSelfDriveView != null) {
                            bookSelfDriveView.onSuccess(dataInfo);
                        }
                    }
                });
    }
}
