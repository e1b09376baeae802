/*
 * Binds UploadBankFlowActivity's five image slots and its commit button, and sends every click to
 * the activity's onViewClicked. Each clickable view is wrapped in a debouncing listener and kept
 * here so that unbind can clear both the activity's fields and the listeners. Unbind works once; a
 * second call throws.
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

public class UploadBankFlowActivity_ViewBinding implements Unbinder {
    public UploadBankFlowActivity target;

    /**
     * These references exist only so unbind can remove the listeners; the activity keeps its own
     * ImageView fields.
     */
    public View frontIdCardView;
    public View bgIdCardView;
    public View bgIdCard3View;
    public View bgIdCard4View;
    public View bgIdCard5View;
    public View commitView;

    @UiThread
    public UploadBankFlowActivity_ViewBinding(final UploadBankFlowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; castView then checks that
        // the view is an ImageView before assigning it to the activity field.
        view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFrontIdCard' and method 'onViewClicked'");
        target.mIvFrontIdCard = Utils.castView(view, R.id.iv_front_id_card, "field 'mIvFrontIdCard'", ImageView.class);
        frontIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_id_card, "field 'mIvBgIdCard' and method 'onViewClicked'");
        target.mIvBgIdCard = Utils.castView(view, R.id.iv_bg_id_card, "field 'mIvBgIdCard'", ImageView.class);
        bgIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_id_card3, "field 'mIvBgIdCard3' and method 'onViewClicked'");
        target.mIvBgIdCard3 = Utils.castView(view, R.id.iv_bg_id_card3, "field 'mIvBgIdCard3'", ImageView.class);
        bgIdCard3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_id_card4, "field 'mIvBgIdCard4' and method 'onViewClicked'");
        target.mIvBgIdCard4 = Utils.castView(view, R.id.iv_bg_id_card4, "field 'mIvBgIdCard4'", ImageView.class);
        bgIdCard4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_id_card5, "field 'mIvBgIdCard5' and method 'onViewClicked'");
        target.mIvBgIdCard5 = Utils.castView(view, R.id.iv_bg_id_card5, "field 'mIvBgIdCard5'", ImageView.class);
        bgIdCard5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The commit button gets a listener but no activity field, so commitView is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadBankFlowActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFrontIdCard = null;
        target.mIvBgIdCard = null;
        target.mIvBgIdCard3 = null;
        target.mIvBgIdCard4 = null;
        target.mIvBgIdCard5 = null;

        // Removing each listener stops a late click from calling onViewClicked on an activity that
        // has already been unbound.
        frontIdCardView.setOnClickListener(null);
        frontIdCardView = null;
        bgIdCardView.setOnClickListener(null);
        bgIdCardView = null;
        bgIdCard3View.setOnClickListener(null);
        bgIdCard3View = null;
        bgIdCard4View.setOnClickListener(null);
        bgIdCard4View = null;
        bgIdCard5View.setOnClickListener(null);
        bgIdCard5View = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
