/*
 * Shows a list of wedding cars that the user narrows by brand, price, time range and sort order,
 * and hands the tapped car back to the calling screen. Filter popups report their choices over
 * EventBus. Each handler stores the choice in a field, shows or hides its chip in the condition
 * bar, and calls autoRefresh, whose refresh listener runs loadData(true). loadData reads the
 * stored brand, price, time and sort fields, attaches a new view callback to the presenter and
 * asks for the next page. Registration in initWidget and unregistration in onDestroy bound the
 * window in which filter events reach this screen.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.content.Intent;
import android.os.Bundle;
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
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.wedding.WeddingCarDiyApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.presenter.car.wedding.WeddingCarDiyPresenter;
import com.dravevio.jfcarport.widget.dialog.GarageBrandPopupWindow;
import com.dravevio.jfcarport.widget.dialog.GaragePricePopupWindow;
import com.dravevio.jfcarport.widget.dialog.GarageSortPopupWindow;
import com.dravevio.jfcarport.widget.dialog.GarageTimePopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.user.filter.BrandSelection;
import app.user.filter.PriceRange;
import app.user.filter.SelectItem;
import app.user.filter.SortOptions;
import app.user.filter.TimeRange;
import app.wedding.view.WeddingCarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 *  婚车筛选列表页
 */
public class WeddingCarSelection extends MyActivity {

    /**
     * Built at field initialisation. onCreate runs in initData, onDestory runs in onDestroy, and
     * every loadData call attaches a new view to it.
     */
    public WeddingCarDiyPresenter presenter = new WeddingCarDiyPresenter(getContext());
    //品牌筛选结果
    public BrandSelection brandInfo = new BrandSelection();
    //价格筛选结果
    public PriceRange priceInfo = new PriceRange();
    //排序
    public int sortType = 0;
    //时间选择
    public TimeRange timeRange;

