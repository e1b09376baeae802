/*
 * Runs two parameterless requests through DataManager, getSesameCredit and getUnSesameCredit, and
 * reports each outcome to a StringResultView on the main thread. Both methods write their last
 * emitted value into the same mDataInfo field and read it back in onComplete, and both use the
 * same view. If both are in flight at once, each onSuccess passes whichever value was stored most
 * recently. onCreate must run before either method, since it creates the manager.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.pay.view.StringResultView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SesameCreditPresenter implements Presenter {
    public Context context;
    public StringResultView aliPayView;
    /**
     * Shared by both requests. It is null until the first onNext, so a request that completes
     * without emitting passes null or an earlier result.
     */
    public DataInfo<String> mDataInfo;
    public DataManager manager;

    public SesameCreditPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast throws ClassCastException unless the view is a StringResultView.
        aliPayView = (StringResultView) baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Both requests check for null before calling back, so clearing the view here silences
        // both.
        aliPayView = null;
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
     * The view gets exactly one callback per request, either onError with the exception's toString
     * text or onSuccess with the stored value.
     */
    public void sesameCredit() {

        manager.getSesameCredit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (aliPayView != null) aliPayView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Reads the shared field, not a value local to this request.
                        if (aliPayView != null) aliPayView.onSuccess(mDataInfo);
                    }

                    @Override
                    public void onNext(DataInfo<String> dataInfo) {
                        mDataInfo = dataInfo;
                    }
                });
    }
    /**
     * Follows the same flow as sesameCredit against a different manager call, and its result lands
     * in the same field and view.
     */
    public void unSesameCredit() {

        manager.getUnSesameCredit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (aliPayView != null) aliPayView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Passes whatever mDataInfo holds at this moment, which may have been
                        // written by the other request.
                        if (aliPayView != null) aliPayView.onSuccess(mDataInfo);
                    }

                    @Override
                    public void onNext(DataInfo<String> dataInfo) {
                        mDataInfo = dataInfo;
                    }
                });
    }
}
