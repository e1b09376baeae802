/*
 * Requests a page of messages of one push type and passes the parsed MessageItem list to an
 * attached GenericCallback. request wraps a page number, a fixed page size of 20 and the PushType
 * in a DetailRequest. It sends this on an io thread through the manager created in onCreate and
 * handles the reply on the Android main thread. Request errors and any exception during handling
 * both end in onRequestFailed; exceptions carry code 1996 and their toString text.
 */
package com.dravevio.jfcarport.presenter.msg;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.base.IPresenter;

import com.google.protobuf.Any;
import proto.server.api.message.common.ProtoCommon.PageRequest;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.proto.enums.ProtoEnums.PushType;
import app.proto.api.message.data.MessageData.MessageItem;
import proto.server.api.message.msg.MessageData.DetailRequest;
import app.ui.style.generic.GenericCallback;
import app.network.ApiObserver;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * des 信息菜单
 */
public class MsgListPresenter implements IPresenter {

    /**
     * Set by attachView and cleared by onDestory; each callback checks it for null before use.
     */
    public GenericCallback iView;
    public Context context;
    public DataManager manager;


    public MsgListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(GenericCallback iView) {
        this.iView = iView;
    }

    @Override
    public void onCreate() {
        // Until this runs, manager is null, so request must not be called before onCreate.
        manager = new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        this.iView = null;
    }

    @Override
    public void pause() {

    }

    /**
     * For example, request(2, type) sends pageNo 2 and pageSize 20 with that type.
     */
    public void request(int page, PushType type) {
        PageRequest.Builder builder = PageRequest.newBuilder();
        builder.setPageNo(page);
        builder.setPageSize(20);
        PageRequest p = builder.build();

        DetailRequest.Builder b = DetailRequest.newBuilder();
        b.setPage(p);
        b.setType(type);
        DetailRequest request = b.build();

        manager.msgList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (iView != null) {
                            iView.onRequestFailed(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse data) {
                        try {
                            // Called inside the try before parsing, so an exception it throws is
                            // reported through onRequestFailed like a parse error.
                            RetrofitClient.unregister(data);
                            List<Any> items = data.getDataList();
                            // Each response builds a fresh list, so the callback gets one page at
                            // a time.
                            List<MessageItem> messageList = new ArrayList<>();

                            for (int i = 0; i < items.size(); i++) {
                                messageList.add(MessageItem.parseFrom(items.get(i).getValue()));
                            }
                            if (iView != null) {
                                iView.onSuccess(messageList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (iView != null) {
                                iView.onRequestFailed(e.toString(), 1996);
                            }
                        }

                    }
                });
    }
}
