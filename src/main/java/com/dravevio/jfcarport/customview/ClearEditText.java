/*
 * Edit text that shows a clear icon at its right end while it has focus and holds text, and
 * empties the field when a touch is released over that icon. Every constructor stores the context
 * and calls init, which loads the icon, forwards each TextWatcher event to an optional
 * OnTextChangeListener, and refreshes the icon on text and focus changes. After each text change
 * callBack.onClear also runs.
 */
package com.dravevio.jfcarport.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravevio.jfcarport.R;

public class ClearEditText extends AppCompatEditText {
    public interface ClearCallback {
        void onClear();
    }
    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count,
                               int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
    /**
     * Loaded once in init and placed as the right compound drawable by updateClearIcon.
     */
    public Drawable clearIcon;
    public Context context;
    public ClearCallback callBack;
    public OnTextChangeListener textChangeListener;

    public ClearEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void finalize() throws Throwable {
        clearIcon = null;
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // a release over the shown right drawable empties the text
        Drawable drawable = this.getCompoundDrawables()[2];
        if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // The hit zone is the icon's width inside the right padding: with width 400, padding
            // 20 and a 48 pixel icon, any x from 332 up clears the text.
            if (x >= getWidth() - getPaddingRight() - drawable.getBounds().width()) {
                // Emptying the text fires afterTextChanged, which hides the icon again.
                this.setText("");
            }
        }
        // The event is still passed on, so a tap on the icon is also handled as an ordinary touch.
        return super.onTouchEvent(event);
    }

    public void setCallBack(ClearCallback callBack) {
        this.callBack = callBack;
    }

    public void setOnTextChageListenter(OnTextChangeListener listenter) {
        this.textChangeListener = listenter;
    }

    public void init() {
        // init reads context, so each constructor sets it before calling init.
        clearIcon = context.getResources().getDrawable(R.mipmap.new_edit_clear);
        this.callBack = null;
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangeListener != null) {
                    textChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the current focus, so text set from code on an unfocused field does not
                // show the icon.
                updateClearIcon(length(), hasFocus());
                if (textChangeListener != null) {
                    textChangeListener.afterTextChanged(s);
                }
                // onClear runs after every change, not only when the text becomes empty.
                if (callBack != null) {
                    callBack.onClear();
                }
            }
        });
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearIcon(length(), hasFocus);
            }
        });
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void updateClearIcon(int textLength, boolean hasFocus) {
        // The icon is shown only when the field holds at least one character and hasFocus is true;
        // otherwise all compound drawables are removed.
        if ((length() > 0) && hasFocus) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
