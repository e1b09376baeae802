/*
 * Shows one category of message notifications, chosen by the PushType passed in the starting
 * intent, as a paged list with pull-to-refresh and load-more. The refresh and load-more listeners
 * move the inherited pageNum and ask MsgListPresenter for that page. The presenter's callback
 * merges each page into msgList, which the adapter shares, and then stops the refresh indicators.
 * Tapping an item opens the sender's user center for follow messages, and otherwise a screen
 * chosen by the item's link type.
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
import com.dravevio.jfcarport.apdter.MsgAdapter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.msg.MsgListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.ui.style.generic.GenericCallback;
import app.util.AppNavigator;
import app.proto.enums.ProtoEnums.PushType;
import app.proto.api.message.data.MessageData.MessageItem;

import java.util.ArrayList;
import java.util.List;

public class ActivityForwardNews extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;

    @BindView(R.id.forward_news)
    public RecyclerView forward_news;
    @BindView(R.id.comments_smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The presenter is told about this activity at construction; onCreate in initData and
     * onDestory in onDestroy bracket its use.
     */
    public MsgListPresenter presenter = new MsgListPresenter(this);

    public PushType msgType;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<MessageItem> msgList = new ArrayList<>();
    public MsgAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_forward_news;
    }

    @Override
    public void initData() {
        // The intent must carry a PushType under "msgType", because switching on a null enum
        // reference throws NullPointerException; types without a case here leave the title
        // unchanged.
        msgType = (PushType) getIntent().getSerializableExtra("msgType");
        switch (msgType) {
            case BELIKE:
                titleBar.setTitle("被喜欢");
                break;
            case COMENTAT:
                titleBar.setTitle("评论和@");
                break;
            case NEWFOLLOW:
                titleBar.setTitle("被关注");
                break;
            case PUSHMSG:
                titleBar.setTitle("推送消息");
                break;
            case NOTIFYMSG:
                titleBar.setTitle("系统通知");
                break;
        }
        presenter.onCreate();
        forward_news.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MsgAdapter(msgType, msgList);
        forward_news.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageItem data = msgList.get(position);
                // Follow messages open the follower's user center; every other type routes by the
                // item's link type.
                if (msgType == PushType.NEWFOLLOW) {
                    // 被关注
                    AppNavigator.startOthersCenter(data.getUserInfo().getUserId(), getActivity(), false);
                } else {
                    String linkType = msgList.get(position).getLinkType();
                    String msgUrl = msgList.get(position).getMsgInfo().getMsgUrl();
                    // Link types with no matching case, including NOLINK, do nothing on tap.
                    switch (linkType) {
                        case "PHOTO": // 跳转到图文
                            AppNavigator.startGraphicDetails(msgUrl, getActivity(), false);
                            break;
                        case "VIDEO": // 跳转到视频
                            AppNavigator.startFullScreenPlayback(msgUrl, getActivity(), false);
                            break;
                        case "BLOG": // 跳转到博客
                            AppNavigator.startBlogDetails(msgUrl, getActivity(), false);
                            break;
                        case "URL":  // 跳转到外链
                            AppNavigator.startWebView(msgUrl, getActivity(), false);
                            break;
                        case "TOPIC":  // 跳转到话题
                            AppNavigator.startTopicDetails(msgUrl, getActivity(), false);
                            break;
                        // The three vote-style types share one detail screen, which also receives
                        // linkType so it can tell them apart.
                        case "PIC_VOTE":
                        case "TEXT_VOTE":
                        case "PK":
                            AppNavigator.startVoteDetail(getActivity(), linkType, msgUrl, false);
                            break;
                        case "LONGER":
                            AppNavigator.startLongTextDetails(msgUrl, getActivity(), false);
                            break;
                        case "NOLINK":   // 无链接类型
                        default:
                            break;
                    }
                }
            }
        });
        presenter.attachView(new GenericCallback<List<MessageItem>>() {
            @Override
            public void onSuccess(List<MessageItem> data) {
                // A full page is 20 items: a reply of exactly 20 keeps load-more on, and any other
                // size, for example 7, marks the list as having no more data.
                if (data.size() != 20) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                // Page 1 only comes from a refresh, so the old items are dropped before adding;
                // later pages are appended.
                if (pageNum == 1) {
                    msgList.clear();
                }
                msgList.addAll(data);
                // The empty view is shown only when nothing at all has been loaded, not when a
                // later page comes back empty.
                if (msgList.size() < 1) {
                    showEmpty();
                } 
                adapter.notifyDataSetChanged();
                // Both finish calls are made because either gesture may have started the request,
                // and each must stop its own indicator.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestFailed(String msg, int errCode) {
                // Rolls back the page that failed so the next load-more asks for it again; for
                // example, a failed page 3 leaves pageNum at 2, and page 1 stays 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(errCode, msg);
            }
        });
        // autoRefresh fires the refresh listener, which resets pageNum to 1 and requests the first
        // page.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        title = "消息列表";
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more starts off and is switched on only after a full page of 20 arrives.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // pull to refresh: reload from the first page
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                presenter.request(pageNum, msgType);
            }
        });
        // load more: request the next page
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum is incremented before the request, and onRequestFailed undoes the
                // increment if the page fails.
                pageNum++;
                presenter.request(pageNum, msgType);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has finished its own teardown.
        presenter.onDestory();
    }
}
