package com.dravevio.jfcarport.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps between the cards of a two-column feed: SPACING_DP between the columns and above each
 * card, half of it at the outer edges. With a header, the first row (the adapter's header view)
 * gets no gap.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    public static final float SPACING_DP = 8;

    public final boolean hasHeader;

    public RecyclerViewItemDecoration(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader && position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spacing = (int) (SPACING_DP * view.getResources().getDisplayMetrics().density);
        int half = spacing / 2;
        int spanIndex = -1;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = params.isFullSpan() ? -1 : params.getSpanIndex();
        }
        if (spanIndex == 0) {
            outRect.set(spacing, spacing, half, 0);
        } else if (spanIndex == 1) {
            outRect.set(half, spacing, spacing, 0);
        } else {
            outRect.set(spacing, spacing, spacing, 0);
        }
    }
}
