/*
 * Shows a paged list of orders, using the "pos" argument as the first query value sent to
 * AllOrderPresenter. initData wires pull-to-refresh and load-more on the SmartRefreshLayout to
 * loadData. loadData attaches a new callback to the presenter and asks for the page after the one
 * last received. Successful responses replace or extend the adapter's items and switch between the
 * list and the no-data layout. Load-more is enabled only while the response reports another page;
 * tapping a row opens the order details screen.
 */
package com.dravevio.jfcarport.ui.fragment.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.OrderApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.OrderModel;
import com.dravevio.jfcarport.presenter.car.AllOrderPresenter;
import com.dravevio.jfcarport.ui.activity.car.ActivityOrder;
import com.dravevio.jfcarport.ui.activity.car.OrderDetailsActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.dravevio.jfcarport.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.car.popup.OrderListCallback;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends MyLazyFragment<ActivityOrder> {

    @BindView(R.id.hintlayout)
    public HintLayout hintlayout;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.all_order_rv)
    public RecyclerView orderRv;
    @BindView(R.id.btn_findcar)
    public Button btnFindcar;
    @BindView(R.id.layout_nodata)
    public LinearLayout layoutNodata;


    public OrderApdter orderAdapter;
    public AllOrderPresenter presenter = new AllOrderPresenter(getActivity());
    public List<OrderModel> orderList = new ArrayList<>();
    /**
     * Paging state from the latest successful response; null until the first one arrives. Each
     * request asks for its pageNum + 1.
     */
    public ListInfo.PageInfo<OrderModel> pageInfo;
    /**
     * Value of the "pos" argument, read in initData and passed to every query.
     */
    public String position;

    @Override
    public int getLayoutId() {
        return R.layout.all_order;
    }

    @Override
    public void initData() {
        // Assumes the fragment was built by newInstance, which stores "pos"; without arguments,
        // getArguments() returns null and this line throws.
        position = getArguments().getString("pos");
        // Load-more stays off until a response reports a next page, so no append can run before a
        // refresh has set pageInfo.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        // Requests the initial refresh; the first page is fetched through the refresh listener
        // registered below.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets any earlier no-more-data state so the footer can work again after a fresh
                // first page.
                mSmartRefreshLayout.setNoMoreData(false);
                loadData(true, position);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                loadData(false, position);
            }
        });
        orderAdapter = new OrderApdter(R.layout.item_car_order, orderList);
        orderRv.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads the tapped row from orderAdapter.getData(), which holds whatever list the
                // latest refresh handed to setNewData, so i matches the visible position.
                Intent intent=new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("orderId",orderAdapter.getData().get(i).getOrderId());
                intent.putExtra("isMe",orderAdapter.getData().get(i).isMe());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initView() {

        orderRv.setLayoutManager(new LinearLayoutManager(getActivity()));

    }


    /**
     * Stores info under "pos", the key initData reads back.
     */
    public static AllOrderFragment newInstance(String info) {
        AllOrderFragment newFragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pos", info);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * isRefresh true starts over from a new PageInfo and replaces the items; false appends the
     * next page. Loading more needs an earlier successful refresh, as pageInfo starts out null.
     */
    public final void loadData(boolean isRefresh, String position) {
        ListInfo.PageInfo<OrderModel> requestPage = pageInfo;
        if (isRefresh) {
            // A refresh ignores the stored page and starts over from a new PageInfo. Load-more
            // keeps the stored one, so after a response with pageNum 3 it requests page 4.
            requestPage = new ListInfo.PageInfo<>();
        }
        // A new callback is attached on every load and captures this call's isRefresh, so it knows
        // whether to replace or append.
        presenter.attachView(new OrderListCallback() {
            @Override
            public void onError(String msg) {
                // Both finish calls run whichever gesture started the load, so the active spinner
                // always stops.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Failures without a server response reach handleError with the fixed code 1996
                // and the message.
                handleError(1996,msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<OrderModel>> baseinfo) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (baseinfo.success()) {
                    // pageInfo is updated only on success; its hasNextPage decides below whether
                    // load-more stays enabled.
                    pageInfo = baseinfo.data().pageInfo;
                    orderRv.setVisibility(View.VISIBLE);
                    layoutNodata.setVisibility(View.GONE);
                    if (isRefresh) {
                        // Replaces the whole list. A null or empty first page then hides the
                        // RecyclerView and shows the no-data layout instead.
                        orderList.clear();
                        orderAdapter.setNewData(baseinfo.data().infos);
                        if (baseinfo.data().infos == null || baseinfo.data().infos.size() == 0) {
                            orderRv.setVisibility(View.GONE);
                            layoutNodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An appended page never shows the no-data layout; the list was made
                        // visible above, even if this page is empty.
                        orderAdapter.addData(baseinfo.data().infos);
                    }
                    // For example, hasNextPage false on the last page turns the footer off until
                    // the next refresh turns it on again.
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                } else {
                    // A non-success response leaves the current items, pageInfo and load-more
                    // state unchanged.
                    handleError(baseinfo.code(),baseinfo.msg());
                }
            }
        });

        presenter.queryOPList(position, requestPage.pageNum + 1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter that initData set up with onCreate.
        presenter.onDestory();
    }


    /**
     * Hosted by MainActivity, this click goes back to its home tab; hosted by any other activity, it opens the
     * self-drive car list.
     */
    @OnClick(R.id.btn_findcar)
    public void onViewClicked() {
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).selectHomeTab(); else ActivitySelfDriving.start(getActivity(), "", "");
    }
}
