/*
 * Attaches WeddingCarActivity's refresh layout, list and empty text to the activity's fields. It
 * also routes clicks on div_frameLayout to the activity's onViewClicked handler through a
 * debouncing listener. unbind clears those fields and the listener. The clicked view is kept here
 * so it can be detached, and a second unbind throws because target is already null.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeddingCarActivity_ViewBinding implements Unbinder {

    public WeddingCarActivity target;

    public View divFrameLayoutView;

    @UiThread
    public WeddingCarActivity_ViewBinding(final WeddingCarActivity target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wedding_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.weddig_rv, "field 'rv'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);

        // div_frameLayout has no field in the activity, so this holder field is its only reference
        // for removing the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.div_frameLayout, "method 'onViewClicked'");
        divFrameLayoutView = view;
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
        WeddingCarActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.rv = null;
        target.tvEmpty = null;

        divFrameLayoutView.setOnClickListener(null);
        divFrameLayoutView = null;
    }
}
