/*
 * Cancels orders and submits feedback. cancelOrder and setSubmitComments each call DataManager on
 * an IO thread and store the emitted raw DataInfo in the shared mDataInfo field. When the stream
 * completes, each reports that value to the one attached DataCallback on the Android main thread.
 * Both methods write the same field and notify the same view, so the callback alone does not tell
 * the view which request finished. onCreate must create the manager before either call, and
 * onDestory clears the view.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import app.ui.style.BaseCallback;
import app.car.popup.DataCallback;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * desc: cancel order and submit comments
 */
public class CancelOrderPresenter implements Presenter {

    public DataManager manager;
    public DataCallback payView;
    public Context context;
    /**
     * Shared by both requests. If both are in flight, the onComplete of one can report the value
     * stored by the other's later onNext.
     */
    public DataInfo mDataInfo;

    public CancelOrderPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // The view is stored in payView and must implement DataCallback, otherwise the cast throws
        // ClassCastException.
        this.payView = (DataCallback) view;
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
        payView = null;
    }


    /**
     * orderId is passed to cancelOrder as given. Success comes from onComplete, so an empty stream
     * reports the previous mDataInfo or null. An error reaches only onError.
     */
    public void cancelOrder(String orderId) {
        manager.cancelOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final DataInfo mDataInfo) {
                        // The parameter shadows the field, which is why the assignment is
                        // qualified.
                        CancelOrderPresenter.this.mDataInfo = mDataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (payView != null) {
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

    /**
     * feedbackUrl and content go to DataManager.setSubmitComments unchanged. The flow matches
     * cancelOrder: a stream that completes without a value reports the previous mDataInfo, and
     * errors arrive only through onError.
     */
    public void setSubmitComments(String feedbackUrl, String content) {
        manager.setSubmitComments(feedbackUrl, content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final DataInfo mDataInfo) {
                        CancelOrderPresenter.this.mDataInfo = mDataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (payView != null) {
                            // e.toString() includes the exception class name as well as its
                            // message.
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
