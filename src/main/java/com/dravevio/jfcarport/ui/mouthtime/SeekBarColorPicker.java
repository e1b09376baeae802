/*
 * A SeekBar whose progress maps onto a continuous hue sweep. The current color is stored and
 * reported to an optional listener when dragging starts, when the user moves the bar, and when
 * dragging stops. The range 0 to 1535 is split into six 256-step segments, and across them one RGB
 * channel rises or falls at a time: red, yellow, green, cyan, blue, magenta, then back toward red.
 */
package com.dravevio.jfcarport.ui.mouthtime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class SeekBarColorPicker extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public SeekBarColorPicker(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        // 设置初始进度条长度
        this.setMax(1535);
        this.setOnSeekBarChangeListener(this);
    }

    /* 获取当前颜色 */
    public int getCurrentColor() {
        // Stays 0 until the first touch or user change sets it.
        return currentColor;
    }

    public int currentColor;

    // SeekBar.OnSeekBarChangeListener接口需要重写的方法

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only changes made by the user update the color; a programmatic setProgress leaves
        // currentColor and the listener untouched.
        if (b) {
            currentColor = progressToColor(i);
            if (colorListener != null) {
                colorListener.onColorChanged(currentColor);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging start and stop both recompute from the bar's current progress, so the listener
        // gets a color even if the bar was never moved.
        currentColor = progressToColor(seekBar.getProgress());
        if (colorListener != null) {
            colorListener.onColorStarted(currentColor);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        currentColor = progressToColor(seekBar.getProgress());
        if (colorListener != null) {
            colorListener.onColorStopped(currentColor);
        }
    }


    /**
     * 每当SeekBar被有效改变时，监听颜色变化
     */

    public OnColorChangedListener colorListener;

    /**
     * All three callbacks are optional in use, since every call site checks for a null listener.
     */
    public interface OnColorChangedListener {

        // 颜色变化时触发
        void onColorChanged(int color);

        // 颜色开始变化时触发
        void onColorStarted(int color);

        // 颜色停止变化时触发
        void onColorStopped(int color);
    }

    // 颜色监听器
    public void setOnSeekBarColorChangedListener(OnColorChangedListener listener) {
        this.colorListener = listener;
    }

    // 拖动滑栏获取相应颜色
    public final int progressToColor(int progress) {
        // 每段256个进度值，三个颜色分量最大为255

        int field = 256;
        int mColor = Color.BLACK;

        Log.d("progress", "progress: "+progress);




        // 线性插值法
        if (progress < field) {

            // Within a segment rgb runs 0 to 255; e.g. progress 300 lands in the second segment
            // with rgb 44, giving (211, 255, 0).
            int rgb = progress % field;
            mColor = Color.argb(255, 255, rgb, 0);
        } else if (progress < 2 * field) {
            int rgb = progress % field;
            mColor = Color.argb(255, 255 - rgb, 255, 0);
        } else if (progress < 3 * field) {
            int rgb = progress % field;
            mColor = Color.argb(255, 0, 255, rgb);
        } else if (progress < 4 * field) {
            int rgb = progress % field;
            mColor = Color.argb(255, 0, 255 - rgb, 255);
        } else if (progress < 5 * field) {
            int rgb = progress % field;
            mColor = Color.argb(255, rgb, 0, 255);
        } else if (progress < 6 * field) {
            int rgb = progress % field;
            mColor = Color.argb(255, 255, 0, 255 - rgb);
        }
        // Progress at or beyond six segments matches no branch and returns black.
        return mColor;
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
