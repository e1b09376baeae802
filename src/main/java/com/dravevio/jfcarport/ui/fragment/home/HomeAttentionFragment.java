/*
 * Shows a feed of articles from followed users in a two-column staggered grid, with a horizontally
 * scrolling header of recommended users above it. Refresh and load-more gestures call the article
 * presenter with a page number. Its callback passes the last item of each result to showArticles,
 * which turns articles into typed list items and, on first use, creates the main adapter and its
 * click handling. The recommended list and the article list are shared by the header adapter, the
 * main adapter and the click handlers, and page decides whether a batch replaces or extends the
 * article list. An EventBus subscription, registered in initData and released in onDestroy, can
 * restart the feed.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomePopularApdter;
import com.dravevio.jfcarport.apdter.RecommendedAttentionApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.article.FavoritePresenter;
import com.dravevio.jfcarport.presenter.article.FollowPresenter;
import com.dravevio.jfcarport.presenter.home.HomeAttArtPresenter;
import com.dravevio.jfcarport.ui.activity.home.FindFriendsActivity;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;
import com.dravevio.jfcarport.utils.RecyclerViewItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.proto.api.model.article.ArtProto;
import app.proto.api.model.article.ArticleData2;
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;
import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.util2.ShareHelper;
import app.activity.MultiTypeItem;
import app.user.LoginUserBean;
import app.home.favorite.AttentionFavoriteLogger;
import app.home.favorite.AttentionFavoriteCallback;
import app.list.view.OptionListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子
 */

