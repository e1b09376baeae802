/*
 * Binds ActivityNewsLike's news_like_rv to the RecyclerView with that id under source, and throws
 * if the view is missing or of another type. unbind clears that field and throws if called twice,
 * because the first call sets target to null.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ActivityNewsLike_ViewBinding implements Unbinder {
  public ActivityNewsLike target;

  @UiThread
  public ActivityNewsLike_ViewBinding(ActivityNewsLike target, View source) {
    this.target = target;

    target.news_like_rv = Utils.findRequiredViewAsType(source, R.id.news_like_rv, "field 'news_like_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNewsLike target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_like_rv = null;
  }
}
