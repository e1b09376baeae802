/*
 * Draws each picker item as horizontally centred text. One shared Paint is recoloured and resized
 * per item, depending on whether the item is the selected one (relative 0).
 */
package com.dravevio.jfcarport.ui.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.List;

/**
 * ScrollPickerView of texts: the selected text is larger and darker than the others.
 */
public class StringScrollPicker extends ScrollPickerView<String> {
    public static final int SELECTED_COLOR = Color.parseColor("#222943");
    public static final int NORMAL_COLOR = Color.parseColor("#A0A3AD");
    public static final float SELECTED_TEXT_SP = 18;
    public static final float NORMAL_TEXT_SP = 14;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * scaledDensity includes the user's font scale, so 18 sp at 2.0 becomes 36 px.
     */
    public float scaledDensity;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTypeFace(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    @Override
    public void drawItem(Canvas canvas, List<String> data, int position, int relative, float centerY) {
        boolean selected = relative == 0;
        paint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        paint.setTextSize((selected ? SELECTED_TEXT_SP : NORMAL_TEXT_SP) * scaledDensity);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs on
        // centerY. For example, ascent -30 and descent 8 put the baseline at centerY + 11.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
        // String.valueOf draws a null item as the text "null" instead of throwing.
        canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, baseline, paint);
    }
}
