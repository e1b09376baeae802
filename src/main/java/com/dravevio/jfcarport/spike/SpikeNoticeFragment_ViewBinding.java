/*
 * Connects the fragment to its inflated layout. The constructor fills the five view fields and
 * routes clicks on the rules image to onViewClicked. unbind undoes both steps and may succeed only
 * once, because the target is set to null as a cleared marker. The fields must not be used before
 * the constructor runs or after unbind.
 */
package com.dravevio.jfcarport.spike;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.widget.TheEndOfTheSpikeTime;

public class SpikeNoticeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a second unbind then throws.
     */
    public SpikeNoticeFragment target;

    /**
     * Kept so unbind can detach the listener it set here.
     */
    public View rulesImgView;

    @UiThread
    public SpikeNoticeFragment_ViewBinding(final SpikeNoticeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.snapUpCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.rush_buy_count_down_timer_view, "field 'snapUpCountDownTimerView'", TheEndOfTheSpikeTime.class);
        target.spikeCarImg = Utils.findRequiredViewAsType(source, R.id.spike_car_img, "field 'spikeCarImg'", ImageView.class);
        target.spikeCarName = Utils.findRequiredViewAsType(source, R.id.spike_car_name, "field 'spikeCarName'", TextView.class);
        target.spikeCarPrice = Utils.findRequiredViewAsType(source, R.id.spike_car_price, "field 'spikeCarPrice'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rules_img, "method 'onViewClicked'");
        rulesImgView = view;
        // Repeated taps are debounced by ButterKnife before they reach onViewClicked.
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
        SpikeNoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.snapUpCountDownTimerView = null;
        target.spikeCarImg = null;
        target.spikeCarName = null;
        target.spikeCarPrice = null;
        target.originalPrice = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        rulesImgView.setOnClickListener(null);
        rulesImgView = null;
    }
}
