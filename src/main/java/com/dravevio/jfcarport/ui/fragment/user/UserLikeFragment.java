/*
 * Shows the user's liked articles in a two-column grid with pull-to-refresh and paging through
 * CollectPresenter, and opens a screen chosen by article type on tap. initData builds the adapter
 * over likeList, attaches a result callback, installs refresh and load-more listeners that set the
 * inherited currentPage and request that page, then starts the first refresh. showDetail replaces
 * the list on page 1 and appends on later pages, and showFailure rolls the page back.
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

/**
 * 我的喜爱
 */
public class UserLikeFragment extends MyLazyFragment<ActivityOthersCenter> {
    @BindView(R.id.dynamic_rv)
    public RecyclerView dynamicRv;
    @BindView(R.id.dynamic_smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Its onCreate is called before the view is attached in initData, and its onDestory is called
     * in onDestroy.
     */
    public CollectPresenter collectPresenter = new CollectPresenter(getActivity());
    public ArticleLikesApdter adapter;
    public List<ArticleData.ArticleItem> likeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initLayoutManager() {
        dynamicRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public void initData() {
        //设置适配器
        adapter = new ArticleLikesApdter(R.layout.item_dynamic, likeList);
        dynamicRv.setAdapter(adapter);
        //刷新不加载更多
        mSmartRefreshLayout.setEnableLoadMore(false);

        collectPresenter.onCreate();
        collectPresenter.attachView(new ProductDetailView() {
            @Override
            public void showDetail(ArticleData.GoodsItem rspSkuDetail) {
                // A page of exactly 10 keeps load-more open; any other size ends paging. A page of
                // 7 shows the no-more-data footer, while a page of 10 allows one more request,
                // which may return 0.
                if (rspSkuDetail.getBaseUserCollectList().size() != 10) {
                    //达到底部并且没有更多数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //满10条
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                // Either a refresh or a load-more may be running, so both are finished here.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // On page 1 the old items are cleared, so a refresh replaces the list instead of
                // appending duplicates.
                if (currentPage == 1) {
                    likeList.clear();
                }
                likeList.addAll(rspSkuDetail.getBaseUserCollectList());
                adapter.notifyDataSetChanged();
                // The empty view depends on the whole list, so a later empty page keeps the
                // earlier items showing.
                if (likeList.size() < 1) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void showFailure(String msg, int code) {
                // Undoing the load-more increment lets the next pull-up retry the failed page;
                // page 1 stays at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                handleError(code, msg);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state from a previous short page so paging can start
                // over.
                mSmartRefreshLayout.setNoMoreData(false);
                currentPage = 1;
                collectPresenter.collect(currentPage, "");
            }
        });
        // The page is raised before the request, and showFailure lowers it again on error.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            collectPresenter.collect(currentPage, "");
        });
        // Triggers the refresh listener, which loads page 1 for the first time.
        mSmartRefreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the dynamic list, each type goes straight to its detail screen with no
                // check on review status. Any other type goes to startVoteDetail with the type
                // passed along.
                String artType = likeList.get(position).getArtType();
                if ("PHOTO".equals(artType)) {
                    //图文
                    AppNavigator.startGraphicDetails(likeList.get(position).getArtId(), getActivity(), false);
                } else if ("VIDEO".equals(artType)) {
                    //视频
                    AppNavigator.startFullScreenPlayback(likeList.get(position).getArtId(), getActivity(), false);
                } else if ("LONGER".equals(artType)) {
                    //长文
                    AppNavigator.startLongTextDetails(likeList.get(position).getArtId(), getActivity(), false);
                } else if ("BLOG".equals(artType)) {
                    //博客
                    AppNavigator.startBlogDetails(likeList.get(position).getArtId(), getActivity(), false);
                } else {
                    AppNavigator.startVoteDetail(getAttachActivity(), artType, likeList.get(position).getArtId(), false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down after the base class has done its own cleanup.
        super.onDestroy();
        collectPresenter.onDestory();
    }

}
