/*
 * Shows a two-column staggered feed of articles with pull-to-refresh and paged loading. The
 * refresh and load-more listeners call recommendPresenter.getHomeCommend with pageNumber. The
 * presenter's ServiceListView callback passes the last ServiceItem's articles to appendItems,
 * which turns each one into a MultiTypeItem with a type code and updates HomePopularApdter. The
 * items list is shared by the adapter and the click handlers, so a clicked position indexes both.
 * Taps open details by article type, open a user centre, share, or flip the like state locally
 * before sending it through favoritePresenter. Both presenters are released in onDestroy.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomePopularApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.presenter.article.FavoritePresenter;
import com.dravevio.jfcarport.presenter.home.HomeRecommendPresenter;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;
import com.dravevio.jfcarport.utils.RecyclerViewItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.proto.api.model.article.ArticleData2.Article;
import app.proto.api.model.article.ArtProto.ServiceItem;
import app.util2.ClickGuard;
import app.util2.ShareHelper;
import app.list.view.ServiceListView;
import app.activity.MultiTypeItem;
import app.home.favorite.HotFavoriteLogger;
import app.util.AppNavigator;
import app.user.LoginUserBean;

import java.util.ArrayList;
import java.util.List;

public class HomeHotFragment extends MyLazyFragment<MainActivity> {

    @BindView(R.id.hot_rv)
    public RecyclerView hot_rv;
    @BindView(R.id.hot_smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public HomePopularApdter popularAdapter;
    /**
     * This same list instance is given to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    public List<MultiTypeItem> items = new ArrayList<>();
    public HomeRecommendPresenter recommendPresenter = new HomeRecommendPresenter(getActivity());
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());
    /**
     * Created in initData; the share click handler uses it.
     */
    public ShareHelper shareHelper;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_hot;
    }

    @Override
    public void initView() {
        // Two columns laid out vertically, each item keeping its own height.
        hot_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hot_rv.addItemDecoration(new RecyclerViewItemDecoration(false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        favoritePresenter.onDestory();
        recommendPresenter.onDestory();
    }

    public final void requireLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }

    @Override
    public void initData() {
        shareHelper = new ShareHelper(getActivity());
        // Load more stays off until a page with ten articles arrives; showList turns it on.
        mSmartRefreshLayout.setEnableLoadMore(false);
        recommendPresenter.onCreate();
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh clears any earlier no-more-data state and resets to page 1, which
                // makes appendItems replace the list.
                mSmartRefreshLayout.setNoMoreData(false);
                pageNumber = 1;
                recommendPresenter.getHomeCommend(pageNumber);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page; appendItems then adds rows after the
                // existing ones.
                pageNumber++;
                recommendPresenter.getHomeCommend(pageNumber);
            }
        });

        recommendPresenter.attachView(new ServiceListView() {
            @Override
            public void showList(List<ServiceItem> serviceItems) {

                // Ten articles is taken as a full page. Example: 7 articles come back, so the
                // footer is closed with no more data; exactly 10 turns load more on for the next
                // page.
                if (serviceItems.get(serviceItems.size() - 1).getArticleList().size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                // Both are finished because the response may answer either a refresh or a
                // load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                appendItems(serviceItems.get(serviceItems.size() - 1).getArticleList());
            }

            @Override
            public void showFailure(String s, int i) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                handleRequestError(i, s);
                // The retry action shows loading and refreshes again.
                showError(v -> {
                    showLoading();
                    mSmartRefreshLayout.autoRefresh();
                });
            }
        });
    }

    public final void appendItems(List<Article> values) {
        // Old size, taken before any clearing, is where new rows begin. Example: 10 rows, page 2
        // adds 10, so rows 10 to 19 are reported inserted. On page 1 it goes unused.
        int removePosition = items.size();
        if (pageNumber == 1) {
            items.clear();
        }
        for (int i = 0; i < values.size(); i++) {
            // Type code 2 for the two vote types, 3 for PK, and 1 for every other artType.
            if (values.get(i).getArtType().equals("PIC_VOTE") || values.get(i).getArtType().equals("TEXT_VOTE")) {
                //投票
                items.add(new MultiTypeItem(2, values.get(i)));
            } else if (values.get(i).getArtType().equals("PK")) {
                items.add(new MultiTypeItem(3, values.get(i)));
            } else {
                items.add(new MultiTypeItem(1, values.get(i)));
            }
        }
        // The adapter and its listeners are created once, on the first result; later pages reuse
        // them.
        if (popularAdapter == null) {
            popularAdapter = new HomePopularApdter(items);
            hot_rv.setAdapter(popularAdapter);
            popularAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // artType is read before the fast-click check, so the position's item is
                    // looked up even when the tap is skipped.
                    String artType = items.get(position).getData().getArtType();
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
                            // Any other type, vote and PK included, opens the vote detail screen
                            // with artType passed along.
                            AppNavigator.startVoteDetail(getAttachActivity(), artType, items.get(position).getData().getArtId(), false);
                        }
                    }
                }
            });
            popularAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                String artTypeP = items.get(position).getData().getArtType();
                switch (view.getId()) {
                    case R.id.home_user_img://用户头像
                        //判断是否登录
                        String userId = items.get(position).getData().getUserInfo().getUserId();
                        if (!ClickGuard.isFastClick()) {
                            // When not logged in, every avatar opens the other-user centre.
                            if (!LoginUserBean.getInstance().isLogin()) {
                                AppNavigator.startOthersCenter(userId, getActivity(), false);
                                return;
                            }
                            //登陆了
                            if (userId.equals(LoginUserBean.getInstance().getUserId())) {
                                //等于自己
                                ActivityPersonalCenter.launch(getActivity());
                            } else {
                                //不等于自己
                                AppNavigator.startOthersCenter(userId, getActivity(), false);
                            }
                        }
                        break;
                    case R.id.home_share://分享
                        if (!ClickGuard.isFastClick()) {
                            // Only VIDEO, PHOTO and LONGER items share; other types do nothing.
                            if ("VIDEO".equals(artTypeP)) {
                                shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的视频", "http://share.example/pages/appsharepage/#/artShare/" + items.get(position).getData().getArtId(), "示例应用，感受精彩", items.get(position).getData().getArtPicUrl());
                            } else if ("PHOTO".equals(artTypeP)) {
                                // A PHOTO's artPicUrl can hold several URLs joined by "|"; the
                                // first is used as the share image, so "a.jpg|b.jpg" gives
                                // "a.jpg".
                                String[] split = items.get(position).getData().getArtPicUrl().split("\\|");
                                shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的文章", "http://share.example/pages/appsharepage/#/artShare/" + items.get(position).getData().getArtId(), "示例应用，感受精彩", split[0]);
                            } else if ("LONGER".equals(artTypeP)) {
                                shareHelper.share("我分享了" + items.get(position).getData().getUserInfo().getUserName() + "的文章", "http://share.example/pages/appsharepage/#/artShare/" + items.get(position).getData().getArtId(), "示例应用，感受精彩", items.get(position).getData().getArtPicUrl());
                            }
                        }
                        break;
                    case R.id.home_like_number://点赞
                        if (!ClickGuard.isFastClick()) {
                            // Liking needs a login; without one the one-key login screen opens and
                            // nothing changes.
                            if (!LoginUserBean.getInstance().isLogin()) {
                                requireLogin();
                                return;
                            }
                            // Article is immutable, so a copy is built with the toggled flag.
                            // Example: "N" with 5 likes becomes "Y" with 6, and "Y" with 6 becomes
                            // "N" with 5.
                            if (items.get(position).getData().getLikeIdent().equals("N")) {
                                Article.Builder articleBuilder = Article.newBuilder(items.get(position).getData());
                                articleBuilder.setLikeIdent("Y");
                                articleBuilder.setLikeCount(items.get(position).getData().getLikeCount() + 1);
                                Article build = articleBuilder.build();
                                items.get(position).setData(build);
                            } else {
                                Article.Builder articleBuilder = Article.newBuilder(items.get(position).getData());
                                articleBuilder.setLikeIdent("N");
                                articleBuilder.setLikeCount(items.get(position).getData().getLikeCount() - 1);
                                Article build = articleBuilder.build();
                                items.get(position).setData(build);
                            }
                            // Redraws only the tapped row.
                            popularAdapter.notifyItemRangeChanged(position, 1);
                            //点赞，取消点赞
                            favoritePresenter.onCreate();
                            favoritePresenter.attachView(new HotFavoriteLogger(this));
                            favoritePresenter.getUpd(items.get(position).getData().getArtId(), items.get(position).getData().getLikeIdent());
                        }
                        break;
                }
            });
        }
        if (pageNumber == 1) {
            // Page 1 replaced the whole list, so every row is redrawn.
            popularAdapter.notifyDataSetChanged();
        } else {
            popularAdapter.notifyItemRangeInserted(removePosition, items.size() - removePosition);
        }
    }
}
