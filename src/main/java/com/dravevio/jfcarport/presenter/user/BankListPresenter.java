/*
 * Requests a map of bank types from the manager and reports it, wrapped in DataInfo, to a
 * MapResultView. Both the keys and the values of the map are strings. onCreate builds the manager
 * and must run first. Emitted items land in info and reach the view only at completion, while
 * errors reach it as text.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.coupon.view.MapResultView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BankListPresenter implements Presenter {

    /**
     * Null until onCreate, so getBankList before that throws NullPointerException.
     */
    public DataManager manager;
    public Context context;
    public MapResultView bankListView;
    /**
     * Holds the last onNext value and survives between calls. A completion with no item hands over
     * the older map or null.
     */
    public DataInfo<Map<String,String>> info;

    public BankListPresenter(Context context){
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        bankListView = (MapResultView) baseCallback;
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
        bankListView = null;
    }


    public void getBankList(){
        // The request is subscribed on the io scheduler and delivered on the main thread.
        manager.getBankTypeList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<Map<String,String>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<Map<String,String>> value) {
                info = value;
            }

            @Override
            public void onError(Throwable error) {
                if (bankListView != null) {
                    bankListView.onError(error.toString());
                }
            }

            @Override
            public void onComplete() {
                if (bankListView != null) {
                    // Not called after onDestory, since the view is then null.
                    bankListView.onSuccess(info);
                }
            }
        });
    }
}
