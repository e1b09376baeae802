/*
 * Fetches the home banner list from DataManager.getHomeBanners and passes it to a BannerView once
 * the stream completes. Unlike the protobuf presenters, it uses a plain RxJava Observer: onNext
 * stores each value in bannerInfoList and onComplete hands the stored value to the view. The
 * current subscription is kept in request, so a new call or onDestory can dispose it.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BannerInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.list.view.BannerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeBannerPresenter implements Presenter {
    public Context context;
    public BannerView homeBannerView;
    public DataManager manager;
    /**
     * Holds the last value received. It is not reset between calls, so a stream that completes
     * without emitting delivers the value from an earlier call, or null if there was none.
     */
    public DataInfo<List<BannerInfo>> bannerInfoList;
    public Disposable request;

    public HomeBannerPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        homeBannerView = (BannerView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        // Disposing stops any pending delivery, so neither onComplete nor onError reaches a
        // destroyed view.
        if (request != null) request.dispose();
        request = null;
        homeBannerView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getHomeBanner() {
        manager.getHomeBanners().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<List<BannerInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The view appends what arrives: the reply to an earlier, replaced request is dropped
                if (request != null) request.dispose();
                request = d;
            }

            @Override
            public void onNext(DataInfo<List<BannerInfo>> info) {
                bannerInfoList = info;
            }

            @Override
            public void onError(Throwable e) {
                if (homeBannerView != null) {
                    // The error text is the Throwable's toString, class name included.
                    homeBannerView.onError(e.toString());
                }
            }

            @Override
            public void onComplete() {
                // The last received result is handed to the view once the stream ends.
                if (homeBannerView != null) {
                    homeBannerView.onSuccess(bannerInfoList);
                }

            }
        });
    }
}
