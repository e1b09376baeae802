/*
 * Shows the home car list with its filter bar. The search row, the brand popup and the rent, plate
 * and stock setters each store a filter field and then reload the list. Most filters call
 * autoRefresh, whose refresh listener runs loadCarList(true), and load-more runs
 * loadCarList(false). loadCarList attaches a callback to the shared presenter and requests one
 * page of 10 with every current filter; the callback then replaces or appends the adapter data and
 * stores pageInfo. The view fields are filled by CarFragment_ViewBinding and activity is set in
 * initView, so the click handler and the filter setters rely on both having run.
 */
package com.dravevio.jfcarport.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomeCarRecyAdapter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.presenter.car.HomeCarListPresenter;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.dravevio.jfcarport.ui.activity.search.ActivityHomeSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util.ScreenShotUtil;
import app.car.view.CarListView;
import f.q.a.carpick.CarBrandPopup;

import java.util.ArrayList;
import java.util.List;

public class CarFragment extends MyLazyFragment<MainActivity> {
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.ll_brand)
    public LinearLayout llBrand;
    @BindView(R.id.ll_rent)
    public LinearLayout llRent;
    @BindView(R.id.ll_carNum)
    public LinearLayout llCarNum;
    @BindView(R.id.ll_instock)
    public LinearLayout llInstock;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.topview)
    public LinearLayout topview;
    @BindView(R.id.tv_select_num)
    public TextView tvSelectNum;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.rl_right)
    public RelativeLayout rlRight;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.tv_rent)
    public TextView tvRent;
    @BindView(R.id.tv_carNum)
    public TextView tvCarNum;
    @BindView(R.id.tv_instock)
    public TextView tvInstock;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    /**
     * Host activity, cast in initView; the rent, plate and stock rows call its showPanel.
     */
    public MainActivity activity;
    public HomeCarRecyAdapter adapter;
    public String searchText;//搜索字段
    public String carType;//车别
    public String brand; //车辆品牌
    public int rentMin; //最小租金
    /**
     * Upper rent bound. Integer.MAX_VALUE means no limit, and it makes setRentRange show the
     * default label.
     */
    public int rentMax = Integer.MAX_VALUE; //最大租金
    public String carNum;  //车牌
    public String instockFlag="Y"; //是否在库 Y.在库 N.出库 ‘’.不限
    public HomeCarListPresenter presenter;
    /**
     * Page data from the last successful response. It is null until one arrives, and load-more
     * builds its page number from it.
     */
    public ListInfo.PageInfo<CarListModel> pageInfo;
    public List<CarListModel> carList = new ArrayList<>();
    /**
     * Created on the first showBrandPopup call and reused afterwards.
     */
    public CarBrandPopup brandPopup;

    public CarFragment() {
        // One presenter serves every load; each loadCarList call attaches a new callback view to
        // it.
        presenter = new HomeCarListPresenter(getActivity());
    }

    public static CarFragment newInstance() {
        return new CarFragment();
    }

    @OnClick({R.id.ll_search, R.id.ll_brand, R.id.ll_rent,R.id.ll_carNum,R.id.ll_instock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // The current search text is passed as "content", and the result comes back in
                // onActivityResult under request code 0.
                Intent intent = new Intent(getContext(), ActivityHomeSearch.class);
                intent.putExtra("content",tvSearch.getText().toString().trim());
                startActivityForResult(intent,0);
                break;
            case R.id.ll_brand:
                showBrandPopup();
                break;
            case R.id.ll_rent:
                activity.showPanel(1);
                break;
            case R.id.ll_carNum:
                activity.showPanel(2);
                break;
            case R.id.ll_instock:
                activity.showPanel(3);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void initView() {
        ScreenShotUtil.applyStatusBarMargin(llSearch,getContext());
        activity = (MainActivity) getActivity();
        initRefresh();
        initRecyclerView();
        // Locked closed so a swipe cannot open the right drawer; closePopupOrDrawer can still
        // close it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initData() {
        presenter.onCreate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 0 and non-null data is handled. The returned text
        // becomes the search filter, and autoRefresh reloads from the first page.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            searchText = data.getStringExtra("searchTxt");
            tvSearch.setText(searchText);
            mSmartRefreshLayout.autoRefresh();   //触发自动刷新
        }
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; loadCarList fills it.
        adapter = new HomeCarRecyAdapter(getContext(), R.layout.recy_item_homecar, new ArrayList<CarListModel>());
        recyclerView.setAdapter(adapter);
        //条目点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter adapter hides the field, so this.adapter is used here. position
            // indexes the adapter's current data, which holds every page loaded so far.
            String carId = this.adapter.getData().get(position).getCarId();
            VehicleDetailsActivity.start(getActivity(), carId,1);
        });
    }

    /**
     * 列表数据加载监听
     */
    public final void initRefresh() {
        //关闭加载更多
        mSmartRefreshLayout.setEnableLoadMore(false);
        //触发自动刷新
        mSmartRefreshLayout.autoRefresh();
        //设置刷新监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data footer state so a list reloaded from its first page can
                // load more again.
                mSmartRefreshLayout.setNoMoreData(false);
                loadCarList(true);
            }
        });
        // Load-more stays off from the setEnableLoadMore(false) above until a successful response
        // turns it on according to hasNextPage.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more appends the next page. It needs pageInfo, set by a successful refresh.
                loadCarList(false);
            }
        });
    }

    /**
     * Closes at most one thing per call: the brand popup first, then the right drawer. Returns
     * true if it closed something and false if neither was open.
     */
    public boolean closePopupOrDrawer() {
        if (brandPopup != null && brandPopup.isShowing()) {
            brandPopup.dismiss();
            return true;
        }else {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return true;
            }
        }
        return false;
    }

    public final void showBrandPopup() {
        if (brandPopup == null) {
            brandPopup = new CarBrandPopup(getActivity());
        }
        // Shown anchored to the search row with right gravity; the selection listener is set again
        // on each show.
        brandPopup.showAtLocation(llSearch, Gravity.RIGHT,0,0);
        // Stores the chosen brand and shows num as a badge, e.g. num 3 shows "3" and 0 hides it.
        // It calls loadCarList(true) directly, so unlike the other filters no refresh header shows
        // and setNoMoreData is not reset.
        brandPopup.setSelectionListener((brand,num) -> {
            this.brand = brand;
            if (num > 0){
                tvSelectNum.setVisibility(View.VISIBLE);
                tvSelectNum.setText(num+"");
            }else {
                tvSelectNum.setVisibility(View.GONE);
            }
            loadCarList(true);
            brandPopup.dismiss();
        });
    }

    public void setRentRange(int min, int max) {
        // A max of Integer.MAX_VALUE means no upper bound and restores the "租金" label; otherwise,
        // e.g., setRentRange(2000, 5000) shows "2000-5000". Both bounds go to the presenter on the
        // refresh that autoRefresh starts.
        if (max == Integer.MAX_VALUE) {
            tvRent.setText("租金");
        } else {
            tvRent.setText(min + "-" + max);
        }
        this.rentMin = min;
        this.rentMax = max;
        mSmartRefreshLayout.autoRefresh();      //触发自动刷新
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
        // Null or empty clears the plate filter and restores the "车牌" label.
        if (TextUtils.isEmpty(carNum)) {
            tvCarNum.setText("车牌");
        } else {
            tvCarNum.setText(carNum);
        }
        mSmartRefreshLayout.autoRefresh();
    }

    public void setInstockFilter(String instock) {
        // Null or empty means no stock filter ("不限"), "Y" means in stock and "N" means out. Any
        // other value keeps the old label but is still stored and sent.
        if (TextUtils.isEmpty(instock)){
            tvInstock.setText("不限");
        }else if (instock.equals("Y")){
            tvInstock.setText("在库");
        }else if (instock.equals("N")){
            tvInstock.setText("出库");
        }
        this.instockFlag = instock;
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * A refresh requests from a fresh PageInfo, so its page number comes from PageInfo's defaults;
     * load-more asks for the page after the last one returned.
     */
    public final void loadCarList(boolean isReferesh) {
        ListInfo.PageInfo<CarListModel> requestPage = pageInfo;
        if (isReferesh) {
            requestPage = new ListInfo.PageInfo<>();
        }
        // A new callback is attached on each call so the result handler captures isReferesh. Both
        // finish calls run because either a refresh or a load-more may be pending.
        presenter.attachView(new CarListView() {
            @Override
            public void onError(String msg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<CarListModel>> carList) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (carList.success()) { //请求返回成功
                    // pageInfo is updated only on success, so after a failed request the next
                    // load-more asks for the same page again.
                    pageInfo = carList.data().pageInfo;

                    if (isReferesh) {
                        // The parameter carList hides the field, so CarFragment.this.carList names
                        // the field; the adapter keeps its own list.
                        CarFragment.this.carList.clear();
                        adapter.setNewData(carList.data().infos);
                    } else {
                        adapter.addData(carList.data().infos);
                    }
                    // Enables load-more only while the server reports another page, which also
                    // keeps onLoadMore from running before pageInfo exists.
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                } else {
                    showError(carList.code(), carList.msg());
                }
            }
        });
        // The page size is 10 and the page number is one past requestPage.pageNum, e.g. after page
        // 2 arrives, load-more requests page 3.
        presenter.getCarList(searchText, carType, brand, rentMin, rentMax, carNum, instockFlag, 10, requestPage.pageNum + 1);
    }
}
