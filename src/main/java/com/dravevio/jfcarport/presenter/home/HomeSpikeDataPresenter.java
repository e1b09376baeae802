/*
 * Wraps DataManager.getHomeSpikeData in a plain RxJava Observer; the fetch runs on the IO
 * scheduler and the callbacks run on the main thread. Errors reach the view as the Throwable's
 * toString, and success reaches it only through onComplete. The view is bound by attachView and
 * cleared by onDestory, after which both callbacks skip it.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.HomeSpikeData;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.list.view.SpikeView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads spike data for one city on a SpikeView. The last emission is buffered in info and
 * delivered on completion. onCreate must run first, because it creates manager.
 */
public class HomeSpikeDataPresenter implements Presenter {
    public Context context;
    public SpikeView homeSpikeDataView;
    public DataManager manager;
    /**
     * Not reset between calls, so a stream that completes without an emission delivers the
     * previous city's value, or null before any.
     */
    public DataInfo<HomeSpikeData> info;

    public HomeSpikeDataPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view is a SpikeView.
        homeSpikeDataView = (SpikeView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        homeSpikeDataView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * cityId is passed to the manager unchanged. Since onSubscribe keeps no Disposable,
     * overlapping calls both run to completion, and each calls onSuccess with whatever info holds
     * at that moment.
     */
    public void getHomeSpikeData(int cityId) {
        manager.getHomeSpikeData(cityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<HomeSpikeData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<HomeSpikeData> data) {
                info = data;
            }

            @Override
            public void onError(Throwable e) {
                if (homeSpikeDataView != null) {
                    homeSpikeDataView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                if (homeSpikeDataView != null) {
                    homeSpikeDataView.onSuccess(info);
                }
            }
        });
    }
}
