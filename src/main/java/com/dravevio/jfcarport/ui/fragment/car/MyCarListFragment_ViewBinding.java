/*
 * Looks up the refresh layout and RecyclerView by id and stores them in MyCarListFragment's
 * fields. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.dravevio.jfcarport.ui.fragment.car;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCarListFragment_ViewBinding implements Unbinder {
  public MyCarListFragment target;

  @UiThread
  public MyCarListFragment_ViewBinding(MyCarListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout, naming the field.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.all_order_rv, "field 'orderRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.orderRv = null;
  }
}
