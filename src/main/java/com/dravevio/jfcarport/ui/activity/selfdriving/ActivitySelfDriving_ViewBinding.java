/*
 * Connects ActivitySelfDriving's @BindView fields and its @OnClick handler to the views under a
 * given root. The constructor looks each id up once and stores the typed views in the target's
 * fields. For every clickable id it installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind nulls those fields and removes the listeners, and it may run only once,
 * after construction.
 */
package com.dravevio.jfcarport.ui.activity.selfdriving;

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

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySelfDriving_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ActivitySelfDriving target;

  /**
   * Kept so unbind can detach their listeners; the sort, reset and back views have no field on the
   * target and are held only here.
   */
  private View frameTimeView;
  private View framePriceView;
  private View frameModelView;
  private View tvChoiceBrandView;
  private View tvChoicePriceView;
  private View frameSortView;
  private View tvResetView;
  private View ivBackView;

  @UiThread
  public ActivitySelfDriving_ViewBinding(ActivitySelfDriving target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not of the given type, naming the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.self_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.selfRv = Utils.findRequiredViewAsType(source, R.id.self_rv, "field 'selfRv'", RecyclerView.class);
    target.mLinearCondition = Utils.findRequiredViewAsType(source, R.id.linear_condition, "field 'mLinearCondition'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.frame_time, "field 'mFrameTime' and method 'onViewClicked'");
    target.mFrameTime = Utils.castView(view, R.id.frame_time, "field 'mFrameTime'", FrameLayout.class);
    frameTimeView = view;
    // Drops clicks that arrive before it re-enables itself after a click, so a fast double tap
    // cannot open a popup twice.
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
    target.linear_bar = Utils.findRequiredViewAsType(source, R.id.linear_bar, "field 'linear_bar'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Bound only for its click, so the view goes into frameSortView and no target field is set.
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ActivitySelfDriving target = this.target;
    // A second call fails here instead of silently re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views; any later use would hit null.
    target.titleBar = null;
    target.mSmartRefreshLayout = null;
    target.selfRv = null;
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
    target.linear_bar = null;
    target.tv_address = null;
    target.tv_time = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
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
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
