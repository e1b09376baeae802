/*
 * Binds the title, list and close icon of a ChoicePayDialog.ViewHolder to the views found in the
 * source layout, and unbind releases all three along with the holder reference.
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

public class ChoicePayDialog$ViewHolder_ViewBinding implements Unbinder {
  public ChoicePayDialog.ViewHolder target;

  @UiThread
  public ChoicePayDialog$ViewHolder_ViewBinding(ChoicePayDialog.ViewHolder target, View source) {
    this.target = target;

    // Any missing or wrongly typed view makes the lookup throw, naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.mIVCha = Utils.findRequiredViewAsType(source, R.id.iv_cha, "field 'mIVCha'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePayDialog.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mListview = null;
    target.mIVCha = null;
  }
}
