/*
 * Loads a page of followed users that match a keyword. getFollowUsers builds a ten-item
 * PageRequest, nests it with the keyword in a FollowUsersRequest and sends it through DataManager
 * on the io scheduler, handling the reply on the main thread. Each response entry is decoded as an
 * AttentionItem, and the complete list is shown through the SpecListView. Decode errors and server
 * errors go to showFailure. onCreate must run first to create the manager, and onDestory clears
 * the view.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.SpecListView;

import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.user.FollowData;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FollowUsersPresenter implements Presenter
{
    public DataManager manager;

    public SpecListView followUsersView;

    public Context context;

    public FollowUsersPresenter(Context context)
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
        followUsersView = null;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void attachView(BaseCallback callback)
    {
        // Throws ClassCastException unless the callback is a SpecListView.
        followUsersView = (SpecListView) callback;
    }

    @Override
    public void attachIncomingIntent(Intent intent)
    {

    }

    public void getFollowUsers(int page, String keyword)
    {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        builder.setPageSize(10);
        // Fixed page size of 10; page goes out unchanged.
        builder.setPageNo(page);

        ProtoCommon.PageRequest request = builder.build();

        FollowData.FollowUsersRequest.Builder followRequest = FollowData.FollowUsersRequest.newBuilder();
        followRequest.setPageRequest(request);
        // keyword must be non-null, because the generated setter throws NullPointerException on
        // null.
        followRequest.setKeyword(keyword);

        FollowData.FollowUsersRequest followRequest1 = followRequest.build();

        manager.getFollowUsers(followRequest1).subscribeOn(Schedulers.io())
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(new ApiObserver()
        {
            @Override
            public void success(ProtoCommon.ProtoResponse response)
            {
                try
                {
                    List<Any> dataList = response.getDataList();
                    List<AttentionData.AttentionItem> attentionItems = new ArrayList<>();

                    // An empty data list gives an empty list, which still reaches showList.
                    for(int i = 0; i < dataList.size(); i++)
                    {
                        Any protoData = dataList.get(i);
                        // The bytes of the Any are parsed without checking its type URL. Bytes
                        // that do not parse throw InvalidProtocolBufferException.
                        AttentionData.AttentionItem item = AttentionData.AttentionItem.parseFrom(protoData.getValue());
                        attentionItems.add(item);
                    }

                    if (followUsersView != null)
                    {
                        followUsersView.showList(attentionItems);
                    }
                }
                catch (InvalidProtocolBufferException e)
                {
                    // Only protobuf parse errors are caught here. Any other exception from the
                    // loop or from showList is not handled by this block.
                    e.printStackTrace();

                    if (followUsersView != null)
                    {
                        // Reported with toString and the fixed code 1996. No partial list is
                        // shown.
                        followUsersView.showFailure(e.toString(), 1996);
                    }
                }
            }

            @Override
            public void error(String errorMsg, int errorCode)
            {
                if (followUsersView != null)
                {
                    followUsersView.showFailure(errorMsg, errorCode);
                }
            }
        });
    }
}
