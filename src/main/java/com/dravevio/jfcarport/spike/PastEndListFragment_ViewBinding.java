/*
 * Connects PastEndListFragment to its layout by finding the refresh layout and the RecyclerView by
 * id and storing them in the fragment's fields. unbind clears both and throws if called a second
 * time.
 */
package com.dravevio.jfcarport.spike;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PastEndListFragment_ViewBinding implements Unbinder {
  private PastEndListFragment target;

  @UiThread
  public PastEndListFragment_ViewBinding(PastEndListFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the quoted text names the field in the
    // message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newcar_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.newcarRv = Utils.findRequiredViewAsType(source, R.id.newcar_rv, "field 'newcarRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastEndListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.newcarRv = null;
  }
}
