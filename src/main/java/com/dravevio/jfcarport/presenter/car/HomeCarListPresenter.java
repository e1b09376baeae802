/*
 * Searches cars by text, brand, model, a price range, plate area and stock, one page at a time,
 * and reports the page to a CarListView. onCreate builds the DataManager used by getCarList, and
 * attachView registers the view. The request is subscribed on the RxJava io scheduler and observed
 * on the Android main thread. onNext keeps the page in info, onComplete hands it to onSuccess, and
 * onError passes the throwable's toString.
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

public class HomeCarListPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public CarListView homeCarListView;
    /**
     * Shared by every getCarList call, so with two requests in flight, one completion can deliver
     * the other's page. A completion with no item delivers the stored page, or null.
     */
    public DataInfo<ListInfo<CarListModel>> info;

    public HomeCarListPresenter(Context context) {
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
        // Results arriving after this are dropped by the null checks in the observer.
        homeCarListView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        // The view here must be a CarListView; any other BaseCallback type throws
        // ClassCastException.
        homeCarListView = (CarListView) view;
    }

    /**
     * The price bounds and paging values are forwarded unchanged. Nothing here checks that
     * minMoney is at most maxMoney.
     */
    public void getCarList(String searchTxt, String brand, String model, int minMoney, int maxMoney, String plateArea, String stock, int pageSize, int pageNum) {
        manager.getCarListByFilter(searchTxt, brand, model, minMoney, maxMoney, plateArea, stock, pageSize, pageNum)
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
