/*
 * Shows one tab of the user's coupon list inside ActivityCoupon, asking CouponPresenter for list
 * type 2 one page at a time. initView sets up the RecyclerView, and initData wires pull-to-refresh
 * and load-more to loadCoupons and starts the first refresh. Each successful response replaces or
 * extends the shared coupons list that the adapter draws. pageInfo keeps the last page returned
 * and decides whether load-more stays on. Tapping an item's instructions view flips that coupon's
 * expanded flag and redraws the list.
 */
package com.dravevio.jfcarport.ui.fragment.user.coupon;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.coupon.CouponExpiredApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.CouponInfo;
import com.dravevio.jfcarport.presenter.user.CouponPresenter;
import com.dravevio.jfcarport.ui.activity.user.coupon.ActivityCoupon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.coupon.view.CouponListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExpiredFragment extends MyLazyFragment<ActivityCoupon> {

    @BindView(R.id.coupon_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.coupon_rv)
    RecyclerView rv;

    private CouponExpiredApdter adapter;
    /**
     * The adapter gets this same list instance, so it is changed in place with clear and addAll.
     * Assigning a new list here would leave the adapter showing the old rows.
     */
    private List<CouponInfo> coupons = new ArrayList<>();
    /**
     * Null until the first successful response, then holds pageNum and hasNextPage of the latest
     * page.
     */
    private ListInfo.PageInfo<CouponInfo> pageInfo;
    /**
     * Started in initData with onCreate and torn down in onDestroy with onDestory.
     */
    private CouponPresenter presenter = new CouponPresenter(getActivity());

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon;
    }

    @Override
    public void initData() {
        // Load-more is only turned on later from a response's hasNextPage, so no load-more can run
        // before pageInfo has been set.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        // Starts the first load, which goes through the refresh listener to loadCoupons(true).
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears any earlier no-more-data state so paging can run again after the list is
                // reloaded.
                mSmartRefreshLayout.setNoMoreData(false);
                loadCoupons(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCoupons(false);
            }
        });
        adapter = new CouponExpiredApdter(R.layout.item_unused, coupons);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_coupon_instructions:
                        // position indexes coupons directly, which matches the rows because the
                        // adapter holds the same list.
                        boolean isExpanded = coupons.get(position).isExpanded();
                        coupons.get(position).setExpanded(!isExpanded);
                        ExpiredFragment.this.adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * refresh=true starts paging over with a fresh PageInfo. A load-more call relies on pageInfo
     * set by an earlier success, or it throws on the null. The page asked for is always
     * pageNum + 1, so pageNum 3 asks for page 4.
     */
    public void loadCoupons(final boolean refresh) {
        // On load-more this reuses the stored page. On refresh a new default PageInfo is used, so
        // the request number comes from its starting pageNum and not from the old page.
        ListInfo.PageInfo<CouponInfo> requestPage = pageInfo;
        if (refresh)
            requestPage = new ListInfo.PageInfo<>();

        // The first argument picks the list type: 2 here, 1 in UsedFragment, 0 in UnusedFragment.
        presenter.getCouponList(2, requestPage.pageNum + 1);

        // Each call attaches a new callback that keeps this call's refresh flag, and the flag
        // decides whether the old rows are cleared.
        presenter.attachView(new CouponListView() {
            @Override
            public void onError(String message) {
                // Both indicators are stopped, so this works whichever gesture started the
                // request.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(1996, message);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<CouponInfo>> dataInfo) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (dataInfo.success()) {

                    // Stored first so the next loadCoupons(false) builds on it: a response with
                    // pageNum 1 makes the next load-more ask for page 2.
                    pageInfo = dataInfo.data().pageInfo;
                    // A refresh drops the old rows before adding the new page, and a load-more
                    // only appends.
                    if (refresh)
                        coupons.clear();
                    // When hasNextPage is false, load-more is switched off and paging ends at this
                    // page.
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    coupons.addAll(dataInfo.data().pageInfo.list);
                    adapter.notifyDataSetChanged();

                } else {
                    // On a failed response coupons and pageInfo stay as they were, and only the
                    // code and message are shown.
                    showError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
    }
}
