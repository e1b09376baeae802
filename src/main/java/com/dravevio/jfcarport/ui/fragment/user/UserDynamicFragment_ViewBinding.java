/*
 * Copies the two views UserDynamicFragment needs, the article list and the refresh layout, out of
 * an inflated layout into its public fields, and clears them again on unbind. The constructor
 * needs a view tree that holds both ids, and unbind can succeed only once per binding.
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

public class UserDynamicFragment_ViewBinding implements Unbinder {
  public UserDynamicFragment target;

  @UiThread
  public UserDynamicFragment_ViewBinding(UserDynamicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong view type, so a bad
    // layout fails at bind time.
    target.dynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'dynamicRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicFragment target = this.target;
    // A repeated unbind throws instead of returning quietly, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicRv = null;
    target.mSmartRefreshLayout = null;
  }
}
