/*
 * Fetches the home tag list through DataManager and hands it to an attached TagListView. onCreate
 * must run before getHomeTag, because the manager field stays null until then. attachView supplies
 * the view and onDestory drops it. getHomeTag runs the request on an io thread and delivers
 * results on the Android main thread. There each protobuf Any in the response is parsed into a
 * TagItem, and the complete list replaces tagsResList.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import com.google.protobuf.Any;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.proto.api.model.search.TagData;
import app.proto.api.model.search.TagData.TagItem;
import app.ui.style.BaseCallback;
import app.list.view.TagListView;
import app.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeTagsPresenter implements Presenter {

    /**
     * Holds the tags of the last fully parsed response, and the whole list is handed to the view.
     */
    public List<TagData.TagItem> tagsResList = new ArrayList<>();

    /**
     * Created in onCreate and null before that.
     */
    public DataManager manager;

    public Context context;
    public TagListView homeTagsView;

    public HomeTagsPresenter(Context context) {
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
        // The cast throws ClassCastException if the callback is not a TagListView.
        this.homeTagsView = (TagListView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        // Responses that arrive after this are dropped by the null checks in getHomeTag.
        this.homeTagsView = null;
    }

    public void getHomeTag() {
        manager.getHomeTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void error(String msg, int code) {
                        if (homeTagsView != null) {
                            homeTagsView.showFailure(msg, code);
                        }
                    }

                    @Override
                    public void success(ProtoResponse data) {
                        List<Any> items = data.getDataList();

                        try {
                            // Items are parsed into a local list first, so if any item fails to
                            // parse, tagsResList keeps the previous response's tags instead of a
                            // partial set.
                            List<TagData.TagItem> parsed = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                TagItem item = TagItem.parseFrom(items.get(i).getValue());
                                parsed.add(item);
                            }
                            tagsResList.clear();
                            tagsResList.addAll(parsed);
                            if (homeTagsView != null) {
                                // The view receives the presenter's own list object, which the
                                // next successful response clears and refills.
                                homeTagsView.showList(tagsResList);
                            }
                        } catch (Exception e) {
                            if (homeTagsView != null) {
                                homeTagsView.showFailure(e.getMessage(), 1996);
                            }
                            e.printStackTrace();
                        }
                    }
                });
    }

}
