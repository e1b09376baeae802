/*
 * Lists user items in a pull-to-refresh RecyclerView and lets each one be deleted after a
 * confirmation dialog. loadUsers has MyUserPresenter fetch a page, then decodes the protobuf
 * response into userList, which the adapter displays directly. DelUserPresenter performs
 * deletions. After a successful delete the screen posts EventType(1002) on the default EventBus
 * and reloads from page one. Each request attaches a fresh callback to its presenter before the
 * call is made, so that callback captures the page and mode of its own request.
 */
package com.dravevio.jfcarport.ui.activity.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import app.ui.style.list.ReportCallback;
import com.google.protobuf.Any;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.MyUserRecyAdapter;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.user.DelUserPresenter;
import com.dravevio.jfcarport.presenter.user.MyUserPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyUserActivity extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public MyUserRecyAdapter userAdapter;
    /**
     * Shared with userAdapter, so it is changed in place and followed by notifyDataSetChanged.
     */
    public List<UserData.UserItem> userList = new ArrayList<>();
    public MyUserPresenter userPresenter = new MyUserPresenter(this);
    public DelUserPresenter delPresenter = new DelUserPresenter(this);
    /**
     * Last page loaded with success; it starts at 1 and moves only when a response arrives.
     */
    public int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_user;
    }

    @Override
    public void initView() {
        // The list presenter is started once here; loadUsers only attaches callbacks to it.
        userPresenter.onCreate();
        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new MyUserRecyAdapter(this, R.layout.item_my_user, userList);
        recyclerView.setAdapter(userAdapter);
        // Only the item's puId is passed on to the confirmation dialog.
        userAdapter.setDeleteListener(user -> showDeleteDialog(user.getPuId()));
    }

    /**
     * Confirm shows the loading state and deletes the user; cancel does nothing, and
     * setCancelable(false) means back presses and outside taps do not close the dialog.
     */
    public final void showDeleteDialog(String puId) {
        new MessageDialog(this)
                .setTitle("提示")
                .setMessage("是否删除用户？")
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setCancelable(false)
                .setMessageListener(new MessageListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        showLoading();
                        deleteUser(puId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    @Override
    public void initData() {

    }

    public final void initRefresh() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears any no-more-data state left by an earlier load before reloading from page
            // one.
            mSmartRefreshLayout.setNoMoreData(false);
            loadUsers(true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadUsers(false);
        });
    }

    public final void loadUsers(boolean isRefresh) {
        // Example: after pages 1 to 3 pageIndex is 3, so a load-more requests page 4; a refresh
        // always requests page 1.
        int page = isRefresh ? 1 : pageIndex + 1;
        userPresenter.attachView(new ReportCallback() {

            @Override
            public void onReportLoaded(ProtoCommon.ProtoResponse rqt) {
                // Both finishing calls are made in either mode, so whichever spinner is running
                // stops.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // pageIndex advances only on success; after a failure the same page is requested
                // again.
                pageIndex = page;
                try {
                    // The list is cleared only once the refresh has succeeded, so a failed refresh
                    // keeps the old list.
                    if (isRefresh) {
                        userList.clear();
                    }
                    List<Any> dataList = rqt.getDataList();
                    for (int i = 0; i < dataList.size(); i++) {
                        // Each Any carries a serialized UserItem in its value bytes. A parse
                        // failure stops the loop, keeps the items already added and is shown as an
                        // error.
                        UserData.UserItem userItem = UserData.UserItem.parseFrom(dataList.get(i).getValue());
                        userList.add(userItem);
                    }
                    userAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    MyUserActivity.this.showError(1996, e.getMessage());
                }
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                MyUserActivity.this.showError(1996, msg);
            }
        });
        userPresenter.getUserList(page);
    }

    public final void deleteUser(String puId) {
        // The delete presenter is started on every deletion, before its callback is attached.
        delPresenter.onCreate();
        delPresenter.attachView(new ReportCallback() {
            @Override
            public void onReportLoaded(ProtoCommon.ProtoResponse rqt) {
                hideLoading();
                // Subscribers receive EventType(1002) after a deletion, then the list reloads from
                // page one.
                EventBus.getDefault().post(new EventType(1002));
                loadUsers(true);
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                // A failed delete only clears the loading state and leaves the list unchanged.
                hideLoading();
            }
        });
        delPresenter.delUser(puId);
    }
}
