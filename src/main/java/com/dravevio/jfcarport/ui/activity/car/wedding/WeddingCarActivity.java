/*
 * Shows a paged list of wedding car packages with pull-to-refresh. Tapping an item opens a details
 * screen, and a separate button opens a DIY screen. Refresh and load-more both go through
 * loadPackages, which registers a callback on the presenter and asks it for the next page. On
 * success the callback updates pageInfo, packageList and the adapter; packageList is the list the
 * adapter was built on, so it is changed in place and the adapter notified.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.wedding.WeddingCarListApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;
import com.dravevio.jfcarport.presenter.car.wedding.WeddingCarPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.wedding.view.WeddingPackageView;

import java.util.ArrayList;
import java.util.List;

public class WeddingCarActivity extends MyActivity {
    @BindView(R.id.wedding_smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.weddig_rv)
    public RecyclerView rv;

    @BindView(R.id.tv_empty)
    public TextView tvEmpty;


    /**
     * The presenter is started in initListeners and released in onDestroy.
     */
    public WeddingCarPresenter presenter = new WeddingCarPresenter(getContext());

    /**
     * Null until the first successful load. Load-more stays disabled until then, so a load-more
     * request starts only after this has been set.
     */
    public ListInfo.PageInfo<WeddingPackageInfo> pageInfo;//页面信息
    public List<WeddingPackageInfo> packageList = new ArrayList<>();
    public WeddingCarListApdter listAdapter;//适配器

    @Override
    public int getLayoutId() {
        return R.layout.ac_wedding_car;
    }

    @Override
    public void initTitleAndLayout() {
        title = "婚庆车库列表";
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initListeners() {


        // Load-more starts disabled and is turned on only when a successful response reports that
        // another page exists.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新
                mSmartRefreshLayout.setNoMoreData(false);
                loadPackages(true);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //更多
                loadPackages(false);
            }
        });


        // Built over packageList, which the success callback later changes in place before calling
        // notifyDataSetChanged.
        listAdapter = new WeddingCarListApdter(R.layout.item_wedding_package_car, packageList);
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes packageList directly.
                WeddingFleetDetailsActivity.start(getContext(), packageList.get(position));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    public final void loadPackages(final boolean refresh) {
        // On refresh a new PageInfo replaces the stored one, so the requested page number comes
        // from its initial pageNum rather than from the last page loaded.
        ListInfo.PageInfo<WeddingPackageInfo> requestPage = pageInfo;
        if (refresh) {
            requestPage = new ListInfo.PageInfo<>();
        }

        presenter.attachView(new WeddingPackageView() {
            @Override
            public void onError(String msg) {
                // One callback serves both modes, so both the refresh and load-more indicators are
                // stopped whichever of them triggered the call.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<WeddingPackageInfo>> appIndexInfo) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                if (appIndexInfo.success()) {
                    pageInfo = appIndexInfo.data().pageInfo;
                    // The list is cleared only after a refresh succeeds, so a failed refresh
                    // leaves the old items on screen.
                    if (refresh) {
                        packageList.clear();
                    }
                    mSmartRefreshLayout.setEnableLoadMore(pageInfo.hasNextPage);
                    packageList.addAll(appIndexInfo.data().pageInfo.list);


                    listAdapter.notifyDataSetChanged();
                } else {
                    showError(appIndexInfo.code(), appIndexInfo.msg());
                }

            }
        });
        // Requests the page after requestPage.pageNum and passes the app-wide flavor value along.
        presenter.getWeddingList(requestPage.pageNum + 1,MyApp.getInstance().flavor);
    }


    @OnClick(R.id.div_frameLayout)
    public void onViewClicked(View view) {
        // div_frameLayout is the only view bound to this handler.
        if (view.getId() == R.id.div_frameLayout) {
            openActivity(WeddingDiyActivity.class);
        }
    }
}
