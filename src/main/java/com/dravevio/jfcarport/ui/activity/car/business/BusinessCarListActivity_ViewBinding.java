/*
 * Binds BusinessCarListActivity to its layout. Required views are found by id, type-checked and
 * written to the activity's fields, and nine clickable views get listeners that all forward to the
 * single onViewClicked(View) method. Six of those clickable views are also stored as activity
 * fields, while the other three are held only here. unbind clears the same 23 activity fields,
 * detaches all nine listeners and nulls the kept views; calling it again afterwards throws
 * IllegalStateException. Construction must come before any use of the bound fields.
 */
package com.dravevio.jfcarport.ui.activity.car.business;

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

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The activity reference is the target of every write and also the sign that bindings are in
 * place; unbind nulls it before anything else.
 */
public class BusinessCarListActivity_ViewBinding implements Unbinder {
    public BusinessCarListActivity activity;
    /**
     * Each kept View exists so unbind can call setOnClickListener(null) on it; the activity's
     * typed fields for the same views are cleared separately.
     */
    public View frameTimeView;
    public View framePriceView;
    public View frameModelView;
    public View tvChoiceBrandView;
    public View tvChoicePriceView;
    public View btnPayView;
    /**
     * These three click-only views (sort, reset, shopping car) have no activity field, so the
     * binding is their only holder.
     */
    public View frameSortView;
    public View tvResetView;
    public View llShopcarView;

