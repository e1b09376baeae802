/*
 * Places a self-drive booking order. ImmediatelyOrder2 passes the car id, start and end times and
 * tActivityConfigureRelationId to DataManager.immediatelyOrder2 on an IO thread and keeps the
 * emitted DataInfo<OrderInfo>. Once the stream completes, it reports that value to the attached
 * OrderCallback on the Android main thread. onCreate must run first to create the manager, and
 * onDestory detaches the view.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import app.ui.style.BaseCallback;
import app.car.popup.OrderCallback;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * desc: 预定自驾
 */
public class BookSelfDrivePresenter implements Presenter {
    public DataManager manager;
    public OrderCallback bookSelfDriveView;
    public Context context;
    /**
     * Written by onNext and read by onComplete. It is not reset between calls, so a stream that
     * completes empty reports the previous order or null.
     */
    public DataInfo<OrderInfo> dataInfo;

    public BookSelfDrivePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        this.bookSelfDriveView = (OrderCallback) view;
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
        bookSelfDriveView = null;
    }

    /**
     * 预定自驾
     */
    public void ImmediatelyOrder2(String carId, String startTime, String endTime, String tActivityConfigureRelationId) {
        manager.immediatelyOrder2(carId, startTime, endTime, tActivityConfigureRelationId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<OrderInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final DataInfo<OrderInfo> dataInfo) {
                        // Qualified with BookSelfDrivePresenter.this because the onNext parameter
                        // shadows the field.
                        BookSelfDrivePresenter.this.dataInfo = dataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bookSelfDriveView != null) {
                            // On error the view receives e.toString(), and onSuccess is skipped
                            // because RxJava does not call onComplete after onError.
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
