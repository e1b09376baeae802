/*
 * Derives an uppercase index letter from the first character of a name and sets the bundled font
 * on price text views. On Android Q and later, Chinese characters are transliterated to Latin
 * first.
 */
package app.util;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dravevio.jfcarport.R;

/**
 * 品牌名首字母（汉字取拼音首字母，非字母归为 "#"）与价格文字样式
 */
public class PinyinUtils {

    public static String getFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        String first = text.substring(0, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below API level Q no transliteration happens, so a Chinese first character stays
            // non-ASCII and maps to #. On Q and later it becomes Latin, then ASCII, before its
            // first letter is uppercased.
            first = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
        }
        char letter = first.isEmpty() ? '#' : Character.toUpperCase(first.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    /**
     * 价格数字使用应用的数字字体
     */
    public static void applyStyle(TextView view) {
        view.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.laomuji));
    }
}
