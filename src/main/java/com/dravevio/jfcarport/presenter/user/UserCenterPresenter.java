/*
 * Presenter that fetches the user-center record through DataManager and shows it on a
 * RecordDetailView. The request runs on the IO scheduler and its callbacks run on the main thread.
 * onCreate must come before getUserCenter so that manager exists. On success, the first data entry
 * of the ProtoResponse is parsed as a UserData.RecordItem. A network error and a parse failure
 * both end in showFailure.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.RecordDetailView;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import proto.server.api.message.user.UserData;

import io.reactivex.schedulers.Schedulers;

public class UserCenterPresenter implements Presenter {

    public Context context;
    public DataManager manager;
    public RecordDetailView userCenterView;

    public UserCenterPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        // Clearing the view makes any later callback skip its null-checked calls.
        userCenterView = null;
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException if the view is not a RecordDetailView.
        this.userCenterView = (RecordDetailView) view;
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
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (userCenterView != null) {
                            userCenterView.showFailure(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse response) {
                        try {
                            // Only the first data entry is read. An empty data list throws
                            // IndexOutOfBoundsException, and bytes that are not a RecordItem throw
                            // a parse exception; both land in the catch below.
                            UserData.RecordItem bean = UserData.RecordItem.parseFrom(response.getData(0).getValue());
                            if (userCenterView != null) {
                                userCenterView.showDetail(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (userCenterView != null) {
                                // Local failures report the exception text with the fixed code
                                // 1996 instead of a server code.
                                userCenterView.showFailure(e.toString(), 1996);
                            }
                        }
                    }
                });
    }

}
