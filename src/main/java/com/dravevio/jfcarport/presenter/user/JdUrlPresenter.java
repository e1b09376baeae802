/*
 * Requests a URL through DataManager without any parameters, running the call on an IO thread and
 * delivering the result to a DataCallback view on the main thread. The manager exists only after
 * onCreate, so getJdUrl must not be called before it. The last emitted value is kept in mDataInfo
 * until the stream completes.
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

public class JdUrlPresenter implements Presenter {
    public Context context;
    public DataCallback payView;
    public DataInfo mDataInfo;
    public DataManager manager;

    public JdUrlPresenter(Context context) {
        this.context = context;

    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast fails with ClassCastException for any view that is not a DataCallback.
        payView = (DataCallback) baseCallback;

    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Every callback tests for null, so results that arrive after this are dropped.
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
     * onNext only stores the value, and the view is told once, in onComplete or in onError.
     */
    public void getJdUrl() {
        manager.getJdUrl().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (payView != null) payView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (payView != null) payView.onSuccess(mDataInfo);
                    }

                    @Override
                    public void onNext(DataInfo dataInfo) {
                        mDataInfo = dataInfo;
                    }
                });
    }
}
