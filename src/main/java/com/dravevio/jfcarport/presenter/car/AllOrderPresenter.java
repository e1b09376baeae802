/*
 * Lists orders by status, one page at a time. queryOPList calls DataManager.queryOpList on an IO
 * thread and stores the paged DataInfo<ListInfo<OrderModel>> in the info field. On completion it
 * hands that value to the attached OrderListCallback on the Android main thread. onCreate creates
 * the manager and must come first, and onDestory detaches the view.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import app.ui.style.BaseCallback;
import app.car.popup.OrderListCallback;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.OrderModel;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * desc: 全部订单
 */
public class AllOrderPresenter implements Presenter {

    public DataManager manager;
    public OrderListCallback allOrderView;
    public Context context;

    /**
     * Shared across calls: when two queries are in flight, both write this field, so each
     * onComplete reports whichever page arrived last.
     */
    public DataInfo<ListInfo<OrderModel>> info;

    public AllOrderPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        this.allOrderView = (OrderListCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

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
        allOrderView = null;
    }

    /**
     * Each call issues a new request. The Disposable from onSubscribe is not kept, so nothing here
     * cancels an earlier request.
     */
    public void queryOPList(String status, int page) {
        manager.queryOpList(status, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<OrderModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<ListInfo<OrderModel>> info) {
                        AllOrderPresenter.this.info = info;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (allOrderView != null) {
                            // A failure reports e.toString() and skips onComplete, so onSuccess is
                            // not called and info keeps its earlier value.
                            allOrderView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (allOrderView != null) {
                            allOrderView.onSuccess(info);
                        }
                    }
                });
    }
}
