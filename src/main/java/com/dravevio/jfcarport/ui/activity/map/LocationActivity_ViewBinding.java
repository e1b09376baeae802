/*
 * Binds the list, the back-to-origin image and the Baidu map view of LocationActivity by id and
 * type when constructed. unbind clears those fields and throws if it is called twice.
 */
package com.dravevio.jfcarport.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dravevio.jfcarport.R;

public class LocationActivity_ViewBinding implements Unbinder {
  public LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type, and the quoted
    // field name appears in that failure message.
    target.lv_location_position = Utils.findRequiredViewAsType(source, R.id.lv_location_position, "field 'lv_location_position'", ListView.class);
    target.img_location_back_origin = Utils.findRequiredViewAsType(source, R.id.img_location_back_origin, "field 'img_location_back_origin'", ImageView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.lv_location_position = null;
    target.img_location_back_origin = null;
    target.bmapView = null;
  }
}
