/*
 * Connects the name-editor layout to EditorUserNameActivity: it fills the title bar, edit field,
 * counter and submit button fields and routes submit clicks to onViewClicked. The submit view is
 * also kept in its own field, so unbind can detach its listener after the activity's fields are
 * cleared.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.customview.ClearEditText;

public class EditorUserNameActivity_ViewBinding implements Unbinder {
    public EditorUserNameActivity activity;
    public View submitView;

    @UiThread
    public EditorUserNameActivity_ViewBinding(EditorUserNameActivity activity, View view) {
        this.activity = activity;
        activity.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        activity.edit = Utils.findRequiredViewAsType(view, R.id.edit, "field 'edit'", ClearEditText.class);
        activity.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        // One lookup serves as both the button field and the click source. castView throws if the
        // view is not a Button.
        View submitView = Utils.findRequiredView(view, R.id.submit, "field 'submit' and method 'onViewClicked'");
        activity.submit = Utils.castView(submitView, R.id.submit, "field 'submit'", Button.class);
        this.submitView = submitView;
        // The debouncing listener ignores repeat taps in quick succession, so a double tap does
        // not set a result and call finish twice.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditorUserNameActivity target = activity;
        // Nulling the reference first makes a second unbind throw instead of touching the
        // already-cleared listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.titleBar = null;
        target.edit = null;
        target.number = null;
        target.submit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
