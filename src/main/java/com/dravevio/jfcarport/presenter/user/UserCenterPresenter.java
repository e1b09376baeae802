package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import lib.client.core.network.ResponseObserver;
import lib.client.core.view.BaseView;
import lib.client.core.view.profile.UserCenterView;
import lib.proto.api.v1.common.base.ProtoResponse;
import lib.proto.api.v1.user.UserCenterProtos;

import g.a.a0.b;

public class UserCenterPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public UserCenterView userCenterView;

    public UserCenterPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // Must run before getUserCenter, which uses manager without a null check.
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Responses that arrive after this are dropped by the null checks in the observer.
        userCenterView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements UserCenterView.
        this.userCenterView = (UserCenterView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void pause() {
    }

    /**
     * 用户个人中心
     */
    public void getUserCenter() {
        manager.getUserCenter()
                .b(b.a())
                .a(g.a.t.b.a.a())
                .a(new ResponseObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (userCenterView != null) {
                            userCenterView.showFailure(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse response) {
                        try {
                            // Only the first data entry is decoded, as a RecordItem. An empty list
                            // or undecodable bytes throws here and goes to showFailure with code
                            // 1996.
                            UserCenterProtos.RecordItem bean = UserCenterProtos.RecordItem.parseFrom(response.getData(0).getValue());
                            if (userCenterView != null) {
                                userCenterView.showDetail(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (userCenterView != null) {
                                // Decode errors share the network-error callback, with the
                                // exception text as the message.
                                userCenterView.showFailure(e.toString(), 1996);
                            }
                        }
                    }
                });
    }

}
