/*
 * Connects UploadDeedActivity to its layout. The constructor finds the two image views and the
 * commit button and assigns the image views to the activity's fields. It routes each view's clicks
 * to onViewClicked. The views are kept in fields so that unbind can detach their listeners and
 * drop every reference to the activity.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class UploadDeedActivity_ViewBinding implements Unbinder {
    public UploadDeedActivity target;

    public View view2131166706;
    public View view2131166008;
    public View view2131165952;

    @UiThread
    public UploadDeedActivity_ViewBinding(final UploadDeedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from the layout. The string names the field
        // and method involved, for that error message.
        view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'ivFrontIdCard' and method 'onViewClicked'");
        target.ivFrontIdCard = Utils.castView(view, R.id.iv_front_id_card, "field 'ivFrontIdCard'", ImageView.class);
        view2131166706 = view;
        // A debouncing listener drops rapid repeat clicks before forwarding to onViewClicked,
        // which keeps a double tap from opening two albums or submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_id_card, "field 'ivBgIdCard' and method 'onViewClicked'");
        target.ivBgIdCard = Utils.castView(view, R.id.iv_bg_id_card, "field 'ivBgIdCard'", ImageView.class);
        view2131166008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view2131165952 = view;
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
        UploadDeedActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFrontIdCard = null;
        target.ivBgIdCard = null;

        // The listener is cleared before the view reference is dropped, so the view no longer
        // holds the activity through the listener.
        view2131166706.setOnClickListener(null);
        view2131166706 = null;
        view2131166008.setOnClickListener(null);
        view2131166008 = null;
        view2131165952.setOnClickListener(null);
        view2131165952 = null;
    }
}
