/*
 * Runs a keyword search and shows the resulting categories on a CategoryListView. The keyword and
 * a PageRequest with the page number and type 10 are wrapped in a SearchRequest and sent through
 * DataManager, which onCreate must create first. Each data element of the reply is parsed as a
 * SearchData.CategoryItem. Server errors and parse failures both go to showFailure, and onDestory
 * clears the view so later replies are ignored.
 */
package com.dravevio.jfcarport.presenter.home;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.list.view.CategoryListView;

import com.google.protobuf.Any;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.system.SearchData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchPresenter implements Presenter {
    public Context context;
    public CategoryListView homeSearchView;
    public DataManager manager;

    public HomeSearchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void attachView(BaseCallback view) {
        // Throws ClassCastException unless the view is a CategoryListView.
        homeSearchView = (CategoryListView) view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        homeSearchView = null;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * The keyword is set as given; a null keyword makes setKeyword throw NullPointerException, as
     * protobuf string setters do for null.
     */
    public void getHomeSearch(String keyword, int pageNo) {
        ProtoCommon.PageRequest.Builder builder = ProtoCommon.PageRequest.newBuilder();
        builder.setPageNo(pageNo);
        builder.setType(10);
        ProtoCommon.PageRequest request = builder.build();
        SearchData.SearchRequest.Builder searchBuilder = SearchData.SearchRequest.newBuilder();
        searchBuilder.setKeyword(keyword);
        searchBuilder.setCommon(request);
        SearchData.SearchRequest searchRequest = searchBuilder.build();
        // The search runs on the IO scheduler and its results return on the main thread.
        manager.getHomeSearch(searchRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void error(String msg, int code) {
                if (homeSearchView != null) {
                    homeSearchView.showFailure(msg, code);
                }
            }

            @Override
            public void success(ProtoCommon.ProtoResponse response) {
                // Categories are built in reply order; an empty reply shows an empty list.
                List<Any> list = response.getDataList();
                List<SearchData.CategoryItem> categoryItems = new ArrayList<>();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        SearchData.CategoryItem categoryItem = SearchData.CategoryItem.parseFrom(list.get(i).getValue());
                        categoryItems.add(categoryItem);
                    }
                    if (homeSearchView != null) {
                        homeSearchView.showList(categoryItems);
                    }
                } catch (Exception e) {
                    // One undecodable element fails the whole search page with code 1996; the view
                    // is notified before the stack trace is printed.
                    if (homeSearchView != null) {
                        homeSearchView.showFailure(e.getMessage(), 1996);
                    }
                    e.printStackTrace();
                }
            }
        });
    }
}
