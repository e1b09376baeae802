/*
 * Loads one page of another user's articles and hands the first response entry, decoded as an
 * ArtProto.SkuItem, to a GenericCallback view. Unlike the other presenters here, it implements
 * IPresenter, whose attachView already takes a GenericCallback, so no cast is needed. Decode
 * failures go to onRequestFailed with code 1996, and request failures keep their own code.
 * onCreate must run before otherArt.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.base.IPresenter;

import app.network.ApiObserver;
import app.ui.style.generic.GenericCallback;
import proto.server.api.message.article.ArticleDetailData;
import app.proto.api.model.article.ArtProto;
import proto.server.api.message.common.ProtoCommon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OtherArtPresenter implements IPresenter {
    public Context context;
    public DataManager manager;
    public GenericCallback iView;

    public OtherArtPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(GenericCallback genericCallback) {
        // The view is stored as given, with no cast and no ClassCastException risk, and it may be
        // null.
        iView = genericCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        iView = null;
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

    public void otherArt(int pageNo, String byUserId) {
        // A null byUserId is rejected by the generated setter with NullPointerException.
        ArticleDetailData.OtherArtRequest.Builder otherArtRequestBuilder = ArticleDetailData.OtherArtRequest.newBuilder();
        otherArtRequestBuilder.setByUserId(byUserId);
        ProtoCommon.PageRequest.Builder idCardRequestBuilder = ProtoCommon.PageRequest.newBuilder();
        // Only the page number is set, so the page size stays at the message's default value.
        idCardRequestBuilder.setPageNo(pageNo);
        ProtoCommon.PageRequest pageRequest = idCardRequestBuilder.build();
        otherArtRequestBuilder.setPage(pageRequest);
        // The page is nested inside the request, so the manager receives a single message.
        ArticleDetailData.OtherArtRequest otherArtRequest = otherArtRequestBuilder.build();

        manager.otherArt(otherArtRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse data) {
                        try {
                            // Only the first entry is used. An empty list or bytes that cannot be
                            // parsed throw here and are reported by the catch below.
                            ArtProto.SkuItem sku = ArtProto.SkuItem.parseFrom(data.getData(0).getValue());
                            if (iView != null) iView.onSuccess(sku);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (iView != null)
                                iView.onRequestFailed(e.toString(), 1996);
                        }
                    }

                    @Override
                    public void error(String resMsg, int errorCode) {
                        // Server failures pass through with their original message and error code.
                        if (iView != null)
                            iView.onRequestFailed(resMsg, errorCode);
                    }
                });
    }
}
