/*
 * Adds even gaps between the cells of a grid RecyclerView by splitting spacing across each row's
 * columns. With includeEdge, the outer edges and the first row's top get a gap as well; without
 * it, only inner gaps get one, and only rows after the first get a top gap.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing; //边距大小
    public boolean includeEdge; //第一排是否需要上面间距

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前view的position
        int position = parent.getChildAdapterPosition(view);
        //获取当前view属于第几列
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, column 0 gets left 30 and right 10, column 1 gets
            // 20 and 20, and column 2 gets 10 and 30. Every gap beside or between cells therefore
            // totals 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, for 3 columns and spacing 30 the left/right splits are 0/20, 10/10
            // and 20/0, so the outer sides get no gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }

        }
    }
}
