/*
 * Collects appearance and state settings for a view in one mutable object whose public fields
 * callers read and assign directly. Sizes are converted from dp and sp to pixels once in the
 * constructor, using the given Context's display metrics; every other field starts at a fixed
 * default.
 */
package app.ui.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

public class ButtonStyle {

    public Context context;
    public int titleSizePx;
    public int strokePx;
    public int paddingPx;
    public int radiusPx;
    public int subtitleSizePx;
    public int iconSizePx;

    public int mode = 0;
    public float maxProgress = 100;
    public float progress = 0;
    public float offset = 0;
    public boolean indeterminate = false;
    public boolean checked = false;
    public int count = 0;
    public boolean enabled = true;
    public int primaryColor = Color.parseColor("#FF4081");
    public int textColor = Color.parseColor("#FFFFFF");
    public View leftView = null;
    public View rightView = null;
    public int borderColor = Color.parseColor("#D7D7D7");
    public int accentColor = Color.parseColor("#FF4081");
    public boolean showIcon = true;
    public int backgroundColor = Color.parseColor("#FF4081");
    public String hint = null;
    public String subtitle = null;
    public CharSequence[] items = null;
    public int highlightColor = Color.parseColor("#FF4081");
    public int tintColor = Color.parseColor("#FF4081");
    public Drawable icon = null;
    public Drawable background = null;
    public int maxLines = 5;
    public int spanCount = 1;
    public boolean selected = false;
    public boolean clickable = false;
    public boolean loading = false;

    /**
     * Converts the base sizes once: 13sp for both text sizes, 2dp stroke and padding, 8dp radius
     * and 18dp icon; at density 2.0 the radius becomes 16 px.
     */
    public ButtonStyle(Context context) {
        this.context = context;
        titleSizePx = spToPx(context, 13);
        strokePx = dipToPx(context, 2);
        paddingPx = dipToPx(context, 2);
        radiusPx = dipToPx(context, 8);
        subtitleSizePx = spToPx(context, 13);
        iconSizePx = dipToPx(context, 18);
    }

    /**
     * The cast truncates, so 2.5dp at density 1.5 gives 3.75, stored as 3.
     */
    public int dipToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Adding 0.5 before the cast rounds to nearest, unlike dipToPx: 13sp at scale 2.625 gives
     * 34.625, stored as 34.
     */
    public int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

}
