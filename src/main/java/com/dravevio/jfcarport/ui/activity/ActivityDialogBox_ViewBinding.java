/*
 * Hooks both demo buttons to the activity's shared OnClick through debounced listeners. It keeps
 * the button views so that unbind can detach their listeners. Unbinding a second time throws.
 */
package com.dravevio.jfcarport.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ActivityDialogBox_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public ActivityDialogBox target;

    /**
     * Held only so that unbind can remove the listeners set in the constructor.
     */
    public View messageButton;
    public View inputButton;

    @UiThread
    public ActivityDialogBox_ViewBinding(final ActivityDialogBox target, View source) {
        this.target = target;

        View view;
        // Both buttons forward to the same OnClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_dialog_message, "method 'OnClick'");
        messageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_input, "method 'OnClick'");
        inputButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDialogBox target = this.target;
        // The guard makes a repeated unbind fail fast instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // The activity has no bound fields, so only the two listeners need to be removed.
        messageButton.setOnClickListener(null);
        messageButton = null;
        inputButton.setOnClickListener(null);
        inputButton = null;
    }
}
