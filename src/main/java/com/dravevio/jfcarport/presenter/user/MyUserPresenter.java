/*
 * Requests one page of users, 10 per page, and hands the raw server response or the failure
 * details to a ReportCallback view on the main thread. The page is built as a PageRequest and then
 * wrapped in a UserData.ListRequest, which is what the manager takes. Decoding the response is
 * left to the view. onCreate must run before getUserList, since it builds the manager.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyUserPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public ReportCallback uView;
    public ProtoCommon.ProtoResponse dataInfo;

    public MyUserPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast throws ClassCastException unless the view is a ReportCallback.
        uView = (ReportCallback) baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        uView = null;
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

    public void getUserList(int pageNo){
        // The page number is passed through unchanged. For example, getUserList(2) sends page 2
        // with a page size of 10.
        ProtoCommon.PageRequest.Builder idCardRequestBuilder = ProtoCommon.PageRequest.newBuilder();
        idCardRequestBuilder.setPageNo(pageNo);
        idCardRequestBuilder.setPageSize(10);
        ProtoCommon.PageRequest pageRequest = idCardRequestBuilder.build();

        UserData.ListRequest.Builder userListRequestBuilder = UserData.ListRequest.newBuilder();
        // The paging settings travel inside the list request, not as a separate argument to the
        // manager.
        userListRequestBuilder.setPage(pageRequest);
        UserData.ListRequest userListRequest = userListRequestBuilder.build();

        manager.queryListUser(userListRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse data) {
                        // The whole response is forwarded undecoded, so the view is responsible
                        // for parsing its entries.
                        if (uView != null) uView.onReportLoaded(data);
                    }

                    @Override
                    public void error(String resMsg, int errorCode) {
                        if (uView != null) uView.onRequestFailed(resMsg, errorCode);
                    }
                });
    }

}
