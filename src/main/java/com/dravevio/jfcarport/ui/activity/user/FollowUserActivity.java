/*
 * Shows the people the user follows in a paged pull-to-refresh list, lets each row's follow state
 * be toggled on screen, and sends every toggle in one batch request when the screen is destroyed.
 * initViews attaches a list callback to the presenter, and the refresh and load-more listeners
 * drive it through the shared page counter: refresh asks for page 1, load-more asks for the next
 * page. showList merges each page into users, the list the adapter shows. Row clicks rewrite an
 * item's flag in users and record the new choice through putPendingChange, which onDestroy flushes
 * through BatchFollowPresenter.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.FollowUserApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.user.BatchFollowPresenter;
import com.dravevio.jfcarport.presenter.user.FollowUsersPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.coupon.view.SpecListView;
import app.util.AppNavigator;
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.user.FollowData;

import java.util.ArrayList;
import java.util.List;

public class FollowUserActivity extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.news_like_rv)
    public RecyclerView newsRv;
    /**
     * Backing list handed to the adapter at construction, so it is only mutated in place (clear,
     * addAll, set) and never reassigned.
     */
    public List<AttentionData.AttentionItem> users = new ArrayList<>();
    public FollowUserApdter adapter;
    public FollowUsersPresenter presenter = new FollowUsersPresenter(getContext());
    /**
     * Follow choices not yet sent to the server, at most one entry per user id, flushed only in
     * onDestroy.
     */
    public List<FollowData.BatchFollowItem> pendingChanges = new ArrayList<>();

    @Override
    public void initViews() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        adapter = new FollowUserApdter(R.layout.item_follow_user, users);
        newsRv.setAdapter(adapter);
        presenter.attachView(new SpecListView() {
            @Override
            public void showList(List<AttentionData.AttentionItem> resp) {
                // A page of exactly 10 items is treated as full and enables load-more; any other
                // size marks the list as finished. For example, 10 items lets the user pull for
                // page 2, while 7 items stops further loading.
                if (resp.size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Page 1 comes from a refresh and replaces the whole list; later pages are
                // appended. An empty page 1 leaves the list empty.
                if (page == 1) {
                    users.clear();
                }
                users.addAll(resp);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void showFailure(String errorMessage, int errorCode) {
                // Undoes the increment made by load-more so the next pull asks for the same page
                // again; page 1 is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(errorCode, errorMessage);
            }
        });
        /**
         * 下拉刷新
         */
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the "no more data" state that finishLoadMoreWithNoMoreData may have set,
                // otherwise load-more would stay disabled after a refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                page = 1;
                presenter.getFollowUsers(page, "");
            }
        });
        /**
         * 上拉加载
         */
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.getFollowUsers(page, "");
        });
        // Fires the refresh listener registered above, which loads page 1; the listeners must be
        // set before this call for the first load to happen.
        mSmartRefreshLayout.autoRefresh();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.attention:
                        AttentionData.AttentionItem followUser = users.get(position);
                        String flag = followUser.getFlag();
                        // Flags Y and R flip to N, and anything else flips to Y. For example "R"
                        // becomes "N" and "N" becomes "Y", so the new flag is always Y or N.
                        String nextFlag = "Y".equals(flag) || "R".equals(flag) ? "N" : "Y";
                        // The item is rebuilt from the old one with only the flag changed and then
                        // swapped into the same position of users.
                        AttentionData.AttentionItem updatedItem = AttentionData.AttentionItem.newBuilder(followUser).setFlag(nextFlag).build();
                        users.set(position, updatedItem);
                        FollowUserActivity.this.adapter.notifyDataSetChanged();
                        // Records the new state as a Y or N choice for this user, replacing any
                        // earlier unsent choice for the same user.
                        putPendingChange(FollowData.BatchFollowItem.newBuilder().setUserId(updatedItem.getUserId()).setChoice(
                                updatedItem.getFlag().equals("Y") ||
                                        updatedItem.getFlag().equals("R") ?
                                        ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N
                        ).build());
                        break;
                    case R.id.user_img:
                        AppNavigator.startOthersCenter(users.get(position).getUserId(), getContext(), false);
                        break;
                }
            }
        });
    }

    @Override
    public void initTitleBar() {
        title = "我关注的人列表";
        newsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mTitleBar.setTitle("我关注的人");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_news_like;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
        // Nothing is sent when no row was toggled; the batch is built after the presenter is torn
        // down and goes through BatchFollowPresenter's own static call.
        if (pendingChanges.size() > 0) {
            BatchFollowPresenter.getBatchFollow(
                    FollowData.BatchFollowRequest.newBuilder()
                            .addAllFollows(pendingChanges)
                            .build()
            );
        }
    }

    /**
     * 关注列表信息的处理,保留最后的一次的操作结果
     */
    public final void putPendingChange(FollowData.BatchFollowItem follow) {
        // Drops an earlier entry for the same user id before appending, so only the latest choice
        // survives. For example, toggling user A to Y and then to N leaves a single N entry for A,
        // placed at the end of the list.
        for (int i = 0; i < pendingChanges.size(); i++) {
            if (pendingChanges.get(i).getUserId().equals(follow.getUserId())) {
                pendingChanges.remove(i);
                break;
            }
        }
        pendingChanges.add(follow);
    }
}
