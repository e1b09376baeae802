/*
 * Connects CarFragment's view fields and click handler to a layout. The constructor finds each
 * view by id in source, casts it, stores it on the fragment and routes the five clickable rows to
 * onViewClicked. It keeps those five row views so that unbind can remove their listeners, then
 * clears every field so the fragment holds no views. The ids and field names must match
 * CarFragment's @BindView and @OnClick annotations. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.dravevio.jfcarport.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
   */
  public CarFragment target;

  /**
   * Clickable rows kept only so that unbind can detach their listeners.
   */
  public View searchClickView;
  public View brandClickView;
  public View rentClickView;
  public View carNumClickView;
  public View instockClickView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error that findRequiredView throws
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    // castView checks the view's class and throws if it is not a LinearLayout.
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a handled one, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    brandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rent, "field 'llRent' and method 'onViewClicked'");
    target.llRent = Utils.castView(view, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    rentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carNum, "field 'llCarNum' and method 'onViewClicked'");
    target.llCarNum = Utils.castView(view, R.id.ll_carNum, "field 'llCarNum'", LinearLayout.class);
    carNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_instock, "field 'llInstock' and method 'onViewClicked'");
    target.llInstock = Utils.castView(view, R.id.ll_instock, "field 'llInstock'", LinearLayout.class);
    instockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", LinearLayout.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'tvCarNum'", TextView.class);
    target.tvInstock = Utils.findRequiredViewAsType(source, R.id.tv_instock, "field 'tvInstock'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.llBrand = null;
    target.llRent = null;
    target.llCarNum = null;
    target.llInstock = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.topview = null;
    target.tvSelectNum = null;
    target.flContent = null;
    target.rlRight = null;
    target.drawerLayout = null;
    target.tvRent = null;
    target.tvCarNum = null;
    target.tvInstock = null;
    target.tvSearch = null;

    // Listeners are removed before the references are dropped so the row views stop calling into
    // the fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    brandClickView.setOnClickListener(null);
    brandClickView = null;
    rentClickView.setOnClickListener(null);
    rentClickView = null;
    carNumClickView.setOnClickListener(null);
    carNumClickView = null;
    instockClickView.setOnClickListener(null);
    instockClickView = null;
  }
}
