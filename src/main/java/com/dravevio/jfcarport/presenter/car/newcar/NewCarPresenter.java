/*
 * Loads one page of the new-car list on an RxJava io thread and delivers it on the Android main
 * thread. onCreate builds the DataManager, so it has to run before getNewCarList. attachView and
 * onDestory set and clear the view, and the callbacks check it for null before use. The response
 * is held in info between onNext and onComplete, and only onComplete reports success.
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

/**
 * Presenter for one page of the new-car list. The page, sort key, brand and model are passed to the
 * manager unchanged, and the result goes to a NewCarListCallback view.
 */
public class NewCarPresenter implements Presenter {
    public Context context;
    /**
     * This is null before attachView and after onDestory, and every callback checks it, so a
     * response that lands after the page is destroyed is dropped.
     */
    public NewCarListCallback newCarView;
    public DataManager manager;
    public DataInfo<ListInfo<NewCarInfo>> info;

    public NewCarPresenter(Context context) {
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
        newCarView=null;
    }

    @Override
    public void attachView(BaseCallback v) {
        this.newCarView= (NewCarListCallback) v;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Each call starts an independent request and the Disposable is never kept. Two overlapping
     * calls, for example page 1 and then page 2 in quick succession, therefore both write info,
     * and each onComplete reports whatever value info holds at that moment.
     */
    public void getNewCarList(int page,int sortKey,String brand,String model) {

        manager.getNewCarList(page,sortKey,brand,model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<NewCarInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<ListInfo<NewCarInfo>> info) {
                        NewCarPresenter.this.info =info;

                    }

                    @Override
                    public void onError(Throwable e) {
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
