/*
 * A vertical, centred layout that builds its own icon and text views and starts hidden. show and
 * hide switch its visibility, isHintVisible reports it, and the setters change the icon and text
 * in place.
 */
package com.dravevio.jfcarport.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示布局：空数据或请求失败时盖住内容，显示图标和文字
 */
public final class HintLayout extends LinearLayout {

    public final ImageView iconView;
    public final TextView hintView;

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        hintView = new TextView(context);
        addView(iconView);
        addView(hintView);
        // Starts GONE, so it takes no space until show is called.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isHintVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setHint(CharSequence text) {
        hintView.setText(text);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // View marks itself clickable when given a listener but does not undo that for null. This
        // clears the flag, so the layout stops taking clicks once the listener is removed.
        setClickable(listener != null);
    }
}
