/*
 * Connects a HomePopularFragment to its inflated layout. The constructor finds the list and
 * refresh views by id and stores them in the fragment's fields; a view that is missing or of the
 * wrong type makes the lookup throw. unbind() nulls those fields and clears target first, so a
 * second call throws instead of running twice.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePopularFragment_ViewBinding implements Unbinder {
  public HomePopularFragment target;

  @UiThread
  public HomePopularFragment_ViewBinding(HomePopularFragment target, View source) {
    this.target = target;

    target.popular_rv = Utils.findRequiredViewAsType(source, R.id.popular_rv, "field 'popular_rv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.popular_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePopularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popular_rv = null;
    target.mSmartRefreshLayout = null;
  }
}
