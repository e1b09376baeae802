/*
 * Fetches a credit score for a given access token through DataManager on an IO thread and hands
 * the result to a DataCallback view on the Android main thread. onCreate must run before
 * getJDCreditScore, because it creates the manager the request uses, and attachView must supply a
 * view that is a DataCallback.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.car.popup.DataCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JDCreditScorePresenter implements Presenter {
    public Context context;
    public  DataCallback payView;
    /**
     * Written by onNext and read by onComplete, so a stream that completes without emitting passes
     * along whatever an earlier call left here, which is null at first.
     */
    public DataInfo mDataInfo;
    public DataManager manager;

    public JDCreditScorePresenter(Context context) {
        this.context = context;

    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast throws ClassCastException if the view passed in is not a DataCallback.
        payView = (DataCallback) baseCallback;

    }

    @Override
    public void onCreate() {

        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Requests still in flight may finish after this, and each callback checks for null so it
        // does not call into a detached view.
        payView = null;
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
    /**
     * RxJava calls onError instead of onComplete, so the view gets exactly one of onSuccess or
     * onError for each request.
     */
    public void getJDCreditScore(final String accessToken){
       manager.getJdCreditScore(accessToken)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<DataInfo>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                   }

                   @Override
                   public void onError(Throwable e) {
                       if (payView!=null)payView.onError(e.toString());
                   }

                   @Override
                   public void onComplete() {
                       if (payView!=null)payView.onSuccess(mDataInfo);
                   }

                   @Override
                   public void onNext(DataInfo dataInfo) {
                        mDataInfo = dataInfo;
                   }
               });
    }
}