    /**
     * Drives all loading. autoRefresh triggers the refresh listener set in initData, and load-more
     * is switched on only while the last successful page reported hasNextPage.
     */
    @BindView(R.id.self_smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.wedding_rv)
    public RecyclerView weddingRv;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.frame_time)
    public FrameLayout mFrameTime;
    @BindView(R.id.frame_price)
    public FrameLayout mFramePrice;
    /**
     * Bar holding the chips for the chosen filters. Filter handlers make it visible, and
     * updateConditionVisibility hides it once no brand, price or time chip is shown.
     */
    @BindView(R.id.rela_choice)
    public RelativeLayout mRelaChoice;
    @BindView(R.id.frame_model)
    public FrameLayout mFrameModel;
    /**
     * Brand chip. Whether it is shown serves as the "brand is applied" test in the brand popup's
     * dismiss listener and in updateConditionVisibility.
     */
    @BindView(R.id.tv_choice_brand)
    public TextView mTvChoiceBrand;
    /**
     * Price chip. Its shown state plays the same role for price as the brand chip does for brand.
     */
    @BindView(R.id.tv_choice_price)
    public TextView mTvChoicePrice;
    /**
     * Time chip container showing the start, end and span text. Its shown state counts toward
     * updateConditionVisibility.
     */
    @BindView(R.id.frame_choice_time)
    public FrameLayout mFrameChoiceTime;
    @BindView(R.id.tv_start_time)
    public TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView mTvEndTime;
    @BindView(R.id.tv_total_time)
    public TextView mTvTotalTime;
    @BindView(R.id.linear_condition)
    public LinearLayout mLinearCondition;

    //选择器控件
    public GarageSortPopupWindow sortPopup;
    /**
     * Each popup is created lazily on the first tap of its tab in onViewClicked, so the reset
     * helpers null-check these fields before resetting them.
     */
    public GaragePricePopupWindow pricePopup;
    public GarageBrandPopupWindow brandPopup;
    public GarageTimePopupWindow timePopup;
    //列表相关
    public ListInfo.PageInfo<BusinessWeddingCarInfo> pageInfo;
    /**
     * Built in initData over dataList. loadData changes dataList in place and then notifies the
     * adapter, so the adapter and the page always read the same list.
     */
    public WeddingCarDiyApdter adapter;
    public List<BusinessWeddingCarInfo> dataList = new ArrayList<>();

    //品牌id
    public String brandId;
    //车系id
    public String seriesId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_wedding;
    }

    @Override
    public void initWidget() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; the @Subscribe-annotated handlers below depend on
        // this call.
        EventBus.getDefault().register(this);

        weddingRv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /***
     * 重置筛选条件
     */
    public final void resetFilters() {
        // Clears every filter, restores the default sort label, hides the chip bar and reloads.
        // Passing false to the reset helpers makes any popups already created clear their own
        // selections too.
        sortType = 0;
        tvSort.setText("综合排序");
        brandId = "";
        seriesId = "";
        resetBrand(false);
        resetPrice(false);
        resetTime(false);
        mRelaChoice.setVisibility(View.GONE);
        // Same autoRefresh() call initData makes under "请求数据"; every filter change below ends
        // with it.
        mSmartRefreshLayout.autoRefresh();
        // The sort popup has no reset helper, so it is cleared here directly.
        if (sortPopup != null) {
            sortPopup.reset();
        }
    }

    /***
     * 处理品牌选择结果
     * @param selection
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBrandEventBus(BrandSelection selection) {
        // Clearing the ids first makes getBrandParam and getModelParam fall back to the new
        // BrandSelection rather than the ids.
        brandId = "";
        seriesId = "";
        this.brandInfo = selection;
        // An empty selection clears the chip, hides the bar and reloads the list.
        if (brandInfo.isEmpty()) {
            resetBrand(false);
            updateConditionVisibility();
            mSmartRefreshLayout.autoRefresh();
        } else {
            mRelaChoice.setVisibility(View.VISIBLE);
            mTvChoiceBrand.setVisibility(View.VISIBLE);
            // The chip joins brand name and type name; for example, brand "A" and type "B" read "A
            // - B".
            String brandText = String.format("%s - %s", selection.getBrandName(), selection.getTypeName());
            mTvChoiceBrand.setText(brandText);

            // A selected tab marks that its filter is applied. resetBrand clears it again.
            mFrameModel.setSelected(true);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /***
     * 处理排序条件
     * @param selectItem
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(SelectItem selectItem) {
        // The popup's code becomes sortType, which loadData passes unchanged as the sort argument
        // of each request.
        tvSort.setText(selectItem.label);
        sortType = selectItem.code;
        mSmartRefreshLayout.autoRefresh();
    }

    /***
     * 处理价格选择结果
     * @param priceRange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPriceEventBus(PriceRange priceRange) {
        // Every PriceRange event shows the chip; clearing the price arrives as a SortOptions event
        // instead.
        this.priceInfo = priceRange;
        mRelaChoice.setVisibility(View.VISIBLE);
        mTvChoicePrice.setVisibility(View.VISIBLE);
        mTvChoicePrice.setText(priceRange.getRangeText());

        mFramePrice.setSelected(true);
        mSmartRefreshLayout.autoRefresh();
    }

    /***
     * 处理时间选择结果
     * @param timeRange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(TimeRange timeRange) {
        this.timeRange = timeRange;
        mRelaChoice.setVisibility(View.VISIBLE);
        mFrameChoiceTime.setVisibility(View.VISIBLE);
        mFrameTime.setSelected(true);
        mTvStartTime.setText(timeRange.getStartText());
        mTvEndTime.setText(timeRange.getEndText());
        // getFitTimeSpan gives the gap between the two millisecond times in up to three units, and
        // the text is prefixed with 共.
        mTvTotalTime.setText("共" + com.blankj.utilcode.util.TimeUtils.getFitTimeSpan(timeRange.endTime, timeRange.startTime, 3));
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 清除 in the price or time popup: that filter goes and the list reloads, as tapping its chip does
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClearEventBus(SortOptions options) {
        // Any type other than Price is handled as a clear from the time popup.
        if (options.type == SortOptions.SortType.Price) {
            resetPrice(false);
        } else {
            resetTime(false);
        }
        // Runs after the reset, so the cleared chip is already GONE when the bar checks whether
        // any chip is still shown.
        updateConditionVisibility();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // Load-more starts disabled; onSuccess enables it only when the response reports a next
        // page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        //请求数据
        mSmartRefreshLayout.autoRefresh();

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // setNoMoreData(false) runs before every refresh load.
                mSmartRefreshLayout.setNoMoreData(false);
                // Refresh always starts from a new page object inside loadData, so any filter
                // change restarts the list from its first requested page.
                loadData(true);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Needs pageInfo from an earlier refresh; it stays null until a refresh succeeds.
                loadData(false);
            }
        });


        adapter = new WeddingCarDiyApdter(R.layout.item_self_driving_car, dataList);
        weddingRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent();
                Bundle bundle =new Bundle();
                // The tapped car goes back under the key "headcar".
                bundle.putParcelable("headcar",dataList.get(position));

                intent.putExtras(bundle);
                // Returns RESULT_OK together with the chosen car to the activity that started this
                // screen, then closes this one.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has finished its own teardown.
        presenter.onDestory();
        // Undoes the EventBus.getDefault().register(this) call from initWidget.
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.frame_model, R.id.frame_price, R.id.frame_time,R.id.frame_sort,
            R.id.tv_reset,R.id.tv_choice_brand,R.id.tv_choice_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_sort:
                // Popups are created once and reused, so a popup's internal selection persists
                // between openings until a reset helper clears it.
                if (sortPopup == null) {
                    sortPopup = new GarageSortPopupWindow(getContext());
                }
                sortPopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_time:
                if (timePopup == null) {
                    timePopup = new GarageTimePopupWindow(getContext());
                    // The listener is attached only once, at creation. If the popup closes with no
                    // time chosen (timeRange still null), the tab is un-highlighted. Passing true
                    // keeps the popup's own selection.
                    timePopup.setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (timeRange != null) {
                                return;
                            }
                            resetTime(true);
                        }
                    });
                }
                // The tab is highlighted while its popup is open. The dismiss listener undoes this
                // if nothing was applied.
                mFrameTime.setSelected(true);
                timePopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_price:
                if (pricePopup == null) {
                    pricePopup = new GaragePricePopupWindow(getContext());
                    pricePopup.setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Whether a price is applied is read from the price chip's visibility,
                            // not from priceInfo.
                            if (mTvChoicePrice.isShown()) {
                                return;
                            }
                            resetPrice(true);
                        }
                    });
                }
                mFramePrice.setSelected(true);
                pricePopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_model:
                if (brandPopup == null) {
                    brandPopup = new GarageBrandPopupWindow(getContext());
                    brandPopup.setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Same test for brand: a visible brand chip means a brand is applied,
                            // so the tab stays highlighted.
                            if (mTvChoiceBrand.isShown()) {
                                return;
                            }
                            resetBrand(true);
                        }
                    });
                }
                mFrameModel.setSelected(true);
                brandPopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.tv_choice_brand:
                // Tapping the brand chip removes the brand filter, including any brand and series
                // ids, and reloads the list.
                resetBrand(false);
                brandId = "";
                seriesId = "";
                updateConditionVisibility();
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.tv_choice_price:
                // Tapping the price chip removes only the price filter; the other filters stay as
                // they are.
                resetPrice(false);
                updateConditionVisibility();
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.tv_reset:
                // The reset button clears everything through resetFilters, which also reloads the
                // list.
                resetFilters();
                break;
        }
    }

    /**
     * Only ever hides the bar; showing it is left to the filter handlers. It hides the bar only
     * when all three chips report not shown.
     */
    public final void updateConditionVisibility() {
        if (!mTvChoiceBrand.isShown() && !mTvChoicePrice.isShown() && !mFrameChoiceTime.isShown()) {
            mRelaChoice.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers brandId when it is non-empty (TextUtils.isEmpty also treats the initial null as
     * empty). In that case it also shows the chip as "brandId - seriesId" each time loadData
     * builds a request. Otherwise it returns the brand name from the popup selection.
     */
    public String getBrandParam() {
        if (!TextUtils.isEmpty(brandId)) {
            mRelaChoice.setVisibility(View.VISIBLE);
            mTvChoiceBrand.setVisibility(View.VISIBLE);
            String brandText = String.format("%s - %s", brandId, seriesId);
            mTvChoiceBrand.setText(brandText);
            return brandId;
        }
        return brandInfo.getBrandName();
    }

    /**
     * Prefers seriesId when it is non-empty; otherwise it returns the model text of the popup
     * selection.
     */
    public String getModelParam() {
        if (!TextUtils.isEmpty(seriesId)) {
            return seriesId;
        }
        return brandInfo.getModelText();
    }

    // reset 为 true 时（弹窗关闭时）不重置弹窗内的选择
    public final void resetBrand(boolean reset) {
        // Replaces the selection with a new default BrandSelection, which is what the brand and
        // model parameters read from then on.
        brandInfo = new BrandSelection();
        mFrameModel.setSelected(false);
        mTvChoiceBrand.setVisibility(View.GONE);
        if (brandPopup != null && !reset) {
            brandPopup.initDefaultSelection();
        }
    }

    public final void resetPrice(boolean reset) {
        priceInfo = new PriceRange();

        mFramePrice.setSelected(false);
        mTvChoicePrice.setVisibility(View.GONE);
        if (pricePopup != null && !reset) {
            pricePopup.reset();
        }
    }

    public final void resetTime(boolean reset) {
        // A null timeRange makes loadData send empty start and end strings, and lets the time
        // popup's dismiss listener un-highlight the tab.
        timeRange = null;

        mFrameTime.setSelected(false);
        mFrameChoiceTime.setVisibility(View.GONE);
        if (timePopup != null && !reset) {
            timePopup.reset();
        }
    }

    /**
     * A refresh asks for the page after a newly created PageInfo. A load-more asks for the page
     * after the last successful response; for example, if that response carried pageNum 2, the
     * next request asks for page 3.
     */
    public final void loadData(final boolean isRefresh) {
        ListInfo.PageInfo<BusinessWeddingCarInfo> requestPage = pageInfo;
        if (isRefresh) {
            requestPage = new ListInfo.PageInfo<>();
        }

        // Without a time range both dates are sent as empty strings; otherwise millis2String
        // formats each time with TimeUtils' default pattern.
        String startTime = "";
        if (timeRange != null) {
            startTime = com.blankj.utilcode.util.TimeUtils.millis2String(timeRange.startTime);
        }
        String endTime = "";
        if (timeRange != null) {
            endTime = com.blankj.utilcode.util.TimeUtils.millis2String(timeRange.endTime);
        }
        // A new anonymous view is attached on each call and captures this call's isRefresh.
        presenter.attachView(new WeddingCarView() {
            @Override
            public void onError(String msg) {
                // Both finish calls run because the failed request may have come from either a
                // refresh or a load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<BusinessWeddingCarInfo>> info) {
                //停止加载动画
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (info.success()) {
                    // Kept so that the next load-more can request the page after this one.
                    pageInfo = info.data().pageInfo;
                    if (isRefresh) {
                        // Clearing only on refresh makes load-more append its rows after the
                        // existing ones.
                        dataList.clear();
                    }
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    dataList.addAll(info.data().pageInfo.list);
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the message is shown and the list and pageInfo stay unchanged.
                    showMessage(info.msg());
                }
            }
        });
        // Arguments in order: min and max price text, brand and model parameters, start and end
        // dates, sort code, next page number, a fixed 1, and the app flavor.
        presenter.getWeddingList(priceInfo.getMinText(), priceInfo.getMaxText(), getBrandParam(), getModelParam(), startTime,
                endTime, sortType, requestPage.pageNum + 1, 1, MyApp.getInstance().flavor);
    }
}
