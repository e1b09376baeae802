/*
 * Lists the user's cars in pages, filtered by the "pos" argument and seven filter strings, and
 * lets each row switch its stock state. initData wires refresh and load-more to refreshData.
 * refreshData attaches a new callback to MyCarListPresenter and requests ten items for the page
 * after the last one received. Stock buttons call transStock, whose success posts an EventFinish
 * on EventBus. finishAct receives that event while the fragment is registered and reloads from the
 * first page. Rows with status "-1" open AddCarActivity in edit mode.
 */
package com.dravevio.jfcarport.ui.fragment.car;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.MyCarListApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.model.EventFinish;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.presenter.car.MyCarListPresenter;
import com.dravevio.jfcarport.presenter.car.TransStockPresenter;
import com.dravevio.jfcarport.ui.activity.car.AddCarActivity;
import com.dravevio.jfcarport.ui.activity.user.MyCarListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.car.popup.CarInfoCallback;
import app.car.view.CarListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyCarListFragment extends MyLazyFragment<MyCarListActivity> {
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.all_order_rv)
    public RecyclerView orderRv;
    public MyCarListApdter carListAdapter;
    public MyCarListPresenter presenter = new MyCarListPresenter(getActivity());
    public TransStockPresenter transStockPresenter = new TransStockPresenter(getActivity());
    public List<CarListModel> carList = new ArrayList<>();
    /**
     * Paging state from the latest successful response; null until the first one arrives.
     */
    public ListInfo.PageInfo<CarListModel> pageInfo;
    public String position;
    /**
     * Passed unchanged into every list request; no code in this class assigns them, so they stay
     * null unless set from outside.
     */
    public String filterOne, filterTwo, filterThree, filterFour, filterFive, filterSix, filterSeven;

    @Override
    public int getLayoutId() {
        return R.layout.all_order;
    }

    @Override
    public void initData() {
        position = getArguments().getString("pos");
        // Load-more stays off until a response reports a next page, so appending cannot run while
        // pageInfo is still null.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.setNoMoreData(false);
                // Clears any earlier no-more-data state before reloading page one.
                refreshData(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData(false);
            }
        });
        carListAdapter = new MyCarListApdter(R.layout.item_my_carlist, carList);
        orderRv.setAdapter(carListAdapter);


        carListAdapter.setOnItemClickListener((adapter, view, i) -> {
            // only cars with status "-1" open the edit screen
            if ("-1".equals(carListAdapter.getData().get(i).getCarStatus())) {
                // Edit mode is signalled by isBianji true together with the tapped car's id.
                String data = carListAdapter.getData().get(i).getCarId();
                Intent intent = new Intent(getContext(), AddCarActivity.class);
                intent.putExtra("isBianji", true);
                intent.putExtra("carId", data);
                startActivity(intent);

            }
        });
        // A row's in-stock button maps to stock code "Y" and its out-of-stock button to "N".
        carListAdapter.setStockListener(new MyCarListApdter.StockClickListener() {
            @Override
            public void onInStockClick(String carId) {
                transStock(carId, "Y");
            }

            @Override
            public void onOutStockClick(String carId) {
                transStock(carId, "N");
            }
        });

    }

    @Override
    public void initView() {
        // Registration pairs with unregister in onDestroy. EventBus finds finishAct only because
        // it is public and annotated with @Subscribe.
        EventBus.getDefault().register(this);
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    public static MyCarListFragment newInstance(String info) {
        MyCarListFragment newFragment = new MyCarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pos", info);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    public final void transStock(String carId, String stockCode) {
        // onCreate runs on every stock change before the callback is attached, while onDestroy
        // releases this presenter once.
        transStockPresenter.onCreate();
        // The loading indicator is hidden in both the error and the success callback.
        showLoading();

        transStockPresenter.attachView(new CarInfoCallback() {
            @Override
            public void onError(String msg) {
                hideLoading();
                // Failures without a server response reach handleError with the fixed code 1996.
                handleError(1996,msg);
            }

            @Override
            public void onSuccess(DataInfo<CarInfo> baseinfo) {
                hideLoading();
                if (baseinfo.success()) {

                    // Success triggers a reload by broadcasting EventFinish rather than calling
                    // refreshData directly. Every registered subscriber, including finishAct here,
                    // receives it.
                    EventBus.getDefault().post(new EventFinish());
                } else {
                    handleError(baseinfo.code(),baseinfo.msg());
                }
            }
        });
        transStockPresenter.transStock(carId, stockCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(EventFinish eventFinish) {
        // Any EventFinish, whether from this fragment or elsewhere, reloads page one on the main
        // thread.
        refreshData(true);
    }

    /**
     * Same paging rules as the order list: true starts from a new PageInfo and replaces items,
     * false appends. Loading more needs a prior successful refresh because pageInfo starts null.
     * An empty result shows no placeholder.
     */
    public final void refreshData(boolean isRefresh) {
        ListInfo.PageInfo<CarListModel> requestPage = pageInfo;
        if (isRefresh) {
            requestPage = new ListInfo.PageInfo<>();
        }
        presenter.attachView(new CarListView() {

            @Override
            public void onError(String msg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                handleError(1996,msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<CarListModel>> baseinfo) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (baseinfo.success()) {
                    pageInfo = baseinfo.data().pageInfo;
                    if (isRefresh) {
                        carList.clear();
                        // Clears carList and hands the new items to the adapter; appended pages
                        // below keep the existing rows.
                        carListAdapter.setNewData(baseinfo.data().infos);
                    } else {
                        carListAdapter.addData(baseinfo.data().infos);
                    }
                    // For example, hasNextPage false on the last page turns the footer off until a
                    // later refresh.
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                } else {
                    handleError(baseinfo.code(),baseinfo.msg());
                }
            }
        });

        // The page size is fixed at 10. After a response with pageNum 2, load-more asks for page
        // 3.
        presenter.getMyCarList(position, filterOne, filterTwo, filterThree, filterFour, filterFive, filterSix, filterSeven, 10, requestPage.pageNum + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
        transStockPresenter.onDestory();
        // Unregistering stops EventFinish posts from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
