/*
 * Builds a picker for choosing a booking day and then a half-hour slot on that day, reaching about
 * a year ahead. initPickerData fills times with today's remaining slots and with 48 slots for each
 * of the next 364 days. It fills months with one entry per day from buildMonths, and drops today
 * from months when today has no slots, so the two lists stay index-aligned. It then calls
 * showPicker to build the OptionsPickerView over both lists. Callers then call show; the finish
 * button returns the chosen indices to the listener, and getMonth, getTime and toMillis turn them
 * back into a day, a slot and epoch milliseconds.
 */
package app.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.MonthInfo;
import com.dravevio.jfcarport.model.info.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 预订时间选择器封装
 *
 */
public class BookingPicker {
    /**
     * One entry per bookable day, each built from that day's calendar time in milliseconds; it
     * feeds the picker's first column and is replaced by each initPickerData call.
     */
    public List<MonthInfo> months = new ArrayList<>();

    /**
     * Parallel to months: index k of both lists refers to day k counted from today (from
     * tomorrow once today has no slot left), and getMonth and getTime rely on that shared index.
     */
    public List<List<TimeInfo>> times = new ArrayList<>();

    /**
     * Passed to OptionsPickerBuilder in showPicker.
     */
    public Context context;

    /**
     * Decor view handed to setDecorView in showPicker; the one-argument constructor leaves it
     * null.
     */
    public ViewGroup parent;

    /**
     * Null until showPicker runs. show and both button handlers dereference it.
     */
    public OptionsPickerView picker;

    /**
     * Renders the current time as a two-digit 24-hour value that initPickerData parses to an int
     * from 0 to 23; minuteFormat does the same for 0 to 59.
     */
    public SimpleDateFormat hourFormat;

    public SimpleDateFormat minuteFormat;

    public BookingPicker(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        hourFormat = new SimpleDateFormat("HH", Locale.CHINA);
        minuteFormat = new SimpleDateFormat("mm", Locale.CHINA);
    }

    public BookingPicker(Context context) {
        this.context = context;
        hourFormat = new SimpleDateFormat("HH", Locale.CHINA);
        minuteFormat = new SimpleDateFormat("mm", Locale.CHINA);
    }

    /**
     * The index is the picker's first-column position; it is only valid after initPickerData,
     * since months starts empty.
     */
    public MonthInfo getMonth(int month) {
        return months.get(month);
    }

    /**
     * The second index is the slot within that day's list; for example, (0, 0) is the earliest
     * remaining slot on the first listed day.
     */
    public TimeInfo getTime(int month, int time) {
        return times.get(month).get(time);
    }

