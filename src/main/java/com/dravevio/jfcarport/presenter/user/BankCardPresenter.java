/*
 * Submits a new bank card's details through the manager and reports the raw DataInfo result to a
 * RawDataView. The six strings reach addBankCard in the order received, so callers must match that
 * order. onCreate creates the manager and must come before submission. The observer's methods are
 * declared in a different order, but RxJava still calls onSubscribe, then onNext, then onComplete
 * or onError.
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

/**
 * BankCardPresenter
 */

public class BankCardPresenter implements Presenter {

    /**
     * Null before onCreate, so submission would throw NullPointerException.
     */
    public DataManager manager;
    public Context context;
    public RawDataView iDcardView;
    /**
     * Raw DataInfo, so the payload type is not checked at compile time. It keeps the last onNext
     * value across calls and may be stale or null at completion.
     */
    public DataInfo mDataInfo;

    public BankCardPresenter(Context context){
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // Throws ClassCastException for a view that is not a RawDataView.
        iDcardView = (RawDataView) baseCallback;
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
        iDcardView = null;
    }

    /**
     * No field is validated here, so empty or null strings reach the manager unchanged.
     */
    public void submission(String accountNo, String accountName, String accountCardNo,String accountMobileNo, String accountBanksCode,String accountBankName){
        manager.addBankCard(accountNo,accountName,accountCardNo,accountMobileNo,accountBanksCode,accountBankName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo>() {


                    @Override
                    public void onError(Throwable error) {
                        if (iDcardView != null) {
                            // Skipped when onDestory has cleared the view.
                            iDcardView.onError(error.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (iDcardView != null) {
                            iDcardView.onSuccess(mDataInfo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataInfo dataInfo) {
                        mDataInfo = dataInfo;
                    }
                });
    }


}
