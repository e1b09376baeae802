/*
 * Shows the popular feed: a two-column staggered list of articles under a pull-to-refresh layout,
 * with a header whose banner pages through topics three per page. A refresh sets page to 1 and a
 * load-more raises it; both ask hotPresenter for that page. The callback reads only the last
 * response in the list, regroups its topics into rows on page 1 and passes its articles to
 * addArticles. addArticles maps each article to an item type, builds the adapter and its click
 * handlers on first use, notifies the adapter, and resizes or hides the header based on the topic
 * count. items, topicRows and page are shared by the callback, addArticles and the click handlers.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomePopularApdter;
import com.dravevio.jfcarport.apdter.HomePopularColumnsApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.presenter.article.FavoritePresenter;
import com.dravevio.jfcarport.presenter.home.HomeHotPresenter;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;
import com.dravevio.jfcarport.utils.RecyclerViewItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.activity.MultiTypeItem;
import app.home.favorite.PopularFavoriteLogger;
import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util.DisplayUtil;
import app.util2.ClickGuard;
import app.util2.ShareHelper;
import app.list.view.ProductListView;

import app.proto.api.model.article.ArticleData2;
import app.proto.api.model.article.ArtProto;
import proto.server.api.message.article.TopicData;

import java.util.ArrayList;
import java.util.List;

public class HomePopularFragment extends MyLazyFragment<MainActivity> {


    /**
     * Load-more starts disabled in initData and is turned on only after a full page of ten
     * articles arrives.
     */
    @BindView(R.id.popular_smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.popular_rv)
    public RecyclerView popular_rv;
    /**
     * banner and headerView stay null until getHeaderView first runs, which addArticles triggers
     * when it builds the adapter.
     */
    public Banner banner;
    public View headerView;

    public HomePopularApdter adapter;
    /**
     * Backing list of the adapter, shared by reference: page 1 clears and refills it, and later
     * pages append to it. The click handlers index it directly with the position they receive.
     */
    public List<MultiTypeItem> items = new ArrayList<>();
    public HomePopularColumnsApdter columnsAdapter;
    /**
     * Topics grouped into rows of at most three, one row per banner page. columnsAdapter holds
     * this same list, so it is cleared and refilled in place rather than replaced.
     */
    public List<List<TopicData.TopicItem>> topicRows = new ArrayList<>();
    public HomeHotPresenter hotPresenter = new HomeHotPresenter(getActivity());
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());
    /**
     * Topic total from the last page-1 response; addArticles uses it to hide the header or to pick
     * the banner height.
     */
    public int topicCount;
    /**
     * Banner height from the header layout, used when there are three or more topics.
     */
    private int bannerLayoutHeight;
    public ShareHelper shareHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_popular;
    }



    @Override
    public void initView() {
        // With no item animator, the single-item notify after a like toggle redraws the card
        // without a change animation.
        popular_rv.setItemAnimator(null);
        popular_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        popular_rv.addItemDecoration(new RecyclerViewItemDecoration(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        favoritePresenter.onDestory();
        hotPresenter.onDestory();
    }

    /**
     * Inflates the header once and reuses it afterwards. It wires the more-topics link, gives the
     * banner columnsAdapter over topicRows, turns off auto-looping and installs a circle
     * indicator.
     */
    public final View getHeaderView(){
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.layout_home_hot_header, null, false);
            headerView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.startTopicMoreList(getActivity());
                }
            });
            columnsAdapter = new HomePopularColumnsApdter(topicRows);
            banner = headerView.findViewById(R.id.popular_columns_rv);
            // The layout height is read before any change, because addArticles overwrites it for
            // one or two topics and needs this value to restore it for three or more.
            bannerLayoutHeight = banner.getLayoutParams().height;
            banner.setAdapter(columnsAdapter);
            banner.removeIndicator();
            banner.isAutoLoop(false);
            CircleIndicator circleIndicator = new CircleIndicator(getActivity());
            banner.setIndicator(circleIndicator);
            banner.setIndicatorSelectedColor(Color.parseColor("#222943"));
            banner.setIndicatorNormalColor(Color.parseColor("#A7A9B4"));
            banner.setIndicatorGravity(1);
            banner.setIndicatorSpace(DisplayUtil.dpToPx(9f));
        }
        return headerView;
    }

    public final void gotoLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }


    @Override
    public void initData() {
        shareHelper = new ShareHelper(getActivity());
        // Load-more stays off until a response shows a full page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        hotPresenter.onCreate();
        mSmartRefreshLayout.autoRefresh();//自动刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any no-more-data state from the previous pass, so load-more can work
                // again after the refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                page = 1;
                hotPresenter.getHomeHot(page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多数据
            page += 1;
            hotPresenter.getHomeHot(page);
        });

        hotPresenter.attachView(new ProductListView() {
            @Override
            public void showList(List<ArtProto.HomeHotResponse> list) {
                List<ArtProto.HomeHotResponse> homeHotResponses = list;
                // The list must hold at least one response, and only the last one is read. Any
                // article count other than 10 ends paging: e.g. 7 articles shows no-more-data,
                // while exactly 10 enables load-more.
                if (homeHotResponses.get(homeHotResponses.size() - 1).getArticleList().size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                // Both finish calls run, so whichever of refresh or load-more started is ended.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Topics are rebuilt only on the first page; later pages keep the current rows.
                if (page == 1) {
                    topicRows.clear();
                    List<TopicData.TopicItem> itemList = new ArrayList<>();
                    itemList.addAll(homeHotResponses.get(homeHotResponses.size() - 1).getTopicList());
                    topicCount = itemList.size();
                    List<TopicData.TopicItem> row = null;
                    // Groups topics in threes: e.g. 7 topics give rows [t1 t2 t3] and [t4 t5 t6],
                    // and leave a row holding t7.
                    for (int i = 0; i < itemList.size(); i++) {
                        if (row == null) {
                            row = new ArrayList<>();
                        }
                        row.add(itemList.get(i));
                        if (row.size() % 3 == 0) {
                            topicRows.add(row);
                            row = null;
                        }
                    }
                    // Adds the trailing partial row; a count that is a multiple of three leaves
                    // row null here.
                    if (row != null && row.size() % 3 > 0) {
                        topicRows.add(row);
                    }
                }
                // Runs after topicRows is rebuilt, because addArticles refreshes the banner and
                // sizes it from topicCount.
                addArticles(homeHotResponses.get(homeHotResponses.size() - 1).getArticleList());
            }

            @Override
            public void showFailure(String msg, int hashCode) {
                // The error view's retry shows the loading state and starts a new auto-refresh,
                // which goes through the refresh listener with page 1.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                HomePopularFragment.this.onRequestError(hashCode, msg);
                HomePopularFragment.this.showError(v -> {
                    HomePopularFragment.this.showLoading();
                   mSmartRefreshLayout.autoRefresh();//自动刷新
                });
            }
        });

    }

    /**
     * Converts articles into typed items: PIC_VOTE and TEXT_VOTE become type 2, PK becomes type 3,
     * and anything else becomes type 1. oldSize is taken before page 1 clears the list and is used
     * only for the insert range on later pages.
     */
    public final void addArticles(List<ArticleData2.Article> articles) {
        int oldSize = items.size();
        if (page == 1) {
            items.clear();
        }
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getArtType().equals("PIC_VOTE") || articles.get(i).getArtType().equals("TEXT_VOTE")) {
                items.add(new MultiTypeItem(2, articles.get(i)));
            } else if (articles.get(i).getArtType().equals("PK")) {
                items.add(new MultiTypeItem(3, articles.get(i)));
            } else {
                items.add(new MultiTypeItem(1, articles.get(i)));
            }
        }
        // The adapter, header and listeners are created once, on the first call; later calls only
        // notify.
        if (adapter == null) {
            adapter = new HomePopularApdter(items);
            adapter.addHeaderView(getHeaderView());
            popular_rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//条目点击
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String artType = items.get(position).getData().getArtType();
                    // A fast repeat click is ignored. PHOTO, VIDEO, LONGER and BLOG open their own
                    // detail screens, and every other type, votes and PK included, opens the vote
                    // detail with its type.
                    if (!ClickGuard.isFastClick()) {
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
                }
            });
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                String artType = items.get(position).getData().getArtType();
                switch (view.getId()) {
                    case R.id.home_user_img://户主
                        String userId = items.get(position).getData().getUserInfo().getUserId();
                        if (!ClickGuard.isFastClick()){
                            // Guests and other users' avatars open the other-user center; only the
                            // logged-in user's own avatar opens the personal center.
                            if (!LoginUserBean.getInstance().isLogin()) {
                                AppNavigator.startOthersCenter(userId, getActivity(), false);
                            } else if (userId.equals(LoginUserBean.getInstance().getUserId())) {
                                ActivityPersonalCenter.launch(getActivity());
                            } else {
                                AppNavigator.startOthersCenter(userId, getActivity(), false);
                            }
                        }


                        break;
                    case R.id.home_like_number://喜欢
                        if (!ClickGuard.isFastClick()){
                            // Liking needs a login: guests are sent to one-key login and nothing
                            // changes.
                            if (!LoginUserBean.getInstance().isLogin()) {
                                gotoLogin();
                                return;
                            }
                            // The like is toggled locally before the server call, with the article
                            // rebuilt through its builder. E.g. ident N with 41 likes becomes Y
                            // with 42, and Y with 42 goes back to N with 41.
                            if (items.get(position).getData().getLikeIdent().equals("N")) {
                                ArticleData2.Article.Builder builder = ArticleData2.Article.newBuilder(items.get(position).getData());
                                builder.setLikeIdent("Y");
                                builder.setLikeCount(items.get(position).getData().getLikeCount() + 1L);
                                ArticleData2.Article setLike = builder.build();
                                items.get(position).setData(setLike);
                            } else {
                                ArticleData2.Article.Builder builder = ArticleData2.Article.newBuilder(items.get(position).getData());
                                builder.setLikeIdent("N");
                                builder.setLikeCount(items.get(position).getData().getLikeCount() - 1L);
                                ArticleData2.Article setLike = builder.build();
                                items.get(position).setData(setLike);
                            }
                            // position + 1 skips the header row, which sits at adapter position 0.
                            this.adapter.notifyItemRangeChanged(position + 1, 1);
                            favoritePresenter.onCreate();
                            // Sends the ident after the toggle, that is, the state the user just
                            // chose.
                            favoritePresenter.getUpd(items.get(position).getData().getArtId(), items.get(position).getData().getLikeIdent());
                            favoritePresenter.attachView(new PopularFavoriteLogger(this));
                        }

                        break;
                    case R.id.home_share://分享
                        if (!ClickGuard.isFastClick()){
                            //开始分享
                            if ("VIDEO".equals(artType)) {
                                // Only VIDEO, PHOTO and LONGER articles are shared; other types do
                                // nothing.
                                shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的视频", "http://www.share-page.example/pages/appsharepage/#/artShare/" + items.get(position).getData().getArtId(), "星河车游，感受精彩", items.get(position).getData().getArtPicUrl());
                            } else if ("PHOTO".equals(artType)) {
                                // The pipe is escaped because split takes a regular expression;
                                // the first of the pipe-separated picture URLs is used as the
                                // share image.
                                String[] url = items.get(position).getData().getArtPicUrl().split("\\|");
                                shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的文章", "http://www.share-page.example/pages/appsharepage/#/artShare/" + items.get(position).getData().getArtId(), "星河车游，感受精彩", url[0]);
                            } else if ("LONGER".equals(artType)) {
                                shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的文章", "http://www.share-page.example/pages/appsharepage/#/artShare/" + items.get(position).getData().getArtId(), "星河车游，感受精彩", items.get(position).getData().getArtPicUrl());
                            }
                        }

                        break;
                }
            });
        }
        // The banner is refreshed on every call, since topicRows may have been rebuilt on page 1.
        columnsAdapter.notifyDataSetChanged();
        if (page == 1) {
            adapter.notifyDataSetChanged();
        } else {
            int newSize = items.size();
            // Inserted items start after the header: e.g. 10 old items plus 10 new give a start of
            // 11 and a count of 10.
            adapter.notifyItemRangeInserted(oldSize + 1, newSize - oldSize);
        }
        // No topics hides the whole header. One topic uses an 85dp banner, two use 150dp, and
        // three or more restore the height read from the layout.
        if (topicCount < 1) {
            headerView.setVisibility(View.GONE);
        } else {
            if (topicCount == 1){
                banner.getLayoutParams().height = DisplayUtil.dpToPx(85f);
            }else if (topicCount == 2){
                banner.getLayoutParams().height = DisplayUtil.dpToPx(150f);
            }else {
                banner.getLayoutParams().height = bannerLayoutHeight;
            }
            headerView.setVisibility(View.VISIBLE);
        }

    }
}