    public void initPickerData(final String title, final OnOptionsSelectListener listener) {
        List<TimeInfo> toDayTimes = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int hour = Integer.parseInt(hourFormat.format(cal.getTime()));
        int minute = Integer.parseInt(minuteFormat.format(cal.getTime()));

        // Today's slots depend on the current minute. At 09:10 the list starts 09:30, 10:00 and
        // runs to 23:30. At 09:40 it starts 10:00, 10:30.
        for (int i = minute < 30 ? hour : hour + 1; i < 24; i++) {
            // When i is the current hour, minute is below 30 (otherwise the loop started at hour +
            // 1), so only that hour's :30 slot is still ahead.
            if (i == hour) {
                if (minute < 30) {
                    // Hours below 10 get a leading zero so every slot reads HH:mm, e.g. 09:30,
                    // which is the form toMillis appends to a date.
                    if (i < 10) {
                        toDayTimes.add(new TimeInfo("0" + i + ":30"));
                    } else {
                        toDayTimes.add(new TimeInfo(i + ":30"));
                    }
                } else {
                    if (i < 10) {
                        toDayTimes.add(new TimeInfo("0" + i + ":00"));
                        toDayTimes.add(new TimeInfo("0" + i + ":30"));
                    } else {
                        toDayTimes.add(new TimeInfo(i + ":00"));
                        toDayTimes.add(new TimeInfo(i + ":30"));
                    }
                }
            } else {
                // Every later hour of today offers both its :00 and :30 slots.
                if (i < 10) {
                    toDayTimes.add(new TimeInfo("0" + i + ":00"));
                    toDayTimes.add(new TimeInfo("0" + i + ":30"));
                } else {
                    toDayTimes.add(new TimeInfo(i + ":00"));
                    toDayTimes.add(new TimeInfo(i + ":30"));
                }
            }
        }
        // From 23:30 nothing is left today, so both lists start tomorrow.
        if (!toDayTimes.isEmpty()) {
            times.add(toDayTimes);
        }
        //之后364天每天的全部时段
        for (int j = 0; j < 364; j++) {
            // One full day: 24 hours × 2 = 48 slots, from 00:00 to 23:30.
            List<TimeInfo> times_data = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    times_data.add(new TimeInfo("0" + i + ":00"));
                    times_data.add(new TimeInfo("0" + i + ":30"));
                } else {
                    times_data.add(new TimeInfo(i + ":00"));
                    times_data.add(new TimeInfo(i + ":30"));
                }
            }
            times.add(times_data);
        }

        // buildMonths always returns 365 days starting today, while times has 365 lists only when
        // today kept a slot; removing day 0 otherwise makes both lists 364 long. For example, at
        // 23:45 today is empty, times holds 364 full days, and months drops today to match.
        months = buildMonths();
        if (toDayTimes.isEmpty()) {
            months.remove(0);
        }

        // Builds the picker right away; it is not displayed until show is called.
        showPicker(title, listener);
    }

    /**
     * Returns -1 when the joined text does not parse, because DateUtils2.parseMillis reports
     * failure that way.
     */
    public long toMillis(MonthInfo monthInfo, TimeInfo timeInfo) {
        // The chosen day (its date) at the chosen time of day ("HH:mm").
        return DateUtils2.parseDateTime(DateUtils2.formatMillis(monthInfo.timeMillseconds, DateUtils2.dateFormat) + " " + timeInfo.text + ":00");
    }

    /**
     * Produces 365 consecutive days starting today. Each MonthInfo keeps the current time of day,
     * because the calendar comes from Calendar.getInstance and only the date fields are changed.
     */
    public final ArrayList<MonthInfo> buildMonths() {
        ArrayList<MonthInfo> result = new ArrayList<>();

        SimpleDateFormat df = new SimpleDateFormat("MM月dd日", Locale.CHINA);

        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curMonth = cal.get(Calendar.MONTH) + 1;
        int curDay = cal.get(Calendar.DATE); //获取日

        // Days in the current month, used to tell whether curDay + i still falls inside it.
        int curDays = cal.getActualMaximum(Calendar.DATE);

        for (int i = 0; i < 365; i++) {
            int addDay = curDay + i;
            MonthInfo info = null;
            // Still within this month: year and month are untouched, so setting the day is enough.
            if ((curDays - addDay) >= 0) {
                cal.set(Calendar.DAY_OF_MONTH, curDay + i);
                df.format(cal.getTime());
                info = new MonthInfo(cal.getTimeInMillis());
            } else {
                // Past the month end, year and month are reset to the current ones and an
                // out-of-range day is set, which the lenient Calendar rolls forward. For example,
                // on the 30th of a 31-day month, i = 2 sets day 32 and yields the 1st of the next
                // month. Resetting on each pass keeps earlier roll-overs from adding up.
                cal.set(Calendar.YEAR, curYear);
                cal.set(Calendar.MONTH, curMonth - 1);
                cal.set(Calendar.DAY_OF_MONTH, curDay + i);
                df.format(cal.getTime());
                info = new MonthInfo(cal.getTimeInMillis());
            }
            result.add(info);
        }
        return result;
    }

    /**
     * Builds the picker without showing it, using a custom layout whose finish, cancel and title
     * views are wired here. The click handlers read the picker field, which is assigned further
     * down, before the picker can be shown.
     */
    public void showPicker(final String title, final OnOptionsSelectListener listener) {
        OptionsPickerBuilder pvOption = new OptionsPickerBuilder(context, listener);
        pvOption.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finishButton = v.findViewById(R.id.tv_finish);
                TextView cancelButton = v.findViewById(R.id.tv_cancel);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                finishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finish runs returnData() before dismiss(); cancel runs only dismiss().
                        picker.returnData();
                        picker.dismiss();
                    }
                });
                tvTitle.setText(title);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.dismiss();
                    }
                });
            }
        });
        pvOption.setDecorView(parent);
        pvOption.isDialog(false);
        pvOption.setLineSpacingMultiplier(2.0f);
        pvOption.setContentTextSize(15);
        // Opens on the first day and that day's first slot.
        pvOption.setSelectOptions(0, 0);
        pvOption.isRestoreItem(false);

        pvOption.isCenterLabel(false);
        pvOption.setLabels("", "", "");

        pvOption.setBackgroundId(0x33000000);
        pvOption.setTypeFace(Typeface.SANS_SERIF);

        picker = pvOption.build();

        // Second-column list k is times.get(k) and pairs with months.get(k); the equal lengths set
        // up in initPickerData keep that pairing valid.
        picker.setPicker(months, times);
    }

    public void show() {
        // Shows the picker built by showPicker. Requires showPicker to have run first, otherwise
        // picker is null.
        picker.show();
    }
}
