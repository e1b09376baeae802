/*
 * Wires SecondHandCarActivity to its inflated layout. The constructor looks up the required views
 * in source, stores them in the activity's fields and routes four clickable views to the
 * activity's single onViewClicked handler; unbind undoes all of this. The four clicked views are
 * also kept in this object's own fields so that unbind can detach their listeners later. The
 * constructor must run on the UI thread after the layout exists, and unbind may be called only
 * once.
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

/**
 * 描述:二手车
 */

public class SecondHandCarActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and nulled by unbind, which uses the null to detect a second call.
     */
    public SecondHandCarActivity target;

    public View frameModelView;

    public View tvChoicePriceView;

    public View frameSortView;

    public View tvResetView;

    @UiThread
    public SecondHandCarActivity_ViewBinding(final SecondHandCarActivity target, View source) {

        this.target = target;

        // Each required lookup throws if the id is missing from source or the view has a different
        // type, so a layout change shows up at bind time rather than as a null field later.
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.mTvChoiceBrand = Utils.findRequiredViewAsType(source, R.id.tv_choice_brand, "field 'mTvChoiceBrand'", TextView.class);
        target.mRelaChoice = Utils.findRequiredViewAsType(source, R.id.rela_choice, "field 'mRelaChoice'", RelativeLayout.class);
        View view;
        // frame_model is both a field and a click target, so it is found once as a plain View and
        // then cast. The same instance then serves the field, the listener and unbind.
        view = Utils.findRequiredView(source, R.id.frame_model, "field 'mFrameModel' and method 'onViewClicked'");
        target.mFrameModel = Utils.castView(view, R.id.frame_model, "field 'mFrameModel'", FrameLayout.class);
        frameModelView = view;
        // The debouncing listener ignores clicks that come in quick succession. Every bound view
        // shares one handler, which has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choice_price, "field 'mTvChoicePrice' and method 'onViewClicked'");
        target.mTvChoicePrice = Utils.castView(view, R.id.tv_choice_price, "field 'mTvChoicePrice'", TextView.class);
        tvChoicePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLinearCondition = Utils.findRequiredViewAsType(source, R.id.linear_condition, "field 'mLinearCondition'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newcar_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.newCarRv = Utils.findRequiredViewAsType(source, R.id.newcar_rv, "field 'newCarRv'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // frame_sort and tv_reset are bound for clicks only, so the activity gets no field for
        // them and they are reachable only through these holder fields.
        view = Utils.findRequiredView(source, R.id.frame_sort, "method 'onViewClicked'");
        frameSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        tvResetView = view;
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
        SecondHandCarActivity target = this.target;
        // A second unbind fails at once instead of silently running against an activity that is
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSort = null;
        target.mTvChoiceBrand = null;
        target.mRelaChoice = null;
        target.mFrameModel = null;
        target.mTvChoicePrice = null;
        target.mLinearCondition = null;
        target.mSmartRefreshLayout = null;
        target.newCarRv = null;
        target.tvEmpty = null;

        // Listeners are removed so these views stop calling into a target whose bindings are
        // cleared.
        frameModelView.setOnClickListener(null);
        frameModelView = null;
        tvChoicePriceView.setOnClickListener(null);
        tvChoicePriceView = null;
        frameSortView.setOnClickListener(null);
        frameSortView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
    }
}
