/*
 * Fetches one page of drafts. getDarfts builds a PageRequest of ten items for the given page,
 * sends it through DataManager on the io scheduler and handles the reply on the main thread. The
 * first data entry is parsed as an ArtProto.ShopItem and passed to the ShopDetailView's
 * showDetail. Parse problems and server errors both go to showFailure. onCreate has to run before
 * getDarfts to create the manager, and onDestory nulls the view so that later replies are ignored.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.ShopDetailView;

import app.proto.api.model.article.ArtProto;
import proto.server.api.message.common.ProtoCommon;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DarftsPresenter implements Presenter
{
    public DataManager manager;

    public ShopDetailView darftsView;

    public Context context;

    public DarftsPresenter(Context context)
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
        darftsView = null;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void attachView(BaseCallback callback)
    {
        darftsView = (ShopDetailView) callback;
    }

    @Override
    public void attachIncomingIntent(Intent intent)
    {

    }

    /**
     * 请求草稿列表
     */
    public void getDarfts(int page)
    {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        // The page size is fixed at 10. page is sent as given, with no check on its range.
        builder.setPageSize(10);
        builder.setPageNo(page);

        ProtoCommon.PageRequest request = builder.build();

        manager.getDarfts(request).subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new ApiObserver()
        {
            @Override
            public void success(ProtoCommon.ProtoResponse response)
            {
                try
                {
                    // Only entry 0 is decoded. An empty data list throws
                    // IndexOutOfBoundsException, which the catch below reports.
                    ArtProto.ShopItem item = ArtProto.ShopItem.parseFrom(response.getData(0).getValue());

                    if (darftsView != null)
                    {
                        darftsView.showDetail(item);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                    if (darftsView != null)
                    {
                        // Uses toString, so the message includes the exception class, and pairs it
                        // with the fixed code 1996.
                        darftsView.showFailure(e.toString(), 1996);
                    }
                }
            }

            @Override
            public void error(String errorMsg, int errorCode)
            {
                if (darftsView != null)
                {
                    darftsView.showFailure(errorMsg, errorCode);
                }
            }
        });
    }
}
