/*
 * Fetches the home advisory data and passes it to an attached AdvisoryCallback. onCreate must run
 * before getHomeData because it creates the DataManager that getHomeData uses; otherwise manager
 * is null. The request runs on io and reports on the main thread. onNext keeps the result in
 * advisoryInfo, onComplete delivers it, and an error reaches the view as the throwable's text.
 */
package com.dravevio.jfcarport.presenter;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.AdvisoryInfo;

import app.ui.style.AdvisoryCallback;
import app.ui.style.BaseCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomePresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public AdvisoryCallback homeView;
    public AdvisoryInfo advisoryInfo;

    public HomePresenter(Context appContext) {
        // Held so that onCreate can build the DataManager from it.
        this.context = appContext;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback callback) {
        this.homeView = (AdvisoryCallback) callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        this.homeView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getHomeData() {
        manager.getHomeAdvisory()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<AdvisoryInfo>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(DataInfo<AdvisoryInfo> advisoryInfoDataInfo) {
                        // Stored so onComplete can report it; if nothing is emitted, the field
                        // keeps its previous value, which is null on the first load.
                        advisoryInfo = advisoryInfoDataInfo.data();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // homeView is null before attachView or after onDestory, so results
                        // arriving then are dropped.
                        if (homeView != null) {
                            homeView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (homeView != null) {
                            homeView.onAdvisoryLoaded(advisoryInfo);
                        }
                    }
                });
    }
}
