/*
 * Binds HomeFindFragmentBAK1's views through ButterKnife. The constructor looks up each required
 * view in the inflated layout and stores three of them in the fragment's fields. It gives six
 * clickable views a debounced listener that forwards to the fragment's OnClick. unbind is meant to
 * be called once after the view is gone: it nulls the fragment fields and detaches every listener,
 * so the layout stops referencing the fragment.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFindFragmentBAK1_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind reads it to detect a second call.
     */
    public HomeFindFragmentBAK1 target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    public View tvCityChooseView;
    public View businessCarView;
    public View secondHandCarView;
    public View newCarView;
    public View weddingCarView;
    public View selfDrivingView;

    @UiThread
    public HomeFindFragmentBAK1_ViewBinding(final HomeFindFragmentBAK1 target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_find_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the tvCityChoose field and the click handler, and castView then
        // checks that the view is a TextView. findRequiredView puts the quoted description in the
        // exception it throws when the id is absent from the layout.
        tvCityChooseView = Utils.findRequiredView(source, R.id.tv_city_choose, "field 'tvCityChoose' and method 'OnClick'");
        target.tvCityChoose = Utils.castView(tvCityChooseView, R.id.tv_city_choose, "field 'tvCityChoose'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; OnClick's
        // own ClickGuard check runs on top of that.
        tvCityChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindFragmentBAK1 target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so any later call hits the check above.
        this.target = null;


        target.mSmartRefreshLayout = null;
        target.tvCityChoose = null;
        target.mBanner = null;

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
    }
}
