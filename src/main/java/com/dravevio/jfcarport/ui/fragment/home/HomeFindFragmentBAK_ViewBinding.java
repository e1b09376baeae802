/*
 * Binds HomeFindFragmentBAK's views through ButterKnife. The constructor fills seven fragment
 * fields: the refresh layout, models list, activity image, countdown timer, city label, banner and
 * no-spike label. It also routes taps from eight views to OnClick through debounced listeners.
 * unbind undoes this exactly once: it nulls the fields and detaches and drops each listener.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.widget.SnapUpCountDownTimerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFindFragmentBAK_ViewBinding implements Unbinder {
    /**
     * Set for the binding's lifetime and nulled by unbind, which also uses it to reject a repeated
     * unbind.
     */
    public HomeFindFragmentBAK target;

    /**
     * These hold clickable views only so unbind can detach their listeners.
     */
    public View tvCityChooseView;
    public View selfDrivingView;
    public View weddingCarView;
    public View businessCarView;
    public View newCarView;
    public View secondHandCarView;
    public View clickSpikeView;
    public View homeSesameCreditView;

    @UiThread
    public HomeFindFragmentBAK_ViewBinding(final HomeFindFragmentBAK target, View source) {
        this.target = target;

        // findRequiredViewAsType both looks up and type-checks the view, so a missing id or a
        // wrong view class in the layout throws, naming the field from the description.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_find_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.homeModelsRv = Utils.findRequiredViewAsType(source, R.id.home_models_rv, "field 'homeModelsRv'", RecyclerView.class);
        target.activityCarImg = Utils.findRequiredViewAsType(source, R.id.activity_car_img, "field 'activityCarImg'", AppCompatImageView.class);
        // The field name differs from the layout id snapUpCountDownTimerView; only this line joins
        // them, so renaming either one means changing it here.
        target.rushBuyCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.snapUpCountDownTimerView, "field 'rushBuyCountDownTimerView'", SnapUpCountDownTimerView.class);
        // The city label is found once and used both as a field and as a click source, like in the
        // other bindings.
        tvCityChooseView = Utils.findRequiredView(source, R.id.tv_city_choose, "field 'tvCityChoose' and method 'OnClick'");
        target.tvCityChoose = Utils.castView(tvCityChooseView, R.id.tv_city_choose, "field 'tvCityChoose'", TextView.class);
        tvCityChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
        // isNoSpike is the last stored field; the views bound after it are wired for clicks only.
        target.isNoSpike = Utils.findRequiredViewAsType(source, R.id.is_no_spike, "field 'isNoSpike'", AppCompatTextView.class);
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
        // clickSpike and homeSesameCredit have no fragment field, so these binding fields are the
        // only references kept for unbind.
        clickSpikeView = Utils.findRequiredView(source, R.id.click_spike, "method 'OnClick'");
        clickSpikeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        homeSesameCreditView = Utils.findRequiredView(source, R.id.home_sesame_credit, "method 'OnClick'");
        homeSesameCreditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindFragmentBAK target = this.target;
        // A second unbind throws rather than silently returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind sees null and stops at the check above.
        this.target = null;


        target.mSmartRefreshLayout = null;
        target.homeModelsRv = null;
        target.activityCarImg = null;
        target.rushBuyCountDownTimerView = null;
        target.tvCityChoose = null;
        target.mBanner = null;
        target.isNoSpike = null;

        // Each setOnClickListener in the constructor has a matching removal here; adding a click
        // binding needs a new pair in both places.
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
        clickSpikeView.setOnClickListener(null);
        clickSpikeView = null;
        homeSesameCreditView.setOnClickListener(null);
        homeSesameCreditView = null;
    }
}
