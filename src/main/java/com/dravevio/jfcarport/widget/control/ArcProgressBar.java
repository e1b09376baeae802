/*
 * Draws a 270-degree arc gauge in the largest centred square that fits inside the padding. The
 * full grey track is drawn first, then the progress arc over it with a sweep proportional to
 * progress, then the description centred in the arc's box. The setters clamp or replace null, then
 * redraw.
 */
package com.dravevio.jfcarport.widget.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress from 0 to MAX drawn as an open arc (a grey track with the done part over it) with a
 * description text in its middle.
 */
public class ArcProgressBar extends View {
    public static final int MAX = 100;
    /**
     * Angles run clockwise from three o'clock. Starting at 135 and sweeping 270 ends at 45, which
     * leaves the gap at the bottom.
     */
    public static final float START_ANGLE = 135;
    public static final float SWEEP_ANGLE = 270;
    public static final float STROKE_DP = 8;
    public static final float DESC_TEXT_SP = 22;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public int progress;
    public String progressDesc = "";

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = STROKE_DP * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Round caps stick out half a stroke past each arc end.
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#FB3E2B"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#222943"));
        textPaint.setTextSize(DESC_TEXT_SP * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Values outside 0..MAX are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressDesc(String desc) {
        this.progressDesc = desc == null ? "" : desc;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the arc by half the stroke, so the stroke's outer edge stays inside the square.
        float half = trackPaint.getStrokeWidth() / 2;
        // For example, a 300 × 200 content area gives a 200 px square offset 50 px from the left
        // padding.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (progress > 0) {
            // The float angle keeps fractions. For example, progress 50 sweeps 270 × 50 / 100 =
            // 135 degrees.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, progressPaint);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically on the arc's centre, using the same ascent and descent mean
        // as the picker text.
        canvas.drawText(progressDesc, arcRect.centerX(), arcRect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
