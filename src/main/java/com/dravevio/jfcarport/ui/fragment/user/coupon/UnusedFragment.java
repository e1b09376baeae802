/*
 * Lists coupons with list type 0, either for browsing or as a picker for a car order. newInstance
 * puts a type and an optional CarInfo into the arguments, and initView reads them back. A non-null
 * CarInfo turns on picking mode, which the adapter also receives. In picking mode, tapping go_to
 * on a usable coupon posts that CouponInfo on the default EventBus and finishes the activity;
 * otherwise go_to opens ActivitySelfDriving. Refresh, paging and the expand toggle work as in the
 * other coupon tabs, with type 2 asking for the order-specific list.
 */
package com.dravevio.jfcarport.ui.fragment.user.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.coupon.CouponListApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.CouponInfo;
import com.dravevio.jfcarport.presenter.user.CouponPresenter;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.dravevio.jfcarport.ui.activity.user.coupon.ActivityCoupon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.coupon.view.CouponListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnusedFragment extends MyLazyFragment<ActivityCoupon> {

    @BindView(R.id.coupon_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.coupon_rv)
    RecyclerView rv;

    private CouponListApdter adapter;
    private List<CouponInfo> coupons = new ArrayList<>();
    private ListInfo.PageInfo<CouponInfo> pageInfo;
    private CouponPresenter presenter = new CouponPresenter(getActivity());
    /**
     * True only when a CarInfo was passed in. It changes what go_to does and is handed to the
     * adapter.
     */
    private boolean carSelecting;
    private CarInfo carInfo;
    /**
     * Replaced in initView. Bundle.getInt gives 0 when "type" is absent, which leads to the
     * general list.
     */
    private int pageType = 1;

    @Override
    public void initView() {
        // getArguments must not be null here, so the fragment has to be made through newInstance.
        pageType = getArguments().getInt("type");
        carInfo = getArguments().getParcelable("car_info");
        carSelecting = carInfo != null;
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
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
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
        // carSelecting must already be set by initView, since the adapter only gets its value at
        // construction.
        adapter = new CouponListApdter(R.layout.item_unused, coupons, carSelecting);

        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.go_to:
                        // Outside picking mode, go_to simply opens the self-driving screen.
                        if (!carSelecting) {
                            openActivity(ActivitySelfDriving.class);
                        } else {
                            // A coupon that can't be used shows a toast asking the user to choose
                            // again; nothing is posted and the screen stays open.
                            if(!coupons.get(position).isCanUse()){
                                toast("优惠券不可用，请重新选择");
                                return;
                            }
                            // Hand the chosen coupon back to the caller and close the picker
                            EventBus.getDefault().post(coupons.get(position));
                            getActivity().finish();
                        }

                        break;
                    case R.id.tv_coupon_instructions:
                        boolean isExpanded = coupons.get(position).isExpanded();
                        coupons.get(position).setExpanded(!isExpanded);
                        UnusedFragment.this.adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        // The first refresh starts only after the listeners and adapter are in place, so the first
        // page goes into a bound adapter.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * refresh=true restarts paging. A load-more relies on pageInfo from an earlier
     * success. The view is attached before the request goes out, and the page asked for is pageNum
     * + 1.
     */
    private void loadCoupons(final boolean refresh) {
        ListInfo.PageInfo<CouponInfo> requestPage = pageInfo;
        if (refresh)
            requestPage = new ListInfo.PageInfo<>();

        presenter.attachView(new CouponListView() {
            @Override
            public void onError(String message) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(1996, message);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<CouponInfo>> dataInfo) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (dataInfo.success()) {

                    // Kept so the next load-more asks for pageNum + 1; a response with pageNum 2
                    // leads to a request for page 3.
                    pageInfo = dataInfo.data().pageInfo;
                    if (refresh)
                        coupons.clear();
                    // Load-more stays on only while the server reports another page.
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    coupons.addAll(dataInfo.data().pageInfo.list);
                    adapter.notifyDataSetChanged();

                } else {
                    // On a failed response only the message is toasted, and coupons and pageInfo
                    // are kept.
                    toast(dataInfo.msg());
                }
            }
        });
        System.out.println(pageType);
        // Type 2 lists the coupons usable for the given car's order
        if (pageType == 2) {
            // Type 2 needs a non-null carInfo, because carInfo.id is read here. It also sends a
            // fixed city string along with the page number.
            presenter.getOrderCouponList(0, carInfo.id, "上海", requestPage.pageNum + 1);
        } else {
            presenter.getCouponList(0, requestPage.pageNum + 1);
        }
    }


    /**
     * car_id holds a whole CarInfo and may be null, which leaves the fragment out of picking mode.
     * position is stored under "type".
     */
    public static UnusedFragment newInstance(int position, CarInfo car_id) {
        UnusedFragment fragment = new UnusedFragment();
        Bundle args = new Bundle();
        args.putInt("type", position);
        args.putParcelable("car_info", car_id);
        fragment.setArguments(args);
        return fragment;
    }
}
