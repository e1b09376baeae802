/*
 * Converts between date-time strings, epoch milliseconds and display text, and measures the gap
 * between two date strings. Most helpers parse with parseDateTime or parseDate, which go through
 * parseMillis and the shared static formats, then render the result with formatMillis or
 * weekdayName. The interval helpers build their own formats on each call. Parse failures are
 * printed, not thrown: parseMillis returns -1, and the interval helpers fall back to zero counts.
 */
package app.util2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils2 {
    /**
     * Shared format instances that the helpers here, and BookingPicker.toMillis, pass to
     * parseMillis and formatMillis.
     */
    public static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static final DateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日/HH:mm");
    public static long parseDateTime(String dateTime) {
        return parseMillis(dateTime, dateTimeFormat);
    }
    public static long parseDate(String date) {
        return parseMillis(date, dateFormat);
    }
    /**
     * Returns -1 when the text does not parse. parse reads from the start and may ignore trailing
     * text, so the date-only format accepts a full date-time string and keeps only its date.
     */
    public static long parseMillis(String value, DateFormat dateFormat) {
        long millis = -1;
        try {
            millis = dateFormat.parse(value).getTime();
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return millis;
    }
    /**
     * Reduces a yyyy-MM-dd HH:mm:ss string to its yyyy-MM-dd part by parsing it and formatting it
     * again.
     */
    public static String formatDate(String dateTime) {
        return formatMillis(parseDateTime(dateTime), dateFormat);
    }
    public static String formatMonthDay(String dateTime) {
        return formatMillis(parseDateTime(dateTime), monthDayFormat);
    }
    public static String formatTime(String dateTime) {
        return formatMillis(parseDateTime(dateTime), timeFormat);
    }
    /**
     * Day-of-week label for a yyyy-MM-dd HH:mm:ss string, as mapped by weekdayName.
     */
    public static String weekdayOf(String dateTime) {
        return weekdayName(parseDateTime(dateTime));
    }
    /**
     * Returns the absolute number of whole days between two yyyy-MM-dd strings, as text; a partial
     * day is truncated and a parse failure returns "0".
     */
    public static String daysBetween(String date1, String date2){
        String value = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long days = 0;
        try {
            Date d1 = simpleDateFormat.parse(date1);
            Date d2 = simpleDateFormat.parse(date2);

            long time1 = d1.getTime();
            long time2 = d2.getTime();

            long diffTime;
            if (time1 < time2) {
                diffTime = time2 - time1;
            } else {
                diffTime = time1 - time2;
            }

            days = diffTime / 1000 / 60 / 60 / 24;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        value = String.valueOf(days);
        return value;
    }
    public static String nextDay(String date1) {
        String value = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();

        Date d = null;
        try {
            d = simpleDateFormat.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        cal.setTime(d);
        int curDay = cal.get(Calendar.DATE); //获取日

        // Adds one day; the lenient Calendar rolls an out-of-range day into the next month or
        // year, and the time of day is kept.
        cal.set(Calendar.DATE, curDay + 1);

        value = simpleDateFormat.format(cal.getTime());

        return value;
    }
    /**
     * Parses with the date-only format and formats back, so single-digit month or day fields come
     * back zero-padded and any time part is dropped.
     */
    public static String normalizeDate(String date) {
        long value = parseDate(date);
        return formatMillis(value, dateFormat);
    }
    public static String formatMillis(long millis, DateFormat dateFormat) {
        return dateFormat.format(new Date(millis));
    }
    /**
     * Gives the absolute gap between two yyyy-MM-dd HH:mm:ss strings as "X天Y小时Z分", leaving out the
     * minute part when it is 0 and discarding seconds. For example, a 26-hour gap gives "1天2小时",
     * and a parse failure gives "0天0小时".
     */
    public static String describeInterval(String date1, String date2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long days = 0;
        long hours = 0;
        long minutes = 0;
        try {

            Date d1 = simpleDateFormat.parse(date1);
            Date d2 = simpleDateFormat.parse(date2);

            long time1 = d1.getTime();
            long time2 = d2.getTime();

            long diffTime;
            if (time1 < time2) {
                diffTime = time2 - time1;
            } else {
                diffTime = time1 - time2;
            }

            days = diffTime / 1000 / 60 / 60 / 24;
            hours = diffTime / 1000 / 60 / 60 - (24 * days);
            minutes = diffTime / 1000 / 60 - (24 * 60 * days) - (60 * hours);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(minutes == 0) {
            return days + "天" + hours + "小时";
        }

        return days + "天" + hours + "小时" + minutes + "分";
    }
    /**
     * Same split as describeInterval, but for yyyy-MM-dd HH:mm input and always including minutes;
     * for example, a 90-minute gap gives "0天1小时30分".
     */
    public static String describeDateTimeInterval(String date1, String date2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        long days = 0;
        long hours = 0;
        long minutes = 0;
        try {

            Date d1 = simpleDateFormat.parse(date1);
            Date d2 = simpleDateFormat.parse(date2);

            long time1 = d1.getTime();
            long time2 = d2.getTime();

            long diffTime;
            if (time1 < time2) {
                diffTime = time2 - time1;
            } else {
                diffTime = time1 - time2;
            }

            days = diffTime / 1000 / 60 / 60 / 24;
            hours = diffTime / 1000 / 60 / 60 - (24 * days);
            minutes = diffTime / 1000 / 60 - (24 * 60 * days) - (60 * hours);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days + "天" + hours + "小时" + minutes + "分";
    }
    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each value maps to its 周
     * label.
     */
    public static String weekdayName(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(millis));
        int w = cal.get(Calendar.DAY_OF_WEEK);
        String weekStr = null;
        if (w == 1) weekStr = "周日";
        else if (w == 2) weekStr = "周一";
        else if (w == 3) weekStr = "周二";
        else if (w == 4) weekStr = "周三";
        else if (w == 5) weekStr = "周四";
        else if (w == 6) weekStr = "周五";
        else if (w == 7) weekStr = "周六";

        return weekStr;

    }
    /**
     * Ten years as yyyy strings, current year first and then descending: i running from 10 down to
     * 1 subtracts 0 through 9 years.
     */
    public static List<String> listYears() {
        List<String> value = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy");

        Calendar cal = Calendar.getInstance();

        for (int i = 10; i > 0; i--) {
            // Resets to now on each pass so the year offsets do not accumulate.
            cal.setTime(new Date());
            cal.add(Calendar.YEAR, -(10 - i));
            value.add(df.format(cal.getTime()));
        }

        return value;
    }


}
