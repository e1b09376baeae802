/*
 * Books a car for a time range. addCarOccupyApp calls DataManager.addCarOccupy on an IO thread and
 * keeps the emitted DataInfo in the info field. When the stream completes, it reports that value
 * to the attached CarDetailsView on the Android main thread. onCreate must create the manager
 * before the call, and onDestory clears the view so later results are dropped.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import app.ui.style.BaseCallback;
import app.car.view.CarDetailsView;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe: 首页-汽车-车辆详情-预定
 */
public class AddCarOccupyPresenter implements Presenter {
    public DataManager manager;
    public CarDetailsView queryCarOccupyView;
    public Context context;
    /**
     * Holds the last value from onNext and persists across calls, so a call whose stream completes
     * without a value reports the previous booking result or null.
     */
    public DataInfo info;


    public AddCarOccupyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        this.queryCarOccupyView = (CarDetailsView) view;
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
        queryCarOccupyView = null;
    }

    /**
     * 首页-汽车-车辆详情-预定
     */
    public void addCarOccupyApp(String carId, String startTime, String endTime) {
        manager.addCarOccupy(carId, startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final DataInfo info) {
                        AddCarOccupyPresenter.this.info = info;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (queryCarOccupyView != null) {
                            // Errors are passed as e.toString(), which includes the exception
                            // class name. RxJava does not call onComplete after onError, so
                            // onSuccess is never called for a failed request.
                            queryCarOccupyView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (queryCarOccupyView != null) {
                            queryCarOccupyView.onSuccess(info);
                        }
                    }
                });
    }
}
