/*
 * Requests the hot cars for a city id on an io thread and reports to an attached CarView on the
 * Android main thread. onCreate must run first so that manager exists, and attachView casts its
 * callback to CarView. onNext stores the result in info, and only onComplete hands it to the view.
 * A failed stream calls onError with the exception's toString text instead, and RxJava does not
 * call onComplete after onError.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.list.view.CarView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the hot cars of one city and passes them to a CarView.
 */
public class HotCarPresenter implements Presenter {


    /**
     * Shared across calls: each emitted value overwrites it, and it is read whenever a stream
     * completes.
     */
    public DataInfo<List<CarInfo>> info;

    public DataManager manager;

    public Context context;
    public CarView hotCarView;

    public HotCarPresenter(Context context) {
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
    public void attachView(BaseCallback v) {
        this.hotCarView = (CarView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        // Later callbacks then skip the view, though onNext still updates info.
        this.hotCarView = null;
    }

    public void getHotCars(int cityId) {
        manager.getHotCars(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<List<CarInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<List<CarInfo>> listDataInfo) {
                       info = listDataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hotCarView != null) {
                            // The view gets only the exception's text, not the Throwable itself.
                            hotCarView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (hotCarView != null) {
                            // If the stream completes without emitting, info still holds the
                            // previous request's result, or null on the first call.
                            hotCarView.onSuccess(info);
                        }
                    }
                });
    }

}
