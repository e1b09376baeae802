/*
 * Form-input checks: whether any TextView is empty (optionally toasting the first empty one's
 * hint), whether a string matches a mobile-number prefix pattern, and Luhn check-digit computation
 * and verification for card numbers.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevio.jfcarport.MyApp;

public class ValidateUtils {
    /**
     * Stops at the first empty view; with no arguments it returns false.
     */
    public static boolean anyEmpty(TextView... args) {
        boolean isEmpty = false;
        for(TextView text: args) {
            if(TextUtils.isEmpty(text.getText().toString())) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }
    /**
     * Like anyEmpty, but shows the first empty view's hint as a long toast, so each view passed in
     * needs a hint set.
     */
    public static boolean checkEmptyWithHint(TextView... args){
        boolean isEmpty = false;
        for(TextView text: args) {
            if(TextUtils.isEmpty(text.getText().toString())) {
                showToast(text.getHint().toString());
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }
    public static Context getAppContext() {
        return MyApp.getInstance();
    }
    public static void showToast(String txt) {
        Toast.makeText(getAppContext(), txt, Toast.LENGTH_LONG).show();
    }

    /**
     * 校验是否为手机号码号段，null 时返回 true
     */
    public static boolean isPhoneNumber(String phonenumber) {
        boolean result = true;

        if (phonenumber != null) {
            // matches requires the whole string to fit: one of the listed three-digit prefixes
            // followed by exactly eight digits, eleven digits in all.
            result = phonenumber.matches("^(13[0-9]|14[5-9]|15[012356789]|166|17[0-8]|18[0-9]|19[8-9])[0-9]{8}$");
        }

        return result;
    }

    /**
     * 按 luhm 算法计算银行卡号的校验位
     *
     * <p>从右边第一位起，偶数位乘以2后拆分相加，奇数位直接累加；
     * 总和最后一位为0时校验位为'0'，否则为（10 - 最后一位）。
     *
     * <p>参数为空或含非数字时返回 'N'
     */
    public static char computeLuhnCheckDigit(String bankCard) {
        char[] digitAry = null;
        if (bankCard == null || bankCard.trim().length() == 0 || !bankCard.matches("\\d+"))
            return 'N';

        digitAry = bankCard.trim().toCharArray();

        int luhmSum = 0;
        // j counts positions from the rightmost digit starting at 0, so the digit next to where
        // the check digit will go is doubled; a doubled value above 9 has its digits summed, e.g.
        // 8 gives 16, then 1 + 6 = 7.
        for (int i = digitAry.length - 1, j = 0; i >= 0; i--, j++) {
            int k = digitAry[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }

        // For example, "7992739871" sums to 67, so the check digit is 10 - 7 = 3.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 按 luhm 算法校验卡号最后一位是否正确
     */
    public static boolean isValidCardNumber(String cardNumber) {

        // Everything except the last character is the payload, and an 'N' result means the payload
        // is empty or not all digits. For example, "79927398713" passes because its payload yields
        // '3'. The argument must be non-null and non-empty, or substring throws.
        if (computeLuhnCheckDigit(cardNumber.substring(0, cardNumber.length() - 1)) == 'N')
            return false;

        if (cardNumber.charAt(cardNumber.length() - 1) != computeLuhnCheckDigit(cardNumber
                .substring(0, cardNumber.length() - 1)))
            return false;

        return true;
    }
}
