/*
 * Limits typed text to a non-negative decimal with at most two digits after the point and a value
 * no larger than Integer.MAX_VALUE. Under InputFilter's contract, returning the typed text accepts
 * it, returning an empty string drops it, and returning dest's replaced span leaves the field
 * unchanged.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 保留二位小数
 */
public class DecimalInputFilter implements InputFilter {
    // 只允许数字和小数点
    public Pattern digitPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String one = source.toString();
        String two = dest.toString();
        if (TextUtils.isEmpty(one)) {//输入删除的时候不做处理
            return "";
        }
        Matcher m = digitPattern.matcher(source);
        if (two.contains(".")) {
            if (!m.matches()) {  // 小数点之后的类型判断
                return "";
            } else {
                if (".".equals(source.toString())) {     // 小数点之后只能有一个小数点
                    return "";
                }
                // Counts digits after the point once the edit lands: with dest "3.14" and "5"
                // typed at the end, dstart is 4, giving 4-1-1-0+1 = 3 digits, over 2, so the edit
                // is refused.
                if (dstart > two.indexOf(".") && two.length() - two.indexOf(".") - 1 - (dend - dstart) + one.length() > 2) { //只显示小数点后两位
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!m.matches()) {   // 小数点之前的类型判断
                return "";
            } else {
                if (".".equals(source.toString()) && TextUtils.isEmpty(two)) {     // 首位不能为小数点
                    return "";
                }
                // A lone leading "0" may be followed only by a point, so typing "5" after "0" is
                // refused.
                if (!".".equals(source.toString()) && "0".equals(two)) {     // 首位只能有一个
                    return "";
                }
            }
        }
        double s;
        try {
            s = Double.parseDouble(two + one);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (s > Integer.MAX_VALUE) {//如果想输入的值大于最大值则根据光标位置，判断当前位置 小于最大值，限制不能输入
            return dest.subSequence(dstart, dend);
        }

        return one;
    }
}
