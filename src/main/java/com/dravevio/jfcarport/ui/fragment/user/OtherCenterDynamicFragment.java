/*
 * Shows one user's articles, selected by the userId given to the constructor, in a two-column grid
 * with pull-to-refresh and paged load-more. A tapped article opens in a screen that matches its
 * type. initData binds the adapter to artList, starts the presenter, attaches the result callback
 * and sets the refresh and load-more listeners before autoRefresh fires the first request for page
 * 1. The inherited page counter is moved by the listeners and read or rolled back by the callback.
 * onDestroy releases the presenter.
 */
package com.dravevio.jfcarport.ui.fragment.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.UserDynamicApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.presenter.user.OtherArtPresenter;
import com.dravevio.jfcarport.ui.activity.user.ActivityOthersCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.ui.style.generic.GenericCallback;
import app.util.AppNavigator;
import app.proto.api.model.article.ArticleData2;
import app.proto.api.model.article.ArtProto;

import java.util.ArrayList;
import java.util.List;

public class OtherCenterDynamicFragment extends MyLazyFragment<ActivityOthersCenter> {
    @BindView(R.id.dynamic_rv)
    RecyclerView dynamicRv;
    @BindView(R.id.dynamic_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Sent with every page request and never changed after construction.
     */
    private String userId;
    private OtherArtPresenter presenter=new OtherArtPresenter(getActivity());;
    private List<ArticleData2.DynamicItem> artList = new ArrayList<>();
    private UserDynamicApdter adapter;

    public OtherCenterDynamicFragment(String userId) {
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


        // Load-more starts off and is only turned on once a full page of 10 arrives.
        mSmartRefreshLayout.setEnableLoadMore(false);
        adapter = new UserDynamicApdter(R.layout.item_dynamic, artList);
        dynamicRv.setAdapter(adapter);
        presenter.onCreate();
        presenter.attachView(new GenericCallback<ArtProto.SkuItem>() {
            @Override
            public void onSuccess(ArtProto.SkuItem data) {
                // A page of exactly 10 keeps load-more on; any other count ends the list, e.g. 4
                // items on page 2 shows the no-more-data footer.
                if (data.getBaseUserArtList().size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // On page 1 the old rows are dropped first, so a refresh never duplicates them;
                // later pages append.
                if (page == 1) {
                    artList.clear();
                }
                artList.addAll(data.getBaseUserArtList());
                adapter.notifyDataSetChanged();
                if (artList.size() < 1) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onRequestFailed(String code, int msg) {
                // Rolls back the load-more increment so the failed page is requested again next
                // time; a failed refresh keeps page at 1.
                if (page > 1) {
                    page--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(msg, code);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the ended state so load-more works again after a refresh that follows a
                // short page.
                mSmartRefreshLayout.setNoMoreData(false);
                page = 1;
                presenter.otherArt(page, userId);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.otherArt(page, userId);
            }
        });
        mSmartRefreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from artList, the list the adapter shows, and dispatches on its
                // type; any type not matched, null included, goes to the vote detail screen along
                // with the raw type string.
                String artType = artList.get(position).getArtType();
                if ("PHOTO".equals(artType)) {
                    AppNavigator.startGraphicDetails(artList.get(position).getArtId(), getActivity(), false);
                } else if ("VIDEO".equals(artType)) {
                    AppNavigator.startFullScreenPlayback(artList.get(position).getArtId(), getActivity(), false);
                } else if ("LONGER".equals(artType)) {
                    AppNavigator.startLongTextDetails(artList.get(position).getArtId(), getActivity(), false);
                } else if ("BLOG".equals(artType)) {
                    AppNavigator.startBlogDetails(artList.get(position).getArtId(), getActivity(), false);
                } else {
                    AppNavigator.startVoteDetail(getAttachActivity(), artType, artList.get(position).getArtId(),false);
                }
            }
        });
    }
}
