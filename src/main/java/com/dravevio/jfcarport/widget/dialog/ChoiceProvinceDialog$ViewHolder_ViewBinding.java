/*
 * Binds the commit text view and grid view of a ChoiceProvinceDialog$ViewHolder from the source
 * layout, and unbind clears both fields and drops the holder reference.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ChoiceProvinceDialog$ViewHolder_ViewBinding implements Unbinder {
  public ChoiceProvinceDialog$ViewHolder target;

  @UiThread
  public ChoiceProvinceDialog$ViewHolder_ViewBinding(ChoiceProvinceDialog$ViewHolder target,
      View source) {
    this.target = target;

    // The commit view is looked up before the grid; either lookup throws, naming its field, if the
    // view is missing or of another type.
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceProvinceDialog$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommit = null;
    target.mGridView = null;
  }
}
