/*
 * Loads the list of available colors and reports it to a ColorListCallback view. onCreate builds
 * the DataManager and attachView registers the view. getColors then starts the request on the
 * RxJava io scheduler, and results are observed on the Android main thread. The emitted list,
 * wrapped in DataInfo, is held in info and passed to onSuccess only on completion. Errors pass the
 * view the throwable's toString.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.ColorModel;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.ColorListCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ColorPresenter implements Presenter {
    public Context context;
    /**
     * Not reset between calls, so if the stream completes with no item, the view gets null the
     * first time and the earlier list on later calls.
     */
    public DataInfo<List<ColorModel>> info;
    public ColorListCallback mColorView;

    public DataManager manager;

    public ColorPresenter(Context context) {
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
    public void onDestory() {
        // With the view null, the observer's checks silently discard any response that arrives
        // after teardown.
        this.mColorView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        mColorView = (ColorListCallback) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getColors() {
        manager.getColors()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<List<ColorModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<List<ColorModel>> dataInfo) {
                        info = dataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mColorView != null ) {
                            mColorView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mColorView != null) {
                            mColorView.onSuccess(info);
                        }
                    }
                });
    }
}
