/*
 * Binds the title bar, list and refresh layout of ActivityPeopleWhoLikeIt by id under the source
 * view, and clears them on unbind. No click listeners are attached, so unbind only nulls the
 * target's fields.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *   喜欢TA的人
 */
public class ActivityPeopleWhoLikeIt_ViewBinding implements Unbinder {
  public ActivityPeopleWhoLikeIt target;

  @UiThread
  public ActivityPeopleWhoLikeIt_ViewBinding(ActivityPeopleWhoLikeIt target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.newsLikeRv = Utils.findRequiredViewAsType(source, R.id.news_like_rv, "field 'newsLikeRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPeopleWhoLikeIt target = this.target;
    // Nulling target before the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.newsLikeRv = null;
    target.mSmartRefreshLayout = null;
  }
}
