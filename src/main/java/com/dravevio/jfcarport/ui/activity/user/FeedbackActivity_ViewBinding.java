/*
 * Binds FeedbackActivity's text field, counter, commit button, delete icon and picture view.
 * Clicks on the last three go to onViewClicked, which switches on the clicked view's id. Each
 * clickable view is kept in its own field so unbind can remove its listener after clearing the
 * activity's fields. Lookups are required, so a missing id or wrong view type throws during
 * construction.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity activity;
    public View commitView;
    public View deleteView;
    public View pickView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
        this.activity = activity;
        activity.editText1 = Utils.findRequiredViewAsType(view, R.id.editText1, "field 'editText1'", EditText.class);
        activity.textView = Utils.findRequiredViewAsType(view, R.id.textView1, "field 'textView'", TextView.class);
        // The description names both the field and the method, so a lookup failure message shows
        // which binding needed the view.
        View commitView = Utils.findRequiredView(view, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        activity.mBtnCommit = Utils.castView(commitView, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        this.commitView = commitView;
        // Debouncing ignores repeat taps in quick succession, so one double tap does not start two
        // submissions.
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets the shared handler tell the three views apart by
                // id.
                activity.onViewClicked(p0);
            }
        });
        View deleteView = Utils.findRequiredView(view, R.id.item_delete_iv, "field 'itemDeleteIv' and method 'onViewClicked'");
        activity.itemDeleteIv = Utils.castView(deleteView, R.id.item_delete_iv, "field 'itemDeleteIv'", ImageView.class);
        this.deleteView = deleteView;
        // The delete icon uses the same handler, which clears imagePath and hides this icon.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View pickView = Utils.findRequiredView(view, R.id.item_sdv, "field 'itemSdv' and method 'onViewClicked'");
        activity.itemSdv = Utils.castView(pickView, R.id.item_sdv, "field 'itemSdv'", ImageView.class);
        this.pickView = pickView;
        // The picture view is debounced too, so a quick double tap does not open the album twice.
        pickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes a second unbind throw instead of clearing the
        // listeners again.
        activity = null;

        target.editText1 = null;
        target.textView = null;
        target.mBtnCommit = null;
        target.itemDeleteIv = null;
        target.itemSdv = null;

        // Listeners are removed so the views, if still held elsewhere, no longer call into the
        // cleared activity.
        commitView.setOnClickListener(null);
        commitView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        pickView.setOnClickListener(null);
        pickView = null;
    }
}
