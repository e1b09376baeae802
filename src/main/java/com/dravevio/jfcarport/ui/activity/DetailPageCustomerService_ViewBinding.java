/*
 * Binds the customer-service activity to its layout: the constructor fills five view fields and
 * routes clicks on three views to onViewClicked through debounced listeners. The hotline view is
 * both a field and a click target, so it is looked up once and used for both. unbind clears the
 * fields and detaches each listener, and it can succeed only once, because a null target marks the
 * bindings as cleared.
 */
package com.dravevio.jfcarport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class DetailPageCustomerService_ViewBinding implements Unbinder {
    public DetailPageCustomerService target;

    /**
     * These views are kept so unbind can detach the listeners set on them.
     */
    public View copyKfView;
    public View copyGzhView;
    public View hotlineView;

    @UiThread
    public DetailPageCustomerService_ViewBinding(final DetailPageCustomerService target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or the view has the wrong type.
        target.personalImg = Utils.findRequiredViewAsType(source, R.id.personal_img, "field 'personalImg'", ImageView.class);
        target.gongzhonghao = Utils.findRequiredViewAsType(source, R.id.gongzhonghao, "field 'gongzhonghao'", ImageView.class);
        target.advisoryKf = Utils.findRequiredViewAsType(source, R.id.advisory_kf, "field 'advisoryKf'", TextView.class);
        target.advisoryGzh = Utils.findRequiredViewAsType(source, R.id.advisory_gzh, "field 'advisoryGzh'", TextView.class);
        // One lookup serves two uses: castView checks that the view is a TextView before it is
        // stored as the hotline field, and the same view then gets the click listener.
        view = Utils.findRequiredView(source, R.id.hotline, "field 'hotline' and method 'onViewClicked'");
        target.hotline = Utils.castView(view, R.id.hotline, "field 'hotline'", TextView.class);
        hotlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both copy buttons go through the same onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.copy_advisory_kf, "method 'onViewClicked'");
        copyKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_advisory_gzh, "method 'onViewClicked'");
        copyGzhView = view;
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
        DetailPageCustomerService target = this.target;
        // A second unbind fails here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personalImg = null;
        target.gongzhonghao = null;
        target.advisoryKf = null;
        target.advisoryGzh = null;
        target.hotline = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        hotlineView.setOnClickListener(null);
        hotlineView = null;
        copyKfView.setOnClickListener(null);
        copyKfView = null;
        copyGzhView.setOnClickListener(null);
        copyGzhView = null;
    }
}
