/*
 * Fetches order details for an id through DataManager.getOrderDetail and delivers them to an
 * OrderDetailsCallback view. The host calls onCreate to create manager, then attachView to
 * register the view, then searchOrderById. Work is subscribed on the RxJava io scheduler and
 * observed on the Android main thread. onNext stores the details, onComplete passes them to
 * onSuccess, and onError passes the throwable's toString.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.OrderDetailsModel;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.OrderDetailsCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class OrderDetailsPresenter implements Presenter {

    public OrderDetailsCallback orderDetailsView;
    public Context context;
    public DataManager manager;
    /**
     * Persists across lookups: each reply overwrites it, and a completion with no item re-sends
     * what was there, or null if nothing has arrived yet.
     */
    public DataInfo<OrderDetailsModel> dataInfo;

    public OrderDetailsPresenter(Context context) {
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
        // Late replies are dropped once this is null; the request itself is not disposed.
        this.orderDetailsView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException if the view is not an OrderDetailsCallback.
        orderDetailsView = (OrderDetailsCallback) view;
    }

    public void searchOrderById(String orderId) {
        manager.getOrderDetail(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<OrderDetailsModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<OrderDetailsModel> model) {
                        dataInfo = model;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (orderDetailsView != null) {
                            orderDetailsView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (orderDetailsView != null) {
                            orderDetailsView.onSuccess(dataInfo);
                        }
                    }
                });
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

}
