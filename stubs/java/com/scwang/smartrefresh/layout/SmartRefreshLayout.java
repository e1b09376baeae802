// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh): a FrameLayout around its content that calls its listeners on pull-down (refresh) and pull-up (load more).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No header or footer view is drawn in this stub. A pull only shifts the children by half the
 * finger's travel, and a release snaps them back at once. SmartRefreshLayout instead shows a
 * header or footer that animates and stays open until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragMode;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    /** Enters the refreshing state and calls the refresh listener. */
    public boolean autoRefresh() {
        if (!canPullDown()) {
            return false;
        }
        refreshing = true;
        // The refresh listener runs on the next pass of the message queue, without the header
        // animation that SmartRefreshLayout plays before calling it.
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Turns load more on unless setEnableLoadMore chose. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        resetContent();
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        // Only the flag is set here; no "no more data" footer is shown as in SmartRefreshLayout.
        noMoreData = true;
        return finishLoadMore();
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        resetContent();
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        return this;
    }

    private boolean canPullDown() {
        return enableRefresh && !refreshing && !loading;
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && !refreshing && !loading;
    }

    /** Whether a view under (x, y), or the view itself, can still scroll in that direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void detectDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && canPullDown() && !canScroll(this, -1, ev.getX(), ev.getY())) {
            dragMode = 1;
        } else if (dy < -touchSlop && canPullUp() && !canScroll(this, 1, ev.getX(), ev.getY())) {
            dragMode = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) {
                    detectDrag(ev);
                }
                break;
            default:
                break;
        }
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) {
                    detectDrag(ev);
                }
                if (dragMode != 0) {
                    float dy = ev.getY() - downY;
                    translateContent(dragMode > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dragMode > 0 && dy >= triggerDistance && canPullDown()) {
                    autoRefresh();
                } else if (dragMode < 0 && -dy >= triggerDistance && canPullUp()) {
                    loading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                }
                dragMode = 0;
                resetContent();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                resetContent();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void translateContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void resetContent() {
        translateContent(0);
    }
}
