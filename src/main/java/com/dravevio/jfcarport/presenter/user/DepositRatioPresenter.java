/*
 * Loads the deposit ratio. getDepositRatio subscribes to the DataManager observable on the io
 * scheduler and observes on the main thread. onNext keeps the emitted DataInfo in the info field,
 * and onComplete passes that field to the DepositRatioView, so a value reaches the view only when
 * the stream ends. An error goes to onError with the throwable's text and skips onComplete.
 * onCreate must run first to build the manager.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.DepositRatioInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.coupon.view.DepositRatioView;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DepositRatioPresenter implements Presenter
{
    public DataManager manager;

    public DepositRatioView depositRationView;

    /**
     * Holds the last emitted value between onNext and onComplete. If a stream completes without
     * emitting, it still holds the previous value, or null if no earlier call set it.
     */
    public DataInfo<DepositRatioInfo> info;

    public Context context;

    public DepositRatioPresenter(Context context)
    {
        this.context = context;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onCreate()
    {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory()
    {
        depositRationView = null;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void attachView(BaseCallback callback)
    {
        // Throws ClassCastException unless the callback is a DepositRatioView.
        depositRationView = (DepositRatioView) callback;
    }

    @Override
    public void attachIncomingIntent(Intent intent)
    {

    }

    /**
     * Takes no arguments, so every request parameter is decided inside DataManager.
     */
    public void getDepositRatio()
    {
        manager.getDepositRatio().subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(new Observer<DataInfo<DepositRatioInfo>>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(DataInfo<DepositRatioInfo> value)
            {
                info = value;
            }

            @Override
            public void onError(Throwable e)
            {
                if (depositRationView != null)
                {
                    // The view receives e.toString(), which carries the exception class name. No
                    // error code is passed.
                    depositRationView.onError(e.toString());
                }
            }

            @Override
            public void onComplete()
            {
                if (depositRationView != null)
                {
                    depositRationView.onSuccess(info);
                }
            }
        });
    }
}
