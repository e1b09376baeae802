/*
 * Binds the title, list and close-icon views of a ChoiceCardDialog.ViewHolder from the inflated
 * layout, and unbind nulls all three fields so the holder no longer keeps the views.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ChoiceCardDialog$ViewHolder_ViewBinding implements Unbinder {
  public ChoiceCardDialog.ViewHolder target;

  @UiThread
  public ChoiceCardDialog$ViewHolder_ViewBinding(ChoiceCardDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view is of another
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.mIVCha = Utils.findRequiredViewAsType(source, R.id.iv_cha, "field 'mIVCha'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCardDialog.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mListview = null;
    target.mIVCha = null;
  }
}
