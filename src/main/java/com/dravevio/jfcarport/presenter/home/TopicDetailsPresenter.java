/*
 * Loads one topic's detail by id and shows it in an attached InfoView. getTopicDetails wraps the
 * id in a TopicInfoRequest and sends it on an io thread through the manager created in onCreate.
 * On the Android main thread it parses the first protobuf Any of the response as a CarItem for
 * showDetail. Request errors reach showFailure with the code from ApiObserver, and parse errors
 * reach it with code 1996.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import proto.server.api.message.article.TopicData.CarItem;
import proto.server.api.message.article.TopicData.TopicInfoRequest;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.ui.style.BaseCallback;
import app.list.view.InfoView;
import app.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicDetailsPresenter implements Presenter {

    public DataManager manager;

    public Context context;

    public InfoView topicDetailsView;

    public TopicDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseCallback v) {
        // Throws ClassCastException if the callback is not an InfoView.
        this.topicDetailsView = (InfoView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        // Responses arriving afterwards are dropped by the null checks.
        this.topicDetailsView = null;
    }

    public void getTopicDetails(String id) {
        TopicInfoRequest.Builder builder = TopicInfoRequest.newBuilder();
        builder.setId(id);
        TopicInfoRequest request = builder.build();

        manager.getTopicIn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (topicDetailsView != null) {
                            topicDetailsView.showFailure(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse data) {
                        CarItem articleItem = null;
                        try {
                            // Only the first entry is read. An empty data list makes getData(0)
                            // throw IndexOutOfBoundsException, which the catch below turns into a
                            // failure with the exception's toString text.
                            articleItem = CarItem.parseFrom(data.getData(0).getValue());

                            if (topicDetailsView != null) {
                                topicDetailsView.showDetail(articleItem);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (topicDetailsView != null) {
                                topicDetailsView.showFailure(e.toString(), 1996);
                            }
                        }

                    }
                });
    }

}
