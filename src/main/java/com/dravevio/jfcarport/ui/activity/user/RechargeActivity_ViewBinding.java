/*
 * Binds the recharge screen's views into a RechargeActivity and wires its two clickable views to
 * the activity's single onViewClicked handler. The constructor fills the activity's fields from
 * the layout and keeps the clickable views so that unbind can detach their listeners later; unbind
 * must be called at most once.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    public RechargeActivity target;

    public View changeTypeView;
    public View rechargeView;

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // The pay-type text is only bound as a field; it gets no click listener.
        target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_type, "field 'mTvChangeType' and method 'onViewClicked'");
        target.mTvChangeType = Utils.castView(view, R.id.tv_change_type, "field 'mTvChangeType'", TextView.class);
        changeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
        // The recharge button is bound only for clicks, so the activity has no field for it, and
        // only this class keeps the reference.
        view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
        rechargeView = view;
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
        RechargeActivity target = this.target;
        // A second unbind throws here, before any field is touched, because target was already set
        // to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPayType = null;
        target.mTvChangeType = null;
        target.mEditMoney = null;

        changeTypeView.setOnClickListener(null);
        changeTypeView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
