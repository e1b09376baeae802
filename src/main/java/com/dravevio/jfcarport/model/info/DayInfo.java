/*
 * Precomputes the labels for one calendar day from a millisecond timestamp, using the utilcode
 * TimeUtils helpers, and stores free and valid flags beside them. Both constructors derive week
 * and day the same way; the two-argument one always marks the day as valid.
 */
package com.dravevio.jfcarport.model.info;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class DayInfo {

    public static final String TAG = "DayInfo";
    public long millseconds;

    public String week;

    public String day;

    public boolean isFree;

    public boolean mValid;

    public DayInfo(long time, boolean isFree, boolean valid) {
        millseconds = time;
        mValid = valid;
        this.isFree = isFree;
        // Strips the prefix so that only the weekday part of the name remains.
        week = TimeUtils.getChineseWeek(time).replace("星期", "");
        // Today shows the fixed label; any other day shows its two-digit day of month in the
        // default time zone, so the 5th gives "05".
        day = TimeUtils.isToday(time)
                ? "今天" : TimeUtils.millis2String(time, new SimpleDateFormat("dd"));
    }

    public DayInfo(long time, boolean isFree) {
        millseconds = time;
        week = TimeUtils.getChineseWeek(time).replace("星期", "");
        day = TimeUtils.isToday(time)
                ? "今天" : TimeUtils.millis2String(time, new SimpleDateFormat("dd"));
        mValid = true;
        this.isFree = isFree;
    }

}
