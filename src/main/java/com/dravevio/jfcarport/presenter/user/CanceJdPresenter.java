/*
 * Calls the manager's cancelJdCredit request and reports the raw DataInfo result to a
 * DataCallback. onCreate must run first because it creates the manager. attachView and onDestory
 * set and clear the view that the callbacks check. The emitted item is held in mDataInfo until the
 * stream completes.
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

public class CanceJdPresenter implements Presenter {

    public Context context;
    /**
     * Null until onCreate, so calling canceJd earlier throws NullPointerException.
     */
    public DataManager manager;
    public DataCallback payView;
    /**
     * Raw type holding the last onNext value, not reset between calls. A completion without items
     * passes the previous value or null.
     */
    public DataInfo mDataInfo;

    public CanceJdPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // Throws ClassCastException if the view is not a DataCallback.
        payView = (DataCallback) baseCallback;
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
        payView = null;
    }


    public void canceJd() {
        // Runs on the io scheduler and returns to the main thread for the callbacks.
        manager.cancelJdCredit().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo dataInfo) {
                mDataInfo = dataInfo;
            }

            @Override
            public void onError(Throwable error) {
                if (payView != null) {
                    payView.onError(error.toString());
                }
            }

            @Override
            public void onComplete() {
                if (payView != null) {
                    payView.onSuccess(mDataInfo);
                }
            }
        });
    }

}
