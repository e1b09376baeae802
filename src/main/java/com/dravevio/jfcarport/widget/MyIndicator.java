package com.dravevio.jfcarport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab indicator: the line indicator whose colour may also be a left-to-right gradient
 * (setGradientColors).
 */
public class MyIndicator extends LinePagerIndicator {

    public int[] gradientColors;

    public MyIndicator(Context context) {
        super(context);
    }

    /**
     * With one colour the line is plain.
     */
    public void setGradientColors(int... colors) {
        if (colors.length > 1) {
            gradientColors = colors;
            invalidate();
        } else {
            gradientColors = null;
            setColors(colors[0]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(gradientColors == null ? null
                : new LinearGradient(lineRect.left, 0, lineRect.right, 0, gradientColors, null, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
