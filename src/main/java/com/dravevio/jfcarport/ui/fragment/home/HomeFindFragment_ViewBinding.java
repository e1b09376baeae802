/*
 * Binds HomeFindFragment's layout through ButterKnife. Eight views go into fragment fields, and
 * taps from twelve views are forwarded through debounced listeners. OnClick gets the city label
 * and the five category tiles. onViewClicked gets the start and end time rows, the address
 * chooser, the find button and the two top entries. unbind reverses all of it once: it nulls the
 * fields and detaches and drops every listener.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFindFragment_ViewBinding implements Unbinder {
    /**
     * Live only between construction and unbind; unbind nulls it and uses it to reject a repeated
     * call.
     */
    public HomeFindFragment target;

    /**
     * Twelve clickable views kept only so unbind can detach their listeners.
     */
    public View tvCityChooseView;
    public View selfDrivingView;
    public View weddingCarView;
    public View businessCarView;
    public View newCarView;
    public View secondHandCarView;
    public View linearStartTimeView;
    public View linearEndTimeView;
    public View linearChooseAddressView;
    public View tvFindcarView;
    public View linearTopLeftView;
    public View linearTopRightView;

    @UiThread
    public HomeFindFragment_ViewBinding(final HomeFindFragment target, View source) {
        this.target = target;

        // These time labels are plain fields with no listener; taps on the surrounding rows,
        // linear_start_time and linear_end_time, are bound further down and go to onViewClicked.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_find_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // A single lookup provides both the tvCityChoose field and its click source, and castView
        // confirms it is a TextView.
        tvCityChooseView = Utils.findRequiredView(source, R.id.tv_city_choose, "field 'tvCityChoose' and method 'OnClick'");
        target.tvCityChoose = Utils.castView(tvCityChooseView, R.id.tv_city_choose, "field 'tvCityChoose'", TextView.class);
        tvCityChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
        // Field names follow the layout ids as written, capital letters included; this line is
        // what connects each field to its id.
        target.Linear_choose_bg = Utils.findRequiredViewAsType(source, R.id.Linear_choose_bg, "field 'Linear_choose_bg'", LinearLayout.class);
        target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        // The next five bindings feed the category tiles to OnClick, the same handler as the city
        // label.
        selfDrivingView = Utils.findRequiredView(source, R.id.self_driving, "method 'OnClick'");
        selfDrivingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        weddingCarView = Utils.findRequiredView(source, R.id.wedding_car, "method 'OnClick'");
        weddingCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        businessCarView = Utils.findRequiredView(source, R.id.business_car, "method 'OnClick'");
        businessCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        newCarView = Utils.findRequiredView(source, R.id.new_car, "method 'OnClick'");
        newCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        secondHandCarView = Utils.findRequiredView(source, R.id.second_hand_car, "method 'OnClick'");
        secondHandCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // From here on, taps go to onViewClicked instead of OnClick, so a change in behavior
        // belongs in the handler matching each id.
        linearStartTimeView = Utils.findRequiredView(source, R.id.linear_start_time, "method 'onViewClicked'");
        linearStartTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        linearEndTimeView = Utils.findRequiredView(source, R.id.linear_end_time, "method 'onViewClicked'");
        linearEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        linearChooseAddressView = Utils.findRequiredView(source, R.id.linear_choose_address, "method 'onViewClicked'");
        linearChooseAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvFindcarView = Utils.findRequiredView(source, R.id.tv_findcar, "method 'onViewClicked'");
        tvFindcarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        linearTopLeftView = Utils.findRequiredView(source, R.id.linear_top_left, "method 'onViewClicked'");
        linearTopLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        linearTopRightView = Utils.findRequiredView(source, R.id.linear_top_right, "method 'onViewClicked'");
        linearTopRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the rest of the teardown, so any later call is stopped by the check above.
        this.target = null;


        target.tvStartTime = null;
        target.tvEndTime = null;
        target.linearRoot = null;
        target.mSmartRefreshLayout = null;
        target.tvCityChoose = null;
        target.mBanner = null;
        target.Linear_choose_bg = null;
        target.tv_choose_address = null;

        // Each listener set in the constructor is removed here and its view reference dropped, so
        // the layout no longer keeps the fragment reachable; a new click binding needs a matching
        // pair here.
        tvCityChooseView.setOnClickListener(null);
        tvCityChooseView = null;
        selfDrivingView.setOnClickListener(null);
        selfDrivingView = null;
        weddingCarView.setOnClickListener(null);
        weddingCarView = null;
        businessCarView.setOnClickListener(null);
        businessCarView = null;
        newCarView.setOnClickListener(null);
        newCarView = null;
        secondHandCarView.setOnClickListener(null);
        secondHandCarView = null;
        linearStartTimeView.setOnClickListener(null);
        linearStartTimeView = null;
        linearEndTimeView.setOnClickListener(null);
        linearEndTimeView = null;
        linearChooseAddressView.setOnClickListener(null);
        linearChooseAddressView = null;
        tvFindcarView.setOnClickListener(null);
        tvFindcarView = null;
        linearTopLeftView.setOnClickListener(null);
        linearTopLeftView = null;
        linearTopRightView.setOnClickListener(null);
        linearTopRightView = null;
    }
}
