/*
 * Butter Knife binding for DailySpikeActivity. It fills the activity's vp and rv fields by id and
 * throws if a view is absent or of another type. unbind nulls both fields, and because target is
 * cleared first, a repeated unbind throws.
 */
package com.dravevio.jfcarport.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class DailySpikeActivity_ViewBinding implements Unbinder {
  public DailySpikeActivity target;

  @UiThread
  public DailySpikeActivity_ViewBinding(DailySpikeActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySpikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rv = null;
  }
}
