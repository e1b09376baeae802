/*
 * Keeps the item list and the index of the middle item. Touch moves feed moveBy, which shifts
 * moveOffset and steps selectedPosition each time the offset passes half an item. Release calls
 * settle, which animates the offset back to zero and then tells the listener. onDraw asks the
 * subclass's drawItem for the selected item and two neighbours on each side, all shifted by
 * moveOffset. setData and setSelectedPosition reset the offset.
 */
package com.dravevio.jfcarport.ui.customize;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the items scroll under the finger and the one in the middle is selected. On
 * release the list settles on the nearest item and the listener hears its position. With
 * circulation on, the items repeat endlessly; otherwise the list stops at its ends.
 * Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }

    /**
     * Sets the view's wanted height in onMeasure: three item heights.
     */
    public static final int VISIBLE_ITEM_COUNT = 3;
    public static final float ITEM_HEIGHT_DP = 40;

    public List<T> data = new ArrayList<>();
    public int selectedPosition;
    public boolean isCirculation = true;
    public OnSelectedListener onSelectedListener;
    public float itemHeight;
    /** Distance the items are dragged from their rest place, less than one item. */
    public float moveOffset;
    public float lastY;
    /**
     * The running settle animation. A new touch or setSelectedPosition cancels it.
     */
    public ValueAnimator settleAnimator;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Draws the item at position, whose centre lies at centerY; relative is its distance in items
     * from the middle one (0 for the selected item).
     */
    public abstract void drawItem(Canvas canvas, List<T> data, int position, int relative, float centerY);

    public void setData(List<T> data) {
        // A null list becomes empty, so the size checks in onDraw and onTouchEvent cover it. A
        // non-null list is kept as given, not copied.
        this.data = data == null ? new ArrayList<T>() : data;
        // Clamps the selection into the new list. For example, 7 with a five-item list becomes 4,
        // and any selection with an empty list becomes 0.
        if (selectedPosition >= this.data.size()) {
            selectedPosition = Math.max(0, this.data.size() - 1);
        }
        moveOffset = 0;
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public void setIsCirculation(boolean isCirculation) {
        this.isCirculation = isCirculation;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void setSelectedPosition(int position) {
        // Out-of-range positions are ignored. This includes every position while the list is
        // empty.
        if (position < 0 || position >= data.size()) {
            return;
        }
        // Cancelling stops a running settle from overwriting the zero offset set below. Its
        // cancelled flag also keeps it from reporting a selection.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        selectedPosition = position;
        moveOffset = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At 40 dp and density 3, this asks for 3 × 120 = 360 px, which resolveSize limits to what
        // the parent's spec allows.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEM_COUNT), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        // 3 / 2 + 1 = 2, so the loop draws relatives -2..2. That is one extra item beyond the
        // visible three on each side, so rows partly dragged in are already drawn.
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        float middle = getHeight() / 2f;
        for (int i = -half; i <= half; i++) {
            int position = selectedPosition + i;
            if (isCirculation) {
                // Wraps negative positions as well, e.g. -1 with size 5 gives ((-1 % 5) + 5) % 5 =
                // 4.
                position = ((position % size) + size) % size;
            } else if (position < 0 || position >= size) {
                continue;
            }
            drawItem(canvas, data, position, i, middle + i * itemHeight + moveOffset);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                // Stops scrolling parents from taking over the drag while the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Passes only the distance since the previous event, so moveBy adds up increments.
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Dragging down brings the earlier items to the middle, dragging up the later ones.
     */
    public void moveBy(float dy) {
        moveOffset += dy;
        // Once the offset passes half an item, the neighbour becomes selected and the offset moves
        // back by one item height. For example, with itemHeight 120, an offset of 70 becomes -50
        // after step(-1). The loops handle fast drags that cover several items in one event.
        while (moveOffset >= itemHeight / 2 && canStep(-1)) {
            moveOffset -= itemHeight;
            step(-1);
        }
        while (moveOffset <= -itemHeight / 2 && canStep(1)) {
            moveOffset += itemHeight;
            step(1);
        }
        // At an end of a non-circular list, the offset is pinned to 0, so the list cannot be
        // dragged past its first or last item.
        if ((moveOffset > 0 && !canStep(-1)) || (moveOffset < 0 && !canStep(1))) {
            moveOffset = 0;
        }
        invalidate();
    }

    public boolean canStep(int direction) {
        if (isCirculation) {
            return true;
        }
        int next = selectedPosition + direction;
        return next >= 0 && next < data.size();
    }

    public void step(int direction) {
        int size = data.size();
        // Always wraps. Without circulation, canStep has already kept the move in range.
        selectedPosition = ((selectedPosition + direction) % size + size) % size;
    }

    /**
     * Slides the selected item back to the middle, then reports it.
     */
    public void settle() {
        // Animates from the current offset to 0 over 150 ms. The selection itself was already
        // changed by moveBy.
        settleAnimator = ValueAnimator.ofFloat(moveOffset, 0);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // Each settle has its own flag. A cancelled animation still gets onAnimationEnd after
            // onAnimationCancel, so the flag keeps it from reporting.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onSelectedListener != null) {
                    onSelectedListener.onSelected(ScrollPickerView.this, selectedPosition);
                }
            }
        });
        settleAnimator.start();
    }
}
