/*
 * Looks up the activity's title bar, refresh layout and list by id in the given root view and
 * stores them in the activity's fields. Utils fails the lookup when a view is missing or has
 * another type. unbind nulls those fields and may run only once.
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

public class FollowUserActivity_ViewBinding implements Unbinder {
  public FollowUserActivity target;

  @UiThread
  public FollowUserActivity_ViewBinding(FollowUserActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.newsRv = Utils.findRequiredViewAsType(source, R.id.news_like_rv, "field 'newsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUserActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.newsRv = null;
  }
}