    /**
     * Lookups run in statement order; a missing or wrongly typed view stops construction with an
     * exception naming the field, and the fields assigned before it stay set.
     */
    @UiThread
    public BusinessCarListActivity_ViewBinding(BusinessCarListActivity activity, View view) {
        this.activity = activity;
        // Plain typed lookups like this one get no listener and are only nulled during unbind.
        activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.business_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        activity.businessRv = Utils.findRequiredViewAsType(view, R.id.business_rv, "field 'businessRv'", RecyclerView.class);
        activity.tvSort = Utils.findRequiredViewAsType(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        // findRequiredView followed by castView lets one View serve both as the FrameLayout field
        // and as the click source, with a single type check.
        View frameTimeView = Utils.findRequiredView(view, R.id.frame_time, "field 'mFrameTime' and method 'onViewClicked'");
        activity.mFrameTime = Utils.castView(frameTimeView, R.id.frame_time, "field 'mFrameTime'", FrameLayout.class);
        this.frameTimeView = frameTimeView;
        // Every listener passes the tapped view to onViewClicked, so the activity must branch on
        // view ids; the debouncing base class filters fast repeat taps before doClick runs.
        frameTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View framePriceView = Utils.findRequiredView(view, R.id.frame_price, "field 'mFramePrice' and method 'onViewClicked'");
        activity.mFramePrice = Utils.castView(framePriceView, R.id.frame_price, "field 'mFramePrice'", FrameLayout.class);
        this.framePriceView = framePriceView;
        framePriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mRelaChoice = Utils.findRequiredViewAsType(view, R.id.rela_choice, "field 'mRelaChoice'", RelativeLayout.class);
        View frameModelView = Utils.findRequiredView(view, R.id.frame_model, "field 'mFrameModel' and method 'onViewClicked'");
        activity.mFrameModel = Utils.castView(frameModelView, R.id.frame_model, "field 'mFrameModel'", FrameLayout.class);
        this.frameModelView = frameModelView;
        frameModelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View tvChoiceBrandView = Utils.findRequiredView(view, R.id.tv_choice_brand, "field 'mTvChoiceBrand' and method 'onViewClicked'");
        activity.mTvChoiceBrand = Utils.castView(tvChoiceBrandView, R.id.tv_choice_brand, "field 'mTvChoiceBrand'", TextView.class);
        this.tvChoiceBrandView = tvChoiceBrandView;
        tvChoiceBrandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View tvChoicePriceView = Utils.findRequiredView(view, R.id.tv_choice_price, "field 'mTvChoicePrice' and method 'onViewClicked'");
        activity.mTvChoicePrice = Utils.castView(tvChoicePriceView, R.id.tv_choice_price, "field 'mTvChoicePrice'", TextView.class);
        this.tvChoicePriceView = tvChoicePriceView;
        tvChoicePriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mFrameChoiceTime = Utils.findRequiredViewAsType(view, R.id.frame_choice_time, "field 'mFrameChoiceTime'", FrameLayout.class);
        activity.mTvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        activity.mTvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        activity.mTvTotalTime = Utils.findRequiredViewAsType(view, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
        activity.mLinearCondition = Utils.findRequiredViewAsType(view, R.id.linear_condition, "field 'mLinearCondition'", LinearLayout.class);
        activity.tv_car = Utils.findRequiredViewAsType(view, R.id.tv_car, "field 'tv_car'", TextView.class);
        activity.tv_totle_money = Utils.findRequiredViewAsType(view, R.id.tv_totle_money, "field 'tv_totle_money'", TextView.class);
        activity.business_deposit = Utils.findRequiredViewAsType(view, R.id.business_deposit, "field 'business_deposit'", TextView.class);
        activity.bv_unm = Utils.findRequiredViewAsType(view, R.id.bv_unm, "field 'bv_unm'", TextView.class);
        activity.weixuan = Utils.findRequiredViewAsType(view, R.id.weixuan, "field 'weixuan'", LinearLayout.class);
        activity.yixuan = Utils.findRequiredViewAsType(view, R.id.yixuan, "field 'yixuan'", LinearLayout.class);
        activity.weixuanze = Utils.findRequiredViewAsType(view, R.id.weixuanze, "field 'weixuanze'", TextView.class);
        // The pay button uses the same two roles: it is stored as a TextView field and its taps go
        // to onViewClicked.
        View btnPayView = Utils.findRequiredView(view, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
        activity.btn_pay = Utils.castView(btnPayView, R.id.btn_pay, "field 'btn_pay'", TextView.class);
        this.btnPayView = btnPayView;
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.bottomSheetLayout = Utils.findRequiredViewAsType(view, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
        // No activity field is written for this id; the description names only the method, and
        // that is what the error reports if the view is missing.
        frameSortView = Utils.findRequiredView(view, R.id.frame_sort, "method 'onViewClicked'");
        frameSortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        tvResetView = Utils.findRequiredView(view, R.id.tv_reset, "method 'onViewClicked'");
        tvResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        llShopcarView = Utils.findRequiredView(view, R.id.ll_shopcar, "method 'onViewClicked'");
        llShopcarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCarListActivity activity = this.activity;
        // A non-null activity means the bindings are live; otherwise control skips to the
        // exception for a repeated call.
        if (activity != null) {
            // Nulled first so a second unbind cannot reach the clearing steps.
            this.activity = null;
            activity.mSmartRefreshLayout = null;
            activity.businessRv = null;
            activity.tvSort = null;
            activity.mFrameTime = null;
            activity.mFramePrice = null;
            activity.mRelaChoice = null;
            activity.mFrameModel = null;
            activity.mTvChoiceBrand = null;
            activity.mTvChoicePrice = null;
            activity.mFrameChoiceTime = null;
            activity.mTvStartTime = null;
            activity.mTvEndTime = null;
            activity.mTvTotalTime = null;
            activity.mLinearCondition = null;
            activity.tv_car = null;
            activity.tv_totle_money = null;
            activity.business_deposit = null;
            activity.bv_unm = null;
            activity.weixuan = null;
            activity.yixuan = null;
            activity.weixuanze = null;
            activity.btn_pay = null;
            activity.bottomSheetLayout = null;
            // Listeners are detached before the views are dropped; the anonymous listeners capture
            // the activity, so leaving them set would keep it reachable from the view tree.
            this.frameTimeView.setOnClickListener((View.OnClickListener) null);
            this.frameTimeView = null;
            this.framePriceView.setOnClickListener((View.OnClickListener) null);
            this.framePriceView = null;
            this.frameModelView.setOnClickListener((View.OnClickListener) null);
            this.frameModelView = null;
            this.tvChoiceBrandView.setOnClickListener((View.OnClickListener) null);
            this.tvChoiceBrandView = null;
            this.tvChoicePriceView.setOnClickListener((View.OnClickListener) null);
            this.tvChoicePriceView = null;
            this.btnPayView.setOnClickListener((View.OnClickListener) null);
            this.btnPayView = null;
            // Click-only views are cleared the same way, even though the activity never held them.
            frameSortView.setOnClickListener((View.OnClickListener) null);
            frameSortView = null;
            tvResetView.setOnClickListener((View.OnClickListener) null);
            tvResetView = null;
            llShopcarView.setOnClickListener((View.OnClickListener) null);
            llShopcarView = null;
            return;
        }
        // Reached when unbind is called again after it already cleared the bindings.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
