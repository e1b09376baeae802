/*
 * Shows the user's fans in a pull-to-refresh list with page-based loading and lets the user toggle
 * follow on each fan. Refresh resets pageIndex to 1 and load-more increments it. The presenter's
 * showList then replaces or appends rows depending on that index, and showFailure rolls the index
 * back. Follow toggles update the row at once and are queued in pendingFollows, one entry per
 * user, then sent as one batch request in onDestroy.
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
import com.dravevio.jfcarport.presenter.user.FansListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.coupon.view.SpecListView;
import app.util.AppNavigator;
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.user.FollowData.BatchFollowRequest;
import proto.server.api.message.user.FollowData.BatchFollowItem;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends MyActivity {
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.news_like_rv)
    public RecyclerView newsRv;

    /**
     * This backing list is shared with followAdapter and changed in place before notifying the
     * adapter, so it must not be swapped for a new list.
     */
    public List<AttentionData.AttentionItem> fansList = new ArrayList<>();
    public FansListPresenter presenter = new FansListPresenter(getActivity());
    public FollowUserApdter followAdapter;
    /**
     * Holds at most one entry per user id, ordered by each user's most recent toggle.
     */
    public List<BatchFollowItem> pendingFollows = new ArrayList<>();//待提交的关注请求

    @Override
    public int getLayoutId() {
        return R.layout.ac_news_like;
    }

    @Override
    public void initData() {
        title = "我的粉丝列表";

        newsRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        mTitleBar.setTitle("我的粉丝");

    }

    @Override
    public void initListeners() {
        // Load-more stays off until a full page arrives, so a short first page never starts
        // paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        presenter.onCreate();
        //关注用户适配器
        followAdapter = new FollowUserApdter(R.layout.item_follow_user, fansList);
        newsRv.setAdapter(followAdapter);
        presenter.attachView(new SpecListView() {
            @Override
            public void showList(List<AttentionData.AttentionItem> att) {
                // Only a page of exactly 10 items is treated as possibly followed by more; any
                // other size ends paging. For example, 7 rows on page 2 mark no more data.
                if (att.size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);

                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

                // Page 1 replaces the rows and later pages append.
                if (pageIndex == 1) {
                    fansList.clear();
                }


                fansList.addAll(att);

                //刷新数据适配器
                followAdapter.notifyDataSetChanged();
            }

            @Override
            public void showFailure(String errMsg, int errCode) {
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page again; page 1 is left as is.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(errCode, errMsg);

            }
        });


        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state so paging can resume after a refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                pageIndex = 1;
                presenter.getFansList(pageIndex, "");

            }
        });

        //上拉加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            presenter.getFansList(pageIndex, "");

        });
        // Fires the refresh listener, so page 1 loads when the screen opens.
        mSmartRefreshLayout.autoRefresh();
        //关注 取消关注
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.attention:
                        AttentionData.AttentionItem item = fansList.get(position);

                        String flag = item.getFlag();

                        // "Y" and "R" both count as followed, so tapping either sets "N". Any
                        // other flag, including empty, becomes "Y".
                        boolean inEachOthers = "Y".equals(flag) || "R".equals(flag);
                        //关注状态
                        String mFlag = inEachOthers ? "N" : "Y";

                        item = AttentionData.AttentionItem.newBuilder(item).setFlag(mFlag).build();
                        fansList.set(position, item);
                        followAdapter.notifyDataSetChanged();
                        // The choice comes from the new flag: Y after following, N after
                        // unfollowing.
                        applyPendingFollow(BatchFollowItem.newBuilder().setUserId(item.getUserId()).setChoice(item.getFlag().equals("Y")||item.getFlag().equals("R") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N).build());
                        break;
                    case R.id.user_img:
                        AppNavigator.startOthersCenter(fansList.get(position).getUserId(),getActivity(),false);
                        break;


                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
        // Queued toggles are sent only here. A toggle that is made and then undone still sends one
        // entry carrying the final state.
        if (pendingFollows.size() > 0) {
            BatchFollowRequest.Builder builder = BatchFollowRequest.newBuilder().addAllFollows(pendingFollows);
            BatchFollowPresenter.getBatchFollow(builder.build());
        }
    }

    public final void applyPendingFollow(BatchFollowItem followRequest) {
        // Removes any earlier entry for the same user before appending. For example, following and
        // then unfollowing user A leaves only A's unfollow.
        for (int i = 0; i < pendingFollows.size(); i++) {
            BatchFollowItem pending = pendingFollows.get(i);
            if (pending.getUserId().equals(followRequest.getUserId())) {
                pendingFollows.remove(i);
                break;
            }
        }
        pendingFollows.add(followRequest);
    }

}
