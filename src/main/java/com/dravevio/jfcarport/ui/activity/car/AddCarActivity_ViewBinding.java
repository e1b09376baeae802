/*
 * Connects AddCarActivity's widget fields to views found under a source view and wires the
 * clickable ones back to the activity. The constructor looks each view up by id, casts it to the
 * field's type and stores it on the target. For the seven clickable views it also installs a
 * debounced listener that forwards the click to target.onViewClicked, and it keeps its own
 * reference to each of those views. unbind reverses this once: it nulls the activity's fields,
 * detaches those listeners and drops the held views.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;

public class AddCarActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    public AddCarActivity target;
    /**
     * These views are kept only so unbind can remove the click listener set on each; the
     * activity's own fields are cleared separately.
     */
    public View viewCarCity;
    public View viewLayoutBrand;
    public View viewLayoutCity;
    public View viewLayoutYear;
    public View viewIvCarImage;
    public View viewIvCard;
    public View viewSave;

    @UiThread
    public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
        target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", EditText.class);
        // Clickable views are looked up untyped first, so the same View can be cast into the typed
        // field and also kept in viewCarCity for later listener removal.
        View carCity = Utils.findRequiredView(source, R.id.carCity, "field 'carCity' and method 'onViewClicked'");
        target.carCity = Utils.castView(carCity, R.id.carCity, "field 'carCity'", TextView.class);
        this.viewCarCity = carCity;
        // The debouncing listener drops repeat clicks that arrive before the first one has been
        // handled, so a fast double tap does not run onViewClicked twice.
        carCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view forwards to the same onViewClicked method, so the activity
                // has to tell them apart by the view it receives.
                target.onViewClicked(view);
            }
        });
        // carNum, tvBrand, tvCity and tvYear get no listeners; only their layout rows react to
        // taps.
        target.carNum = Utils.findRequiredViewAsType(source, R.id.carNum, "field 'carNum'", EditText.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        View layoutBrand = Utils.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand' and method 'onViewClicked'");
        target.layoutBrand = Utils.castView(layoutBrand, R.id.layout_brand, "field 'layoutBrand'", LinearLayout.class);
        this.viewLayoutBrand = layoutBrand;
        layoutBrand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        View layoutCity = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onViewClicked'");
        target.layoutCity = Utils.castView(layoutCity, R.id.layout_city, "field 'layoutCity'", LinearLayout.class);
        this.viewLayoutCity = layoutCity;
        layoutCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        View layoutYear = Utils.findRequiredView(source, R.id.layout_year, "field 'layoutYear' and method 'onViewClicked'");
        target.layoutYear = Utils.castView(layoutYear, R.id.layout_year, "field 'layoutYear'", LinearLayout.class);
        this.viewLayoutYear = layoutYear;
        layoutYear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View ivCarImage = Utils.findRequiredView(source, R.id.iv_carImage, "field 'ivCarImage' and method 'onViewClicked'");
        target.ivCarImage = Utils.castView(ivCarImage, R.id.iv_carImage, "field 'ivCarImage'", ImageView.class);
        this.viewIvCarImage = ivCarImage;
        ivCarImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View ivCard = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
        target.ivCard = Utils.castView(ivCard, R.id.iv_card, "field 'ivCard'", ImageView.class);
        this.viewIvCard = ivCard;
        ivCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View save = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(save, R.id.save, "field 'save'", Button.class);
        this.viewSave = save;
        save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be nulled before the activity's fields
        // are cleared.
        AddCarActivity target = this.target;
        if (target == null) {
            // A second unbind fails fast here instead of touching views that are already gone.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Any use of these activity fields after unbind finds null.
        target.titleBar = null;
        target.userName = null;
        target.userPhone = null;
        target.price = null;
        target.rent = null;
        target.carCity = null;
        target.carNum = null;
        target.tvBrand = null;
        target.layoutBrand = null;
        target.tvCity = null;
        target.layoutCity = null;
        target.tvYear = null;
        target.layoutYear = null;
        target.ivCarImage = null;
        target.ivCard = null;
        target.save = null;
        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from its view.
        this.viewCarCity.setOnClickListener(null);
        this.viewCarCity = null;
        this.viewLayoutBrand.setOnClickListener(null);
        this.viewLayoutBrand = null;
        this.viewLayoutCity.setOnClickListener(null);
        this.viewLayoutCity = null;
        this.viewLayoutYear.setOnClickListener(null);
        this.viewLayoutYear = null;
        this.viewIvCarImage.setOnClickListener(null);
        this.viewIvCarImage = null;
        this.viewIvCard.setOnClickListener(null);
        this.viewIvCard = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
    }
}
