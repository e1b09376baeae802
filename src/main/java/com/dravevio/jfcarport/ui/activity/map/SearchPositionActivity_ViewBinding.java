/*
 * Butter Knife binding for SearchPositionActivity. The constructor looks up the list, progress bar
 * and search field by id and stores them in the activity's public fields, then attaches a
 * debounced click on the back icon that calls onViewClicked. unbind clears those fields, detaches
 * the listener and forgets the target, so a second unbind throws.
 */
package com.dravevio.jfcarport.ui.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class SearchPositionActivity_ViewBinding implements Unbinder {
  public SearchPositionActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back icon.
   */
  public View backView;

  @UiThread
  public SearchPositionActivity_ViewBinding(final SearchPositionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.lv_locator_search_position = Utils.findRequiredViewAsType(source, R.id.lv_locator_search_position, "field 'lv_locator_search_position'", ListView.class);
    target.pb_location_search_load_bar = Utils.findRequiredViewAsType(source, R.id.pb_location_search_load_bar, "field 'pb_location_search_load_bar'", ProgressBar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Debounced, so a burst of taps on the back icon runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPositionActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_locator_search_position = null;
    target.pb_location_search_load_bar = null;
    target.et_search = null;

    // The listener is detached before the reference is dropped; it holds the activity through the
    // final target captured by the constructor.
    backView.setOnClickListener(null);
    backView = null;
  }
}
