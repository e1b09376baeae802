package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.ui.style.list.ReportCallback;

import com.api.proto.gen.common.ProtoCommon;
import com.api.proto.gen.user.UserData;

import g.a.a0.b;
import g.a.t.b.a;

/**
 * Deletes a user by uid and passes the whole ProtoResponse to the ReportCallback without decoding
 * it.
 */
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
        // The callback must be a ReportCallback, or this cast throws ClassCastException.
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
        UserData.DelUserRequest.Builder builder = UserData.DelUserRequest.newBuilder();
        builder.setUid(uid);

        UserData.DelUserRequest request = builder.build();

        manager.delUser(request).b(b.a())
                                .a(a.a())
                                .a(new ApiObserver()
        {
            @Override
            public void success(ProtoCommon.ProtoResponse response)
            {
                if (uView != null)
                {
                    // The response is forwarded as received, so the view must read its data list
                    // itself.
                    uView.onReportLoaded(response);
                }
            }

            @Override
            public void error(String errorMsg, int errorCode)
            {
                if (uView != null)
                {
                    uView.onRequestFailed(errorMsg, errorCode);
                }
            }
        });
    }
}
