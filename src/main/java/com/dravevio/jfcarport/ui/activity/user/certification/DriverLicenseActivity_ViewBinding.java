/*
 * Connects DriverLicenseActivity to its layout. The constructor looks up each view by id into the
 * activity's public fields and routes clicks on the submit button and both photo frames to
 * onViewClicked. The three click views are kept in fields so unbind can detach their listeners.
 * unbind may run once after construction; it clears the activity's view fields and removes those
 * listeners.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.customview.ClearEditText;

public class DriverLicenseActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as cleared.
     */
    public DriverLicenseActivity target;

    public View submitView;
    public View frontFrameView;
    public View positiveFrameView;

    @UiThread
    public DriverLicenseActivity_ViewBinding(final DriverLicenseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the description string in its
        // message.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener drops clicks that arrive before an earlier click has finished
        // being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType also checks the view's class and fails with the description if it
        // differs.
        target.licenseName = Utils.findRequiredViewAsType(source, R.id.driver_license_name, "field 'licenseName'", ClearEditText.class);
        target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.driver_license_number, "field 'licenseNumber'", ClearEditText.class);
        target.licenseDriving = Utils.findRequiredViewAsType(source, R.id.driver_license_quasi_driving, "field 'licenseDriving'", ClearEditText.class);
        target.licensePeriod = Utils.findRequiredViewAsType(source, R.id.driver_license_validity_period, "field 'licensePeriod'", ClearEditText.class);
        target.frontDriverImg = Utils.findRequiredViewAsType(source, R.id.iv_front_driver_license, "field 'frontDriverImg'", AppCompatImageView.class);
        target.positiveDriverImg = Utils.findRequiredViewAsType(source, R.id.iv_positive_driver_license, "field 'positiveDriverImg'", AppCompatImageView.class);
        target.sideDriver = Utils.findRequiredViewAsType(source, R.id.reverse_side_of_driver_license, "field 'sideDriver'", ClearEditText.class);
        target.driverFront = Utils.findRequiredViewAsType(source, R.id.driver_license_of_front, "field 'driverFront'", ClearEditText.class);
        target.clickPhotos = Utils.findRequiredViewAsType(source, R.id.id_card_click_photos, "field 'clickPhotos'", AppCompatTextView.class);
        target.clickPhotos2 = Utils.findRequiredViewAsType(source, R.id.id_card_click_photos2, "field 'clickPhotos2'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.frame_front_driver_license, "method 'onViewClicked'");
        frontFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.frame_positive_driver_license, "method 'onViewClicked'");
        positiveFrameView = view;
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
        DriverLicenseActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.licenseName = null;
        target.licenseNumber = null;
        target.licenseDriving = null;
        target.licensePeriod = null;
        target.frontDriverImg = null;
        target.positiveDriverImg = null;
        target.sideDriver = null;
        target.driverFront = null;
        target.clickPhotos = null;
        target.clickPhotos2 = null;

        // The listeners capture the activity, so removing them stops the views from holding it.
        submitView.setOnClickListener(null);
        submitView = null;
        frontFrameView.setOnClickListener(null);
        frontFrameView = null;
        positiveFrameView.setOnClickListener(null);
        positiveFrameView = null;
    }
}
