/*
 * Fetches the details of one new car by carId and reports them to a NewCarCallback view. onCreate
 * must run before getNewCarInfoRmation because it builds the DataManager that the request uses,
 * while attachView supplies the view and onDestory clears it. The request runs on an RxJava io
 * thread and its results arrive on the Android main thread. There onNext stores the payload in
 * info and onComplete hands it to the view.
 */
package com.dravevio.jfcarport.presenter.car.newcar;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.NewCarInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.newcar.NewCarCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewCarDerailsPresenter implements Presenter {
    public Context context;
    public NewCarCallback carDetailsView;
    public DataManager manager;
    public DataInfo<NewCarInfo> info;

    public NewCarDerailsPresenter(Context context) {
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
        carDetailsView = null;

    }

    @Override
    public void attachView(BaseCallback v) {

        // The cast throws ClassCastException if the view does not implement NewCarCallback.
        this.carDetailsView = (NewCarCallback) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    /**
     * 获取新车详情信息
     */
    public void getNewCarInfoRmation(String carId) {

        manager.getNewCarInformation(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<NewCarInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<NewCarInfo> info) {
                        // The payload is only stored here and the view hears of it in onComplete,
                        // so a stream that completes without emitting would deliver the previous
                        // value of info, or null on the first call.
                        NewCarDerailsPresenter.this.info = info;

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (carDetailsView != null)
                            carDetailsView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (carDetailsView != null)
                            carDetailsView.onSuccess(info);

                    }
                });

    }
}
