/*
 * Binds the topic list and search field of ActivityTopicList by id under the source view, and
 * nulls both fields again on unbind. No listeners are attached here.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

/**
 * 话题列表
 */
public class ActivityTopicList_ViewBinding implements Unbinder {
  public ActivityTopicList target;

  @UiThread
  public ActivityTopicList_ViewBinding(ActivityTopicList target, View source) {
    this.target = target;

    target.topic_rv = Utils.findRequiredViewAsType(source, R.id.topic_rv, "field 'topic_rv'", RecyclerView.class);
    target.edit_query = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'edit_query'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTopicList target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_rv = null;
    target.edit_query = null;
  }
}
