/*
 * Fetches one about-to-start result per call and hands it to a HomeSpikeView on the main thread.
 * onCreate must run before getAboutToStart, because the request uses the manager it builds.
 * attachView supplies the view and onDestory detaches it. Items from the stream go into the shared
 * info field, and only onComplete or onError reach the view.
 */
package com.dravevio.jfcarport.presenter.spike;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.HomeSpikeData;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.spike.view.HomeSpikeView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the about-to-start data for a city id and passes the last received DataInfo to the attached
 * HomeSpikeView.
 */
public class AboutToStartPresenter implements Presenter {

    /**
     * Null until onCreate, so calling getAboutToStart earlier throws NullPointerException.
     */
    public DataManager manager;

    /**
     * Holds the last onNext value and is never cleared, so a stream that completes with no item
     * reports whatever an earlier call left, or null on the first call.
     */
    public DataInfo<HomeSpikeData> info;

    public HomeSpikeView aboutToStartView;

    public Context context;

    public AboutToStartPresenter(Context context) {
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
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        aboutToStartView = null;
    }


    /**
     * The request is subscribed on the io scheduler and observed on the main thread, so every
     * callback below runs on the UI thread. If the stream emits A then B before completing, the
     * view gets B.
     */
    public void getAboutToStart(int cityId) {
        manager.getAboutToStart(cityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<HomeSpikeData>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<HomeSpikeData> value) {
                info = value;
            }

            @Override
            public void onError(Throwable error) {
                // A null view means onDestory ran or no view was attached, so the result is
                // dropped.
                if (aboutToStartView != null) {
                    aboutToStartView.onError(error.toString());
                }
            }

            @Override
            public void onComplete() {
                if (aboutToStartView != null) {
                    aboutToStartView.onSuccess(info);
                }
            }
        });
    }

    @Override
    public void attachView(BaseCallback view) {
        // The cast throws ClassCastException unless the view implements HomeSpikeView.
        aboutToStartView = (HomeSpikeView) view;
    }

}
