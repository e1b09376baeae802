/*
 * Fetches the car model list. getBrand calls DataManager.getBrandList on an IO thread and keeps
 * the emitted DataInfo<List<BrandInfo>> in dataInfo. On completion it hands that value to the
 * attached BrandListCallback on the Android main thread. The call takes no parameters, so each
 * call requests the whole list again. onCreate must create the manager first, and onDestory clears
 * the view.
 */
package com.dravevio.jfcarport.presenter.car;

import android.content.Context;
import android.content.Intent;

import app.ui.style.BaseCallback;
import app.car.popup.BrandListCallback;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * desc:车型
 */
public class BrandPresenter implements Presenter {


    public DataManager manager;
    public BrandListCallback brandView;
    public Context context;
    /**
     * Overwritten by each onNext and kept after completion, so an empty stream reports the prior
     * list or null.
     */
    public DataInfo<List<BrandInfo>> dataInfo;

    public BrandPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback view) {
        // A view that does not implement BrandListCallback makes this cast throw
        // ClassCastException.
        this.brandView = (BrandListCallback) view;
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
        brandView = null;
    }

    /**
     * 车型
     */
    public void getBrand() {
        manager.getBrandList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<List<BrandInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final DataInfo<List<BrandInfo>> dataInfo) {
                        BrandPresenter.this.dataInfo = dataInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (brandView != null) {
                            // Errors reach the view only as e.toString() through onError. Any
                            // dataInfo stored by an earlier call is left in place.
                            brandView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (brandView != null) {
                            brandView.onSuccess(dataInfo);
                        }
                    }
                });
    }
}
