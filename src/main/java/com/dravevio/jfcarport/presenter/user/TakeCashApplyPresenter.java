/*
 * Submits a cash withdrawal request made of a card number, an amount and a verification code
 * through DataManager, and reports the outcome to a RawDataView on the main thread. The last
 * emitted value is kept in mDataInfo and passed to the view on completion. An error instead sends
 * the exception's message text to the view and prints it to standard output. onCreate must run
 * before takeCashApply, because it builds the manager.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.coupon.view.RawDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TakeCashApplyPresenter implements Presenter {
    public Context context;
    public  RawDataView iDcardView;
    public DataInfo<String> mDataInfo;
    public DataManager manager;

    public TakeCashApplyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {

        // The cast throws ClassCastException unless the view is a RawDataView.
        iDcardView = (RawDataView)baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Results that arrive later are dropped by the null checks in the callbacks.
        iDcardView = null;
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
     * All three strings are passed to the manager unchanged. Checking the amount or the code is
     * not done here.
     */
    public void takeCashApply(String cardNumber, String removalAmount, String vCode){

        manager.takeCashApply(cardNumber, removalAmount, vCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.getMessage()+"------->");
                        // Unlike the other presenters, this passes getMessage rather than
                        // toString, so an exception without a message gives the view null.
                        if (iDcardView != null)iDcardView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Called only when the stream finishes without an error, and it passes the
                        // value stored by the last onNext.
                        if (iDcardView != null) iDcardView.onSuccess(mDataInfo);
                    }

                    @Override
                    public void onNext(DataInfo dataInfo) {
                        // The raw DataInfo is stored in a DataInfo<String> field without any check
                        // of its contents.
                        mDataInfo = dataInfo;
                    }
                });
    }
}
