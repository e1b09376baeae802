/*
 * Fetches user information through DataManager's getPartnerInfo, which is called with no
 * arguments. getUserInfo subscribes on the io scheduler and observes on the main thread. It passes
 * the ProtoResponse to the ReportCallback, or passes the error message and code to
 * onRequestFailed. onCreate must run before getUserInfo so the manager exists, and onDestory
 * clears the view so that later replies are dropped.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;

import proto.server.api.message.common.ProtoCommon;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GetUserInfoPresenter implements Presenter
{
    public DataManager manager;

    public ReportCallback uView;

    public Context context;

    public GetUserInfoPresenter(Context context)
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
        uView = null;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void attachView(BaseCallback callback)
    {
        // Throws ClassCastException unless the callback implements ReportCallback.
        uView = (ReportCallback) callback;
    }

    @Override
    public void attachIncomingIntent(Intent intent)
    {

    }

    /**
     * 获取用户信息
     */
    public void getUserInfo()
    {
        manager.getPartnerInfo().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiObserver()
        {
            @Override
            public void success(ProtoCommon.ProtoResponse response)
            {
                if (uView != null)
                {
                    // The response is not parsed here; the view reads its data.
                    uView.onReportLoaded(response);
                }
            }

            @Override
            public void error(String errorMsg, int errorCode)
            {
                if (uView != null)
                {
                    // The message and code from ApiObserver go through unchanged.
                    uView.onRequestFailed(errorMsg, errorCode);
                }
            }
        });
    }
}
