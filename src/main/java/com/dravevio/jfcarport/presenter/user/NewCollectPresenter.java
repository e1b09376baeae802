/*
 * Loads one page of collection entries for an article and shows them on a SpecListView as a list
 * of AttentionData.AttentionItem. The request nests a 10-item PageRequest inside a
 * CollectData.NewCollectRequest together with the article id. Every Any in the response is decoded
 * in order into a new list, and that list is shown only after all of them parse. onCreate must run
 * first so that the manager exists.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.SpecListView;
import proto.server.api.message.article.CollectData;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.user.AttentionData;

import com.google.protobuf.Any;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewCollectPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public SpecListView followUsersView;

    public NewCollectPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast throws ClassCastException unless the view is a SpecListView.
        followUsersView = (SpecListView) baseCallback;
    }

    @Override
    public void onCreate() {

        manager =new DataManager(context);
    }

    @Override
    public void onDestory() {
        followUsersView = null;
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

    /**
     * pageNo selects the page and the size is fixed at 10, so getNewCollect(id, 1) asks for page 1
     * with up to 10 items.
     */
    public void getNewCollect(String artId, final int pageNo) {
        ProtoCommon.PageRequest.Builder pageRequestBuilder = ProtoCommon.PageRequest.newBuilder();
        pageRequestBuilder.setPageNo(pageNo);
        pageRequestBuilder.setPageSize(10);
        ProtoCommon.PageRequest pageRequest = pageRequestBuilder.build();
        CollectData.NewCollectRequest.Builder collectRequestBuilder = CollectData.NewCollectRequest.newBuilder();
        // Generated protobuf setters reject null, so a null artId throws NullPointerException
        // here, before any request is made.
        collectRequestBuilder.setArtId(artId);
        collectRequestBuilder.setPage(pageRequest);
        CollectData.NewCollectRequest collectRequest = collectRequestBuilder.build();
        manager.getNewCollect(collectRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                               @Override
                               public void success(ProtoCommon.ProtoResponse data) {
                                   try {
                                       // An empty data list produces an empty list for showList,
                                       // not a failure.
                                       List<Any> respData = data.getDataList();
                                       List<AttentionData.AttentionItem> cutieList = new ArrayList<>();
                                       for (int i = 0; i < respData.size(); i++) {
                                           // If any entry fails to parse, the loop stops and the
                                           // catch reports one failure, so the entries parsed
                                           // before it are not shown at all.
                                           AttentionData.AttentionItem item = AttentionData.AttentionItem.parseFrom(respData.get(i).getValue());
                                           cutieList.add(item);
                                       }
                                       // The list is built fresh on every call, so the view gets
                                       // only this page's items and must merge pages itself if it
                                       // needs to.
                                       if (followUsersView != null) followUsersView.showList(cutieList);
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                       // Decoding failures use the fixed code 1996 together with
                                       // the exception text.
                                       if (followUsersView != null)
                                           followUsersView.showFailure(e.toString(), 1996);
                                   }
                               }

                               @Override
                               public void error(String resMsg, int errorCode) {
                                   // Failures from the request itself keep the message and code
                                   // they arrived with.
                                   if (followUsersView != null)
                                       followUsersView.showFailure(resMsg, errorCode);
                               }
                           }
                );
    }
}
