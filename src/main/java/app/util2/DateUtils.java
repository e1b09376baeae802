/*
 * Builds the date choices and time texts used when picking a car. getDates gives the next DAYS
 * days starting now, and getDateLabels turns them into labels. getEndTime, formatTime and
 * daysUntil parse "yyyy-MM-dd HH:mm:ss" strings through DateUtils2 into milliseconds and do their
 * arithmetic on those values.
 */
package app.util2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选车时间：可选日期、结束时间与显示格式（字符串时间均为 yyyy-MM-dd HH:mm:ss）
 */
public class DateUtils {
    public static final int DAYS = 30;
    public static final DateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    public static List<Date> getDates() {
        List<Date> dates = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // Every entry keeps the current clock time, and the calendar moves one day per step, so
        // month and year ends roll over by Calendar rules. Entry 0 is now and entry 29 is 29 days
        // ahead.
        for (int i = 0; i < DAYS; i++) {
            dates.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public static List<String> getDateLabels() {
        List<String> labels = new ArrayList<>();
        for (Date date : getDates()) {
            long millis = date.getTime();
            labels.add(DateUtils2.formatMillis(millis, DateUtils2.monthDayFormat) + " " + DateUtils2.weekdayName(millis));
        }
        return labels;
    }

    /**
     * Adds whole calendar days to the start and keeps its clock time. For example, days = 3 turns
     * a 10:00 start into 10:00 three days later, returned in the same string format.
     */
    public static String getEndTime(int days, String startTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(DateUtils2.parseDateTime(startTime));
        cal.add(Calendar.DAY_OF_MONTH, days);
        return DateUtils2.formatMillis(cal.getTimeInMillis(), DateUtils2.dateTimeFormat);
    }

    public static String formatTime(String dateTime) {
        return DateUtils2.formatMillis(DateUtils2.parseDateTime(dateTime), monthDayTimeFormat);
    }

    /**
     * 距离结束时间（yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd）还有几天，不足一天按一天算，已过去为 0
     */
    public static long daysUntil(String endTime) {
        long millis = DateUtils2.parseDateTime(endTime);
        // The date-only form is tried only when the full date-time parse yields -1.
        if (millis == -1) {
            millis = DateUtils2.parseDate(endTime);
        }
        long left = millis - System.currentTimeMillis();
        if (left <= 0) {
            return 0;
        }
        long day = 24L * 60 * 60 * 1000;
        // Rounds up. With 36 hours left, (36h + 24h − 1ms) / 24h gives 2; exactly 24 hours left
        // gives 1.
        return (left + day - 1) / day;
    }
}
