/*
 * Thin wrapper that puts a string on a TextView.
 */
package app.util2;

import android.widget.TextView;

/**
 * 给 TextView 设置文字
 */
public class ViewTexts {

    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
