/*
 * Binds MyCarListActivity's annotated fields to views found in the inflated layout and sends
 * clicks on the share text and the finish image to onViewClicked. The constructor does every
 * lookup once. unbind reverses this by clearing each field and detaching both click listeners, and
 * it may run only once, because a second call finds target already null and throws.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCarListActivity_ViewBinding implements Unbinder {
  public MyCarListActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  public View finishView;

  public View tvShareView;

  @UiThread
  public MyCarListActivity_ViewBinding(final MyCarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the layout must contain each of these views.
    target.carlistIndicator = Utils.findRequiredViewAsType(source, R.id.carlist_indicator, "field 'carlistIndicator'", MagicIndicator.class);
    target.couponLinear = Utils.findRequiredViewAsType(source, R.id.coupon_linear, "field 'couponLinear'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.carlist_viewpage, "field 'viewPager'", ViewPager.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // on share reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishView = view;
    // Same dispatch for the finish image; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carlistIndicator = null;
    target.couponLinear = null;
    target.viewPager = null;
    target.userImg = null;
    target.userName = null;
    target.location = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.tvShare = null;
    target.finish = null;
    target.llContent = null;

    tvShareView.setOnClickListener(null);
    tvShareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
