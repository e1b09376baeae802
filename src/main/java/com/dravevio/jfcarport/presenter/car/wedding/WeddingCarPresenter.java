/*
 * Loads a page of wedding packages for a city and hands it to a WeddingPackageView. onCreate must
 * run before getWeddingList because it creates the DataManager, and attachView and onDestory
 * attach and clear the view. The request is subscribed on the io scheduler and observed on the
 * main thread. onNext stores the page in info, onComplete reports it, and onError reports the
 * exception text.
 */
package com.dravevio.jfcarport.presenter.car.wedding;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.wedding.view.WeddingPackageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeddingCarPresenter implements Presenter {
    public Context context;
    public WeddingPackageView weddingCarView;
    public DataManager manager;
    /**
     * This field holds the latest page and is never reset, so it survives between calls until the
     * next emission replaces it.
     */
    public DataInfo<ListInfo<WeddingPackageInfo>> info;

    public WeddingCarPresenter(Context context) {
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
        weddingCarView=null;
    }

    @Override
    public void attachView(BaseCallback v) {
        // The cast fails with ClassCastException if the callback is not a WeddingPackageView.
        weddingCarView= (WeddingPackageView) v;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getWeddingList(int pageNum, int cityId) {

        // Only pageNum and cityId are passed; DataManager fixes the page size at 10. This list
        // takes no filters, unlike WeddingCarDiyPresenter.
        manager.getWeddingList(pageNum, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<WeddingPackageInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<ListInfo<WeddingPackageInfo>> info) {
                        WeddingCarPresenter.this.info =info;


                    }

                    @Override
                    public void onError(Throwable e) {
                        if (weddingCarView!=null)
                            weddingCarView.onError(e.toString());

                    }

                    @Override
                    public void onComplete() {

                        // RxJava calls onComplete only after a normal completion and never after
                        // onError, so for each request the view receives either onSuccess or
                        // onError, not both.
                        if (weddingCarView!=null)
                            weddingCarView.onSuccess(info);

                    }
                });


    }
}
