/*
 * Butter Knife binding for ActivityTopicMoreList. The constructor looks up topic_rv and the
 * refresh layout by id and fails if either is absent or of another type. unbind nulls both fields.
 */
package com.dravevio.jfcarport.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityTopicMoreList_ViewBinding implements Unbinder {
  public ActivityTopicMoreList target;

  @UiThread
  public ActivityTopicMoreList_ViewBinding(ActivityTopicMoreList target, View source) {
    this.target = target;

    target.topic_rv = Utils.findRequiredViewAsType(source, R.id.topic_rv, "field 'topic_rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.popular_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTopicMoreList target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_rv = null;
    target.mSmartRefreshLayout = null;
  }
}
