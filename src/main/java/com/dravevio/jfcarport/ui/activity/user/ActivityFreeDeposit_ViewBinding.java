/*
 * Binds the deposit screen's views to the fields of ActivityFreeDeposit and routes clicks on four
 * views to its onViewClicked. The constructor finds each required view and assigns it; for the
 * four clickable views it also keeps the view so it can be released later. unbind reverses all of
 * this and may run only once.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ActivityFreeDeposit_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public ActivityFreeDeposit target;

  /**
   * Kept only so that unbind can detach the click listeners; back_jm has no field on the target
   * and is reached only through backJmView.
   */
  public View deedJmView;
  public View whetherAssociateView;
  public View sesameShowView;
  public View backJmView;

  @UiThread
  public ActivityFreeDeposit_ViewBinding(final ActivityFreeDeposit target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout lacks the id or the view has another type; the
    // quoted text names the field in that failure.
    target.ownerRelief = Utils.findRequiredViewAsType(source, R.id.owner_relief, "field 'ownerRelief'", TextView.class);
    target.orderReduction = Utils.findRequiredViewAsType(source, R.id.order_reduction, "field 'orderReduction'", TextView.class);
    target.property = Utils.findRequiredViewAsType(source, R.id.property, "field 'property'", TextView.class);
    target.backNum = Utils.findRequiredViewAsType(source, R.id.back_num, "field 'backNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deed_jm, "field 'deedJm' and method 'onViewClicked'");
      target.deedJm = Utils.castView(view, R.id.deed_jm, "field 'deedJm'", LinearLayout.class);
    deedJmView = view;
    // All four click listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", TextView.class);
    target.propertyImg = Utils.findRequiredViewAsType(source, R.id.property_img, "field 'propertyImg'", TextView.class);
    target.xiaoBaiSubtitle = Utils.findRequiredViewAsType(source, R.id.xiaoBaiSubtitle, "field 'xiaoBaiSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.whetherAssociate, "field 'whetherAssociate' and method 'onViewClicked'");
      target.whetherAssociate = Utils.castView(view, R.id.whetherAssociate, "field 'whetherAssociate'", TextView.class);
    whetherAssociateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idShow = Utils.findRequiredViewAsType(source, R.id.idShow, "field 'idShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sesame_show, "field 'sesameShow' and method 'onViewClicked'");
      target.sesameShow = Utils.castView(view, R.id.sesame_show, "field 'sesameShow'", TextView.class);
    sesameShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_jm is bound only for its click, with no field on the target.
    view = Utils.findRequiredView(source, R.id.back_jm, "method 'onViewClicked'");
    backJmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFreeDeposit target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ownerRelief = null;
    target.orderReduction = null;
    target.property = null;
    target.backNum = null;
    target.deedJm = null;
    target.backImg = null;
    target.propertyImg = null;
    target.xiaoBaiSubtitle = null;
    target.whetherAssociate = null;
    target.idShow = null;
    target.sesameShow = null;

    // Listeners are removed before the references are dropped, so clicks no longer reach the
    // released activity.
    deedJmView.setOnClickListener(null);
    deedJmView = null;
    whetherAssociateView.setOnClickListener(null);
    whetherAssociateView = null;
    sesameShowView.setOnClickListener(null);
    sesameShowView = null;
    backJmView.setOnClickListener(null);
    backJmView = null;
  }
}