public class HomeAttentionFragment extends MyLazyFragment<MainActivity> {
    /**
     * Created on the first batch in showArticles and null until then, which is how that method
     * detects first use.
     */
    public HomePopularApdter popularAdapter;
    public FollowPresenter followPresenter = new FollowPresenter(getActivity());
    public RecommendedAttentionApdter recommendedAttentionAdapter;
    /**
     * Backs the header's adapter; it is replaced with each batch's user list and shrunk by the
     * close button.
     */
    public List<AttentionData.AttentionItem> recommendList = new ArrayList<>();
    /**
     * Backs the main adapter; adapter positions are one higher than indexes here because the
     * header view sits at position 0.
     */
    public List<MultiTypeItem> articleItems = new ArrayList<>();
    public HomeAttArtPresenter homeAttArtPresenter = new HomeAttArtPresenter(getActivity());
    @BindView(R.id.attention)
    public RecyclerView rv;
    @BindView(R.id.attention_smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Inflated once by getHeaderView and cached.
     */
    public View headerView;
    public RecyclerView recommendRecyclerView;
    /**
     * Used here only to open the share panel from the share button.
     */
    public ShareHelper loadingDialog;
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType) {
        // Only events of type 1003 act; they restart the feed through the refresh listener, which
        // resets page to 1.
        if (eventType.getEventType() == 1003) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the three presenters, then unregisters from EventBus to balance the
        // registration in initData.
        favoritePresenter.onDestory();
        followPresenter.onDestory();
        homeAttArtPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置列表的头部
     */
    public final View getHeaderView() {
        // The view is built only on the first call and later calls return the cached view, so the
        // header adapter exists from the first batch onward.
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.layout_home_attention_header, null, false);

            recommendRecyclerView = headerView.findViewById(R.id.recommend_rv);
            LinearLayoutManager m = new LinearLayoutManager(getActivity());
            m.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendRecyclerView.setLayoutManager(m);
            recommendedAttentionAdapter = new RecommendedAttentionApdter(R.layout.item_attention, recommendList);
            recommendedAttentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.attention:
                        // ClickGuard drops rapid repeat taps before the user's page opens.
                        if (!ClickGuard.isFastClick())
                            AppNavigator.startOthersCenter(recommendedAttentionAdapter.getData().get(position).getUserId(),getActivity(),false);
                        break;
                    case R.id.item_attention:
                        // Shows a dialog, then sends a follow request with the user's id and
                        // current flag; the callback gets the position so it can update that
                        // entry.
                        showDialog();
                        followPresenter.onCreate();
                        followPresenter.attachView(new AttentionFavoriteCallback(this, position));
                        followPresenter.getFollow(recommendedAttentionAdapter.getData().get(position).getUserId(), recommendedAttentionAdapter.getData().get(position).getFlag(), ProtoEnums.PageSource.MAIN);

                        break;
                    case R.id.item_attention_colse:
                        // Dismissing a recommendation removes it locally only; no request is sent.
                        recommendList.remove(position);
                        recommendedAttentionAdapter.notifyItemRemoved(position);
                        break;

                }


            });
            recommendRecyclerView.setAdapter(recommendedAttentionAdapter);

            AppCompatTextView textView = headerView.findViewById(R.id.all_friends);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(FindFriendsActivity.class);
                }
            });

        }
        return headerView;
    }

    public final void goToLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }

    @Override
    public void initView() {
        loadingDialog = new ShareHelper(getActivity());
        // Load more stays off until a batch arrives with a full page of 10 articles.
        mSmartRefreshLayout.setEnableLoadMore(false);
        homeAttArtPresenter.onCreate();
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.setNoMoreData(false);
                // Refresh always restarts at page 1, which makes showArticles replace the list
                // instead of appending to it.
                page = 1;
                homeAttArtPresenter.getHomeAttAre(page);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more advances the page, so showArticles appends the next batch.
                page++;
                homeAttArtPresenter.getHomeAttAre(page);
            }
        });


        homeAttArtPresenter.attachView(new OptionListView() {
            @Override
            public void showList(List<ArtProto.ItemInfo> list) {

                System.out.println(list.size());
                // Only the last element is read, so the list must not be empty; a batch of any
                // size other than 10 ends paging, e.g. 7 articles marks no more data.
                if (list.get(list.size() - 1).getArticleList().size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Recommended users are replaced on every batch, load-more included.
                recommendList.clear();
                recommendList.addAll(list.get(list.size() - 1).getUserInfoList());
                showArticles(list.get(list.size() - 1).getArticleList());

            }


            @Override
            public void showFailure(String msg, int errorCode) {
                // Both indicators are stopped because the failure may come from either a refresh
                // or a load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showRequestError(errorCode, msg);
                // The retry action shows loading and starts a full refresh from page 1.
                showError(v -> {
                    showLoading();
                    mSmartRefreshLayout.autoRefresh();
                });

            }
        });


    }

    @Override
    public void initData() {
        // Two columns, scrolling vertically.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.addItemDecoration(new RecyclerViewItemDecoration(true));

        EventBus.getDefault().register(this);
    }

    public final void showArticles(List<ArticleData2.Article> list) {

        // Taken before any clear, this is the size before this batch. It is used as the start of
        // the inserted range when appending.
        int upposition = articleItems.size();
        // Page 1 replaces the list; later pages append to it.
        if (page == 1)
            articleItems.clear();
        for (int i = 0; i < list.size(); i++) {
            // Vote articles become type 2, PK articles type 3 and every other article type 1.
            if (list.get(i).getArtType().equals("PIC_VOTE") || list.get(i).getArtType().equals("TEXT_VOTE")) {
                articleItems.add(new MultiTypeItem(2, list.get(i)));
            } else if (list.get(i).getArtType().equals("PK")) {
                articleItems.add(new MultiTypeItem(3, list.get(i)));
            } else {
                articleItems.add(new MultiTypeItem(1, list.get(i)));
            }
        }


        //如果 popularAdapter为空，认为它为第一次进入，启用其他的设置
        if (popularAdapter == null) {
            popularAdapter = new HomePopularApdter(articleItems);
            // Attaching the header also creates the header adapter, which the notify call below
            // relies on.
            popularAdapter.addHeaderView(getHeaderView());
            rv.setAdapter(popularAdapter);

            popularAdapter.setOnItemClickListener((adapter, view, position) -> {
                // PHOTO, VIDEO, LONGER and BLOG each open their own detail screen; any other type
                // opens the vote detail with the type passed along.
                String artType = articleItems.get(position).getData().getArtType();
                if (!ClickGuard.isFastClick()) {
                    if ("PHOTO".equals(artType)) {
                        AppNavigator.startGraphicDetails(articleItems.get(position).getData().getArtId(),getActivity(),false);
                    } else if ("VIDEO".equals(artType)) {
                        AppNavigator.startFullScreenPlayback(articleItems.get(position).getData().getArtId(),getActivity(),false);
                    } else if ("LONGER".equals(artType)) {
                        AppNavigator.startLongTextDetails(articleItems.get(position).getData().getArtId(),getActivity(),false);
                    } else if ("BLOG".equals(artType)){
                        AppNavigator.startBlogDetails(articleItems.get(position).getData().getArtId(),getActivity(),false);
                    }else {
                        AppNavigator.startVoteDetail(getAttachActivity(),artType,articleItems.get(position).getData().getArtId(),false);
                    }
                }
               

            });

            popularAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                String artType = articleItems.get(position).getData().getArtType();
                switch (view.getId()) {
                    case R.id.home_like_number:
                        if (!ClickGuard.isFastClick()) {
                            // Liking needs a login; otherwise the login screen opens and nothing
                            // else happens.
                            if (!LoginUserBean.getInstance().isLogin()) {
                                goToLogin();
                                return;
                            }

                            // The like is applied locally before the request is sent; the article
                            // is immutable, so a copy is built with the flag flipped and the count
                            // moved by one, e.g. N with 5 likes becomes Y with 6.
                            if (articleItems.get(position).getData().getLikeIdent().equals("N")){
                                ArticleData2.Article.Builder builder = ArticleData2.Article.newBuilder(articleItems.get(position).getData());
                                builder.setLikeIdent("Y");
                                builder.setLikeCount(articleItems.get(position).getData().getLikeCount()+1L);
                                ArticleData2.Article build = builder.build();
                                articleItems.get(position).setData(build);
                            }else {
                                ArticleData2.Article.Builder builder = ArticleData2.Article.newBuilder(articleItems.get(position).getData());
                                builder.setLikeIdent("N");
                                builder.setLikeCount(articleItems.get(position).getData().getLikeCount()-1L);
                                ArticleData2.Article build = builder.build();
                                articleItems.get(position).setData(build);
                            }

                            // position + 1 skips the header view at adapter position 0.
                            popularAdapter.notifyItemRangeChanged(position+1,1);

                            favoritePresenter.onCreate();
                            // The request carries the flag just set, so the server receives the
                            // new state.
                            favoritePresenter.getUpd(articleItems.get(position).getData().getArtId(), articleItems.get(position).getData().getLikeIdent());

                            favoritePresenter.attachView(new AttentionFavoriteLogger(this));

                        }
                        break;
                    //分享
                    case R.id.home_share:
                        if (!ClickGuard.isFastClick()) {
                            // Only VIDEO, PHOTO and LONGER articles can be shared; other types do
                            // nothing here.
                            if ("VIDEO".equals(artType)) {
                                loadingDialog.share("我分享了" + articleItems.get(position).getData().getUserInfo().getUserName() + "的视频"
                                        , "http://share.example/pages/appsharepage/#/artShare/" + articleItems.get(position).getData().getArtId()
                                        , "蓝鲸旅途，感受精彩", articleItems.get(position).getData().getArtPicUrl());
                            } else if ("PHOTO".equals(artType)) {
                                // PHOTO articles hold several picture URLs joined by |, and only
                                // the first one is used as the share image.
                                String[] strings = articleItems.get(position).getData().getArtPicUrl().split("\\|");
                                loadingDialog.share("我分享了" + articleItems.get(position).getData().getUserInfo().getUserName() + "的文章"
                                        , "http://share.example/pages/appsharepage/#/artShare/" + articleItems.get(position).getData().getArtId()
                                        , "蓝鲸旅途，感受精彩", strings[0]);
                            } else if ("LONGER".equals(artType)) {
                                loadingDialog.share("我分享了" + articleItems.get(position).getData().getUserInfo().getUserName() + "的文章"
                                        , "http://share.example/pages/appsharepage/#/artShare/" + articleItems.get(position).getData().getArtId()
                                        , "蓝鲸旅途，感受精彩", articleItems.get(position).getData().getArtPicUrl());
                            }
                        }


                        break;
                    //用户信息
                    case R.id.home_user_img:
                        String userId = articleItems.get(position).getData().getUserInfo().getUserId();
                        if (!ClickGuard.isFastClick()) {
                            // A logged-out user, or one tapping someone else's avatar, opens that
                            // user's page; tapping one's own avatar opens the personal center.
                            if (!LoginUserBean.getInstance().isLogin())
                                AppNavigator.startOthersCenter(userId,getActivity(),false);
                            else
                                if (userId.equals(LoginUserBean.getInstance().getUserId()))
                                    ActivityPersonalCenter.launch(getActivity());
                                else
                                    AppNavigator.startOthersCenter(userId,getActivity(),false);
                        }

                        break;
                }
            });

        }
        // The header adapter is always refreshed because recommendList was replaced.
        recommendedAttentionAdapter.notifyDataSetChanged();
        if (page == 1)
            popularAdapter.notifyDataSetChanged();//刷新
        else {
            // When appending, the inserted range starts after the header, e.g. 10 old items and 10
            // new ones notify 10 insertions from adapter position 11.
            int postion2 = articleItems.size();
            popularAdapter.notifyItemRangeInserted(upposition + 1, postion2 - upposition);
        }
        // The header is hidden when there are no recommended users and shown otherwise.
        if (recommendList.size() < 1) {
            headerView.setVisibility(View.GONE);
            return;
        }

        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_attention;
    }

}
