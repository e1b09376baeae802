/*
 * Connects PKNextActivity's views when ButterKnife.bind runs, since ButterKnife finds this class
 * by its name. The constructor finds image1, edit1, image2, edit2 and tv_confirm in source and
 * stores the four fields on the activity. Both images and tv_confirm get a debouncing listener
 * that calls onViewClicked. The three clickable views are kept in view27, view28 and view35 so
 * unbind can remove their listeners. unbind may run once, and it clears every field.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class PKNextActivity_ViewBinding implements Unbinder {
    public PKNextActivity target;

    public View view27;
    public View view28;
    public View view35;

    @UiThread
    public PKNextActivity_ViewBinding(final PKNextActivity target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view, so each viewNN field copies it
        // before it is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onViewClicked'");
        target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
        view27 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
        target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
        view28 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", AppCompatEditText.class);
        // tv_confirm gets a listener but no activity field, so view35 is the only reference unbind
        // has to it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PKNextActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image1 = null;
        target.edit1 = null;
        target.image2 = null;
        target.edit2 = null;

        // Each listener captures target, so removing it stops the view from keeping the activity
        // reachable.
        view27.setOnClickListener(null);
        view27 = null;
        view28.setOnClickListener(null);
        view28 = null;
        view35.setOnClickListener(null);
        view35 = null;
    }
}
