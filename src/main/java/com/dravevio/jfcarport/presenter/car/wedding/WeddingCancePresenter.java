/*
 * Sends an order cancellation for one orderId and reports the outcome to a DataCallback view. The
 * DataManager is created in onCreate, which therefore has to run before cancelOrder. The call is
 * made on an io thread and observed on the main thread. onNext keeps the response in mDataInfo and
 * onComplete passes it to the view.
 */
package com.dravevio.jfcarport.presenter.car.wedding;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.DataCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Cancels an order by orderId. The response is kept as a raw DataInfo with no payload type and
 * reported to a DataCallback view.
 */
public class WeddingCancePresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public DataCallback payView;
    /**
     * The field uses the raw type, so no payload type is checked at compile time and the view gets
     * whatever DataInfo the manager emitted.
     */
    public DataInfo mDataInfo;

    public WeddingCancePresenter(Context context) {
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
        payView=null;

    }

    @Override
    public void attachView(BaseCallback v) {
        this.payView= (DataCallback) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void cancelOrder(String orderId) {

        // The orderId is passed to cancelQhOrder unchanged, and the Observer below uses the raw
        // DataInfo type to match that call's result.
        manager.cancelQhOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo dataInfo) {
                        mDataInfo =  dataInfo;

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If onDestory has already cleared the view, the error is dropped without
                        // any report.
                        if (payView!=null)
                            payView.onError(e.toString());

                    }

                    @Override
                    public void onComplete() {
                        if (payView!=null)
                            payView.onSuccess(mDataInfo);

                    }
                });
    }
}
