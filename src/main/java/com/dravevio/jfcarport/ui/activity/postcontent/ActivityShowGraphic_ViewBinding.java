/*
 * Binds the picture-and-text post screen's views into an ActivityShowGraphic and sends taps on
 * five views to its single OnClick method. The constructor first finds the display-only views and
 * sets them as fields on the target. It then finds the clickable views, stores each one on the
 * target only where a field exists, and always keeps it in this binding so unbind can remove its
 * listener. unbind clears target first, so calling it again throws, and then nulls every target
 * field and detaches all five listeners.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

/**
 * 发动态-图文
 */
public class ActivityShowGraphic_ViewBinding implements Unbinder {
    public ActivityShowGraphic target;

    /**
     * Kept only for unbind; aitePopView, submitGraphicsView and brandView are the sole references
     * to their views, since the target has no field for them.
     */
    public View brandModel2View;
    public View topicView;
    public View aitePopView;
    public View submitGraphicsView;
    public View brandView;

    @UiThread
    public ActivityShowGraphic_ViewBinding(final ActivityShowGraphic target, View source) {
        this.target = target;

        View view;
        // These views get no click handling, so each is found and cast in a single call.
        target.aite = Utils.findRequiredViewAsType(source, R.id.aite, "field 'aite'", LinearLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", AppCompatEditText.class);
        target.mWordCount = Utils.findRequiredViewAsType(source, R.id.word_count, "field 'mWordCount'", AppCompatTextView.class);
        target.mPostRv = Utils.findRequiredViewAsType(source, R.id.post_image_rv, "field 'mPostRv'", GridView.class);
        target.positioning = Utils.findRequiredViewAsType(source, R.id.positioning, "field 'positioning'", AppCompatTextView.class);
        target.brandModel = Utils.findRequiredViewAsType(source, R.id.brand_model, "field 'brandModel'", AppCompatTextView.class);
        // The same view is both stored on the target and given a listener, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.brand_model2, "field 'brandModel2' and method 'OnClick'");
        target.brandModel2 = Utils.castView(view, R.id.brand_model2, "field 'brandModel2'", AppCompatTextView.class);
        brandModel2View = view;
        // The debouncing listener drops a second tap that comes in before the first has been
        // handled, so a double tap does not call OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'OnClick'");
        target.topic = Utils.castView(view, R.id.topic, "field 'topic'", AppCompatTextView.class);
        topicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Listener only: the target's OnClick has to tell this view apart by its id.
        view = Utils.findRequiredView(source, R.id.aite_pop, "method 'OnClick'");
        aitePopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_graphics, "method 'OnClick'");
        submitGraphicsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.brand, "method 'OnClick'");
        brandView = view;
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
        ActivityShowGraphic target = this.target;
        // A cleared target means unbind already ran, so a second call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aite = null;
        target.mContent = null;
        target.mWordCount = null;
        target.mPostRv = null;
        target.positioning = null;
        target.brandModel = null;
        target.brandModel2 = null;
        target.topic = null;
        // Detaching the listeners drops their hold on the activity while the views themselves may
        // still exist.
        brandModel2View.setOnClickListener(null);
        brandModel2View = null;
        topicView.setOnClickListener(null);
        topicView = null;
        aitePopView.setOnClickListener(null);
        aitePopView = null;
        submitGraphicsView.setOnClickListener(null);
        submitGraphicsView = null;
        brandView.setOnClickListener(null);
        brandView = null;
    }
}
