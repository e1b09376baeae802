/*
 * Looks up OrderFragment's three fields by id in the inflated view and clears them on unbind; no
 * click listeners are attached. A second unbind throws because target has already been set to
 * null.
 */
package com.dravevio.jfcarport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.couponLinear = Utils.findRequiredViewAsType(source, R.id.coupon_linear, "field 'couponLinear'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_viewpage, "field 'viewPager'", ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.magicIndicator = null;
        target.couponLinear = null;
        target.viewPager = null;

    }
}
