/*
 * Looks up the price popup's RecyclerView, RangeSeekBar and its two buttons by id in the source
 * view and stores them on the target holder; unbind clears them all. Utils.findRequiredViewAsType
 * throws, naming the field, when a view is missing or has the wrong type.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.dravevio.jfcarport.R;

public class GaragePricePopupWindow$ViewHolder_ViewBinding implements Unbinder {
  public GaragePricePopupWindow.ViewHolder target;

  @UiThread
  public GaragePricePopupWindow$ViewHolder_ViewBinding(GaragePricePopupWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", RangeSeekBar.class);
    target.mBtnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaragePricePopupWindow.ViewHolder target = this.target;
    // Each binding is unbound at most once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSeekbar = null;
    target.mBtnClear = null;
    target.mBtnSure = null;
  }
}
