/*
 * Fetches one page of the used-car list by passing page, sortKey, brand and model to the manager
 * as given, and reports it to a NewCarListCallback view, the same view type the new-car list uses.
 * onCreate must run first to build the DataManager. The request runs on an io thread, and onNext
 * caches the page in info. onComplete then runs on the main thread and hands the page to the view
 * if one is still attached.
 */
package com.dravevio.jfcarport.presenter.car.newcar;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.NewCarInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.newcar.NewCarListCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UsedCarListPresenter implements Presenter {
    public Context context;
    public NewCarListCallback newCarView;
    public DataManager manager;
    public DataInfo<ListInfo<NewCarInfo>> info;

    public UsedCarListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager=new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        // After this the callbacks find no view and drop the result, but the request itself keeps
        // running.
        newCarView=null;
    }

    @Override
    public void attachView(BaseCallback v) {
        this.newCarView= (NewCarListCallback) v;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getUsedCarList(int page,int sortKey,String brand,String model) {

        manager.getUsedCarList(page,sortKey,brand,model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<NewCarInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<ListInfo<NewCarInfo>> info) {
                        UsedCarListPresenter.this.info =info;

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.toString() gives the exception class name followed by its message, if
                        // it has one, so that is the text the view receives.
                        if (newCarView!=null)
                            newCarView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (newCarView!=null)
                            newCarView.onSuccess(info);

                    }
                });

    }
}
