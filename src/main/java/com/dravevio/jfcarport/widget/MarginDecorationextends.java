/*
 * Item decoration that gives every item the same pixel offset on all four sides.
 */
package com.dravevio.jfcarport.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same margin, in pixels, on every side of each item.
 */
public class MarginDecorationextends extends RecyclerView.ItemDecoration {
    public final int margin;

    public MarginDecorationextends(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items each add a margin, so a margin of 10 gives 20 px between items and 10
        // px at the list edges.
        outRect.set(margin, margin, margin, margin);
    }
}
