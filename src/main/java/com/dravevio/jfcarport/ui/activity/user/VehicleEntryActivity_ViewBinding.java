/*
 * Assigns VehicleEntryActivity's seven form views from the layout, and unbind clears them again.
 * It wires no click handlers, so it holds only the target reference.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class VehicleEntryActivity_ViewBinding implements Unbinder {
    public VehicleEntryActivity target;

    @UiThread
    public VehicleEntryActivity_ViewBinding(VehicleEntryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or is not of the given class. A
        // layout mismatch therefore fails when binding happens, not later at first use.
        target.mEditRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'mEditRealName'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
        target.mEditCarNum = Utils.findRequiredViewAsType(source, R.id.edit_car_num, "field 'mEditCarNum'", EditText.class);
        target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
        target.mEditXinghao = Utils.findRequiredViewAsType(source, R.id.edit_xinghao, "field 'mEditXinghao'", EditText.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleEntryActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity's views be released once the binding is cleared.
        target.mEditRealName = null;
        target.mEditPhone = null;
        target.mTvNumTitle = null;
        target.mEditCarNum = null;
        target.mTvBrand = null;
        target.mEditXinghao = null;
        target.mBtnCommit = null;
    }
}
