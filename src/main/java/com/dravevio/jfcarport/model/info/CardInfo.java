/*
 * Bank card record filled field by field; its only logic returns the tail of the card number for
 * display.
 */
package com.dravevio.jfcarport.model.info;

public class CardInfo {

    public String bandIdCard;
    public String bandTel;
    public String bandUserName;
    public String bankCardNumber;
    public String bankId;
    public String bankName;
    public String createTime;
    public int id;
    public int type;
    public Object updateTime;
    public int userId;

    /**
     * For "6222021234567890" the result is "7890", and numbers shorter than four characters are
     * returned whole. bankCardNumber must be non-null, because length() is called on it first.
     */
    public String getLast_num() {
        int length = bankCardNumber.length();
        if (length < 4) {
            return bankCardNumber;
        }
        String substring = bankCardNumber.substring(length - 4, length);

        return substring;

    }
}
