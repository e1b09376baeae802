/*
 * Mixes two colors by moving each ARGB channel of the first toward the second by a ratio.
 */
package app.util.color;

import android.graphics.Color;

public class ColorUtils {
    public static int blendColors(int color1, int color2, float ratio) {
        // The ratio is clamped into the range 0 to 1, so the result always lies between the two
        // inputs.
        if (ratio < 0f) ratio = 0f;
        if (ratio > 1f) ratio = 1f;
        // Example: an alpha of 0 in color1, 255 in color2 and a ratio of 0.5 give 0 + 255 × 0.5 =
        // 127.5, which rounds to 128.
        final int a = Color.alpha(color2) - Color.alpha(color1);
        final int r = Color.red(color2) - Color.red(color1);
        final int g = Color.green(color2) - Color.green(color1);
        final int b = Color.blue(color2) - Color.blue(color1);
        return Color.argb(Math.round(Color.alpha(color1) + a * ratio),
                Math.round(Color.red(color1) + r * ratio),
                Math.round(Color.green(color1) + g * ratio),
                Math.round(Color.blue(color1) + b * ratio));
    }
}
