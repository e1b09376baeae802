/*
 * Shows a paged, pull-to-refresh list of topics. loadTopics attaches a presenter callback, wires
 * the refresh layout's refresh and load-more listeners, then triggers an automatic refresh.
 * Refresh sets the inherited page counter to 1 and load-more advances it, each asking the
 * presenter for that page. The callback replaces or extends topicList, builds the adapter on the
 * first success and opens a topic's details on click. The presenter is released in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.ActivityTopicMoreListApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.article.TopicMoreListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.ui.style.generic.GenericCallback;
import app.util.AppNavigator;
import proto.server.api.message.article.TopicData;

import java.util.ArrayList;
import java.util.List;

public class ActivityTopicMoreList extends MyActivity {

    @BindView(R.id.topic_rv)
    public RecyclerView topic_rv;
    @BindView(R.id.popular_smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The list behind the topic rows. It is cleared only when page 1 arrives; every other page is
     * appended.
     */
    public List<TopicData.TopicItem> topicList = new ArrayList<>();
    /**
     * Null until the first successful response, when it is built and attached to topic_rv.
     */
    public ActivityTopicMoreListApdter topicAdapter;
    public TopicMoreListPresenter presenter = new TopicMoreListPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.ac_topic_more_list;
    }

    @Override
    public void initData() {
        loadTopics();
    }

    @Override
    public void initViews() {
        title = "话题列表";
        topic_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter.onCreate call made in loadTopics.
        presenter.onDestory();
    }

    /**
     * Touches mSmartRefreshLayout, so it needs the views bound first. presenter.onCreate runs
     * before the callback is attached and before autoRefresh fires the first request.
     */
    public final void loadTopics() {
        presenter.onCreate();
        presenter.attachView(new GenericCallback<List<TopicData.TopicItem>>() {
            @Override
            public void onSuccess(List<TopicData.TopicItem> pagedData) {
                // a page of 10 items means more may follow
                if (pagedData.size() != 10) {
                    // Any size other than 10, such as 7 or 0, marks the end of the data, so
                    // further load-more gestures stop.
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                // Both finish calls run whatever started the request, because this one callback
                // serves both refresh and load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

                // A refresh replaces the rows, while later pages are appended; after page 2 of 10
                // items there are 20 rows.
                if (page == 1) {
                    topicList.clear();
                }

                topicList.addAll(pagedData);
                if (topicAdapter == null) {
                    topicAdapter = new ActivityTopicMoreListApdter(R.layout.item_home_popular_columns, topicList);
                    topic_rv.setAdapter(topicAdapter);
                    // The clicked position indexes topicList directly, so the list and the
                    // adapter's rows must stay in the same order.
                    topicAdapter.setOnItemClickListener((adapter, view, position) -> {
                        AppNavigator.startTopicDetails(topicList.get(position).getTopicId(), ActivityTopicMoreList.this,false);
                    });
                } else {
                    topicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailed(String msg, int errorCode) {
                showError(errorCode, msg);
                // Undoes the increment made by load-more, so a retry asks for the same page. If
                // page 3 fails, page drops back to 2 and the next load-more requests 3 again; page
                // 1 stays at 1.
                if (page > 1) page--;
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
        // Load-more stays off until onSuccess receives a full page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier end-of-data state so load-more can work again after a
                // refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                page = 1;
                presenter.getTopicList(page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getTopicList(page);
        });
        // Starts the first fetch through the refresh listener above, which sets page to 1.
        mSmartRefreshLayout.autoRefresh();
    }
}
