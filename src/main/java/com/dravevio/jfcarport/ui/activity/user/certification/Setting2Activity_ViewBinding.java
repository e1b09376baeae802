/*
 * Connects Setting2Activity's views and click handlers to a root view. Five clickable views are
 * looked up with findRequiredView, cast to their field types and also kept in this object's view
 * fields. titleBar and tvPhone are bound without listeners. Each listener is a
 * DebouncingOnClickListener that forwards to onViewClicked(View); for layout_about it also calls
 * the no-argument onViewClicked. unbind clears the activity fields, detaches and drops the five
 * listeners, and throws if it is called twice.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;

public class Setting2Activity_ViewBinding implements Unbinder {
  public Setting2Activity target;

  /**
   * The clickable views are held here as well so that unbind can still reach them after the
   * activity fields are nulled.
   */
  public View viewLayoutAbout;

  public View viewSettingLayout1;

  public View viewSettingLayout2;

  public View viewSettingLayout3;

  public View viewSettingLayout4;

  @UiThread
  public Setting2Activity_ViewBinding(final Setting2Activity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both handlers, and the message names all three, so a missing
    // view reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout', method 'onViewClicked', and method 'onViewClicked'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", ConstraintLayout.class);
    viewLayoutAbout = view;
    // Debouncing drops a repeat click that arrives before the previous one has been processed, so
    // a quick double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The switch handler runs first and the no-argument handler second.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    // These two views have no handler, so they need no saved view field or listener cleanup.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_layout1, "field 'settingLayout1' and method 'onViewClicked'");
    target.settingLayout1 = Utils.castView(view, R.id.setting_layout1, "field 'settingLayout1'", LinearLayout.class);
    viewSettingLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout2, "field 'settingLayout2' and method 'onViewClicked'");
    target.settingLayout2 = Utils.castView(view, R.id.setting_layout2, "field 'settingLayout2'", LinearLayout.class);
    viewSettingLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout3, "field 'settingLayout3' and method 'onViewClicked'");
    target.settingLayout3 = Utils.castView(view, R.id.setting_layout3, "field 'settingLayout3'", LinearLayout.class);
    viewSettingLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout4, "field 'settingLayout4' and method 'onViewClicked'");
    target.settingLayout4 = Utils.castView(view, R.id.setting_layout4, "field 'settingLayout4'", LinearLayout.class);
    viewSettingLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Setting2Activity target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAbout = null;
    target.titleBar = null;
    target.tvPhone = null;
    target.settingLayout1 = null;
    target.settingLayout2 = null;
    target.settingLayout3 = null;
    target.settingLayout4 = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // nulled just above.
    viewLayoutAbout.setOnClickListener(null);
    viewLayoutAbout = null;
    viewSettingLayout1.setOnClickListener(null);
    viewSettingLayout1 = null;
    viewSettingLayout2.setOnClickListener(null);
    viewSettingLayout2 = null;
    viewSettingLayout3.setOnClickListener(null);
    viewSettingLayout3 = null;
    viewSettingLayout4.setOnClickListener(null);
    viewSettingLayout4 = null;
  }
}
