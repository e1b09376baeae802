/*
 * Submits a package order from five string fields and returns the server's OrderInfo response to
 * an OrderCallback view. onCreate must be called before packageOrderSubmission because it creates
 * the DataManager. The submission runs on an io thread and its callbacks run on the main thread.
 * onNext keeps the response in dataInfo, onComplete passes it to the view, and onError passes the
 * throwable's text.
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

public class PackageOrderPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public OrderCallback bookSelfDriveView;
    /**
     * onNext writes this field and onComplete reads it, so a second submission made before the
     * first completes can overwrite it, and the first completion would then report the later
     * response.
     */
    public DataInfo<OrderInfo> dataInfo;

    public PackageOrderPresenter(Context context) {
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
        // The cast throws ClassCastException if the view is not an OrderCallback.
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
    public void packageOrderSubmission(String earnestMoney, String shouldFee, String shouldFeeInfo, String orderStartTime, String serviceFee) {

        // All five values go to the manager unchanged, and no amount or time is parsed or checked
        // here, so the caller must supply them already formatted.
        manager.submitPackageOrder(earnestMoney, shouldFee, shouldFeeInfo, orderStartTime, serviceFee)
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
