/*
 * Loads the car main page modules from DataManager.getCarMainPage and hands them to a HomeCarView
 * when the stream completes. onNext keeps the latest DataInfo in bannerInfoList and onComplete
 * delivers it; onError passes the Throwable's text instead. request holds the active subscription,
 * so a repeated carMainPage call disposes the earlier one. onDestory disposes it and clears the
 * view.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.homecar.ModuleEntity;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeCarPresenter implements Presenter {
    public Context context;
    public HomeCarView homeBannerView;
    public DataManager manager;
    /**
     * Holds the last module list received. It is kept across calls, so a completion without an
     * emission re-delivers the previous value, or null.
     */
    public DataInfo<List<ModuleEntity>> bannerInfoList;
    public Disposable request;

    public HomeCarPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view implements HomeCarView.
        homeBannerView = (HomeCarView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        // Cancels the running request before the view is cleared.
        if (request != null) request.dispose();
        homeBannerView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * manager must be set by onCreate before this runs; callbacks arrive on the main thread.
     */
    public void carMainPage() {
        manager.getCarMainPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<List<ModuleEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The page shows the current city's modules: the reply to an earlier city's request is dropped
                if (request != null) request.dispose();
                request = d;
            }

            @Override
            public void onNext(DataInfo<List<ModuleEntity>> info) {
                bannerInfoList = info;
            }

            @Override
            public void onError(Throwable e) {
                if (homeBannerView != null) {
                    homeBannerView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                if (homeBannerView != null) {
                    homeBannerView.onSuccess(bannerInfoList);
                }
            }
        });
    }
}
