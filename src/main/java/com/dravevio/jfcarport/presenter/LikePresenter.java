/*
 * Sends a like click request through a DataManager built on the application instance, on the io
 * scheduler. The response, errors and completion are all ignored, so the caller gets no result and
 * no failure signal.
 */
package com.dravevio.jfcarport.presenter;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.manager.DataManager;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.article.LikeRequests;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LikePresenter {

    public static void getLikeClick(LikeRequests.ClickRequest likeClick) {
        likeClick.getItemsList();
        // A new DataManager is created on each call instead of being kept between calls.
        new DataManager(MyApp.getInstance()).getLikeClick(likeClick).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<ProtoCommon.ProtoResponse>() {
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
