/*
 * Deletes a user by uid. delUser wraps the uid in a DelRequest, sends it through DataManager on
 * the io scheduler and reports on the main thread. The ProtoResponse is passed to the
 * ReportCallback without any parsing, and errors go to onRequestFailed. The manager is created in
 * onCreate, which must run before delUser.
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
import proto.server.api.message.user.UserData;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DelUserPresenter implements Presenter
{
    public DataManager manager;

    public ReportCallback uView;

    public ProtoCommon.ProtoResponse dataInfo;

    public Context context;

    public DelUserPresenter(Context context)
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
     * 删除用户
     */
    public void delUser(String uid)
    {
        UserData.DelRequest.Builder builder = UserData.DelRequest.newBuilder();
        // A null uid makes the generated setter throw NullPointerException before any request is
        // sent.
        builder.setUid(uid);

        UserData.DelRequest request = builder.build();

        manager.delUser(request).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiObserver()
        {
            @Override
            public void success(ProtoCommon.ProtoResponse response)
            {
                if (uView != null)
                {
                    // The response is passed over whole, so the view decides how to read its
                    // status and data.
                    uView.onReportLoaded(response);
                }
            }

            @Override
            public void error(String errorMsg, int errorCode)
            {
                if (uView != null)
                {
                    // The server's message and code go through unchanged.
                    uView.onRequestFailed(errorMsg, errorCode);
                }
            }
        });
    }
}
