/*
 * Fills AboutUsActivity2's two view fields from the root view and clears them in unbind. A missing
 * id or a view of the wrong type fails at bind time with a message naming the field.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class AboutUsActivity2_ViewBinding implements Unbinder {
    public AboutUsActivity2 target;

    @UiThread
    public AboutUsActivity2_ViewBinding(AboutUsActivity2 target, View source) {
        this.target = target;

        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity2 target = this.target;
        // A binding can be cleared only once; a second unbind finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes any later unbind call hit the check above.
        this.target = null;

        target.tvComment = null;
        target.scrollView = null;
    }
}
