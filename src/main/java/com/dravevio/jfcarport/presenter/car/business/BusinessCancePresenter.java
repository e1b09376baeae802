/*
 * Cancels an order through DataManager.cancelSwOrder and reports the outcome to a DataCallback.
 * onCreate must run before cancelOrder because it creates manager. attachView must be handed a
 * DataCallback. The request runs on the io scheduler, while onNext, onError and onComplete run on
 * the main thread. The reply is held in mDataInfo until completion. After onDestory sets payView
 * to null, a reply that arrives later is dropped without notice.
 */
package com.dravevio.jfcarport.presenter.car.business;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.car.popup.DataCallback;
import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 描述：取消订单
 */

public class BusinessCancePresenter implements Presenter {
    public Context context;
    public DataCallback payView;
    public DataManager manager;
    /**
     * Raw type, overwritten by each onNext and never reset, so a completion without emission
     * repeats the previous reply, or null on the first.
     */
    public DataInfo mDataInfo;

    public BusinessCancePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // A view that is not a DataCallback makes this cast throw ClassCastException.
        payView = (DataCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // Must run before cancelOrder, or the manager call throws NullPointerException.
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
        payView = null;
    }

    /**
     * Forwards orderId to cancelSwOrder. Success is reported only on completion, and failure
     * only through onError.
     */
    public void cancelOrder(String orderId){
        manager.cancelSwOrder(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo response) {
                        // Stored so onComplete can pass it on; an error ends the stream before
                        // that.
                        mDataInfo = response;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (payView != null) {
                            // Only the toString text of the Throwable is passed on.
                            payView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (payView != null) {
                            payView.onSuccess(mDataInfo);
                        }
                    }
                });
    }
}
