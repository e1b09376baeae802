/*
 * Presenter that fetches the user's personal information through DataManager and shows it on an
 * AddressDetailView. The request runs on the IO scheduler and its callbacks run on the main
 * thread. onCreate must run before getHomeUserInfo to create manager. On success, the first data
 * entry of the response is parsed as a UserData.AddressItem. A network error and a parse failure
 * both go to showFailure.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.AddressDetailView;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import proto.server.api.message.user.UserData;

import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public AddressDetailView userInfoView;

    public UserInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // After this, late responses find a null view and do nothing.
        userInfoView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException if the view is not an AddressDetailView.
        this.userInfoView = (AddressDetailView) view;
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
     * 获取个人信息
     */
    public void getHomeUserInfo() {
        manager.getHomeUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (userInfoView != null) {
                            userInfoView.showFailure(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse response) {
                        try {
                            // An empty data list or bytes that do not parse as an AddressItem
                            // throw here and are handled by the catch.
                            UserData.AddressItem bean = UserData.AddressItem.parseFrom(response.getData(0).getValue());
                            if (userInfoView != null) {
                                userInfoView.showDetail(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (userInfoView != null) {
                                // Reports the exception text with the fixed code 1996 rather than
                                // a server code.
                                userInfoView.showFailure(e.toString(), 1996);
                            }
                        }
                    }
                });
    }

}
