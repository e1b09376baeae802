/*
 * Clips the image's drawing to a rounded rectangle. The path is rebuilt on every draw from the
 * current size, while the corner radius is turned from dp into pixels once, at construction.
 */
package com.dravevio.jfcarport.ui.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners of RADIUS_DP.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    public static final float RADIUS_DP = 6;

    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public float radius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, 6 dp on a screen with density 2.0 gives 12 px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // The path is reset first, so it holds only this frame's rectangle instead of gaining
        // another one on each draw.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The save and restore pair keeps the clip from reaching whatever the canvas draws after
        // this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
