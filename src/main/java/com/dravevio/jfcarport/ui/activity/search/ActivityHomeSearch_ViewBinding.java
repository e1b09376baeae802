/*
 * Connects ActivityHomeSearch's annotated fields and its click method to the inflated layout. The
 * constructor looks up each required view in source, stores it in the activity's fields, and
 * routes the search and clear buttons to target.OnClick. unbind undoes this by clearing the fields
 * and detaching both listeners.
 */
package com.dravevio.jfcarport.ui.activity.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.customview.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityHomeSearch_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first, so a second unbind throws.
   */
  public ActivityHomeSearch target;

  /**
   * Both button views are kept so unbind can remove their listeners.
   */
  public View searchView;

  public View clearView;

  @UiThread
  public ActivityHomeSearch_ViewBinding(final ActivityHomeSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.edit_query = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'edit_query'", ClearEditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rv_like = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rv_like'", RecyclerView.class);
    target.recycler_view_vertical = Utils.findRequiredViewAsType(source, R.id.recycler_view_vertical, "field 'recycler_view_vertical'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.searh_result_parent = Utils.findRequiredViewAsType(source, R.id.searh_result_parent, "field 'searh_result_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'OnClick'");
    searchView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap starts only one search
    // or clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'OnClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHomeSearch target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_query = null;
    target.rvHistory = null;
    target.rv_like = null;
    target.recycler_view_vertical = null;
    target.mSmartRefreshLayout = null;
    target.searh_result_parent = null;

    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
