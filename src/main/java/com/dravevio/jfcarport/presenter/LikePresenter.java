package com.dravevio.jfcarport.presenter;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.manager.DataManager;

import com.proto.core.model.common.ProtoCommon;
import com.proto.core.model.like.LikeRequests;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LikePresenter {

    /**
     * Fire-and-forget: the response and any error are discarded, so callers get no result or
     * failure signal.
     */
    public static void getLikeClick(LikeRequests.LikeClickRequest likeClick) {
        likeClick.getLikeClickList();
        // A new DataManager over the application instance is built on every call.
        new DataManager(MyApp.getInstance()).getLikeClick(likeClick).b(g.a.a0.b.a()).a(g.a.a0.b.a())
                .a(new Observer<ProtoCommon.ProtoResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ProtoCommon.ProtoResponse response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
