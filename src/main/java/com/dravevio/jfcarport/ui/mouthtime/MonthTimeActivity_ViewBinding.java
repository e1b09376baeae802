/*
 * Connects a MonthTimeActivity to its layout through ButterKnife helpers. The constructor looks up
 * each view by id, stores it in the activity's fields, and gives the clear and save buttons
 * debounced listeners that both call the activity's onViewClicked. unbind reverses this: it may
 * run only once per binding, nulls the activity's view fields and detaches both listeners.
 */
package com.dravevio.jfcarport.ui.mouthtime;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.view.IndicatorSeekBar;

/**
 * description: 时间选择月历布局
 */
public class MonthTimeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public MonthTimeActivity target;

  /**
   * The raw clear and save views are kept so unbind can remove their listeners after the
   * activity's own button fields are nulled.
   */
  public View btnClearView;
  public View btnSaveView;

  @UiThread
  public MonthTimeActivity_ViewBinding(MonthTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing from source or
    // the view has another type, so a layout change fails at bind time rather than as a later
    // null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.linearStartTime = Utils.findRequiredViewAsType(source, R.id.linear_start_time, "field 'linearStartTime'", LinearLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.linearEndTime = Utils.findRequiredViewAsType(source, R.id.linear_end_time, "field 'linearEndTime'", LinearLayout.class);
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.reycycler = Utils.findRequiredViewAsType(source, R.id.plan_time_calender, "field 'reycycler'", RecyclerView.class);
    View view;
    // Found once as a plain View so the same object can be cast for the field, saved for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread re-enables
    // clicks after a first one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The clicked view is passed through, so one onViewClicked handler serves both buttons.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", IndicatorSeekBar.class);
    target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", IndicatorSeekBar.class);
    target.tvDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tvDistanceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthTimeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.linearStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.linearEndTime = null;
    target.flTime = null;
    target.llDay = null;
    target.reycycler = null;
    target.btnClear = null;
    target.btnSave = null;
    target.seekbar1 = null;
    target.seekbar2 = null;
    target.tvDistanceTime = null;

    // Listeners are removed through the saved views because the activity's button fields were
    // cleared above.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
