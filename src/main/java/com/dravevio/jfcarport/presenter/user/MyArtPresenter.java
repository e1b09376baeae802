/*
 * Asks for one page of the user's articles and decodes the first entry of the response as an
 * ArtProto.SkuItem for a SkuDetailView. A decoding failure is reported with code 1996, and a
 * request failure is reported with the code it came with. The manager used by myArt exists only
 * after onCreate.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.SkuDetailView;
import app.proto.api.model.article.ArtProto;
import proto.server.api.message.common.ProtoCommon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyArtPresenter implements Presenter {
    public Context context;
    public DataManager manager;
    public SkuDetailView myArtView;

    public MyArtPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(BaseCallback baseCallback) {
        // The cast throws ClassCastException unless the view is a SkuDetailView.
        myArtView = (SkuDetailView) baseCallback;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory() {
        myArtView = null;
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
     * The code argument is used as the page number, and the page size is fixed at 10, so myArt(3)
     * requests page 3 with 10 items per page.
     */
    public void myArt(final int code) {
        ProtoCommon.PageRequest.Builder pageRequestBuilder = ProtoCommon.PageRequest.newBuilder();
        pageRequestBuilder.setPageSize(10);
        pageRequestBuilder.setPageNo(code);
        ProtoCommon.PageRequest pageRequest = pageRequestBuilder.build();

        manager.myArt(pageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoCommon.ProtoResponse data) {
                        try {
                            // An empty data list or payload bytes that cannot be parsed throw here
                            // and fall through to the catch, so the view gets showFailure rather
                            // than showDetail.
                            ArtProto.SkuItem sku = ArtProto.SkuItem.parseFrom(data.getData(0).getValue());
                            if (myArtView != null) myArtView.showDetail(sku);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (myArtView != null)
                                myArtView.showFailure(e.toString(), 1996);
                        }
                    }

                    @Override
                    public void error(String resMsg, int errorCode) {
                        // Passes the message and code from the request failure unchanged.
                        if (myArtView != null)
                            myArtView.showFailure(resMsg, errorCode);
                    }
                });
    }
}
