/*
 * Connects WeddingFleetDetailsActivity to its inflated layout. The constructor looks up each
 * annotated id under source, casts it and stores it in the matching activity field, then wires the
 * kefu and btn_pay views to onViewClicked. unbind reverses this by clearing those fields and both
 * listeners. It may be called only once, because a second call finds target already null and
 * throws.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

public class WeddingFleetDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind. unbind clears it first to mark the
     * binding as released.
     */
    public WeddingFleetDetailsActivity target;
    /**
     * The two click views are kept so that unbind can remove the listeners set on them.
     */
    public View kefuView;
    public View payView;

    @UiThread
    public WeddingFleetDetailsActivity_ViewBinding(final WeddingFleetDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting the given description if the id is missing from
        // source or the view is not of the requested class. A mismatched layout therefore fails at
        // bind time rather than at first use of the field.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.fleet_banner, "field 'mBanner'", Banner.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
        target.fleetPrice = Utils.findRequiredViewAsType(source, R.id.fleet_price, "field 'fleetPrice'", TextView.class);
        target.teamDetails = Utils.findRequiredViewAsType(source, R.id.team_details, "field 'teamDetails'", TextView.class);
        target.fleetLimit = Utils.findRequiredViewAsType(source, R.id.fleet_limit, "field 'fleetLimit'", TextView.class);
        target.headCarPicture = Utils.findRequiredViewAsType(source, R.id.head_car_picture, "field 'headCarPicture'", ImageView.class);
        target.headCarName = Utils.findRequiredViewAsType(source, R.id.head_car_name, "field 'headCarName'", TextView.class);
        target.headPrice = Utils.findRequiredViewAsType(source, R.id.head_price, "field 'headPrice'", TextView.class);
        target.followCarPicture = Utils.findRequiredViewAsType(source, R.id.follow_car_picture, "field 'followCarPicture'", ImageView.class);
        target.followCarName = Utils.findRequiredViewAsType(source, R.id.follow_car_name, "field 'followCarName'", TextView.class);
        target.followCarPrice = Utils.findRequiredViewAsType(source, R.id.follow_car_price, "field 'followCarPrice'", TextView.class);
        target.headInformation = Utils.findRequiredViewAsType(source, R.id.head_information, "field 'headInformation'", TextView.class);
        target.numberHeadCars = Utils.findRequiredViewAsType(source, R.id.number_head_cars, "field 'numberHeadCars'", TextView.class);
        target.followInformation = Utils.findRequiredViewAsType(source, R.id.follow_information, "field 'followInformation'", TextView.class);
        target.numberFollowCars = Utils.findRequiredViewAsType(source, R.id.number_follow_cars, "field 'numberFollowCars'", TextView.class);
        target.headCarBasePrice = Utils.findRequiredViewAsType(source, R.id.head_car_base_price, "field 'headCarBasePrice'", TextView.class);
        target.followCarBasePrice = Utils.findRequiredViewAsType(source, R.id.follow_car_base_price, "field 'followCarBasePrice'", TextView.class);
        target.headCarOverKilometers = Utils.findRequiredViewAsType(source, R.id.head_car_over_kilometers, "field 'headCarOverKilometers'", TextView.class);
        target.followCarOverKilometers = Utils.findRequiredViewAsType(source, R.id.follow_car_over_kilometers, "field 'followCarOverKilometers'", TextView.class);
        target.headCarExceedsHour = Utils.findRequiredViewAsType(source, R.id.head_car_exceeds_hour, "field 'headCarExceedsHour'", TextView.class);
        target.followCarExceedsHour = Utils.findRequiredViewAsType(source, R.id.follow_car_exceeds_hour, "field 'followCarExceedsHour'", TextView.class);
        target.appointmentNotice = Utils.findRequiredViewAsType(source, R.id.appointment_notice, "field 'appointmentNotice'", TextView.class);
        target.fleetTitleBar = Utils.findRequiredViewAsType(source, R.id.fleet_title_bar, "field 'fleetTitleBar'", TitleBar.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fleet_toolba, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctl_test_bar, "field 'mCollapsingToolbarLayout'", XCollapsingToolbarLayout.class);
        // One local is reused for both click views. Each view is stored in its field before its
        // listener is set, so unbind can reach it.
        View view;
        view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
        kefuView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap on btn_pay does not open two confirmation screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same method, which tells the two buttons apart by view
                // id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        payView = view;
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
        WeddingFleetDetailsActivity target = this.target;
        // Guards against a second unbind, when the fields and click views would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes, so the binding stops referencing the activity even if a
        // later step throws.
        this.target = null;

        // Nulling the views drops the activity's references to the layout. Activity code that
        // touches these fields after unbinding gets null.
        target.mBanner = null;
        target.teamName = null;
        target.fleetPrice = null;
        target.teamDetails = null;
        target.fleetLimit = null;
        target.headCarPicture = null;
        target.headCarName = null;
        target.headPrice = null;
        target.followCarPicture = null;
        target.followCarName = null;
        target.followCarPrice = null;
        target.headInformation = null;
        target.numberHeadCars = null;
        target.followInformation = null;
        target.numberFollowCars = null;
        target.headCarBasePrice = null;
        target.followCarBasePrice = null;
        target.headCarOverKilometers = null;
        target.followCarOverKilometers = null;
        target.headCarExceedsHour = null;
        target.followCarExceedsHour = null;
        target.appointmentNotice = null;
        target.fleetTitleBar = null;
        target.mToolbar = null;
        target.mCollapsingToolbarLayout = null;

        // Removes the listeners, which capture target, so the views no longer keep the activity
        // reachable after unbinding.
        kefuView.setOnClickListener(null);
        kefuView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
