/*
 * Binds the fans screen's title bar, refresh layout and list onto FansListActivity's fields. Each
 * is a required view of the given type, so a missing or mistyped view throws at bind time. unbind
 * clears those fields and may run only once; a second call throws because the activity reference
 * is already null.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansListActivity_ViewBinding implements Unbinder {
    public FansListActivity activity;

    @UiThread
    public FansListActivity_ViewBinding(FansListActivity activity, View view) {
        this.activity = activity;
        activity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        activity.newsRv = Utils.findRequiredViewAsType(view, R.id.news_like_rv, "field 'newsRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansListActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mTitleBar = null;
        target.mSmartRefreshLayout = null;
        target.newsRv = null;
    }
}
