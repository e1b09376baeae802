/*
 * Creates an order from the caller's booking fields through DataManager.createOrder and reports
 * the reply to an OrderCallback view. onCreate must run before createOrder, since that is where
 * manager is built. attachView must run before the reply arrives for the view to be told. The call
 * runs on the RxJava io scheduler and its events come back on the Android main thread, where
 * onNext stores the reply and onComplete passes it to onSuccess. Errors reach onError as the
 * throwable's toString.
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

public class CreateOrderPresenter implements Presenter{
    public OrderCallback bookSelfDriveView;
    public Context context;
    public DataManager manager;
    /**
     * The reply from the latest createOrder. It survives between calls, so a completion without an
     * item re-sends whatever was stored before, or null.
     */
    public DataInfo<OrderInfo> dataInfo;
    public CreateOrderPresenter(Context context) {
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
        this.bookSelfDriveView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        bookSelfDriveView = (OrderCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    /**
     * All twenty-four arguments are forwarded positionally and unchanged to createOrder, with
     * money, times and durations kept as strings. Swapping two parameters of the same type here or
     * in the call still compiles but sends the wrong values.
     */
    public void createOrder(String userId, String carId, String earnestMoney, String orderStartTime, String orderStopTime, String contactCarAddr, String carDeposit, String carDepositCutFee, int carDepositCutRatio, String couponCutFee, int orderType, int sendCarType,
                            String shouldFee, String carJson, String shouldFeeInfo, String orderDays, String orderHours, String peccancyDeposit, String couponId, int activityOrderType, String tActivityConfigureRelationId,int carDepositPayType, int paymentDenomination, String actualCalendarRentJson) {
        manager.createOrder(userId, carId, earnestMoney, orderStartTime,orderStopTime, contactCarAddr, carDeposit,carDepositCutFee, carDepositCutRatio,couponCutFee,orderType,sendCarType, shouldFee,
                    carJson,shouldFeeInfo,orderDays,orderHours,peccancyDeposit,couponId,activityOrderType,tActivityConfigureRelationId,carDepositPayType,paymentDenomination,actualCalendarRentJson)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<OrderInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<OrderInfo> dataInfo) {
                        CreateOrderPresenter.this.dataInfo = dataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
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
