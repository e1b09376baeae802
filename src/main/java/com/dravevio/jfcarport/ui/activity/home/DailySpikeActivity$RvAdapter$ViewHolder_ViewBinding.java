/*
 * Binds the AppCompatImageView with id iv to the itemView field of a DailySpikeActivity tab row
 * holder when the holder is created, and the lookup fails if that view is missing. unbind clears
 * the field, and because target is nulled first, a second call throws.
 */
package com.dravevio.jfcarport.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class DailySpikeActivity$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DailySpikeActivity.RvAdapter.ViewHolder target;

  @UiThread
  public DailySpikeActivity$RvAdapter$ViewHolder_ViewBinding(DailySpikeActivity.RvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'itemView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySpikeActivity.RvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
  }
}
