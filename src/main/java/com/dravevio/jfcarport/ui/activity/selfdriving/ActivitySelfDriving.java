/*
 * Shows a pull-to-refresh, pageable list of self-drive cars and narrows it by sort order, brand
 * and model, price range and time range. Filter choices arrive as EventBus events (SelectItem,
 * BrandSelection, PriceRange, TimeRange, SortOptions). They are stored in fields and shown as
 * removable chips in the choice row, and each change calls autoRefresh, whose listener runs
 * loadCars(true). loadCars reads every filter through getBrandKeyword, getModelKeyword, priceEvent
 * and timeEvent and passes them to GarageListPresenter. Its callback fills carList, which the
 * adapter displays directly. Brand and model from the starting Intent override a brand event until
 * a chip tap, a reset or any brand event empties them.
 */
package com.dravevio.jfcarport.ui.activity.selfdriving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.GarageListApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.presenter.car.GarageListPresenter;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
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
import app.util2.DateUtils;
import app.car.popup.CarListCallback;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySelfDriving extends MyActivity {

    @BindView(R.id.titleBar)TitleBar titleBar;
    @BindView(R.id.self_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.self_rv)
    RecyclerView selfRv;
    @BindView(R.id.linear_condition)
    LinearLayout mLinearCondition;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.frame_time)
    FrameLayout mFrameTime;
    @BindView(R.id.frame_price)
    FrameLayout mFramePrice;
    @BindView(R.id.rela_choice)
    RelativeLayout mRelaChoice;
    @BindView(R.id.frame_model)
    FrameLayout mFrameModel;
    @BindView(R.id.tv_choice_brand)
    TextView mTvChoiceBrand;
    @BindView(R.id.tv_choice_price)
    TextView mTvChoicePrice;
    @BindView(R.id.frame_choice_time)
    FrameLayout mFrameChoiceTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.linear_bar)
    LinearLayout linear_bar;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;



    /**
     * Built over carList itself, so in-place changes to that list plus notifyDataSetChanged are
     * what refresh the rows.
     */
    private GarageListApdter adapter;

    private GarageSortPopupWindow sortPopup;
    private GarageTimePopupWindow timePopup;
    private GarageBrandPopupWindow brandPopup;
    private GaragePricePopupWindow pricePopup;

    /**
     * Receives a fresh callback per request in loadCars; onCreate in initView and onDestory in
     * onDestroy bracket its use.
     */
    private GarageListPresenter presenter = new GarageListPresenter(getContext());
    /**
     * Null until a loadCars(true) succeeds, so loadCars(false) needs a successful refresh first. A
     * refresh starts from a new PageInfo, and each request asks for pageNum + 1.
     */
    private ListInfo.PageInfo<CarInfo> pageInfo;

    /**
     * Set from the Intent extras; while brand is non-empty these override brandEvent in the
     * keyword getters.
     */
    private String brand;
    private String model;

    /**
     * brandEvent and priceEvent are never null, because loadCars reads them without a check and
     * the clear methods replace them with new empty objects; a null timeEvent means no time
     * filter.
     */
    private BrandSelection brandEvent = new BrandSelection();
    private PriceRange priceEvent = new PriceRange();
    private TimeRange timeEvent;
    /**
     * 0 is the value resetFilters restores; any other value comes from a SelectItem code.
     */
    private int sortType = 0;

    /**
     * Must be changed in place (clear, addAll), never reassigned, because both the adapter and the
     * item click handler hold or index this instance.
     */
    private List<CarInfo> carList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_self_driving;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // When pushRetryCount is 1 the info bar shows tertiaryLicense and a formatted span from
        // cachedToken to secondaryLicense; otherwise the title bar is shown instead. An exception
        // while filling the bar is swallowed and leaves it as far as it got.
        if (MyApp.getInstance().pushRetryCount ==1) {
            try {
                linear_bar.setVisibility(View.VISIBLE);
                tv_address.setText(MyApp.getInstance().tertiaryLicense);
                tv_time.setText(DateUtils.formatTime(MyApp.getInstance().cachedToken) + " - " + DateUtils.formatTime(MyApp.getInstance().secondaryLicense));
            } catch (Exception e) {
            }
        }else{
            titleBar.setVisibility(View.VISIBLE);
        }
        title = "\u81ea\u9a7e\u8f66\u5e93\u5217\u8868";
        // Paired with the unregister in onDestroy; the @Subscribe methods get events only between
        // the two.
        EventBus.getDefault().register(this);
        selfRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Missing extras give null, which the keyword getters treat like empty via
        // TextUtils.isEmpty.
        brand = getIntent().getStringExtra("brand");
        model = getIntent().getStringExtra("model");
    }

    @Override
    public void initView() {
        // Load more stays off until a successful response enables it from hasNextPage, which
        // guarantees pageInfo is set before loadCars(false) can run.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        // Every filter change goes through this same call, so the refresh listener below is the
        // single entry into loadCars(true).
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the end-of-list state left by an earlier load, so paging works again
                // after the new first page.
                mSmartRefreshLayout.setNoMoreData(false);
                loadCars(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCars(false);
            }
        });

        adapter = new GarageListApdter(R.layout.item_self_driving_car, carList);
        selfRv.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field; position indexes carList, whose id
        // goes to the details screen with a fixed 1.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VehicleDetailsActivity.start(getContext(), carList.get(position).id, 1);
        });
    }

    /**
     * Clicks reach here through the view binding; frame_* ids open a popup, chip ids drop one
     * filter, tv_reset drops all.
     */
    @OnClick({R.id.tv_reset, R.id.tv_choice_brand, R.id.tv_choice_price, R.id.frame_model, R.id.frame_time, R.id.frame_price, R.id.frame_sort, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_sort:
                // Each popup is made once and reused, so its own selection survives between
                // openings and the dismiss listener is attached only at creation.
                if (sortPopup == null) {
                    sortPopup = new GarageSortPopupWindow(getContext());
                }
                sortPopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_time:
                if (timePopup == null) {
                    timePopup = new GarageTimePopupWindow(getContext());
                    // closing the popup without choosing a time clears the selection state
                    timePopup.setDismissListener(() -> {
                        if (timeEvent==null){
                            clearTime(true);
                        }
                    });
                }
                // The frame is highlighted while its popup is open; the dismiss listener turns it
                // off again through clearTime when no time was picked.
                mFrameTime.setSelected(true);
                timePopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_price:
                if (pricePopup == null) {
                    pricePopup = new GaragePricePopupWindow(getContext());
                    pricePopup.setDismissListener(() -> {
                        // Uses chip visibility rather than priceEvent, because priceEvent is never
                        // null; force=true clears this screen's state but leaves the popup's own
                        // selection untouched.
                        if (!mTvChoicePrice.isShown()) {
                            clearPrice(true);
                        }
                    });
                }
                mFramePrice.setSelected(true);
                pricePopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_model:
                if (brandPopup == null) {
                    brandPopup = new GarageBrandPopupWindow(getContext());
                    brandPopup.setDismissListener(() -> {
                        if (!mTvChoiceBrand.isShown()) {
                            clearBrand(true);
                        }
                    });
                }
                mFrameModel.setSelected(true);
                brandPopup.showAsDropDown(mLinearCondition);
                break;
            case R.id.tv_choice_brand:
                // The Intent brand and model are also emptied, otherwise getBrandKeyword would put
                // the chip back on the next load.
                clearBrand(false);
                brand = "";
                model = "";
                // Hides the whole choice row only if no chip is left showing.
                updateChoiceVisibility();
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.tv_reset:
                resetFilters();
                break;
            case R.id.tv_choice_price:
                clearPrice(false);
                updateChoiceVisibility();
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(SelectItem params) {
        // The label goes to the sort header and the code becomes the sortType sent with the next
        // request.
        tvSort.setText(params.label);
        sortType = params.code;
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Every brand event discards the intent brand and model, even an empty one. An empty selection
     * removes the chip, may hide the row and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBrandEventBus(BrandSelection brandSelection) {
        brand = "";
        model = "";
        this.brandEvent = brandSelection;
        if (brandEvent.isEmpty()) {
            clearBrand(false);
            updateChoiceVisibility();
            mSmartRefreshLayout.autoRefresh();
            return;
        }

        // The chip reads "brandName - typeName" and stays until a clear, a reset or an empty brand
        // event.
        mRelaChoice.setVisibility(View.VISIBLE);
        mTvChoiceBrand.setVisibility(View.VISIBLE);
        String choiceTv = String.format("%s - %s", brandSelection.getBrandName(), brandSelection.getTypeName());
        mTvChoiceBrand.setText(choiceTv);
        mFrameModel.setSelected(true);
        mSmartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPriceEventBus(PriceRange priceEvent) {
        this.priceEvent = priceEvent;
        mRelaChoice.setVisibility(View.VISIBLE);
        mTvChoicePrice.setVisibility(View.VISIBLE);
        mTvChoicePrice.setText(priceEvent.getRangeText());
        mFramePrice.setSelected(true);
        mSmartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(TimeRange timeEvent) {
        this.timeEvent = timeEvent;
        mRelaChoice.setVisibility(View.VISIBLE);
        mFrameChoiceTime.setVisibility(View.VISIBLE);
        mFrameTime.setSelected(true);
        mTvStartTime.setText(timeEvent.getStartText());
        mTvEndTime.setText(timeEvent.getEndText());
        // Span from startTime to endTime rendered by TimeUtils at up to three units, after a fixed
        // prefix.
        mTvTotalTime.setText("共" + TimeUtils.getFitTimeSpan(timeEvent.endTime, timeEvent.startTime, 3));
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 清除 in the price or time popup: that filter goes and the list reloads, as tapping its chip does
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClearEventBus(SortOptions options) {
        // Any type other than Price is treated as clearing the time filter.
        if (options.type == SortOptions.SortType.Price) {
            clearPrice(false);
        } else {
            clearTime(false);
        }
        updateChoiceVisibility();
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * One refresh covers all cleared filters; force=false also resets the brand, price and time
     * popups, and the sort popup is reset separately if it exists.
     */
    private void resetFilters() {
        sortType = 0;
        tvSort.setText("综合排序");
        brand = "";
        model = "";
        clearBrand(false);
        clearPrice(false);
        clearTime(false);
        mRelaChoice.setVisibility(View.GONE);
        mSmartRefreshLayout.autoRefresh();
        if (sortPopup != null) {
            sortPopup.reset();
        }
    }

    private void updateChoiceVisibility() {
        // isShown is true only when the view and all its ancestors are visible, so the row stays
        // while any chip shows.
        if (mTvChoiceBrand.isShown() || mTvChoicePrice.isShown() || mFrameChoiceTime.isShown()) {
            return;
        }
        mRelaChoice.setVisibility(View.GONE);
    }

    // a brand passed in by intent takes precedence and is also shown as a chosen filter
    public String getBrandKeyword() {
        // Side effect on each load: an Intent brand re-shows the chip as "brand - model" every
        // time the list is requested.
        if (!TextUtils.isEmpty(brand)) {
            mRelaChoice.setVisibility(View.VISIBLE);
            mTvChoiceBrand.setVisibility(View.VISIBLE);
            String choiceTv = String.format("%s - %s", brand, model);
            mTvChoiceBrand.setText(choiceTv);
            return brand;
        }
        return brandEvent.getBrandName();
    }

    public String getModelKeyword() {
        // Checked on its own, so an Intent model is sent even when the Intent brand is empty.
        if (!TextUtils.isEmpty(model)) {
            return model;
        }
        return brandEvent.getModelText();
    }

    /**
     * force=true skips resetting the popup; dismiss listeners use it so closing a popup does not
     * wipe what the user had set inside it.
     */
    private void clearBrand(boolean force) {
        brandEvent = new BrandSelection();
        mFrameModel.setSelected(false);
        mTvChoiceBrand.setVisibility(View.GONE);
        if (brandPopup != null && !force) {
            brandPopup.initDefaultSelection();
        }
    }

    private void clearPrice(boolean force) {
        priceEvent = new PriceRange();
        mFramePrice.setSelected(false);
        mTvChoicePrice.setVisibility(View.GONE);
        if (pricePopup != null && !force) {
            pricePopup.reset();
        }
    }

    private void clearTime(boolean force) {
        timeEvent = null;
        mFrameTime.setSelected(false);
        mFrameChoiceTime.setVisibility(View.GONE);
        if (timePopup != null && !force) {
            timePopup.reset();
        }
    }

    /**
     * The brand and model extras set here are read back in initData.
     */
    public static void start(Context context, String brand, String model) {
        Intent intent = new Intent(context, ActivitySelfDriving.class);
        intent.putExtra("brand", brand);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Each call attaches a new callback that captures isRefresh. The list is cleared only on a
     * successful refresh, and failures leave it unchanged. Example: a refresh requests from a fresh
     * PageInfo, so the request carries its pageNum + 1; pageInfo is replaced only on success.
     */
    private void loadCars(boolean isRefresh) {
        // Load more continues from the last successful page; a refresh ignores it and starts from
        // a new PageInfo.
        ListInfo.PageInfo<CarInfo> requestPage = pageInfo;
        if (isRefresh) {
            requestPage = new ListInfo.PageInfo<>();
        }
        // Without a time filter both times go to the presenter as empty strings.
        String startTime = timeEvent != null ? TimeUtils.millis2String(timeEvent.startTime) : "";
        String endTime = timeEvent != null ? TimeUtils.millis2String(timeEvent.endTime) : "";
        presenter.attachView(new CarListCallback() {
            @Override
            public void onSuccess(DataInfo<ListInfo<CarInfo>> listDataInfo) {
                // Both finish calls run, so whichever spinner (refresh or load more) started this
                // request stops.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (listDataInfo.success()) {
                    pageInfo = listDataInfo.data().pageInfo;
                    if (isRefresh) {
                        carList.clear();
                    }
                    // Load more stays enabled only while the server reports another page.
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    carList.addAll(listDataInfo.data().pageInfo.list);
                    // Shows the empty state when the list is still empty after this page, e.g. a
                    // refresh that returned nothing.
                    if (carList.size() < 1) {
                        showEmpty();
                    } else {
                        showContent();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A server-reported failure goes to handleError with its code and message;
                    // carList and pageInfo stay unchanged.
                    handleError(listDataInfo.code(), listDataInfo.msg());
                }
            }

            @Override
            public void onError(String err) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // A failed request is reported with a fixed code and the error text.
                handleError(1996,err);
            }
        });
        // Filters are read at call time, after the callback is attached, so a change arriving
        // later needs another refresh.
        presenter.getGarageList(
                priceEvent.getMinText(), priceEvent.getMaxText()
                , getBrandKeyword(), getModelKeyword(), startTime
                , endTime, sortType, requestPage.pageNum + 1);
    }
}
