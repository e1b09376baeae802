/*
 * Holds a start and end time, each formatted by DateUtils2.formatMillis with the
 * monthDayTimeFormat pattern.
 */
package app.user.filter;

import app.util2.DateUtils2;

/***
 * 时间范围
 */
public class TimeRange {
    /**
     * Nothing here requires startTime to come before endTime.
     */
    public long startTime;
    public long endTime;

    public String getEndText() {
        return DateUtils2.formatMillis(this.endTime, DateUtils2.monthDayTimeFormat);
    }

    public String getStartText() {
        return DateUtils2.formatMillis(this.startTime, DateUtils2.monthDayTimeFormat);
    }
}
