package com.dravevio.jfcarport.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that folds a long text to FOLD_LINES lines and ends it with a clickable unfold label.
 * Tapping the label calls the OnSpanClickListener; the view itself keeps the folded text.
 */
public class FolderTextView extends AppCompatTextView {

    public interface OnSpanClickListener {
        void onSpanClick();
    }

    public static final int FOLD_LINES = 2;
    public static final String ELLIPSIS = "…";
    public static final String UNFOLD_TEXT = "展开";

    public CharSequence fullText;
    public OnSpanClickListener onSpanClickListener;
    public boolean folding;
    public int foldedWidth = -1;

    public FolderTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnSpanClick(OnSpanClickListener listener) {
        this.onSpanClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor sets the text before this class's fields exist; folding is then
        // done on the next measure.
        if (!folding) {
            fullText = text;
            foldedWidth = -1;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (width > 0 && width != foldedWidth && fullText != null) {
            foldedWidth = width;
            folding = true;
            super.setText(foldText(fullText, width), BufferType.SPANNABLE);
            folding = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The text as is when it fits in FOLD_LINES lines; otherwise its first lines cut so that the
     * ellipsis and the unfold label end the last one.
     */
    public CharSequence foldText(CharSequence text, int width) {
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= FOLD_LINES) {
            return text;
        }
        int end = layout.getLineEnd(FOLD_LINES - 1);
        int start = layout.getLineStart(FOLD_LINES - 1);
        float tailWidth = paint.measureText(ELLIPSIS + UNFOLD_TEXT);
        while (end > start && paint.measureText(text, start, end) + tailWidth > width) {
            end--;
        }
        while (end > start && text.charAt(end - 1) == '\n') {
            end--;
        }
        SpannableStringBuilder folded = new SpannableStringBuilder(text.subSequence(0, end));
        folded.append(ELLIPSIS);
        int spanStart = folded.length();
        folded.append(UNFOLD_TEXT);
        folded.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onSpanClickListener != null) {
                    onSpanClickListener.onSpanClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3F7FD9"));
                ds.setUnderlineText(false);
            }
        }, spanStart, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return folded;
    }
}
