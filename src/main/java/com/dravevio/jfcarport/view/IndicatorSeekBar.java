/*
 * A seek bar that adds three things around the platform drawing in onDraw: a grey band over the
 * unusable part of the track, text under the thumb, and an indicator view above the thumb. Padding
 * makes room for them. The bottom padding grows by the text's line height at construction, and the
 * top padding grows by the indicator's height in setCustomIndicator. Platform change events are
 * forwarded to OnSeekChangeListener.
 */
package com.dravevio.jfcarport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that shows a custom indicator view above its thumb and a text under the thumb. A part
 * of the track can be marked unusable: from the start up to the mark when isLeft is set,
 * otherwise from the mark to the end; the mark is a fraction (0..1) of the track. The range comes
 * from android:max (DEFAULT_MAX when not set in the layout).
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    public interface OnSeekChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickText, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    /** 48 half hours make a day. */
    public static final int DEFAULT_MAX = 48;
    /**
     * Size of the text under the thumb, turned into pixels with the font-scaled density.
     */
    public static final float THUMB_TEXT_SP = 11;

    public View customIndicator;
    public String thumbText = "";
    /**
     * A fraction of the track width. At 0 or below, no band is drawn.
     */
    public float mUnusedStartLine;
    public boolean isLeft;
    public OnSeekChangeListener onSeekChangeListener;
    /**
     * The layout's own paddings. setCustomIndicator adds to these base values, so calling it twice
     * does not stack two indicator heights.
     */
    public int basePaddingTop;
    public int basePaddingBottom;
    public final Paint thumbTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint unusedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the raw layout attribute. Only when android:max is absent does the range become
        // 0..48.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "max") == null) {
            setMax(DEFAULT_MAX);
        }
        thumbTextPaint.setTextAlign(Paint.Align.CENTER);
        thumbTextPaint.setColor(Color.parseColor("#222943"));
        thumbTextPaint.setTextSize(THUMB_TEXT_SP * context.getResources().getDisplayMetrics().scaledDensity);
        unusedPaint.setColor(Color.parseColor("#CCCCCC"));
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();
        // Room under the track for the thumb text.
        Paint.FontMetrics metrics = thumbTextPaint.getFontMetrics();
        // For example, ascent -30 and descent 8 add 38 px under the track.
        setPadding(getPaddingLeft(), basePaddingTop, getPaddingRight(),
                basePaddingBottom + (int) Math.ceil(metrics.descent - metrics.ascent));
        // The platform listener slot holds this forwarder. Calling setOnSeekBarChangeListener
        // would replace it and end the OnSeekChangeListener calls.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekChangeListener != null) {
                    // Every change fires both callbacks. Progress is passed as an int, as a float,
                    // as the tick position and as its decimal text, e.g. 12 and "12".
                    onSeekChangeListener.onProgressChanged(IndicatorSeekBar.this, progress, progress, fromUser);
                    onSeekChangeListener.onSectionChanged(IndicatorSeekBar.this, progress, String.valueOf(progress), fromUser);
                }
                // Redraws so the thumb text and the indicator follow the thumb.
                invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this, getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    /**
     * The view is drawn above the thumb and follows it; the bar grows by its height.
     */
    public void setCustomIndicator(View indicator) {
        this.customIndicator = indicator;
        // UNSPECIFIED lets the indicator take the size it wants.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        indicator.measure(unspecified, unspecified);
        // Only the top padding changes; the bottom keeps the room made for the thumb text.
        setPadding(getPaddingLeft(), basePaddingTop + indicator.getMeasuredHeight(), getPaddingRight(), getPaddingBottom());
        requestLayout();
        invalidate();
    }

    public void setThmubText(String text) {
        this.thumbText = text == null ? "" : text;
        invalidate();
    }

    /**
     * Rounds to the nearest step.
     */
    public void setProgress(float progress) {
        // For example, 12.5 becomes 13 and 12.4 becomes 12.
        setProgress(Math.round(progress));
    }

    public void setUnusedStartLine(float fraction) {
        this.mUnusedStartLine = fraction;
        invalidate();
    }

    public float getmUnusedStartLine() {
        return mUnusedStartLine;
    }

    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
        invalidate();
    }

    public boolean getIsLeft() {
        return isLeft;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int trackLeft = getPaddingLeft();
        int trackRight = getWidth() - getPaddingRight();
        // Vertical middle of the content area between the top and bottom paddings.
        int trackCenterY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        if (mUnusedStartLine > 0) {
            // For example, a 1000 px track with fraction 0.25 puts the mark 250 px from the track
            // start.
            float mark = trackLeft + (trackRight - trackLeft) * mUnusedStartLine;
            // The band is 4 dp tall, 2 dp on each side of the centre line. It is drawn before
            // super.onDraw, so the bar and thumb paint over it.
            float halfHeight = 2 * getResources().getDisplayMetrics().density;
            if (isLeft) {
                canvas.drawRect(trackLeft, trackCenterY - halfHeight, mark, trackCenterY + halfHeight, unusedPaint);
            } else {
                canvas.drawRect(mark, trackCenterY - halfHeight, trackRight, trackCenterY + halfHeight, unusedPaint);
            }
        }
        super.onDraw(canvas);
        float thumbX = thumbCenterX();
        if (thumbText.length() > 0) {
            // Subtracting the negative ascent places the top of the text on the bottom padding
            // line, inside the room reserved at construction.
            canvas.drawText(thumbText, thumbX, getHeight() - getPaddingBottom() - thumbTextPaint.getFontMetrics().ascent, thumbTextPaint);
        }
        if (customIndicator != null) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The indicator is never added as a child, so it is measured and laid out here on each
            // draw.
            customIndicator.measure(unspecified, unspecified);
            int width = customIndicator.getMeasuredWidth();
            int height = customIndicator.getMeasuredHeight();
            customIndicator.layout(0, 0, width, height);
            // Keeps the indicator inside the view. For example, with width 600, indicator width
            // 100 and the thumb at 20, left is 0 rather than -30.
            float left = Math.max(0, Math.min(getWidth() - width, thumbX - width / 2f));
            canvas.save();
            // Moves the canvas so the indicator's bottom sits on the top padding line.
            canvas.translate(left, getPaddingTop() - height);
            customIndicator.draw(canvas);
            canvas.restore();
        }
    }

    public float thumbCenterX() {
        if (getThumb() != null) {
            Rect bounds = getThumb().getBounds();
            // The thumb's bounds are in the bar's drawing coordinates. Adding the left padding and
            // subtracting the thumb offset turns them into view x.
            return getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        }
        // Without a thumb, the position is the progress share of the track width. Math.max guards
        // a zero max.
        int max = Math.max(1, getMax());
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) max;
    }
}
