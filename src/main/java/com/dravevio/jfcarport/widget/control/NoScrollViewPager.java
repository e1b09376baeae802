/*
 * A ViewPager that users cannot page by swiping or with keys, so only code changes the page. Its
 * setCurrentItem animates only a move to a neighbouring page and jumps straight to any other page.
 */
package com.dravevio.jfcarport.widget.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes touches away from children, so child views still receive them.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Does not consume touches, so they pass up to the parent and no drag paging starts.
        return false;
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        // Returning false skips ViewPager's key handling, so arrow and tab keys do not change
        // pages.
        return false;
    }


    @Override
    public void setCurrentItem(int item) {
        // On the first page only item 1 animates, and on the last page only count - 2 animates.
        // Example for a middle page: from page 3, item 4 scrolls smoothly and item 6 jumps.
        int frontIndex = getCurrentItem();
        boolean smoothScroll;
        if (frontIndex == 0){
            smoothScroll = item == frontIndex + 1;
        }else if (frontIndex == getCount() - 1){
            smoothScroll = item == frontIndex - 1;
        }else {
            int val = Math.abs(frontIndex-item);
            smoothScroll = val == 1;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    // 获取页面总页数
    public int getCount() {
        PagerAdapter adapter = getAdapter();
        // Returns 0 when no adapter is set; getCurrentItem is then 0, so the first branch of
        // setCurrentItem applies.
        return adapter != null ? adapter.getCount() : 0;
    }
}
