/*
 * Posts an order parameter to DataManager.aliPayQh and reports the result to a StringResultView.
 * Call onCreate first to build the manager, and only then weddingAliPay. The work is subscribed on
 * the IO scheduler and the callbacks run on the main thread. The emitted DataInfo<String> is held
 * in mDataInfo by onNext and handed to onSuccess when the stream completes, while failures reach
 * onError as text.
 */
package com.dravevio.jfcarport.presenter.pay;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.pay.view.StringResultView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeddingAliPayPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public StringResultView aliPayView;
    public DataInfo<String> mDataInfo;

    public WeddingAliPayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void attachView(BaseCallback view) {
        // The cast throws ClassCastException unless the view is a StringResultView.
        aliPayView= (StringResultView) view;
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
        // Dropping the view is the only teardown. The request is not cancelled, but its later
        // callbacks find the view null and skip it.
        aliPayView=null;
    }

    public void weddingAliPay(String orderParam) {
        manager.aliPayQh(orderParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<String>>() {
                    @Override
                    public void onNext(DataInfo<String> result) {
                        mDataInfo = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != aliPayView) {
                            // The text is the exception's class name plus its message, not the
                            // throwable itself.
                            aliPayView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != aliPayView) {
                            aliPayView.onSuccess(mDataInfo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
