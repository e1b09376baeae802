/*
 * Finds the two ListViews by id in source and assigns them to the target activity's fields;
 * findRequiredViewAsType fails if either id is missing or has another type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ChoiceBrandActivity_ViewBinding implements Unbinder {
  public ChoiceBrandActivity target;

  @UiThread
  public ChoiceBrandActivity_ViewBinding(ChoiceBrandActivity target, View source) {
    this.target = target;

    target.mListviewLeft = Utils.findRequiredViewAsType(source, R.id.listview_left, "field 'mListviewLeft'", ListView.class);
    target.mListviewRight = Utils.findRequiredViewAsType(source, R.id.listview_right, "field 'mListviewRight'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListviewLeft = null;
    target.mListviewRight = null;
  }
}
