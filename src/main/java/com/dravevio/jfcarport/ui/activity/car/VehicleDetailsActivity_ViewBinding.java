/*
 * Connects VehicleDetailsActivity to its layout. The constructor finds each required view by
 * resource id, checks its type and stores it in the activity's fields, and it wires two clickable
 * views so taps reach the activity's OnClick method. unbind reverses that work: it nulls the
 * activity's view fields and detaches both listeners. It can run once only, since a second call
 * throws. The constructor must run before the activity touches any bound field, and unbind clears
 * the listeners that capture the activity.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder for one activity instance; the activity field also marks
 * whether the bindings are still live.
 */
public class VehicleDetailsActivity_ViewBinding implements Unbinder {
    public VehicleDetailsActivity activity;
    /**
     * Kept only so unbind can remove the click listener; the activity holds its own typed
     * reference to the same view.
     */
    public View carRentalPriceView;
    /**
     * The customer service view has no activity field, so this is the only reference used to
     * detach its listener.
     */
    public View customerServiceView;

    @UiThread
    public VehicleDetailsActivity_ViewBinding(VehicleDetailsActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout mismatch fails here rather than as a null later.
        activity.nsv = Utils.findRequiredViewAsType(view, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        activity.mBanner = Utils.findRequiredViewAsType(view, R.id.car_banner, "field 'mBanner'", Banner.class);
        activity.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", AppCompatTextView.class);
        activity.marketPrice = Utils.findRequiredViewAsType(view, R.id.market_price, "field 'marketPrice'", AppCompatTextView.class);
        activity.carTitle = Utils.findRequiredViewAsType(view, R.id.car_title, "field 'carTitle'", AppCompatTextView.class);
        activity.numberPlate = Utils.findRequiredViewAsType(view, R.id.number_plate, "field 'numberPlate'", TextView.class);
        activity.carColor = Utils.findRequiredViewAsType(view, R.id.car_color, "field 'carColor'", TextView.class);
        activity.kilometers = Utils.findRequiredViewAsType(view, R.id.kilometers, "field 'kilometers'", TextView.class);
        activity.gridView = Utils.findRequiredViewAsType(view, R.id.vehicle_configuration_gridView, "field 'gridView'", GridView.class);
        activity.vehicleWebview = Utils.findRequiredViewAsType(view, R.id.vehicle_webview, "field 'vehicleWebview'", WebView.class);
        activity.container = Utils.findRequiredViewAsType(view, R.id.container_ll, "field 'container'", LinearLayout.class);
        activity.spikeJiage = Utils.findRequiredViewAsType(view, R.id.spike_jiage, "field 'spikeJiage'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.m_tool_bar, "field 'mToolbar'", Toolbar.class);
        // One lookup serves both the typed field and the click wiring, and the description string
        // names both uses for the error message.
        View carRentalPriceView = Utils.findRequiredView(view, R.id.car_rental_price, "field 'carRentalPrice' and method 'OnClick'");
        activity.carRentalPrice = Utils.castView(carRentalPriceView, R.id.car_rental_price, "field 'carRentalPrice'", AppCompatTextView.class);
        this.carRentalPriceView = carRentalPriceView;
        // The debouncing listener filters rapid repeat taps, and this anonymous class captures the
        // activity, which is why unbind must clear it.
        carRentalPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.OnClick(view);
            }
        });
        activity.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        activity.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mCollapsingToolbarLayout'", XCollapsingToolbarLayout.class);
        customerServiceView = Utils.findRequiredView(view, R.id.customer_service, "method 'OnClick'");
        customerServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then nulled first, so any later call sees null and
        // falls through to the exception.
        VehicleDetailsActivity activity = this.activity;
        if (activity != null) {
            this.activity = null;
            activity.nsv = null;
            activity.mBanner = null;
            activity.price = null;
            activity.marketPrice = null;
            activity.carTitle = null;
            activity.numberPlate = null;
            activity.carColor = null;
            activity.kilometers = null;
            activity.gridView = null;
            activity.vehicleWebview = null;
            activity.container = null;
            activity.spikeJiage = null;
            activity.mToolbar = null;
            activity.carRentalPrice = null;
            activity.titleBar = null;
            activity.mCollapsingToolbarLayout = null;
            // Removing each listener drops the activity reference captured inside it.
            this.carRentalPriceView.setOnClickListener((View.OnClickListener) null);
            this.carRentalPriceView = null;
            customerServiceView.setOnClickListener((View.OnClickListener) null);
            customerServiceView = null;
            return;
        }
        // Reached when unbind is called again after it already cleared the bindings.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
