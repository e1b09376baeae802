/*
 * Fills FindFriendsActivity's three @BindView fields by looking up their ids in the source view,
 * and nulls them again in unbind. ButterKnife's findRequiredViewAsType fails when an id is absent
 * or the view has another type, and it names the field in the message.
 */
package com.dravevio.jfcarport.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFriendsActivity_ViewBinding implements Unbinder {
    public FindFriendsActivity target;

    @UiThread
    public FindFriendsActivity_ViewBinding(FindFriendsActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.newsRv = Utils.findRequiredViewAsType(source, R.id.news_like_rv, "field 'newsRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFriendsActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mSmartRefreshLayout = null;
        target.newsRv = null;
    }
}
