/*
 * Binds every view field of GarageTimePopupWindow.ViewHolder to the view with the matching id
 * under a source view, and sets those fields back to null on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the quoted field description if the id is absent
 * or the view is not of the given class. unbind may run only once per binding.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class GarageTimePopupWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same holder; it becomes null after the first unbind, which is how
   * a second call is detected.
   */
  public GarageTimePopupWindow.ViewHolder target;

  @UiThread
  public GarageTimePopupWindow$ViewHolder_ViewBinding(GarageTimePopupWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mLinearStartTime = Utils.findRequiredViewAsType(source, R.id.linear_start_time, "field 'mLinearStartTime'", LinearLayout.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLinearEndTime = Utils.findRequiredViewAsType(source, R.id.linear_end_time, "field 'mLinearEndTime'", LinearLayout.class);
    target.mBtnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    // The id is linear_decorview but the view is requested as FrameLayout, so the layout must
    // declare that id on a FrameLayout or a subclass, or binding fails.
    target.mFrameDecorView = Utils.findRequiredViewAsType(source, R.id.linear_decorview, "field 'mFrameDecorView'", FrameLayout.class);
    target.tv_number_days = Utils.findRequiredViewAsType(source, R.id.tv_number_days, "field 'tv_number_days'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarageTimePopupWindow.ViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartDate = null;
    target.mTvStartTime = null;
    target.mLinearStartTime = null;
    target.mTvEndDate = null;
    target.mTvEndTime = null;
    target.mLinearEndTime = null;
    target.mBtnClear = null;
    target.mBtnSure = null;
    target.mFrameDecorView = null;
    target.tv_number_days = null;
  }
}
