/*
 * Lists ended flash-sale rounds with pull-to-refresh and paged load-more, showing rows through
 * HistoryApdter. pastEndList is the adapter's backing list, so loadPastEnd changes it in place and
 * then calls notifyDataSetChanged. pageInfo from the latest successful response gives the next
 * page to request and decides whether load-more stays enabled.
 */
package com.dravevio.jfcarport.spike;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.PastEndInfo;
import com.dravevio.jfcarport.presenter.spike.PastEndPresenter;
import com.dravevio.jfcarport.ui.activity.home.DailySpikeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.spike.view.PastEndListView;

import java.util.ArrayList;
import java.util.List;

public class PastEndListFragment extends MyLazyFragment<DailySpikeActivity> {
    @BindView(R.id.newcar_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.newcar_rv)
    RecyclerView newcarRv;
    private PastEndPresenter presenter = new PastEndPresenter(getActivity());
    /**
     * The adapter is given this list object, so it must be changed in place and never reassigned.
     */
    private List<PastEndInfo> pastEndList = new ArrayList<>();
    private ListInfo.PageInfo<PastEndInfo> pageInfo;
    private HistoryApdter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_car;
    }

    @Override
    public void initData() {
        // Load-more stays off until a successful response reports hasNextPage, so onLoadMore
        // cannot run before pageInfo is set.
        mSmartRefreshLayout.setEnableLoadMore(false);

        presenter.onCreate();

        //刷新
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so the footer can load more again after a
                // refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                loadPastEnd(true);
            }
        });
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPastEnd(false);
            }
        });

        adapter = new HistoryApdter(R.layout.item_past_end_car, pastEndList);
        newcarRv.setAdapter(adapter);
    }

    @Override
    public void initView() {
        newcarRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the counterpart of the single presenter.onCreate in initData.
        presenter.onDestory();
    }

    /*
     * 加载已结束的秒杀列表，isReload 为 true 时从第一页重新加载
    */
    private void loadPastEnd(final boolean isReload) {
        ListInfo.PageInfo<PastEndInfo> requestPage = pageInfo;
        if (isReload) {
            // A fresh PageInfo restarts paging from its initial pageNum. Load-more relies on
            // pageInfo from an earlier successful response, since only a response sets it.
            requestPage = new ListInfo.PageInfo<>();
        }
        // Each load attaches a new callback that captures its own isReload value.
        presenter.attachView(new PastEndListView() {
            @Override
            public void onError(String error) {
                handleError(1996, error);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<PastEndInfo>> data) {
                // Both finish calls run on every result, so whichever indicator started the load
                // is ended.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (data.success()) {
                    pageInfo = data.data().pageInfo;
                    if (isReload) {
                        // The list is cleared only after a successful reload, so a failed refresh
                        // keeps the old rows.
                        pastEndList.clear();
                    }
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    pastEndList.addAll(data.data().pageInfo.list);
                    adapter.notifyDataSetChanged();
                } else {
                    handleError(data.code(), data.msg());
                }
            }
        });
        // The requested page is one past requestPage's pageNum, so after a response with pageNum
        // 2, load-more asks for page 3.
        presenter.getPastEnd(requestPage.pageNum + 1, 1);
    }
}
