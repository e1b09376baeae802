/*
 * Connects ActivityForwardNews to its inflated layout. The constructor finds the title bar, the
 * message list and the refresh layout in the source view by id and stores them in the activity's
 * fields. unbind clears those fields again.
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

public class ActivityForwardNews_ViewBinding implements Unbinder {
  public ActivityForwardNews target;

  @UiThread
  public ActivityForwardNews_ViewBinding(ActivityForwardNews target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.forward_news = Utils.findRequiredViewAsType(source, R.id.forward_news, "field 'forward_news'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.comments_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForwardNews target = this.target;
    // A second unbind call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.forward_news = null;
    target.mSmartRefreshLayout = null;
  }
}
