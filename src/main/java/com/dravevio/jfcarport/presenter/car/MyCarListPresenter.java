/*
 * Fetches a page of cars through getMyCarList, filtered by a type string, search text, city,
 * model, price bounds, plate area and stock, and reports it to a CarListView. onCreate must run
 * before getMyCarList because it builds the DataManager, and attachView registers the view.
 * Subscription happens on the RxJava io scheduler and events arrive on the Android main thread.
 * The page lands in info on onNext and goes to onSuccess on completion; on failure, the
 * throwable's toString goes to onError.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.view.CarListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MyCarListPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public CarListView homeCarListView;
    /**
     * The latest page, overwritten by each request and reused by a completion that emits nothing.
     * It is null before the first item arrives.
     */
    public DataInfo<ListInfo<CarListModel>> info;

    public MyCarListPresenter(Context context) {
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
        // After this, the null checks in the observer drop any late page or error.
        homeCarListView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        homeCarListView = (CarListView) view;
    }

    /**
     * All filters and the paging values are forwarded unchanged. No range or order check is done
     * here.
     */
    public void getMyCarList(String myCarType, String searchTxt, String city, String model,
                             String minMoney, String maxMoney, String plateArea, String stock,
                             int pageSize, int pageNum) {
        // The price bounds are strings here, not ints as in HomeCarListPresenter, so no numeric
        // conversion happens before the manager call.
        manager.getMyCarList(myCarType, searchTxt, city, model, minMoney, maxMoney, plateArea, stock, pageSize, pageNum)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<CarListModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo<ListInfo<CarListModel>> dataInfo) {
                        info = dataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (homeCarListView != null) {
                            homeCarListView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (homeCarListView != null) {
                            homeCarListView.onSuccess(info);
                        }
                    }
                });
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
