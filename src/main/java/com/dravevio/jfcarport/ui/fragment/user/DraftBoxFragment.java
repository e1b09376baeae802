/*
 * Lists article drafts in a two-column grid with pull-to-refresh and paged load-more, opens a
 * tapped draft by its type, and deletes a draft after the user confirms. initData wires everything
 * in a fixed order: it registers for EventBus events, binds the adapter to the drafts list, starts
 * both presenters, attaches the list callback, and installs the refresh and load-more listeners.
 * Only then does it call autoRefresh, which fires the first page request. The inherited page
 * counter is shared by the listeners and the callbacks. The listeners move it before each request,
 * and the callbacks read it to choose between replacing and appending, or roll it back on failure.
 */
package com.dravevio.jfcarport.ui.fragment.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.DraftBoxApdter;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.article.DelArtDraftPresenter;
import com.dravevio.jfcarport.presenter.user.DarftsPresenter;
import com.dravevio.jfcarport.ui.activity.user.ActivityOthersCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.coupon.view.ShopDetailView;
import app.ui.style.list.ReportCallback;
import app.util.AppNavigator;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import app.proto.api.model.article.ArticleData2;
import app.proto.api.model.article.ArtProto;
import proto.server.api.message.common.ProtoCommon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class DraftBoxFragment extends MyLazyFragment<ActivityOthersCenter> {

    @BindView(R.id.dynamic_rv)
    RecyclerView dynamicRv;
    @BindView(R.id.dynamic_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list handed to the adapter; responses are cleared into it or appended onto it, and
     * deletions look rows up in it by article id.
     */
    private List<ArticleData2.DraftItem> drafts = new ArrayList<>();
    private DraftBoxApdter adapter;
    private DarftsPresenter draftsPresenter=new DarftsPresenter(getActivity());
    private DelArtDraftPresenter delArtDraftPresenter=new DelArtDraftPresenter(getActivity());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initLayoutManager() {
        dynamicRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    /**
     * Runs on the main thread; an event whose type equals 1006 reruns the same refresh path as a
     * pull, reloading from page 1, and every other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType type) {
        if (type.getEventType() == 1006) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        draftsPresenter.onDestory();
        delArtDraftPresenter.onDestory();
        // Pairs with EventBus.getDefault().register(this) at the start of initData, so the two calls stay balanced over
        // the fragment's life.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        adapter = new DraftBoxApdter(R.layout.item_dynamic, drafts);
        dynamicRv.setAdapter(adapter);
        mSmartRefreshLayout.setEnableLoadMore(false);
        draftsPresenter.onCreate();
        delArtDraftPresenter.onCreate();

        draftsPresenter.attachView(new ShopDetailView() {
            @Override
            public void showDetail(ArtProto.ShopItem data) {
                // Exactly 10 items counts as a full page, so load-more is enabled; any other
                // count, e.g. 7, marks the list as ended so the footer stops asking for more.
                if (data.getBaseDraftsList().size() != 10) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Page 1 replaces the list and later pages append to it: a refresh sets page 1,
                // which clears and adds, while a second load-more sets page 3 and adds onto the 20
                // rows already shown.
                if (page == 1) {
                    drafts.clear();
                }
                drafts.addAll(data.getBaseDraftsList());
                adapter.notifyDataSetChanged();
                // The empty state is judged on the whole merged list, not on this response alone,
                // so an empty later page still shows content.
                if (drafts.size() < 1) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void showFailure(String code, int msg) {
                // Undoes the load-more increment so the next attempt asks for the same page, e.g.
                // a failed page 3 sets page back to 2 and the next load-more requests 3 again; a
                // failed refresh leaves it at 1.
                if (page > 1) {
                    page--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showError(msg,code);
            }
        });


        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by an earlier short page; without this,
                // load-more would stay blocked after a refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                page = 1;
                draftsPresenter.getDarfts(page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            draftsPresenter.getDarfts(page);
        });
        // Must come after the listener setup above, because it is the refresh listener that sends
        // the first request.
        mSmartRefreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only PHOTO and LONGER drafts open a screen; a tap on any other type does
                // nothing.
                String artType = DraftBoxFragment.this.adapter.getItem(position).getArtType();
                if("PHOTO".equals(artType)) {
                    AppNavigator.startShowGraphic(DraftBoxFragment.this.adapter.getItem(position).getArtId(), 2, "", "", getActivity(), false);
                }
                else if("LONGER".equals(artType)){
                    AppNavigator.startLongText(DraftBoxFragment.this.adapter.getItem(position).getArtId(), 2, getActivity(), false);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read now and captured by the dialog listener, so confirming deletes by
                // id rather than by a position that may have shifted.
                String artId = DraftBoxFragment.this.adapter.getItem(position).getArtId();
                switch (view.getId()) {
                    // Only this child view is handled; clicks on any other child fall through the
                    // switch.
                    case R.id.dynamic_number_snacks:
                        MessageDialog dialog = new MessageDialog(getActivity());
                        dialog.setTitle("提示")
                        .setMessage("是否确认删除此草稿?")
                        .setConfirmText(getString(R.string.del_art))
                        .setCancelText(getString(R.string.common_cancel))
                        .setCancelable(false)
                        .setMessageListener(new MessageListener() {
                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Deletion runs only on confirm; cancel leaves the list untouched.
                                deleteDraft(artId, position);
                            }
                        })
                        .show();
                        break;
                }
            }
        });
    }

    /**
     * Attaches a new callback on every call, then sends the request. On success the row that
     * currently holds the draft with this id is removed.
     */
    private void deleteDraft(String artId, int position) {
        delArtDraftPresenter.attachView(new ReportCallback() {
            @Override
            public void onReportLoaded(ProtoCommon.ProtoResponse data) {
                // Removes the first matching row only; if no row matches, for example because a
                // refresh replaced the list, nothing is removed but the list is still redrawn and
                // the success toast is shown.
                for (int i = 0; i < drafts.size(); i++) {
                    if (artId.equals(drafts.get(i).getArtId())) {
                        adapter.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                toast("删除成功");
            }

            @Override
            public void onRequestFailed(String code, int msg) {
                showError(msg,code);
            }
        });
        // Sent after the callback is attached so the response has a receiver.
        delArtDraftPresenter.delArt(artId);
    }

}
