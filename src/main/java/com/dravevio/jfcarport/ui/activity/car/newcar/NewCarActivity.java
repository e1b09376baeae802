/*
 * Shows a paged list of new cars with pull-to-refresh and load-more, filtered by a sort order and
 * a brand/series choice. Sort and brand choices arrive as EventBus events posted from the two
 * drop-down popups. Each event updates the filter state and calls autoRefresh, whose listener runs
 * loadList(true). loadList attaches a callback to the presenter, then requests the next page using
 * the current sort code and brand/series parameters. The callback either replaces or extends
 * carList and shows the empty text when nothing is left. The EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.car.newcar;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.newcar.NewCarApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.NewCarInfo;
import com.dravevio.jfcarport.presenter.car.newcar.NewCarPresenter;
import com.dravevio.jfcarport.widget.dialog.GarageBrandPopupWindow;
import com.dravevio.jfcarport.widget.dialog.GarageSortPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.user.filter.BrandSelection;
import app.user.filter.SelectItem;
import app.car.popup.newcar.NewCarListCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCarActivity extends MyActivity {
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.tv_choice_brand)
    public TextView mTvChoiceBrand;
    @BindView(R.id.rela_choice)
    public RelativeLayout mRelaChoice;
    @BindView(R.id.frame_model)
    public FrameLayout mFrameModel;
    @BindView(R.id.tv_choice_price)
    public TextView mTvChoicePrice;
    @BindView(R.id.linear_condition)
    public LinearLayout mLinearCondition;
    @BindView(R.id.newcar_smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.newcar_rv)
    public RecyclerView newCarRv;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    /**
     * Both popups are created lazily on the first click of their frame and reused afterwards.
     */
    public GarageBrandPopupWindow brandPopupWindow;
    public GarageSortPopupWindow sortPopupWindow;
    public NewCarPresenter presenter;
    /**
     * Current brand/series filter; it is replaced wholesale by each brand event or reset, never
     * mutated here.
     */
    public BrandSelection brandFilter;
    /**
     * Sort code sent with every request; 0 is the value paired with the "综合排序" label on reset.
     */
    public int sortType;
    /**
     * Paging state from the last successful response; load-more reads it, while a refresh ignores
     * it.
     */
    public ListInfo.PageInfo<NewCarInfo> pageInfo;
    public NewCarApdter adapter;
    public List<NewCarInfo> carList;
    /**
     * When non-empty, these names override brandFilter in the request parameters; a brand event
     * clears both to "".
     */
    public String brandName, seriesName;

    public NewCarActivity() {
        presenter = new NewCarPresenter(getActivity());
        brandFilter = new BrandSelection();
        sortType = 0;
        carList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_luxury_car_sales;
    }

    @Override
    public void initView() {
        // Registration must happen before any popup can post a SelectItem or BrandSelection, or
        // the choice is lost.
        title="新车车库列表";
        EventBus.getDefault().register(this);
        newCarRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.frame_sort, R.id.frame_model, R.id.tv_choice_price, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_model:
                // The dismiss listener is attached only once, when the popup is first built.
                if (brandPopupWindow == null) {
                    brandPopupWindow = new GarageBrandPopupWindow(getActivity());
                    brandPopupWindow.setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // After dismissal, a hidden brand label means no brand was applied, so
                            // the filter is cleared but the popup keeps its own selection (true).
                            if (!mTvChoiceBrand.isShown()) {
                                resetBrandFilter(true);
                            }
                        }
                    });
                }
                // Highlights the brand frame while the popup is open; resetBrandFilter clears the
                // highlight.
                mFrameModel.setSelected(true);
                brandPopupWindow.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_sort://排序
                if (sortPopupWindow == null) {
                    sortPopupWindow = new GarageSortPopupWindow(getActivity());
                }
                sortPopupWindow.showAsDropDown(mLinearCondition);
                break;
            case R.id.tv_reset://重置
                resetFilters();
                break;
        }
    }


    /**
     * 隐藏筛选条件
     */
    public final void hideChoiceBarIfEmpty() {
        // The choice bar collapses only when neither the brand label nor the price label is
        // showing.
        if (!mTvChoiceBrand.isShown() && !mTvChoicePrice.isShown()) {
            mRelaChoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Load-more stays off until a successful response enables it from hasNextPage, so pageInfo
        // is set before any load-more runs.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the "no more data" state left by an earlier load so the footer can load
                // again after a refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                loadList(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList(false);
            }
        });
        adapter = new NewCarApdter(R.layout.item_new_car, carList);
        newCarRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped car; position indexes carList, the same
                // list the adapter shows.
                NewCarIntroductionActivity.start(getActivity(),carList.get(position).id,1);
            }
        });
    }

    /**
     * 清空筛选条件
     */
    public final void resetFilters() {
        // Returns every filter to its default: sort code and label, the brand filter including the
        // popup's selection, and the sort popup's state. It then hides the bar and reloads.
        sortType = 0;
        tvSort.setText("综合排序");
        resetBrandFilter(false);
        mRelaChoice.setVisibility(View.GONE);
        mSmartRefreshLayout.autoRefresh();
        if (sortPopupWindow != null) {
            sortPopupWindow.reset();
        }
    }

    /**
     * 重置品牌车型筛选条件
     *
     * @param animation 为 true 时不重置品牌弹窗的选择
     */
    public final void resetBrandFilter(boolean animation) {
        // A fresh BrandSelection empties the filter, so getBrandParam and getSeriesParam fall back
        // to its empty values.
        brandFilter = new BrandSelection();
        mFrameModel.setSelected(false);
        mTvChoiceBrand.setVisibility(View.GONE);
        // Passing false also returns the brand popup to its default selection; true leaves
        // whatever the user last picked there.
        if (brandPopupWindow != null && !animation) {
            brandPopupWindow.initDefaultSelection();
        }
    }
    /**
     * EventBus接收综合排序选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(SelectItem item) {
        // Label and code come from the same item, so the visible sort text always matches the code
        // sent.
        tvSort.setText(item.label);
        sortType = item.code;
        mSmartRefreshLayout.autoRefresh();
    }
    /**
     * EventBus接收品牌车型选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBrandEventBus(BrandSelection value) {
        // Clears the override names so this selection, not a previous one, drives the request.
        brandName = "";
        seriesName = "";
        brandFilter = value;
        // An empty selection works like a clear: it hides the brand label, collapses the bar if
        // the price label is also hidden, and reloads.
        if (brandFilter.isEmpty()) {
            resetBrandFilter(false);
            hideChoiceBarIfEmpty();
            mSmartRefreshLayout.autoRefresh();
        } else {
            mRelaChoice.setVisibility(View.VISIBLE);
            mTvChoiceBrand.setVisibility(View.VISIBLE);
            // Label reads "brand - type", e.g. a brand "A" with type "X" shows "A - X".
            String text = String.format("%s - %s", value.getBrandName(), value.getTypeName());
            mTvChoiceBrand.setText(text);
            mFrameModel.setSelected(true);
            mSmartRefreshLayout.autoRefresh();
        }
    }
    /**
     * 获取品牌参数
     *
     * @return 参数
     */
    public String getBrandParam() {
        // Besides returning the parameter, it shows the choice bar with "brand - series" whenever
        // an override name is set. Called on every request, it keeps that label visible.
        // TextUtils.isEmpty treats both the initial null and "" as empty.
        if (!TextUtils.isEmpty(brandName)) {
            mRelaChoice.setVisibility(View.VISIBLE);
            mTvChoiceBrand.setVisibility(View.VISIBLE);
            String text = String.format("%s - %s", brandName,seriesName);
            mTvChoiceBrand.setText(text);
            return brandName;
        }else {
            return brandFilter.getBrandName();
        }

    }

    public String getSeriesParam() {
        if (!TextUtils.isEmpty(seriesName)) {
            return seriesName;
        }else {
            // The series parameter comes from the filter's model text, not its type name shown in
            // the label.
            return brandFilter.getModelText();
        }

    }

    /**
     * 车辆列表
     * @param isRefresh 是否从第一页重新加载
     */
    public final void loadList(final boolean isRefresh) {
        // For load-more, the request continues from the last returned page. A refresh starts from
        // a new PageInfo, so it asks for that object's pageNum + 1. For example, if the last
        // response carried pageNum 2, load-more requests page 3.
        ListInfo.PageInfo<NewCarInfo> requestPage = pageInfo;
        if (isRefresh) {
            //重置查询条件
            requestPage = new ListInfo.PageInfo<>();
        }
        // The callback is re-attached before each request and captures isRefresh, so the response
        // knows whether to replace or append.
        presenter.attachView(new NewCarListCallback() {
            @Override
            public void onError(String msg) {
                // Both finish calls run on every outcome, so whichever indicator is spinning,
                // refresh or load-more, stops.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<NewCarInfo>> data) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (data.success()) {
                    pageInfo = data.data().pageInfo;
                    if (isRefresh) {
                        // Clearing happens only after a successful response, so a failed refresh
                        // keeps the old rows on screen.
                        carList.clear();
                    }
                    // When the server reports no next page, load-more is disabled until the next
                    // successful response enables it again.
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    carList.addAll(data.data().pageInfo.list);
                    adapter.notifyDataSetChanged();
                    // The empty text is based on the whole accumulated list, not just the page
                    // that arrived.
                    if (carList.isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                    }
                } else {
                    showError(data.code(), data.msg());
                }
            }
        });
        presenter.getNewCarList(requestPage.pageNum + 1,sortType,getBrandParam(),getSeriesParam());
    }
}
