/*
 * Shows a pageable list of users for the article id passed in the intent extra "articleId", and
 * lets the viewer follow or unfollow them. initView reads the id, and initData attaches a view
 * callback to the presenter and wires refresh and load-more to it using the inherited page
 * counter. It then starts the first load. Results replace the list on page 1 and are appended on
 * later pages. A follow tap flips the user's flag in the list at once and records the latest
 * choice per user in batchFollowList. The whole batch goes out in one request when the activity is
 * destroyed.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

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
import com.dravevio.jfcarport.presenter.user.NewCollectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.coupon.view.SpecListView;
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.user.FollowData.BatchFollowItem;
import proto.server.api.message.user.FollowData.BatchFollowRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢TA的人
 */
public class ActivityPeopleWhoLikeIt extends MyActivity {
    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.news_like_rv)
    public RecyclerView newsLikeRv;

    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The adapter is built on this same list, so it is always changed in place (clear, addAll,
     * set) and then followed by notifyDataSetChanged.
     */
    public List<AttentionData.AttentionItem> users = new ArrayList<>();

    public FollowUserApdter followUserAdapter;
    public NewCollectPresenter newCollectPresenter = new NewCollectPresenter(getActivity());
    public String articleId;
    /**
     * Holds the pending follow choices; updateBatchFollow keeps at most one entry per user id.
     */
    public List<BatchFollowItem> batchFollowList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_news_like;
    }

    @Override
    public void initView() {
        titleBar.setTitle("喜欢TA的人");
        title = "喜欢TA的人";

        articleId=getIntent().getStringExtra("articleId");

        newsLikeRv.setLayoutManager(new LinearLayoutManager(getActivity()));

    }


    @Override
    public void initData() {
        // Load-more stays off until a page comes back full.
        mSmartRefreshLayout.setEnableLoadMore(false);
        newCollectPresenter.onCreate();
        followUserAdapter=new FollowUserApdter(R.layout.item_follow_user,users);
        newsLikeRv.setAdapter(followUserAdapter);
        newCollectPresenter.attachView(new SpecListView() {
            @Override
            public void showList(List<AttentionData.AttentionItem> list) {
                // A page of 10 is taken as full: 10 items turn load-more on, while 7 (or 0) mark
                // the end, so no further page is requested.
                if(list.size()!=10){
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

                // Page 1 comes from a refresh, so it replaces the old rows instead of adding to
                // them.
                if(page==1){
                    users.clear();
                }
                users.addAll(list);
                followUserAdapter.notifyDataSetChanged();
            }

            @Override
            public void showFailure(String msg, int code) {
                // A failed load-more undoes the page++ from the load-more listener: if page 3
                // fails, page goes back to 2 and the next load-more asks for 3 again.
                if(page>1){
                    page--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(code,msg);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the end-of-data mark left by a short page, because the refresh starts
                // again from page 1.
                mSmartRefreshLayout.setNoMoreData(false);
                page=1;
                newCollectPresenter.getNewCollect(articleId,page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            newCollectPresenter.getNewCollect(articleId,page);
        });
        // Called after both listeners are set, so the refresh listener runs and loads page 1.
        mSmartRefreshLayout.autoRefresh();

        followUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.user_img:
                        AppNavigator.startOthersCenter(users.get(position).getUserId(),getActivity(),false);
                        break;
                    case R.id.attention:
                        // Following needs a logged-in user; otherwise the tap opens login and
                        // nothing changes.
                        if (!LoginUserBean.getInstance().isLogin()) {
                            launchLogin();
                            return;
                        }
                        AttentionData.AttentionItem follow = users.get(position);
                        String flag = follow.getFlag();
                        // "Y" and "R" both count as already followed, so a tap sets "N"; any other
                        // flag, empty included, becomes "Y".
                        if ("Y".equals(flag) || "R".equals(flag)) {
                            flag = "N";
                        } else {
                            flag = "Y";
                        }
                        // The item is immutable, so a copy with the new flag is built and put back
                        // at the same position.
                        AttentionData.AttentionItem followItem = AttentionData.AttentionItem.newBuilder(follow).setFlag(flag).build();
                        users.set(position, followItem);
                        followUserAdapter.notifyDataSetChanged();
                        // Here the flag is only "Y" or "N", so the choice sent is Y for a follow
                        // and N for an unfollow.
                        updateBatchFollow(BatchFollowItem.newBuilder().setUserId(followItem.getUserId()).setChoice(followItem.getFlag().equals("Y")||followItem.getFlag().equals("R")? ProtoEnums.ChoiceCode.Y: ProtoEnums.ChoiceCode.N).build());
                        break;
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        newCollectPresenter.onDestory();

        // Sends nothing if the user toggled no one.
        if (batchFollowList.size() > 0) {
            BatchFollowRequest.Builder builder = BatchFollowRequest.newBuilder();
            builder.addAllFollows(batchFollowList);
            com.dravevio.jfcarport.presenter.user.BatchFollowPresenter.getBatchFollow(builder.build());
        }
    }
    /**
     * Opens the one-key login screen.
     */
    public final void launchLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }
    /**
     * Drops any earlier entry for the same user before adding, so only the last choice is kept:
     * toggling user A on and then off leaves a single N entry for A at the end of the list.
     */
    public final void updateBatchFollow(BatchFollowItem item) {
        for (int i = 0; i < batchFollowList.size(); i++) {
            if (batchFollowList.get(i).getUserId().equals(item.getUserId())) {
                batchFollowList.remove(i);
                break;
            }
        }
        batchFollowList.add(item);
    }
}
