/*
 * Extends CollapsingToolbarLayout to remember whether its scrim is shown and to tell an optional
 * listener when that changes. Every setScrimsShown call is passed to the superclass first, and the
 * listener fires only when the value actually flips.
 */
package com.dravevio.jfcarport.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private OnScrimsListener scrimsListener;
    /**
     * Starts false, so a first call with shown = false notifies nobody.
     */
    private boolean scrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isScrimsShown() {
        return this.scrimsShown;
    }

    /**
     * Holds one listener at a time; passing null stops notifications.
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        this.scrimsListener = listener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (this.scrimsShown != shown) {
            this.scrimsShown = shown;
            if (this.scrimsListener != null) {
                this.scrimsListener.onScrimsShownChanged(this, shown);
            }
        }
    }

    /**
     * The callback receives the layout and the new shown state.
     */
    public interface OnScrimsListener {
        void onScrimsShownChanged(XCollapsingToolbarLayout collapsingToolbarLayout, boolean shown);
    }
}
