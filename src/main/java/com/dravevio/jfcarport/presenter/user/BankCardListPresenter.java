/*
 * Fetches the card list through the manager and delivers it, wrapped in DataInfo, to a
 * CardListView. The request takes no arguments but depends on onCreate having built the manager.
 * Any emitted list is stored in info and handed over on completion. On error the view receives the
 * throwable's text instead. Neither callback reaches the view once onDestory has cleared it.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CardInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.coupon.view.CardListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BankCardListPresenter implements Presenter {

    /**
     * Null until onCreate, so getBankCardList before that throws NullPointerException.
     */
    public DataManager manager;
    public Context context;
    public CardListView bankCardListView;
    /**
     * Replaced by each onNext and never cleared, so a completion without items reports the
     * previous list wrapper or null.
     */
    public DataInfo<List<CardInfo>> info;

    public BankCardListPresenter(Context context){
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        bankCardListView = (CardListView) baseCallback;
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
        bankCardListView = null;
    }


    public void getBankCardList(){
        // The request runs on the io scheduler and the observer runs on the main thread.
        manager.getBankCardList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<List<CardInfo>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<List<CardInfo>> value) {
                info = value;
            }

            @Override
            public void onError(Throwable error) {
                if (bankCardListView != null) {
                    // toString yields the exception class name plus its message, if any.
                    bankCardListView.onError(error.toString());
                }
            }

            @Override
            public void onComplete() {
                if (bankCardListView != null) {
                    bankCardListView.onSuccess(info);
                }
            }
        });
    }


}
