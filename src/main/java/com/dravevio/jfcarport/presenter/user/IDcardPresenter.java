/*
 * Submits identity-card details. submission passes the name, id_card_num, address, head and
 * identity strings to DataManager's submitIdCard, subscribes on the io scheduler and observes on
 * the main thread. The ProtoResponse goes to the OrderDetailView's showDetail, and errors go to
 * showFailure with the server's message and code. onCreate must run first to create the manager,
 * and onDestory clears the view so that later replies are ignored.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.OrderDetailView;

import proto.server.api.message.common.ProtoCommon;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class IDcardPresenter implements Presenter
{
    public DataManager manager;

    public OrderDetailView iDcardView;

    public DataInfo mDataInfo;

    public Context context;

    public IDcardPresenter(Context context)
    {
        this.context = context;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onCreate()
    {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory()
    {
        iDcardView = null;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void attachView(BaseCallback callback)
    {
        // Throws ClassCastException unless the callback is an OrderDetailView.
        iDcardView = (OrderDetailView) callback;
    }

    @Override
    public void attachIncomingIntent(Intent intent)
    {

    }


    /**
     * 身份证认证
     */
    public void submission(String name, String id_card_num, String address, String head, String identity)
    {
        // All five strings go to DataManager unchanged, with no checks here.
        manager.submitIdCard(name, id_card_num, address, head, identity).subscribeOn(Schedulers.io())
                                                                     .observeOn(AndroidSchedulers.mainThread())
                                                                     .subscribe(new ApiObserver()
        {
            @Override
            public void success(ProtoCommon.ProtoResponse response)
            {
                if (null != iDcardView)
                {
                    // showDetail is called outside any try block, so an exception it throws is not
                    // turned into a showFailure call here.
                    iDcardView.showDetail(response);
                }
            }

            @Override
            public void error(String errorMsg, int errorCode)
            {
                if (null != iDcardView)
                {
                    iDcardView.showFailure(errorMsg, errorCode);
                }
            }
        });
    }
}
