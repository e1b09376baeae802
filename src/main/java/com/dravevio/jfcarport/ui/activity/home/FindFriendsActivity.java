/*
 * Shows a pull-to-refresh, paged list of suggested users, each with a follow toggle, and sends all
 * follow changes in one batch when the screen is destroyed. initData attaches an ItemListView to
 * the presenter. Its showList and showFailure callbacks update the shared list and the inherited
 * page counter. Pull-to-refresh resets page to 1 and load-more increments it, and both then call
 * presenter.getUsersInterList. A follow tap updates the row at once and records the choice in
 * pendingFollows through replaceFollow, and onDestroy sends that list as a single
 * BatchFollowRequest.
 */
package com.dravevio.jfcarport.ui.activity.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.FindFriendsApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.home.FindFriendsPresenter;
import com.dravevio.jfcarport.presenter.user.BatchFollowPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.list.view.ItemListView;
import app.util.AppNavigator;
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.user.FollowData.BatchFollowRequest;
import proto.server.api.message.user.FollowData.BatchFollowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 发现好友
 */
public class FindFriendsActivity extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.news_like_rv)
    public RecyclerView newsRv;

    public FindFriendsApdter adapter;
    /**
     * The list object given to the adapter. showList clears and refills it in place and the click
     * handler replaces entries in place, each time followed by notifyDataSetChanged.
     */
    public List<AttentionData.AttentionItem> list = new ArrayList<>();
    public FindFriendsPresenter presenter = new FindFriendsPresenter(getActivity());


    @Override
    public int getLayoutId() {
        return R.layout.ac_news_like;
    }

    @Override
    public void initView() {
        title = "发现好友";
        newsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTitleBar.setTitle("发现好友");
    }

    @Override
    public void initData() {
        // Load-more stays off until showList receives a full page of 10 items.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Called before attachView and before autoRefresh below starts the first request.
        presenter.onCreate();
        adapter = new FindFriendsApdter(R.layout.item_find_friends, list);
        newsRv.setAdapter(adapter);
        //创建观察者界面
        presenter.attachView(new ItemListView() {
            @Override
            public void showList(List<AttentionData.AttentionItem> attentionItems) {
                // Page size rule: exactly 10 items means more may follow and load-more is enabled.
                // For example, 7 items marks no more data. A last page of exactly 10 therefore
                // costs one extra request that comes back short.
                int ROWS = 10;
                if (attentionItems.size() != ROWS) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                // Both finish calls run whichever gesture started the load, so the active
                // indicator always stops.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

                int FIRST_PAGE = 1;
                // Page 1 replaces the rows and later pages append. For example, a refresh after
                // page 3 sets page to 1, so the list is cleared before the new rows are added.
                if (page == FIRST_PAGE) {
                    list.clear();
                }
                list.addAll(attentionItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void showFailure(String s, int i) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. A failure on page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(i, s);
            }
        });
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state that a short page set, so load-more can work again
                // after a refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                //默认重新开始加载第一页
                int FIRST_PAGE = 1;
                page = FIRST_PAGE;
                //刷新一个新界面
                presenter.getUsersInterList(page);
            }
        });
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            presenter.getUsersInterList(page);
        });
        // Fires onRefresh, so the first request is always for page 1.
        mSmartRefreshLayout.autoRefresh();

        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.like_img:
                    AppNavigator.startOthersCenter(list.get(position).getUserId(), getActivity(), false);
                    break;

                case R.id.attention:
                    AttentionData.AttentionItem tmp = list.get(position);
                    // The flag flips Y to N and N to Y. Any other value, such as R, becomes Y.
                    String nextState = "Y".equals(tmp.getFlag()) ? "N" : "Y";
                    // The item is rebuilt from a copy of the old one with only the flag changed,
                    // then stored back at the same position.
                    AttentionData.AttentionItem newAttention = AttentionData.AttentionItem.newBuilder(tmp).setFlag(nextState).build();
                    list.set(position, newAttention);
                    adapter.notifyDataSetChanged();
                    // Y or R map to ChoiceCode.Y and anything else to N. Because nextState is only
                    // Y or N, this tap never produces R.
                    replaceFollow(BatchFollowItem.newBuilder()
                            .setUserId(newAttention.getUserId())
                            .setChoice(newAttention.getFlag().equals("Y") || newAttention.getFlag().equals("R") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N)
                            .build());
                    break;

                default:
                    break;
            }
        });

    }

    /**
     * Holds at most one item per userId, as replaceFollow keeps it. The whole list is sent in
     * onDestroy.
     */
    public List<BatchFollowItem> pendingFollows = new ArrayList<>();

    /**
     * 替换pendingFollows中同一用户已有的FollowRequest
     */
    public final void replaceFollow(BatchFollowItem followRequest) {
        // A linear scan removes the first item for the same user, and the new choice is then
        // appended. For example, follow A, follow B, unfollow A gives [B:Y, A:N]. Only the last
        // choice per user is sent, and order follows the most recent taps.
        for (int i = 0; i < pendingFollows.size(); i++) {
            if (pendingFollows.get(i).getUserId().equals(followRequest.getUserId())) {
                pendingFollows.remove(i);
                break;
            }
        }
        pendingFollows.add(followRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
        // An empty list sends no request. The batch goes through the static BatchFollowPresenter
        // call, not the presenter released just above.
        if (pendingFollows.size()>0){
            BatchFollowRequest tmp = BatchFollowRequest.newBuilder().addAllFollows(pendingFollows).build();
            BatchFollowPresenter.getBatchFollow(tmp);
        }
    }
}
