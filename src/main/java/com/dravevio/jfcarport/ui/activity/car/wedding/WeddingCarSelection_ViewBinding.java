/*
 * Connects WeddingCarSelection to its inflated layout, and later undoes that connection. The
 * constructor looks up each required view by id and stores it in the activity's fields. It routes
 * clicks on seven views to onViewClicked. unbind clears those fields and detaches every listener,
 * and it may run only once.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeddingCarSelection_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public WeddingCarSelection target;

  /**
   * These references exist only so unbind can remove the click listeners it set.
   */
  public View frameTimeView;
  public View framePriceView;
  public View frameModelView;
  public View tvChoiceBrandView;
  public View tvChoicePriceView;
  public View frameSortView;
  public View tvResetView;

  /**
   * findRequiredView fails with a message naming the field or method when the id is not found in
   * source. castView additionally checks that the view is of the expected type.
   */
  @UiThread
  public WeddingCarSelection_ViewBinding(WeddingCarSelection target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.self_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.weddingRv = Utils.findRequiredViewAsType(source, R.id.wedding_rv, "field 'weddingRv'", RecyclerView.class);
    target.mLinearCondition = Utils.findRequiredViewAsType(source, R.id.linear_condition, "field 'mLinearCondition'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_time, "field 'mFrameTime' and method 'onViewClicked'");
    target.mFrameTime = Utils.castView(view, R.id.frame_time, "field 'mFrameTime'", FrameLayout.class);
    frameTimeView = view;
    // DebouncingOnClickListener suppresses further clicks that arrive before this one's handling
    // has finished, so a quick double tap cannot open a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_price, "field 'mFramePrice' and method 'onViewClicked'");
    target.mFramePrice = Utils.castView(view, R.id.frame_price, "field 'mFramePrice'", FrameLayout.class);
    framePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chip bar has no click handler, so it is only looked up and cast.
    target.mRelaChoice = Utils.findRequiredViewAsType(source, R.id.rela_choice, "field 'mRelaChoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_model, "field 'mFrameModel' and method 'onViewClicked'");
    target.mFrameModel = Utils.castView(view, R.id.frame_model, "field 'mFrameModel'", FrameLayout.class);
    frameModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_brand, "field 'mTvChoiceBrand' and method 'onViewClicked'");
    target.mTvChoiceBrand = Utils.castView(view, R.id.tv_choice_brand, "field 'mTvChoiceBrand'", TextView.class);
    tvChoiceBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_price, "field 'mTvChoicePrice' and method 'onViewClicked'");
    target.mTvChoicePrice = Utils.castView(view, R.id.tv_choice_price, "field 'mTvChoicePrice'", TextView.class);
    tvChoicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFrameChoiceTime = Utils.findRequiredViewAsType(source, R.id.frame_choice_time, "field 'mFrameChoiceTime'", FrameLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    // The sort tab and the reset button have no activity field, so this class is the only holder
    // of these references.
    view = Utils.findRequiredView(source, R.id.frame_sort, "method 'onViewClicked'");
    frameSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeddingCarSelection target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops them from holding on to the layout after
    // unbinding.
    target.mSmartRefreshLayout = null;
    target.weddingRv = null;
    target.mLinearCondition = null;
    target.tvSort = null;
    target.mFrameTime = null;
    target.mFramePrice = null;
    target.mRelaChoice = null;
    target.mFrameModel = null;
    target.mTvChoiceBrand = null;
    target.mTvChoicePrice = null;
    target.mFrameChoiceTime = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvTotalTime = null;

    // Each of the seven clicked views has its listener removed before the reference itself is
    // dropped.
    frameTimeView.setOnClickListener(null);
    frameTimeView = null;
    framePriceView.setOnClickListener(null);
    framePriceView = null;
    frameModelView.setOnClickListener(null);
    frameModelView = null;
    tvChoiceBrandView.setOnClickListener(null);
    tvChoiceBrandView = null;
    tvChoicePriceView.setOnClickListener(null);
    tvChoicePriceView = null;
    frameSortView.setOnClickListener(null);
    frameSortView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
