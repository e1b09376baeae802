/*
 * Binds UsedFragment's refresh layout and RecyclerView from its inflated view, and unbinds them
 * later. The constructor finds each required view by id and casts it, failing with the field name
 * if the view is missing. unbind sets the fields back to null.
 */
package com.dravevio.jfcarport.ui.fragment.user.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsedFragment_ViewBinding implements Unbinder {
  private UsedFragment target;

  @UiThread
  public UsedFragment_ViewBinding(UsedFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coupon_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedFragment target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rv = null;
  }
}
