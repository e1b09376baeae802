/*
 * Assigns PopularActivities' single RecyclerView field from the view with id
 * popular_activities_rv, and nulls it on unbind.
 */
package com.dravevio.jfcarport.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class PopularActivities_ViewBinding implements Unbinder {
    public PopularActivities target;

    @UiThread
    public PopularActivities_ViewBinding(PopularActivities target, View source) {
        this.target = target;

        target.popular_activities_rv = Utils.findRequiredViewAsType(source, R.id.popular_activities_rv, "field 'popular_activities_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopularActivities target = this.target;
        // The first unbind clears target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popular_activities_rv = null;
    }
}
