/*
 * Asks the manager for a city's ended previous-period data and reports the outcome to a
 * PastEndView. onCreate builds the manager and has to come before getEndPreviousPeriod. attachView
 * sets the view that onDestory later clears. Items are held in the info field and delivered on
 * completion, not as they arrive.
 */
package com.dravevio.jfcarport.presenter.spike;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.PastEndInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.spike.view.PastEndView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests the ended previous-period data for a city id and reports the last received DataInfo to a
 * PastEndView.
 */
public class EndPreviousPresenter implements Presenter {

    public Context context;
    /**
     * Stays null until onCreate, so getEndPreviousPeriod before that throws NullPointerException.
     */
    public DataManager manager;
    public PastEndView endpreviousView;
    /**
     * Overwritten by each onNext and never reset. With no item, onComplete hands the view the
     * previous call's value, or null if there was none.
     */
    public DataInfo<PastEndInfo> info;

    public EndPreviousPresenter(Context context) {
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
        endpreviousView = null;
    }


    /**
     * The request runs on the io scheduler and the callbacks come back on the main thread. cityId
     * is passed to the manager as is.
     */
    public void getEndPreviousPeriod(int cityId){
        manager.getEndPreviousPeriod(cityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<PastEndInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<PastEndInfo> value) {
                info = value;
            }

            @Override
            public void onError(Throwable error) {
                if (endpreviousView != null) {
                    // Throwable.toString gives the exception class name, followed by ": " and the
                    // message when one exists.
                    endpreviousView.onError(error.toString());
                }
            }

            @Override
            public void onComplete() {
                if (endpreviousView != null) {
                    endpreviousView.onSuccess(info);
                }
            }
        });
    }

    @Override
    public void attachView(BaseCallback view) {
        // Any view that does not implement PastEndView fails here with ClassCastException.
        endpreviousView = (PastEndView) view;
    }
}
