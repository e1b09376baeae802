package com.dravevio.jfcarport.ui.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-line text field whose text size shrinks so that the whole text fits its width, from the
 * size set in the layout down to minTextSize (in pixels). With the size cache on, the size found
 * for a text and width is kept until either changes.
 */
public class RxTextAutoZoom extends AppCompatEditText {
    public float maxTextSize;
    public float minTextSize;
    public boolean enableSizeCache = true;
    public String fittedText;
    public int fittedWidth = -1;

    public RxTextAutoZoom(Context context) {
        this(context, null);
    }

    public RxTextAutoZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = maxTextSize / 2;
        setSingleLine(true);
    }

    /**
     * Touching the layout outside the field closes the keyboard and takes the focus off the field.
     */
    public static void attachTouchHandler(final Activity activity, View layout, final RxTextAutoZoom textView) {
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    textView.clearFocus();
                }
                return false;
            }
        });
    }

    public void setEnableSizeCache(boolean enable) {
        this.enableSizeCache = enable;
        fittedWidth = -1;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        fittedWidth = -1;
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    public void fitText() {
        // onTextChanged runs from TextView's constructor, before the sizes are set.
        if (maxTextSize <= 0) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            return;
        }
        String text = getText() == null ? "" : getText().toString();
        if (enableSizeCache && width == fittedWidth && text.equals(fittedText)) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > minTextSize && paint.measureText(text) > width) {
            size = Math.max(minTextSize, size - 1);
            paint.setTextSize(size);
        }
        fittedText = text;
        fittedWidth = width;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
