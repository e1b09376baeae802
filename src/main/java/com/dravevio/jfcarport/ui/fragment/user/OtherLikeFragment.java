/*
 * Shows a paged list of articles fetched for one user through collect requests, in a two-column
 * grid with pull-to-refresh and load-more. A tapped article opens in a screen that matches its
 * type. initData wires the adapter to likeList, starts the presenter and attaches its callback,
 * then sets both listeners and calls autoRefresh, which requests page 1 for the userId passed to
 * the constructor. The inherited page counter ties the listeners to the callback: requests move
 * it, and the callback uses it to replace or append and rolls it back on failure.
 */
package com.dravevio.jfcarport.ui.fragment.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.ArticleLikesApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.presenter.home.CollectPresenter;
import com.dravevio.jfcarport.ui.activity.user.ActivityOthersCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.coupon.view.ProductDetailView;
import app.util.AppNavigator;
import app.proto.api.model.article.ArticleData;

import java.util.ArrayList;
import java.util.List;

public class OtherLikeFragment extends MyLazyFragment<ActivityOthersCenter> {
    @BindView(R.id.dynamic_rv)
    RecyclerView dynamicRv;
    @BindView(R.id.dynamic_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Passed with every collect request, so all pages belong to the same user.
     */
    private String userId;

    private CollectPresenter presenter=new CollectPresenter(getActivity());
    private List<ArticleData.ArticleItem> likeList = new ArrayList<>();
    private ArticleLikesApdter adapter;

    public OtherLikeFragment(String userId) {
        this.userId = userId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void initLayoutManager() {
        dynamicRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public void initData() {

        // Kept off until a response proves there may be another page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        adapter = new ArticleLikesApdter(R.layout.item_dynamic, likeList);
        dynamicRv.setAdapter(adapter);
        presenter.onCreate();
        presenter.attachView(new ProductDetailView() {
            @Override
            public void showDetail(ArticleData.GoodsItem data) {
                // A full page is exactly 10 items, and only then is load-more enabled; any other
                // count, e.g. 3, ends paging.
                if (data.getBaseUserCollectList().size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // On page 1 the old items are dropped first, so a refresh never duplicates rows.
                if (page == 1) {
                    likeList.clear();
                }
                likeList.addAll(data.getBaseUserCollectList());
                adapter.notifyDataSetChanged();
                // Checked on the merged list, so the empty view appears only when there are no
                // rows at all.
                if (likeList.size() < 1) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void showFailure(String code, int msg) {
                // A failed load-more steps page back so the same page is retried; a failed refresh
                // keeps page at 1.
                if (page > 1) {
                    page--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(msg,code);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-opens load-more after an earlier short page had closed it.
                mSmartRefreshLayout.setNoMoreData(false);
                page = 1;
                presenter.collect(page, userId);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.collect(page, userId);
        });
        mSmartRefreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unmatched types, null included, fall through to the vote detail screen with the
                // type passed along.
                String artType = likeList.get(position).getArtType();
                if ("PHOTO".equals(artType)) {
                    AppNavigator.startGraphicDetails(likeList.get(position).getArtId(), getActivity(),false);
                } else if ("VIDEO".equals(artType)) {
                    AppNavigator.startFullScreenPlayback(likeList.get(position).getArtId(), getActivity(),false);
                } else if ("LONGER".equals(artType)) {
                    AppNavigator.startLongTextDetails(likeList.get(position).getArtId(), getActivity(),false);
                } else if ("BLOG".equals(artType)) {
                    AppNavigator.startBlogDetails(likeList.get(position).getArtId(), getActivity(), false);
                } else {
                    AppNavigator.startVoteDetail(getAttachActivity(), artType, likeList.get(position).getArtId(),false);
                }
            }
        });
    }
}
