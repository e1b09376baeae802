/*
 * Connects WalletActivity to its layout. The constructor assigns the balance text view and routes
 * clicks from the recharge and withdrawal buttons to onViewClicked. Both button views are kept in
 * fields so that unbind can remove their listeners and release the activity.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class WalletActivity_ViewBinding implements Unbinder {
    public WalletActivity target;

    public View view2131165966;
    public View view2131165974;

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the balance view is missing or is not a TextView.
        target.mTvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mTvMyMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
        view2131165966 = view;
        // The debouncing listener ignores rapid repeat taps, so one tap opens the recharge screen
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onViewClicked'");
        view2131165974 = view;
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
        WalletActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvMyMoney = null;

        // Each listener is removed before its view is dropped, so the views stop referencing the
        // activity.
        view2131165966.setOnClickListener(null);
        view2131165966 = null;
        view2131165974.setOnClickListener(null);
        view2131165974 = null;
    }
}
