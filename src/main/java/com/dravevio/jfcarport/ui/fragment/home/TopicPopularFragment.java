/*
 * Lists one topic's articles page by page with pull-to-refresh and pull-up loading. The flow
 * matches TopicLatestFragment, except that each page request passes 2 instead of 1 as its last
 * argument. The topic id comes from the arguments set by newInstance. Results come back through
 * the MenuListView attached in initView, which updates the inherited pageIndex and passes each
 * page to showArticles. That method keeps items and the adapter in step and wires the handlers for
 * opening, sharing, liking and viewing authors.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomePopularApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.presenter.article.FavoritePresenter;
import com.dravevio.jfcarport.presenter.home.TopicLatestPresenter;
import com.dravevio.jfcarport.ui.activity.home.TopicDetailsActivity;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.proto.api.model.article.ArticleData2;
import app.util.AppNavigator;
import app.util2.ShareHelper;
import app.list.view.MenuListView;
import app.activity.MultiTypeItem;
import app.user.LoginUserBean;
import app.home.favorite.TopicPopularFavoriteLogger;

import java.util.ArrayList;
import java.util.List;

public class TopicPopularFragment extends MyLazyFragment<TopicDetailsActivity> {

    @BindView(R.id.popular_rv)
    public RecyclerView popularRv;

    @BindView(R.id.popular_smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Topic whose articles are requested; it is set once in initData.
     */
    public String topicId;
    public HomePopularApdter adapter;
    public TopicLatestPresenter latestPresenter = new TopicLatestPresenter(getActivity());
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());
    /**
     * Rows in adapter order. Each click handler indexes this list by position, so a refresh must
     * clear it and a later page must append to it.
     */
    public List<MultiTypeItem> items = new ArrayList<>();

    public ShareHelper shareHelper;

    /**
     * Puts the topic id under "topicId" for initData. Without these arguments, getArguments() is
     * null and initData would throw.
     */
    public static TopicPopularFragment newInstance(String topicId) {
        TopicPopularFragment topic1 = new TopicPopularFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        topic1.setArguments(bundle);
        return topic1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_popular;
    }

    @Override
    public void initData() {
        topicId = getArguments().getString("topicId");

        popularRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        favoritePresenter.onDestory();
        latestPresenter.onDestory();
    }

    @Override
    public void initView() {
        shareHelper = new ShareHelper(getActivity());
        // Load-more starts disabled and is only turned on once a page of exactly 10 arrives.
        mSmartRefreshLayout.setEnableLoadMore(false);
        latestPresenter.onCreate();
        //获取默认文章
        mSmartRefreshLayout.autoRefresh();
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.setNoMoreData(false);
                // A refresh goes back to page 1 and clears the no-more-data flag, so paging can
                // resume after an earlier short page.
                pageIndex = 1;
                // The last argument is 2 here, while TopicLatestFragment passes 1; the paging
                // logic is otherwise the same.
                latestPresenter.getLatestArt(topicId, pageIndex, 2);
            }
        });
        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before requesting, and showFailure reverses this if the
            // request fails.
            pageIndex++;
            latestPresenter.getLatestArt(topicId, pageIndex, 2);
        });

        latestPresenter.attachView(new MenuListView() {
            @Override
            public void showList(List<ArticleData2.Article> articleList) {
                // Ten articles mark a full page. A page of 10 enables load-more, and any other
                // count, such as 3 or 0, ends paging. If the last real page has exactly 10, one
                // further empty request is needed to end it.
                if (articleList.size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // A page-1 result replaces the rows, and any other page appends to them.
                if (pageIndex == 1) {
                    showArticles(true, articleList);
                } else {
                    showArticles(false, articleList);
                }
            }

            @Override
            public void showFailure(String message, int mCode) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // A failed load-more steps the page back, for example from 4 to 3, so the same
                // page is asked for again next time. A failed refresh leaves the page at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showError(mCode, message);
            }
        });
    }

    /**
     * When refresh is true the old rows are cleared; each article is then added as a MultiTypeItem
     * of type 1. On the first call the adapter is built from items and the listeners are attached.
     * Every later call just notifies the existing adapter.
     */
    public final void showArticles(boolean refresh, List<ArticleData2.Article> articleList) {
        if (refresh) {
            items.clear();
        }
        for (int i = 0; i < articleList.size(); i++) {
            items.add(new MultiTypeItem(1, articleList.get(i)));
        }

        if (this.adapter == null) {
            this.adapter = new HomePopularApdter(items);
            popularRv.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any type other than PHOTO, VIDEO, LONGER or BLOG opens the vote detail. This
                    // includes empty or unknown types, and the type is passed along.
                    String artType = items.get(position).getData().getArtType();
                    // !主动跳转
                    if ("PHOTO".equals(artType)) {
                        AppNavigator.startGraphicDetails(items.get(position).getData().getArtId(), getActivity(), false);
                    } else if ("VIDEO".equals(artType)) {
                        AppNavigator.startFullScreenPlayback(items.get(position).getData().getArtId(), getActivity(), false);
                    } else if ("LONGER".equals(artType)) {
                        AppNavigator.startLongTextDetails(items.get(position).getData().getArtId(), getActivity(), false);
                    } else if ("BLOG".equals(artType)) {
                        AppNavigator.startBlogDetails(items.get(position).getData().getArtId(), getActivity(), false);
                    } else {
                        AppNavigator.startVoteDetail(getAttachActivity(), artType, items.get(position).getData().getArtId(), false);
                    }
                }
            });

            // Routes child-view taps by view id; ids with no case do nothing.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                final String artType = items.get(position).getData().getArtType();
                switch (view.getId()) {
                    // Sharing covers VIDEO, PHOTO and LONGER only. Video uses the videoShare link,
                    // the other two use artShare, and any other type is ignored.
                    case R.id.home_share:
                        // !分享
                        if ("VIDEO".equals(artType)) {
                            shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的视频", "http://share.example/pages/appsharepage/#/videoShare/" + items.get(position).getData().getArtId(), "示例应用，感受精彩", items.get(position).getData().getArtPicUrl());
                        } else if ("PHOTO".equals(artType)) {
                            // Splits the picture field on '|' and shares the first entry. For
                            // example, "x.png|y.png" gives "x.png".
                            String[] split = items.get(position).getData().getArtPicUrl().split("\\|");
                            shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的文章", "http://share.example/pages/appsharepage/#/artShare/" + items.get(position).getData().getArtId(), "示例应用，感受精彩", split[0]);
                        } else if ("LONGER".equals(artType)) {
                            shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的文章", "http://share.example/pages/appsharepage/#/artShare/" + items.get(position).getData().getArtId(), "示例应用，感受精彩", items.get(position).getData().getArtPicUrl());
                        }
                        break;
                    case R.id.home_like_number:
                        // !点赞
                        if (LoginUserBean.getInstance().isLogin()) {
                            // 改点赞状态
                            if (items.get(position).getData().getLikeIdent().equals("N")) {
                                // Flips the like locally first: "N" becomes "Y" with one more
                                // like, for example 9 to 10. Any other value becomes "N" with one
                                // fewer. The rebuilt article replaces the row's data.
                                ArticleData2.Article article = ArticleData2.Article.newBuilder(items.get(position).getData()).setLikeIdent("Y").setLikeCount(items.get(position).getData().getLikeCount() + 1).build();
                                items.get(position).setData(article);
                            } else {
                                ArticleData2.Article article = ArticleData2.Article.newBuilder(items.get(position).getData()).setLikeIdent("N").setLikeCount(items.get(position).getData().getLikeCount() - 1).build();
                                items.get(position).setData(article);
                            }
                            // Redraws the list so the new like state shows before the server
                            // replies.
                            this.adapter.notifyDataSetChanged();
                            // 走点赞接口
                            favoritePresenter.onCreate();
                            // Sends the like value read after the toggle, so the server gets the
                            // new state.
                            favoritePresenter.getUpd(items.get(position).getData().getArtId(), items.get(position).getData().getLikeIdent());
                            // Inside the lambda, this is the fragment, which is what the logger
                            // receives.
                            favoritePresenter.attachView(new TopicPopularFavoriteLogger(this));
                        } else {
                            // Logged-out taps go to login without changing the row.
                            goLogin();
                        }
                        break;
                    case R.id.home_user_img:
                        // !跳转个人中心
                        final String userId = items.get(position).getData().getUserInfo().getUserId();
                        if (!LoginUserBean.getInstance().isLogin()) {
                            AppNavigator.startOthersCenter(userId, getActivity(), false);
                        } else {
                            if (userId.equals(LoginUserBean.getInstance().getUserId())) {
                                ActivityPersonalCenter.launch(getActivity());
                            } else {
                                AppNavigator.startOthersCenter(userId, getActivity(), false);
                            }
                        }
                        break;
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens one-key login for logged-out users who try to like.
     */
    public final void goLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }

}
