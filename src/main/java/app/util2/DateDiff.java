/*
 * Parses two "yyyy-MM-dd HH:mm:ss" strings and either splits the absolute gap between them into
 * days, hours, minutes and seconds, or reports which one is earlier. Each call creates its own
 * SimpleDateFormat, and both methods absorb parse failures, returning zeros or 0 instead of
 * throwing.
 */
package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获得两时间差
 *
 */
public final class DateDiff {

    /**
     * 两个date之间的差值，按天，小时，分钟，秒分
     *
     * @param date1 格式为“yyyy-MM-dd HH:mm:ss”
     * @param date2 格式为“yyyy-MM-dd HH:mm:ss”
     * @return long数组<br>
     * 分别代表差值的 的天，小时，分钟，秒
     */
    public static long[] splitDuration(String date1, String date2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;

        try {
            // 转换为date类型
            Date d1 = simpleDateFormat.parse(date1);
            Date d2 = simpleDateFormat.parse(date2);

            // 转换为毫秒
            long time1 = d1.getTime();
            long time2 = d2.getTime();

            long diffTime;
            // Argument order does not matter; only the absolute gap is split.
            if (time1 < time2) {
                diffTime = time2 - time1;
            } else {
                diffTime = time1 - time2;
            }

            // Each unit is the total count minus the larger units already taken. For example,
            // 93,784,000 ms gives days 1, hours 26 - 24 = 2, minutes 1563 - 1440 - 120 = 3, and
            // seconds 93784 - 86400 - 7200 - 180 = 4.
            days = diffTime / 1000 / 60 / 60 / 24;
            hours = diffTime / 1000 / 60 / 60 - (24 * days);
            minutes = diffTime / 1000 / 60 - (24 * 60 * days) - (60 * hours);
            seconds = diffTime / 1000
                    - (24 * 60 * 60 * days)
                    - (60 * 60 * hours)
                    - (60 * minutes);

        } catch (ParseException e) {
            // After a parse failure the method still returns, with all four values 0.
            e.printStackTrace();
        }
        return new long[]{days, hours, minutes, seconds};
    }
    /**
     * 比较日期先后
     *
     * @param date1 开始时间
     * @return 1：date2早于date1，2：相同，3：date2晚于date1，解析失败为0
     */
    public static int compareTimes(String date1, String date2) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int result = 0;
        try {
            Date d1 = formatter.parse(date1);
            Date d2 = formatter.parse(date2);

            if (d2.getTime() < d1.getTime()) {
                result = 1;
            } else if (d2.getTime() == d1.getTime()) {
                result = 2;
            } else if (d2.getTime() > d1.getTime()) {
                result = 3;
            }
        } catch (Exception e) {

        }
        return result;
    }
}
