/*
 * Shows the user's own articles in a two-column grid with pull-to-refresh and paging, opens a
 * screen chosen by article type on tap, and deletes an article after a confirmation dialog.
 * initData builds the adapter over artList, attaches result callbacks to the list and delete
 * presenters, and installs refresh and load-more listeners that set the inherited currentPage and
 * request that page. Results come back through showDetail, which replaces the list on page 1 and
 * appends on later pages, while showFailure rolls the page back. The fragment is on the EventBus
 * from initData until onDestroy, and a type 1006 event reloads the list.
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
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.article.DelArtDraftPresenter;
import com.dravevio.jfcarport.presenter.user.MyArtPresenter;
import com.dravevio.jfcarport.ui.activity.user.ActivityOthersCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.ui.style.list.ReportCallback;
import app.coupon.view.SkuDetailView;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import app.util.AppNavigator;
import app.proto.api.model.article.ArtProto;
import app.proto.api.model.article.ArticleData2;
import proto.server.api.message.common.ProtoCommon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的动态
 */
public class UserDynamicFragment extends MyLazyFragment<ActivityOthersCenter> {

    @BindView(R.id.dynamic_rv)
    public RecyclerView dynamicRv;
    @BindView(R.id.dynamic_smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public MyArtPresenter myArtPresenter = new MyArtPresenter(getActivity());
    public UserDynamicApdter adapter;
    public List<ArticleData2.DynamicItem> artList = new ArrayList<>();
    public DelArtDraftPresenter delArtDraftPresenter = new DelArtDraftPresenter(getActivity());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initLayoutManager() {
        dynamicRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public void initData() {
        // EventBus refuses a second registration of the same subscriber, so initData must run once
        // per instance; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        //设置适配器
        adapter = new UserDynamicApdter(R.layout.item_dynamic, artList);
        dynamicRv.setAdapter(adapter);
        //刷新不加载更多
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Both presenters get onCreate before any view is attached or request is made, and
        // onDestory is called on both in onDestroy.
        myArtPresenter.onCreate();
        delArtDraftPresenter.onCreate();
        myArtPresenter.attachView(new SkuDetailView() {
            @Override
            public void showDetail(ArtProto.SkuItem rspSkuDetail) {
                // Ten items is a full page. If page 3 returns 4 items, load-more is closed with no
                // more data; if it returns 10, load-more stays open, and the next page returning 0
                // items closes it.
                if (rspSkuDetail.getBaseUserArtList().size() != 10) {
                    //达到底部并且没有更多数据
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //满10条
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                // Both finish calls are made because this callback cannot tell whether a pull-down
                // or a load-more started the request; the one not running is a no-op.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Page 1 means a refresh, so old items are dropped before the new ones are added;
                // later pages append.
                if (currentPage == 1) {
                    artList.clear();
                }
                artList.addAll(rspSkuDetail.getBaseUserArtList());
                adapter.notifyDataSetChanged();
                // The empty view is chosen from the whole accumulated list, not from this page, so
                // an empty page 2 still shows content.
                if (artList.size() < 1) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void showFailure(String msg, int code) {
                // Undoing the increment made by load-more means the next pull-up asks for the same
                // page again. For example, if page 3 fails, currentPage goes back to 2. Page 1 is
                // never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                handleError(code, msg);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state from an earlier short page so load-more can work
                // again after a refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                currentPage = 1;
                myArtPresenter.myArt(currentPage);
            }
        });
        // The page is raised before the request; showFailure lowers it again if the request fails.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            myArtPresenter.myArt(currentPage);
        });
        // Starts the refresh animation, which fires the refresh listener above and loads page 1
        // for the first time.
        mSmartRefreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by the type string. For PHOTO and LONGER, a checkIdent of "R" picks a
                // different screen than the detail screen, and any unlisted type, including null,
                // goes to startVoteDetail with the type passed along.
                String artType = artList.get(position).getArtType();
                System.out.println(artType);
                String checkIdent = artList.get(position).getCheckIdent();
                if ("PHOTO".equals(artType)) {
                    //图文
                    if ("R".equals(checkIdent)) {
                        AppNavigator.startShowGraphic(artList.get(position).getArtId(), 3, "", "", getActivity(), false);
                    } else {
                        AppNavigator.startGraphicDetails(artList.get(position).getArtId(), getActivity(), false);
                    }
                } else if ("VIDEO".equals(artType)) {
                    //视频
                    AppNavigator.startFullScreenPlayback(artList.get(position).getArtId(), getActivity(), false);
                } else if ("LONGER".equals(artType)) {
                    //长文
                    if ("R".equals(checkIdent)) {
                        AppNavigator.startLongText(artList.get(position).getArtId(), 2, getActivity(), false);
                    } else {
                        AppNavigator.startLongTextDetails(artList.get(position).getArtId(), getActivity(), false);
                    }
                } else if ("BLOG".equals(artType)) {
                    //博客
                    AppNavigator.startBlogDetails(artList.get(position).getArtId(), getActivity(), false);
                } else {
                    AppNavigator.startVoteDetail(getAttachActivity(), artType, artList.get(position).getArtId(), false);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field, so the outer instance is named
                // explicitly. artId is read now, so the confirm callback deletes the item that was
                // tapped.
                String artId = UserDynamicFragment.this.adapter.getItem(position).getArtId();
                switch (view.getId()) {
                    // Only the dynamic_number_snacks child view starts a delete; clicks on any
                    // other child are ignored.
                    case R.id.dynamic_number_snacks:
                        //删除前确认
                        new MessageDialog(getActivity()).setTitle("提示").setMessage("是否确认删除?").setConfirmText(getString(R.string.del_art)).setCancelText(getString(R.string.common_cancel)).setAutoDismiss(false).setMessageListener(new MessageListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                deleteArt(artId, position);
                                // Auto-dismiss is turned off on this dialog, so each button
                                // callback closes it itself.
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Attaches a fresh callback that holds this position before sending the delete request, so the
     * success handler removes the row that was tapped, or reports the error code and message
     * through handleError.
     */
    public final void deleteArt(String artId, int position) {
        delArtDraftPresenter.attachView(new ReportCallback() {
            @Override
            public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                // Removes the row from the adapter's data, then redraws the whole grid.
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                toast("删除成功");
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                handleError(code, msg);
            }
        });
        delArtDraftPresenter.delArt(artId);
    }

    /**
     * Delivered on the main thread because it touches the refresh layout. Only event type 1006
     * reloads the list from page 1; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType customEvent) {
        switch (customEvent.getEventType()) {
            case 1006:
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myArtPresenter.onDestory();
        delArtDraftPresenter.onDestory();
        // Unregistering pairs with the registration in initData, so the bus stops delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
