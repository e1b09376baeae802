/*
 * Does money arithmetic on strings. toDecimal strips everything but digits, '.' and '-', the
 * operation runs on BigDecimal, and the result is turned back into plain text by toText or by
 * multiply's rounding.
 */
package app.util2;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：以字符串进出，用 BigDecimal 计算，避免浮点误差
 */
public class MoneyUtil {

    public static String add(String v1, String v2) {
        return toText(toDecimal(v1).add(toDecimal(v2)));
    }

    public static String subtract(String v1, String v2) {
        return toText(toDecimal(v1).subtract(toDecimal(v2)));
    }

    public static String multiply(String v1, String v2, int scale) {
        // Unlike add and subtract, the result keeps exactly scale decimals. For example,
        // multiply("2.345", "1", 2) rounds half up to "2.35".
        return toDecimal(v1).multiply(toDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 空值按 0；去掉 "元"、"￥" 等单位字符
     */
    public static BigDecimal toDecimal(String value) {
        // For example, "￥12.50元" becomes "12.50". Text that still has two dots after stripping,
        // such as "1.2.3", makes new BigDecimal throw NumberFormatException.
        String number = value == null ? "" : value.replaceAll("[^0-9.\\-]", "");
        return TextUtils.isEmpty(number) ? BigDecimal.ZERO : new BigDecimal(number);
    }

    public static String toText(BigDecimal value) {
        // stripTrailingZeros alone can give 1E+2 for 100, and toPlainString writes it as "100".
        // For example, add("12.50", "0.50") gives 13.00, which prints as "13".
        return value.stripTrailingZeros().toPlainString();
    }
}
