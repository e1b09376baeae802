/*
 * Image view that, when it has a drawable, fills the width its parent offers and takes its height
 * from the drawable's aspect ratio; with no drawable it measures like a plain image view.
 */
package com.dravevio.jfcarport.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // The width is taken from the spec whatever its mode. For example, a width of 1080
            // with a 400x300 drawable gives ceil(1080 * 300 / 400) = 810.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // height follows the drawable's aspect ratio, rounded up
            int height = (int)Math.ceil((float)width * (float)d.getIntrinsicHeight() / (float)d.getIntrinsicWidth());
            setMeasuredDimension(width, (int)Math.ceil((float)height));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
