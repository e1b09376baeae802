/*
 * Puts the four views of GarageBrandPopupWindow.ViewHolder in place and takes them away again. The
 * constructor looks up both list views and both buttons by id in the source view and stores them
 * on the target. unbind sets them back to null. Utils.findRequiredViewAsType throws, quoting the
 * field name, when an id is missing or has the wrong view type.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class GarageBrandPopupWindow$ViewHolder_ViewBinding implements Unbinder {
  public GarageBrandPopupWindow.ViewHolder target;

  @UiThread
  public GarageBrandPopupWindow$ViewHolder_ViewBinding(GarageBrandPopupWindow.ViewHolder target,
      View source) {
    this.target = target;

    target.mListviewLeft = Utils.findRequiredViewAsType(source, R.id.listview_left, "field 'mListviewLeft'", ListView.class);
    target.mListviewRight = Utils.findRequiredViewAsType(source, R.id.listview_right, "field 'mListviewRight'", ListView.class);
    target.mBtnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarageBrandPopupWindow.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListviewLeft = null;
    target.mListviewRight = null;
    target.mBtnClear = null;
    target.mBtnSure = null;
  }
}
