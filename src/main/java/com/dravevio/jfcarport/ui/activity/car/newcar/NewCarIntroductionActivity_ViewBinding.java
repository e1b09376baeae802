/*
 * Binds a NewCarIntroductionActivity's view fields to views found under a root view, and later
 * releases them. The constructor looks up each field's view by resource id and casts it to the
 * field's declared type; ButterKnife's Utils throws IllegalStateException, naming the quoted field
 * or method, if an id is absent or the type does not match. It also hooks the pay button to the
 * activity's onViewClicked through a debounced listener. unbind undoes all of this by nulling
 * every field and detaching the listener, and it may succeed only once per binding.
 */
package com.dravevio.jfcarport.ui.activity.car.newcar;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder so the owner can release every reference it injected through a
 * single unbind call.
 */
public class NewCarIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the binding as already
   * cleared, which is what unbind checks first.
   */
  public NewCarIntroductionActivity target;

  /**
   * Keeps the pay button so unbind can remove its click listener without a second lookup in the
   * view tree.
   */
  public View btnPayView;

  /**
   * Must run on the main thread because it reads views and attaches listeners; source is the root
   * whose descendants are searched for each id, and every lookup is required, so one missing view
   * aborts binding with an exception.
   */
  @UiThread
  public NewCarIntroductionActivity_ViewBinding(final NewCarIntroductionActivity target,
      View source) {
    this.target = target;

    // Reused only for the pay button, which needs a listener rather than a typed field.
    View view;
    // Each line has the same pattern: find the descendant with the given id, cast it to the class
    // argument and assign it to the activity field; the quoted text appears only in the error
    // message when the lookup fails.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.car_banner, "field 'mBanner'", Banner.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.labelTab = Utils.findRequiredViewAsType(source, R.id.label_tab, "field 'labelTab'", TextView.class);
    target.labelTab2 = Utils.findRequiredViewAsType(source, R.id.label_tab2, "field 'labelTab2'", TextView.class);
    target.priceCar = Utils.findRequiredViewAsType(source, R.id.price_car, "field 'priceCar'", TextView.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
    target.downPayment = Utils.findRequiredViewAsType(source, R.id.down_payment, "field 'downPayment'", TextView.class);
    target.purchaseTax = Utils.findRequiredViewAsType(source, R.id.purchase_tax, "field 'purchaseTax'", TextView.class);
    target.purchaseInstructionsTitle1 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsTitle1, "field 'purchaseInstructionsTitle1'", TextView.class);
    target.purchaseInstructionsTitle2 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsTitle2, "field 'purchaseInstructionsTitle2'", TextView.class);
    target.purchaseInstructionsTitle3 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsTitle3, "field 'purchaseInstructionsTitle3'", TextView.class);
    target.purchaseInstructionsTitle4 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsTitle4, "field 'purchaseInstructionsTitle4'", TextView.class);
    target.purchaseInstructionsTitle5 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsTitle5, "field 'purchaseInstructionsTitle5'", TextView.class);
    target.purchaseInstructionsTitle6 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsTitle6, "field 'purchaseInstructionsTitle6'", TextView.class);
    target.purchaseInstructionsInfo1 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsInfo1, "field 'purchaseInstructionsInfo1'", TextView.class);
    target.purchaseInstructionsInfo2 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsInfo2, "field 'purchaseInstructionsInfo2'", TextView.class);
    target.purchaseInstructionsInfo3 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsInfo3, "field 'purchaseInstructionsInfo3'", TextView.class);
    target.purchaseInstructionsInfo4 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsInfo4, "field 'purchaseInstructionsInfo4'", TextView.class);
    target.purchaseInstructionsInfo5 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsInfo5, "field 'purchaseInstructionsInfo5'", TextView.class);
    target.purchaseInstructionsInfo6 = Utils.findRequiredViewAsType(source, R.id.purchaseInstructionsInfo6, "field 'purchaseInstructionsInfo6'", TextView.class);
    target.usedpurchaseInstructionsTitle1 = Utils.findRequiredViewAsType(source, R.id.usedpurchaseInstructionsTitle1, "field 'usedpurchaseInstructionsTitle1'", TextView.class);
    target.usedpurchaseInstructionsTitle2 = Utils.findRequiredViewAsType(source, R.id.usedpurchaseInstructionsTitle2, "field 'usedpurchaseInstructionsTitle2'", TextView.class);
    target.usedpurchaseInstructionsTitle3 = Utils.findRequiredViewAsType(source, R.id.usedpurchaseInstructionsTitle3, "field 'usedpurchaseInstructionsTitle3'", TextView.class);
    target.usedpurchaseInstructionsTitle4 = Utils.findRequiredViewAsType(source, R.id.usedpurchaseInstructionsTitle4, "field 'usedpurchaseInstructionsTitle4'", TextView.class);
    target.usedpurchaseInstructionsInfo1 = Utils.findRequiredViewAsType(source, R.id.usedpurchaseInstructionsInfo1, "field 'usedpurchaseInstructionsInfo1'", TextView.class);
    target.usedpurchaseInstructionsInfo2 = Utils.findRequiredViewAsType(source, R.id.usedpurchaseInstructionsInfo2, "field 'usedpurchaseInstructionsInfo2'", TextView.class);
    target.usedpurchaseInstructionsInfo3 = Utils.findRequiredViewAsType(source, R.id.usedpurchaseInstructionsInfo3, "field 'usedpurchaseInstructionsInfo3'", TextView.class);
    target.usedpurchaseInstructionsInfo4 = Utils.findRequiredViewAsType(source, R.id.usedpurchaseInstructionsInfo4, "field 'usedpurchaseInstructionsInfo4'", TextView.class);
    // Unlike the surrounding TextViews, these lookups expect a WebView and container
    // LinearLayouts, so the layout must use matching view types for these ids or the cast check
    // throws.
    target.articleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'articleContent'", WebView.class);
    target.newCarNeedToKnow = Utils.findRequiredViewAsType(source, R.id.new_car_need_to_know, "field 'newCarNeedToKnow'", LinearLayout.class);
    target.stagingContent = Utils.findRequiredViewAsType(source, R.id.staging_content, "field 'stagingContent'", TextView.class);
    target.usedNeedToKnow = Utils.findRequiredViewAsType(source, R.id.used_need_to_know, "field 'usedNeedToKnow'", LinearLayout.class);
    target.usedServiceInfo = Utils.findRequiredViewAsType(source, R.id.used_service_info, "field 'usedServiceInfo'", LinearLayout.class);
    target.serviceInfo1 = Utils.findRequiredViewAsType(source, R.id.service_info_1, "field 'serviceInfo1'", TextView.class);
    target.serviceInfo2 = Utils.findRequiredViewAsType(source, R.id.service_info_2, "field 'serviceInfo2'", TextView.class);
    target.kilometer1 = Utils.findRequiredViewAsType(source, R.id.kilometer1, "field 'kilometer1'", TextView.class);
    target.kilometer2 = Utils.findRequiredViewAsType(source, R.id.kilometer2, "field 'kilometer2'", TextView.class);
    target.timeOnTheCard1 = Utils.findRequiredViewAsType(source, R.id.time_on_the_card1, "field 'timeOnTheCard1'", TextView.class);
    target.timeOnTheCard2 = Utils.findRequiredViewAsType(source, R.id.time_on_the_card2, "field 'timeOnTheCard2'", TextView.class);
    target.displacement1 = Utils.findRequiredViewAsType(source, R.id.displacement1, "field 'displacement1'", TextView.class);
    target.displacement2 = Utils.findRequiredViewAsType(source, R.id.displacement2, "field 'displacement2'", TextView.class);
    target.color1 = Utils.findRequiredViewAsType(source, R.id.color1, "field 'color1'", TextView.class);
    target.color2 = Utils.findRequiredViewAsType(source, R.id.color2, "field 'color2'", TextView.class);
    target.frequency1 = Utils.findRequiredViewAsType(source, R.id.frequency1, "field 'frequency1'", TextView.class);
    target.frequency2 = Utils.findRequiredViewAsType(source, R.id.frequency2, "field 'frequency2'", TextView.class);
    target.followInformation = Utils.findRequiredViewAsType(source, R.id.follow_information, "field 'followInformation'", TextView.class);
    target.numberFollowCars = Utils.findRequiredViewAsType(source, R.id.number_follow_cars, "field 'numberFollowCars'", TextView.class);
    target.vehicleInformation = Utils.findRequiredViewAsType(source, R.id.vehicle_information, "field 'vehicleInformation'", TextView.class);
    // Project-specific and third-party widget types are cast the same way, so changing the widget
    // class in the layout requires changing the field type as well.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctl_test_bar, "field 'mCollapsingToolbarLayout'", XCollapsingToolbarLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.Details = Utils.findRequiredViewAsType(source, R.id.details, "field 'Details'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'container'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.car_toolba, "field 'mToolbar'", Toolbar.class);
    // Untyped lookup, since the button is only given a click listener; the quoted method name is
    // what the failure message reports.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    // Stored before the listener is set so unbind can later reach the same view.
    btnPayView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself by posting to
    // the main thread, so a rapid double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on so the activity can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call it, otherwise the activity's fields and the button
   * listener stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCarIntroductionActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so any later unbind call fails the check above.
    this.target = null;

    // Nulling each field drops the activity's references to views of the released layout; code
    // that reads these fields after unbind gets null.
    target.mBanner = null;
    target.carName = null;
    target.labelTab = null;
    target.labelTab2 = null;
    target.priceCar = null;
    target.inventory = null;
    target.downPayment = null;
    target.purchaseTax = null;
    target.purchaseInstructionsTitle1 = null;
    target.purchaseInstructionsTitle2 = null;
    target.purchaseInstructionsTitle3 = null;
    target.purchaseInstructionsTitle4 = null;
    target.purchaseInstructionsTitle5 = null;
    target.purchaseInstructionsTitle6 = null;
    target.purchaseInstructionsInfo1 = null;
    target.purchaseInstructionsInfo2 = null;
    target.purchaseInstructionsInfo3 = null;
    target.purchaseInstructionsInfo4 = null;
    target.purchaseInstructionsInfo5 = null;
    target.purchaseInstructionsInfo6 = null;
    target.usedpurchaseInstructionsTitle1 = null;
    target.usedpurchaseInstructionsTitle2 = null;
    target.usedpurchaseInstructionsTitle3 = null;
    target.usedpurchaseInstructionsTitle4 = null;
    target.usedpurchaseInstructionsInfo1 = null;
    target.usedpurchaseInstructionsInfo2 = null;
    target.usedpurchaseInstructionsInfo3 = null;
    target.usedpurchaseInstructionsInfo4 = null;
    target.articleContent = null;
    target.newCarNeedToKnow = null;
    target.stagingContent = null;
    target.usedNeedToKnow = null;
    target.usedServiceInfo = null;
    target.serviceInfo1 = null;
    target.serviceInfo2 = null;
    target.kilometer1 = null;
    target.kilometer2 = null;
    target.timeOnTheCard1 = null;
    target.timeOnTheCard2 = null;
    target.displacement1 = null;
    target.displacement2 = null;
    target.color1 = null;
    target.color2 = null;
    target.frequency1 = null;
    target.frequency2 = null;
    target.followInformation = null;
    target.numberFollowCars = null;
    target.vehicleInformation = null;
    target.mCollapsingToolbarLayout = null;
    target.titleBar = null;
    target.Details = null;
    target.container = null;
    target.mToolbar = null;

    // Removes the anonymous listener, which captures the activity, so the button no longer keeps
    // it reachable.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
