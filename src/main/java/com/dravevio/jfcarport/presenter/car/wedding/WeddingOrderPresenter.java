/*
 * Submits a wedding order from five string fields and reports the OrderInfo response to an
 * OrderCallback view, following the same steps as the package order. onCreate has to run before
 * weddingOrderSubmission because it creates the DataManager. The request runs on an io thread. On
 * the main thread, onNext keeps the response in dataInfo, onComplete delivers it and onError sends
 * the exception text.
 */
package com.dravevio.jfcarport.presenter.car.wedding;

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
import io.reactivex.schedulers.Schedulers;

public class WeddingOrderPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public OrderCallback bookSelfDriveView;
    public DataInfo<OrderInfo> dataInfo;

    public WeddingOrderPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager=new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        bookSelfDriveView=null;

    }

    @Override
    public void attachView(BaseCallback v) {
        this.bookSelfDriveView= (OrderCallback) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     *
     * @param earnestMoney 定金
     * @param shouldFee 总租金
     * @param shouldFeeInfo 费用明细(json格式)
     * @param orderStartTime 起租时间
     * @param serviceFee 服务费
     */
    public void weddingOrderSubmission(String earnestMoney, String shouldFee, String shouldFeeInfo, String orderStartTime, String serviceFee) {

        // The five values go to submitWeddingOrder in the order they were received, with nothing
        // parsed or checked here. According to the parameter notes, shouldFeeInfo carries the fee
        // breakdown as JSON.
        manager.submitWeddingOrder(earnestMoney, shouldFee, shouldFeeInfo, orderStartTime, serviceFee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<OrderInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<OrderInfo> t) {
                        dataInfo =t;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the view only as e.toString(), which is the exception
                        // class name plus any message, and dataInfo is left untouched.
                        if (bookSelfDriveView!=null)
                            bookSelfDriveView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (bookSelfDriveView!=null)
                            bookSelfDriveView.onSuccess(dataInfo);

                    }
                });

    }
}
