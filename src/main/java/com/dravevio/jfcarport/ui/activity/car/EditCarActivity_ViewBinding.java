/*
 * Binds EditCarActivity's view fields and routes clicks on ten views to its onViewClicked. The
 * constructor looks up each required view in source, stores it either in the activity's field or
 * in a local field, and gives each clickable view a debouncing listener. unbind reverses this: it
 * clears the activity's view fields and detaches and drops every listener. After that the binding
 * is unusable, and a second unbind call throws.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;

public class EditCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    public EditCarActivity target;

    /**
     * Views that have only a click listener and no activity field are kept here so unbind can
     * detach their listeners.
     */
    public View viewColor;
    public View viewDailyAverageRow;
    public View viewEngineType;
    public View viewOilNumber;
    public View viewOilVolume;
    public View viewOutput;
    public View viewSeatNum;
    public View viewGearbox;
    public View viewIsRoadster;
    public View viewCommit;

    @UiThread
    public EditCarActivity_ViewBinding(EditCarActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or has another type. The
        // quoted description is used in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
        target.etDailyAverageRow = Utils.findRequiredViewAsType(source, R.id.et_dailyAverageRow, "field 'etDailyAverageRow'", EditText.class);
        target.tvEngineType = Utils.findRequiredViewAsType(source, R.id.tv_engineType, "field 'tvEngineType'", TextView.class);
        target.tvOilNumber = Utils.findRequiredViewAsType(source, R.id.tv_oilNumber, "field 'tvOilNumber'", TextView.class);
        target.etOilVolume = Utils.findRequiredViewAsType(source, R.id.et_oilVolume, "field 'etOilVolume'", EditText.class);
        target.etOutput = Utils.findRequiredViewAsType(source, R.id.et_output, "field 'etOutput'", EditText.class);
        target.tvSeatNum = Utils.findRequiredViewAsType(source, R.id.tv_seatNum, "field 'tvSeatNum'", TextView.class);
        target.tvGearbox = Utils.findRequiredViewAsType(source, R.id.tv_gearbox, "field 'tvGearbox'", TextView.class);
        target.tvIsRoadster = Utils.findRequiredViewAsType(source, R.id.tv_isRoadster, "field 'tvIsRoadster'", TextView.class);

        // A single lookup serves both the commit field and its click listener, and castView checks
        // the Button type.
        View commitView = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(commitView, R.id.commit, "field 'commit'", Button.class);
        viewCommit = commitView;
        // The debouncing listener collapses rapid repeated clicks before calling onViewClicked.
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Layout rows get only a listener. onViewClicked tells them apart by the view's id.
        viewColor = Utils.findRequiredView(source, R.id.layout_color, "method 'onViewClicked'");
        viewColor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewDailyAverageRow = Utils.findRequiredView(source, R.id.layout_dailyAverageRow, "method 'onViewClicked'");
        viewDailyAverageRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewEngineType = Utils.findRequiredView(source, R.id.layout_engineType, "method 'onViewClicked'");
        viewEngineType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewOilNumber = Utils.findRequiredView(source, R.id.layout_oilNumber, "method 'onViewClicked'");
        viewOilNumber.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewOilVolume = Utils.findRequiredView(source, R.id.layout_oilVolume, "method 'onViewClicked'");
        viewOilVolume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewOutput = Utils.findRequiredView(source, R.id.layout_output, "method 'onViewClicked'");
        viewOutput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewSeatNum = Utils.findRequiredView(source, R.id.layout_seatNum, "method 'onViewClicked'");
        viewSeatNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewGearbox = Utils.findRequiredView(source, R.id.layou_gearbox, "method 'onViewClicked'");
        viewGearbox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewIsRoadster = Utils.findRequiredView(source, R.id.layout_isRoadster, "method 'onViewClicked'");
        viewIsRoadster.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the activity's fields
        // can still be reached below.
        EditCarActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind after target has been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields drops the activity's references to views that are going away.
        target.titleBar = null;
        target.tvColor = null;
        target.etDailyAverageRow = null;
        target.tvEngineType = null;
        target.tvOilNumber = null;
        target.etOilVolume = null;
        target.etOutput = null;
        target.tvSeatNum = null;
        target.tvGearbox = null;
        target.tvIsRoadster = null;
        target.commit = null;

        // Each listener is detached before its view reference is dropped, so no view keeps a
        // listener that calls back into the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewColor.setOnClickListener(null);
        viewColor = null;
        viewDailyAverageRow.setOnClickListener(null);
        viewDailyAverageRow = null;
        viewEngineType.setOnClickListener(null);
        viewEngineType = null;
        viewOilNumber.setOnClickListener(null);
        viewOilNumber = null;
        viewOilVolume.setOnClickListener(null);
        viewOilVolume = null;
        viewOutput.setOnClickListener(null);
        viewOutput = null;
        viewSeatNum.setOnClickListener(null);
        viewSeatNum = null;
        viewGearbox.setOnClickListener(null);
        viewGearbox = null;
        viewIsRoadster.setOnClickListener(null);
        viewIsRoadster = null;
    }
}
