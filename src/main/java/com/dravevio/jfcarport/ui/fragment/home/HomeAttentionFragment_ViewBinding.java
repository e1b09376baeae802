/*
 * Finds the fragment's list and refresh layout by id in the source view, assigns them to its
 * fields and clears both again on unbind.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeAttentionFragment_ViewBinding implements Unbinder {
    public HomeAttentionFragment target;

    @UiThread
    public HomeAttentionFragment_ViewBinding(HomeAttentionFragment target, View source) {
        this.target = target;

        // Throws if a view is missing or has the wrong type; the quoted string names the field in
        // that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.attention, "field 'rv'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attention_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeAttentionFragment target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.mSmartRefreshLayout = null;
    }
}
