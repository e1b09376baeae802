/*
 * Finds the sort popup's single ListView by id in the source view and stores it on the target
 * holder, and unbind sets it back to null. A missing id or a wrong view type makes the lookup
 * throw, naming the field.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class GarageSortPopupWindow$ViewHolder_ViewBinding implements Unbinder {
  public GarageSortPopupWindow.ViewHolder target;

  @UiThread
  public GarageSortPopupWindow$ViewHolder_ViewBinding(GarageSortPopupWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarageSortPopupWindow.ViewHolder target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
  }
}
