/*
 * Loads the list of car cities from the app service and hands it to an attached CarCityCallback.
 * getData requests on the io scheduler and delivers on the main thread. onNext stores the data in
 * list, and only onComplete passes that list to the view, so the view receives the last emitted
 * value. attachView must come first for results to reach a view, and onDestory detaches it so late
 * callbacks are dropped.
 */
package com.dravevio.jfcarport.presenter;

import android.content.Intent;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarCityInfo;

import app.request.RequestHelper;
import app.ui.style.BaseCallback;
import app.ui.style.CarCityCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChooseCityPresenter implements Presenter {
    public CarCityCallback cityView;
    public List<CarCityInfo> list;

    @Override
    public void onCreate() {

    }

    @Override
    public void attachView(BaseCallback callback) {
        // The cast throws ClassCastException if the callback is not a CarCityCallback.
        this.cityView = (CarCityCallback) callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        this.cityView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getData() {

       RequestHelper.service.selectAllCityForApp().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<List<CarCityInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(DataInfo<List<CarCityInfo>> carCityInfoDataInfo) {

                        // Kept in a field because onComplete, not onNext, is what reports to the
                        // view.
                        list = carCityInfoDataInfo.data();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached by onDestory before the response
                        // arrives.
                        if (cityView != null) {
                            cityView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // If no item was emitted, list still holds its earlier value, which is
                        // null before the first load.
                        if (cityView != null) {
                            cityView.onCarCitiesLoaded(list);
                        }
                    }
                });

    }
}
