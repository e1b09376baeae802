/*
 * Binds NewCarActivity's fields to the views inside a given root and sends clicks on four views to
 * onViewClicked. The constructor looks up each id as a required view and assigns or casts it into
 * the activity's fields. Click views are wrapped in DebouncingOnClickListener, which drops
 * repeated taps that arrive in quick succession. unbind reverses this: it nulls the activity's
 * view fields and detaches every listener it set, so the views no longer reference the activity.
 */
package com.dravevio.jfcarport.ui.activity.car.newcar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCarActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    public NewCarActivity target;

    /**
     * These four click views are kept only so unbind can remove their listeners.
     */
    public View frameModelView;
    public View sortView;
    public View priceView;
    public View resetView;

    @UiThread
    public NewCarActivity_ViewBinding(final NewCarActivity target, View source) {
        this.target = target;

        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.mTvChoiceBrand = Utils.findRequiredViewAsType(source, R.id.tv_choice_brand, "field 'mTvChoiceBrand'", TextView.class);
        target.mRelaChoice = Utils.findRequiredViewAsType(source, R.id.rela_choice, "field 'mRelaChoice'", RelativeLayout.class);
        // The description string names both the field and the method, so a missing view produces
        // an error that says what needed it.
        frameModelView = Utils.findRequiredView(source, R.id.frame_model, "field 'mFrameModel' and method 'onViewClicked'");
        target.mFrameModel = Utils.castView(frameModelView, R.id.frame_model, "field 'mFrameModel'", FrameLayout.class);
        frameModelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        priceView = Utils.findRequiredView(source, R.id.tv_choice_price, "field 'mTvChoicePrice' and method 'onViewClicked'");
        target.mTvChoicePrice = Utils.castView(priceView, R.id.tv_choice_price, "field 'mTvChoicePrice'", TextView.class);
        priceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLinearCondition = Utils.findRequiredViewAsType(source, R.id.linear_condition, "field 'mLinearCondition'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newcar_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.newCarRv = Utils.findRequiredViewAsType(source, R.id.newcar_rv, "field 'newCarRv'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The sort and reset views have no field in the activity; only their clicks are bound.
        sortView = Utils.findRequiredView(source, R.id.frame_sort, "method 'onViewClicked'");
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        resetView=Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCarActivity target = this.target;
        if (target == null) {
            // A second unbind fails fast instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call hits the check above.
        this.target = null;

        target.tvSort = null;
        target.mTvChoiceBrand = null;
        target.mRelaChoice = null;
        target.mFrameModel = null;
        target.mTvChoicePrice = null;
        target.mLinearCondition = null;
        target.mSmartRefreshLayout=null;
        target.newCarRv=null;
        target.tvEmpty=null;

        // Each listener is removed before its view reference is dropped; otherwise the view would
        // keep the listener, and through it the activity, alive.
        frameModelView.setOnClickListener(null);
        frameModelView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        sortView.setOnClickListener(null);
        sortView = null;
        resetView.setOnClickListener(null);
        resetView=null;
    }
}
