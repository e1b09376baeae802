/*
 * Shows a paged, pull-to-refresh list of used cars filtered by brand/series and sorted by a
 * selectable order. Filter state lives in brandFilter, brandName/seriesName and sortType; it
 * changes through EventBus events, the reset action and the brand popup's dismiss handler, and
 * each filter event, as well as a reset, ends in autoRefresh. The refresh listener calls
 * requestList(true) and load-more calls requestList(false). requestList attaches a callback to the
 * presenter and asks for the page after pageInfo, then the callback replaces or appends carList,
 * enables load-more from hasNextPage and toggles the empty message. The activity registers with
 * EventBus in initView and unregisters in onDestroy.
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
import com.dravevio.jfcarport.presenter.car.newcar.UsedCarListPresenter;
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

public class SecondHandCarActivity extends MyActivity {

    @BindView(R.id.tv_choice_brand)
    public TextView mTvChoiceBrand;
    @BindView(R.id.tv_choice_price)
    public TextView mTvChoicePrice;
    @BindView(R.id.rela_choice)
    public RelativeLayout mRelaChoice;
    @BindView(R.id.newcar_smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.newcar_rv)
    public RecyclerView newCarRv;
    @BindView(R.id.linear_condition)
    public LinearLayout mLinearCondition;
    @BindView(R.id.frame_model)
    public FrameLayout mFrameModel;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    /**
     * Both popups are created lazily on the first click of their filter and then reused, so their
     * selection state survives between openings.
     */
    public GarageSortPopupWindow sortPopupWindow;
    public GarageBrandPopupWindow brandPopupWindow;
    public UsedCarListPresenter presenter;
    /**
     * Paging state from the last successful response; it stays null until one arrives, and
     * load-more is disabled until then, so requestList(false) runs only after it is set.
     */
    public ListInfo.PageInfo<NewCarInfo> pageInfo;
    public NewCarApdter adapter;

    /**
     * When non-empty, brandName and seriesName take precedence over brandFilter in the getters
     * below; getBrandEventBus clears both to empty strings.
     */
    public String brandName;
    public String seriesName;
    public BrandSelection brandFilter;

    /**
     * Sort code sent with every request; 0 is the default restored together with the default label
     * in resetFilters.
     */
    public int sortType;
    /**
     * The same list instance is passed to the adapter and mutated in place before each
     * notifyDataSetChanged call.
     */
    public List<NewCarInfo> carList;

    public SecondHandCarActivity() {
        this.presenter = new UsedCarListPresenter(getActivity());
        this.brandFilter = new BrandSelection();
        this.sortType = 0;
        this.carList = new ArrayList<>();
    }

    /**
     * Restores the default sort label and code, clears the brand selection including the brand
     * popup's default selection (argument false), hides the chip row and reloads; the sort popup
     * is reset only if it has been created.
     */
    public final void resetFilters() {
        sortType = 0;
        tvSort.setText("综合排序");
        resetBrand(false);
        mRelaChoice.setVisibility(View.GONE);
        mSmartRefreshLayout.autoRefresh();
        if (sortPopupWindow != null) {
            sortPopupWindow.reset();
        }
    }

    /**
     * Receives a brand selection on the main thread. An empty selection clears the brand and hides
     * the chip row only when the price chip is also hidden; otherwise the chip shows brand and
     * type, for example "A - B" for brand A and type B. Both paths reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBrandEventBus(BrandSelection brandFilter) {
        brandName = "";
        seriesName = "";
        this.brandFilter = brandFilter;
        if (this.brandFilter.isEmpty()) {
            resetBrand(false);
            hideChoiceIfEmpty();
            mSmartRefreshLayout.autoRefresh();
            return;
        }

        mRelaChoice.setVisibility(View.VISIBLE);
        mTvChoiceBrand.setVisibility(View.VISIBLE);
        // This local shadows the field, so the field stays empty and getBrandName falls back to
        // brandFilter.
        String brandName = String.format("%s - %s", brandFilter.getBrandName(), brandFilter.getTypeName());
        mTvChoiceBrand.setText(brandName);
        mFrameModel.setSelected(true);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Receives a sort choice on the main thread: its label replaces the sort text, its code
     * becomes sortType, and the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(SelectItem selectItem) {
        tvSort.setText(selectItem.label);
        sortType = selectItem.code;
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_luxury_car_sales;
    }

    @Override
    public void initView() {
        title = "二手车车库列表";
        EventBus.getDefault().register(this);
        newCarRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        setTitle("二手车");
    }

    /**
     * Load-more starts disabled and is enabled only by a successful response; presenter.onCreate
     * runs before the first request is triggered.
     */
    @Override
    public void initData() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier "no more data" footer state, since a refresh starts paging
                // over.
                mSmartRefreshLayout.setNoMoreData(false);
                requestList(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestList(false);
            }
        });

        adapter = new NewCarApdter(R.layout.item_new_car, carList);
        newCarRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped car's id, passing 2 as the third
                // argument.
                NewCarIntroductionActivity.start(getActivity(), carList.get(position).id,2);
            }
        });
    }

    @OnClick({R.id.frame_sort, R.id.frame_model, 2131363438, 2131363535})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_sort:
                if (sortPopupWindow == null) {
                    sortPopupWindow = new GarageSortPopupWindow(getActivity());
                }
                sortPopupWindow.showAsDropDown(mLinearCondition);
                break;
            case R.id.frame_model:
                if (brandPopupWindow == null) {
                    brandPopupWindow = new GarageBrandPopupWindow(getActivity());

                    // On dismiss, a visible brand chip means a brand was chosen, so nothing
                    // changes; otherwise the brand is cleared with argument true, which leaves the
                    // popup's own selection as it was.
                    brandPopupWindow.setDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (mTvChoiceBrand.isShown()) {
                                return;
                            }
                            // 取消选中车类型
                            resetBrand(true);
                        }
                    });
                }
                // Marks the model filter as active while the popup is open; the dismiss handler
                // clears this mark when no brand was chosen.
                mFrameModel.setSelected(true);
                brandPopupWindow.showAsDropDown(mLinearCondition);
                break;
            case R.id.tv_reset:
                resetFilters();
                break;
        }
    }

    /**
     * Hides the chip row only when neither chip is shown; isShown is also false when an ancestor
     * view is hidden.
     */
    public final void hideChoiceIfEmpty() {
        if (!mTvChoiceBrand.isShown() && !mTvChoicePrice.isShown()) {
            mRelaChoice.setVisibility(View.GONE);
        }
    }

    /**
     * Besides returning the brand for the request, a non-empty brandName makes this getter show
     * the chip row with "brand - series" as a side effect; otherwise it returns brandFilter's
     * brand name.
     */
    public String getBrandName() {
        if(!TextUtils.isEmpty(brandName)){
            mRelaChoice.setVisibility(View.VISIBLE);
            mTvChoiceBrand.setVisibility(View.VISIBLE);
            String brandNames = String.format("%s - %s", brandName, seriesName);
            mTvChoiceBrand.setText(brandNames);
            return brandName;
        }
        return brandFilter.getBrandName();
    }

    /**
     * Falls back to brandFilter's model text, not the type name that the chip displays.
     */
    public String getSeriesName() {
        if(!TextUtils.isEmpty(seriesName)){
            return seriesName;
        }
        return brandFilter.getModelText();
    }

    /**
     * Replaces brandFilter with an empty selection and hides the brand chip; with false it also
     * resets the popup's default selection, while true leaves the popup untouched.
     */
    public final void resetBrand(boolean sortBy) {
        brandFilter = new BrandSelection();
        mFrameModel.setSelected(false);
        mTvChoiceBrand.setVisibility(View.GONE);
        if (brandPopupWindow != null && !sortBy) {
            brandPopupWindow.initDefaultSelection();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A refresh requests the page after a fresh PageInfo; load-more requests the page after the
     * last response, so a response with pageNum 2 leads the next load-more to request page 3.
     */
    public final void requestList(final boolean refresh) {
        ListInfo.PageInfo<NewCarInfo> requestPage = pageInfo;
        if (refresh) {
            requestPage = new ListInfo.PageInfo<>();
        }
        // A new callback capturing refresh is attached before each request, so the response knows
        // whether to replace or append.
        presenter.attachView(new NewCarListCallback() {
            @Override
            public void onError(String msg) {
                // Both finish calls run because either a refresh or a load-more may be in
                // progress.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                handleError(1996,msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<NewCarInfo>> data) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // On success, pageInfo is replaced, the list is cleared first only on refresh,
                // load-more follows hasNextPage, and the empty message appears only when the list
                // ends up with no items.
                if(data.success()){
                    pageInfo = data.data().pageInfo;
                    if (refresh) {
                        carList.clear();
                    }
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    carList.addAll(data.data().pageInfo.list);
                    adapter.notifyDataSetChanged();
                    if (carList.isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                    }
                }else {
                    // A response that arrives but reports failure goes to the same handler, using
                    // the server's own code and message.
                    handleError(data.code(),data.msg());
                }
            }
        });
        // getBrandName is evaluated here, so building the request can also update the brand chip.
        presenter.getUsedCarList(requestPage.pageNum + 1, sortType, getBrandName(), getSeriesName());
    }
}
