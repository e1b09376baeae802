/*
 * Binds the title and list views of a ChoiceDialog.ViewHolder from the source layout, and unbind
 * clears both fields and its own target.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ChoiceDialog$ViewHolder_ViewBinding implements Unbinder {
  public ChoiceDialog.ViewHolder target;

  @UiThread
  public ChoiceDialog$ViewHolder_ViewBinding(ChoiceDialog.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceDialog.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mListview = null;
  }
}
