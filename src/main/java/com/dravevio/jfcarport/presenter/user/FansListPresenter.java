/*
 * Loads a page of fans that match a keyword. getFansList puts a ten-item PageRequest and the
 * keyword into a FansRequest, sends it through DataManager on the io scheduler and handles the
 * reply on the main thread. Every entry in the response data list is decoded as an AttentionItem,
 * and the whole list goes to the SpecListView's showList. Any exception during decoding discards
 * the page and reports showFailure with code 1996. Server errors go to showFailure with their own
 * code. onCreate must run before getFansList.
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
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.user.FollowData;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FansListPresenter implements Presenter
{
    public DataManager manager;

    public SpecListView followUsersView;

    public Context context;

    public FansListPresenter(Context context)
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

    public void getFansList(int page, String keyword)
    {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        // The page size is fixed at 10, and page is sent unchanged.
        builder.setPageSize(10);
        builder.setPageNo(page);

        ProtoCommon.PageRequest request = builder.build();

        FollowData.FansRequest.Builder fansRequest = FollowData.FansRequest.newBuilder();
        fansRequest.setPageRequest(request);
        // A null keyword makes the generated setter throw NullPointerException before the request
        // is built.
        fansRequest.setKeyword(keyword);

        FollowData.FansRequest fansRequest1 = fansRequest.build();

        manager.getFansList(fansRequest1).subscribeOn(Schedulers.io())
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

                    // Items are decoded in response order. An empty data list yields an empty
                    // list, which is still passed to showList.
                    for(int i = 0; i < dataList.size(); i++)
                    {
                        Any protoData = dataList.get(i);
                        // The raw bytes of each Any are parsed directly as an AttentionItem,
                        // without checking its type URL.
                        AttentionData.AttentionItem item = AttentionData.AttentionItem.parseFrom(protoData.getValue());
                        attentionItems.add(item);
                    }

                    if (followUsersView != null)
                    {
                        // The view gets the list only after every entry has decoded. If one entry
                        // fails, none of them are shown.
                        followUsersView.showList(attentionItems);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                    if (followUsersView != null)
                    {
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
