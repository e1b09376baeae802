/*
 * Binds OtherCenterDynamicFragment's list and refresh layout from the inflated view by id, and
 * nulls them again on unbind.
 */
package com.dravevio.jfcarport.ui.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherCenterDynamicFragment_ViewBinding implements Unbinder {
  private OtherCenterDynamicFragment target;

  @UiThread
  public OtherCenterDynamicFragment_ViewBinding(OtherCenterDynamicFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so the fragment never
    // receives a null view from binding.
    target.dynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'dynamicRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCenterDynamicFragment target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicRv = null;
    target.mSmartRefreshLayout = null;
  }
}
