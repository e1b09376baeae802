/*
 * Wires AboutUsActivity to its layout: it looks up the version and three text rows by id and
 * stores them in the activity's fields. It also attaches one click listener to each of six views,
 * all forwarding to onViewClicked. The clickable views are kept in this object so unbind can later
 * detach their listeners and drop every reference. The constructor and unbind must be paired, and
 * unbind may run only once.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity target;

    /**
     * Kept only so unbind can remove the listeners; the last three have no matching activity
     * field.
     */
    public View weiboView;
    public View vibratoView;
    public View mailboxView;
    public View clickRateUsView;
    public View aboutUsLayout6View;
    public View aboutUsLayout7View;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", AppCompatTextView.class);
        View view;
        // The description string appears in the exception message if the id is not found.
        view = Utils.findRequiredView(source, R.id.weibo, "field 'weibo' and method 'onViewClicked'");
        // Casts the found view, failing with a message naming the field if it is not an
        // AppCompatTextView.
        target.weibo = Utils.castView(view, R.id.weibo, "field 'weibo'", AppCompatTextView.class);
        weiboView = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being debounced, so a quick double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.vibrato, "field 'vibrato' and method 'onViewClicked'");
        target.vibrato = Utils.castView(view, R.id.vibrato, "field 'vibrato'", AppCompatTextView.class);
        vibratoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mailbox, "field 'mailbox' and method 'onViewClicked'");
        target.mailbox = Utils.castView(view, R.id.mailbox, "field 'mailbox'", AppCompatTextView.class);
        mailboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This id is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.click_rate_us, "method 'onViewClicked'");
        clickRateUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two layout rows are also click-only, opening the web pages in the activity.
        view = Utils.findRequiredView(source, R.id.about_us_layout6, "method 'onViewClicked'");
        aboutUsLayout6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_layout7, "method 'onViewClicked'");
        aboutUsLayout7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of running twice.
        this.target = null;

        // Nulls the activity's view fields so it no longer points at the released layout.
        target.version = null;
        target.weibo = null;
        target.vibrato = null;
        target.mailbox = null;

        // Each listener is removed before its view is dropped, since the listeners reach the
        // activity through target.
        weiboView.setOnClickListener(null);
        weiboView = null;
        vibratoView.setOnClickListener(null);
        vibratoView = null;
        mailboxView.setOnClickListener(null);
        mailboxView = null;
        clickRateUsView.setOnClickListener(null);
        clickRateUsView = null;
        aboutUsLayout6View.setOnClickListener(null);
        aboutUsLayout6View = null;
        aboutUsLayout7View.setOnClickListener(null);
        aboutUsLayout7View = null;
    }
}
