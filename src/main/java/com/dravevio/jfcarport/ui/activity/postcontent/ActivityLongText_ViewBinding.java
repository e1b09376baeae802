/*
 * Binds the long-text post screen's views into an ActivityLongText and sends taps on four views to
 * its single OnClick method. The constructor finds each view by id under the source view, casts it
 * to the field's type and stores it on the target. Views that get a click listener are also kept
 * in this binding's own fields, so that unbind can detach those listeners after it nulls the
 * target's fields. unbind can run only once per binding, because it clears target first and throws
 * if target is already null.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.pppcar.richeditorlibary.view.RichEditor;

/**
 * 发表动态-长文
 */
public class ActivityLongText_ViewBinding implements Unbinder {
    public ActivityLongText target;

    /**
     * These references exist only so unbind can remove the click listeners; submitLongView is the
     * sole reference to the submit view, because the target has no field for it.
     */
    public View ibPicView;
    public View ibVideoView;
    public View ibVideo2View;
    public View submitLongView;

    @UiThread
    public ActivityLongText_ViewBinding(final ActivityLongText target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception that ButterKnife throws when no view
        // with this id exists in the layout.
        view = Utils.findRequiredView(source, R.id.ib_pic, "field 'ib_pic' and method 'OnClick'");
        target.ib_pic = Utils.castView(view, R.id.ib_pic, "field 'ib_pic'", ImageButton.class);
        ibPicView = view;
        // ButterKnife's debouncing listener drops a tap that comes in while an earlier tap is
        // still pending, so a quick double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mContent = Utils.findRequiredViewAsType(source, R.id.rich_et, "field 'mContent'", RichEditor.class);
        target.longTitle = Utils.findRequiredViewAsType(source, R.id.long_title, "field 'longTitle'", AppCompatEditText.class);
        target.positioning = Utils.findRequiredViewAsType(source, R.id.positioning, "field 'positioning'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.ib_video, "field 'ibVideo' and method 'OnClick'");
        target.ibVideo = Utils.castView(view, R.id.ib_video, "field 'ibVideo'", ImageButton.class);
        ibVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_video2, "field 'ibVideo2' and method 'OnClick'");
        target.ibVideo2 = Utils.castView(view, R.id.ib_video2, "field 'ibVideo2'", AppCompatTextView.class);
        ibVideo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Only a listener is bound here, so the target's OnClick must tell this view apart by its
        // id.
        view = Utils.findRequiredView(source, R.id.submit_long, "method 'OnClick'");
        submitLongView = view;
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
        // Copying target into a local and nulling the field first makes a second unbind fail fast
        // instead of clearing the fields again.
        ActivityLongText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_pic = null;
        target.mContent = null;
        target.longTitle = null;
        target.positioning = null;
        target.ibVideo = null;
        target.ibVideo2 = null;
        // Removing the listeners drops the anonymous listeners' hold on the activity; the views
        // are still alive at this point.
        ibPicView.setOnClickListener(null);
        ibPicView = null;
        ibVideoView.setOnClickListener(null);
        ibVideoView = null;
        ibVideo2View.setOnClickListener(null);
        ibVideo2View = null;
        submitLongView.setOnClickListener(null);
        submitLongView = null;
    }
}
