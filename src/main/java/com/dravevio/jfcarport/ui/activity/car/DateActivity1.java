/*
 * Lets the user pick a usage period on a three-month range calendar, then returns it according to
 * the launch type. The first tapped day becomes the start and the second the end. For types 0 and
 * 10, each tap opens an hour and half-hour wheel, and the chosen time is appended to the date
 * string. The other types keep plain dates and show a whole-day count. The confirm button checks
 * the pair for the current type, then opens the business confirmation screen, sets an activity
 * result or posts an EventBus string.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessConfirmationActivity;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import app.util2.DateUtils2;
import app.calendar.cell.CellStateStyler;
import app.calendar.cell.DayCustomViewBinder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 用车日期与时间选择
 */
public class DateActivity1 extends Activity {
    /**
     * Holds "yyyy-MM-dd" after the first tap, and in types 0 and 10 gains " HH:mm:ss" once a time
     * is picked; null or "" means no start chosen yet.
     */
    public String startDate;
    public String endDate;
    public TextView totalDaysText;
    public TextView startDateView;
    public TextView endDateView;
    public TextView startTimeView;
    public TextView endTimeView;
    /**
     * Kept in a field because the wheel's change listener must reach the built picker to push the
     * selection back.
     */
    public OptionsPickerView timePicker;
    public TextView okButton;
    public CalendarPickerView calendarView;
    public ImageView closeButton;
    public View contentView;
    /**
     * Chooses the flow: 0 and 10 use time wheels, 1, 2 and 11 use whole days only.
     */
    public int type = 0;

    /**
     * Minute-list index picked for the start time; computeDefaultTime reuses it as the end's
     * default minute.
     */
    public int minuteIndex = 0;
    /**
     * Hour-list index picked for the start time, or -1 while none is picked; clearSelection
     * restores -1.
     */
    public int hourIndex = -1;
    public SimpleDateFormat dateFormat;
    public List<String> hours;
    public List<String> minutes;
    /**
     * Date-only copy of the start day, needed because startDate gets a time appended.
     */
    public String startDay;
    public String totalMoney,serviceFee,deposit;
    public ArrayList<BusinessWeddingCarInfo> selectedList;

    /**
     * Only sets the type extra, so the money strings and selectedList read in onCreate stay null
     * on this route.
     */
    public static void launch(Context context, int type) {
        Intent starter = new Intent(context, DateActivity1.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);

        if(!TextUtils.isEmpty(String.valueOf(type))){
            type = getIntent().getIntExtra("type", 0);
        }
        // These extras are used only by type 1, which forwards them unchanged to the confirmation
        // screen.
        totalMoney = getIntent().getStringExtra("totleMoneyTz");
        serviceFee = getIntent().getStringExtra("serviceFeeTz");
        deposit = getIntent().getStringExtra("depositTz");
        selectedList = getIntent().getParcelableArrayListExtra("selectedList");
        initViews();
    }
    /**
     * Requires initTimeLists before any picker is built and dateFormat before isToday runs, so
     * both are set first here.
     */
    public final void initViews() {
        initTimeLists();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        totalDaysText = findViewById(R.id.test_tv);
        startDateView = findViewById(R.id.tv_start_date);
        endDateView = findViewById(R.id.tv_end_date);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        okButton = findViewById(R.id.btn_ok);
        closeButton = findViewById(R.id.ic_cha_back);
        calendarView = findViewById(R.id.calendar_view);
        calendarView.setTypeface(Typeface.DEFAULT);

        // The upper bound is three months ahead, and the lower bound passed to init below is the
        // current moment.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.MONTH, 3);  //当前日期加3个月，作为可选日期的上限
        setTransparentStatusBar();
        fitSystemWindows(true);
        // Each branch validates the pair before acting, and an early return keeps the screen open
        // with a toast.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                        Toast.makeText(DateActivity1.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // compareDateTime returns 1 when the end is earlier and 2 when equal, and both
                    // are rejected; 3 (later) and 0 (unparseable) pass.
                    int compared = compareDateTime(startDate, endDate);
                    if (compared == 1 || compared == 2) {
                        Toast.makeText(DateActivity1.this, "用车时间错误，请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (type == 1) {
                    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                        Toast.makeText(DateActivity1.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // daysBetween truncates whole days, so the same day gives 0 and is refused;
                    // start to next day gives 1.
                    if (Integer.valueOf(daysBetween(startDate, endDate)) < 1) {
                        Toast.makeText(DateActivity1.this, "用车时间最少选择一天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                   BusinessConfirmationActivity.start(DateActivity1.this,selectedList,totalMoney,serviceFee,deposit,startDate,endDate);
                    finish();
                } else if (type == 11||type == 2) {
                    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                        Toast.makeText(DateActivity1.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Integer.valueOf(daysBetween(startDate,endDate))<1){
                        Toast.makeText(DateActivity1.this, "用车时间最少选择一天", Toast.LENGTH_SHORT).show();
                    }else {
                        // The dates go back to the caller through the result intent under the keys
                        // "startDate" and "endDate".
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("startDate",startDate);
                        bundle.putString("endDate",endDate);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else if(type == 10){
                    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                        Toast.makeText(DateActivity1.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int compare = compareDateTime(startDate,endDate);
                    if (compare ==1 || compare==2){
                        Toast.makeText(DateActivity1.this, "用车时间错误，请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Posts a single string of the form OrderDetailsTime;start;end; with a
                    // trailing semicolon, which subscribers must split on ';'.
                    EventBus.getDefault().post("OrderDetailsTime" + ";" + startDate + ";" + endDate + ";");
                    finish();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Setup calendar view
        calendarView.setCustomDayView(new DayCustomViewBinder());
        CalendarPickerView.FluentInitializer selectionBuilder = calendarView.init(Calendar.getInstance().getTime(),
                nextYear.getTime(), Locale.SIMPLIFIED_CHINESE);
        selectionBuilder.inMode(CalendarPickerView.SelectionMode.RANGE);
        // The today preselection is dropped again by clearSelectedDates below, so the calendar
        // opens with nothing selected.
        selectionBuilder.withSelectedDate(new Date());
        final List<CalendarCellDecorator> decorators = new ArrayList<>();
        decorators.add(new CellStateStyler());
        calendarView.setDecorators(decorators);
        calendarView.clearSelectedDates();

        // calendarView date selected listener
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // An empty startDate means this tap sets the start, and any later tap sets the
                // end.
                if (TextUtils.isEmpty(startDate)) {
                    startDate = dateFormat.format(date);
                    startDay = dateFormat.format(date);
                    Log.i("商务选择的开始时间", startDate);
                    if (type == 0 || type == 10) {
                        Calendar now = Calendar.getInstance();
                        // From 23:30 onward the start-hour default would wrap to 0, so today is
                        // refused and all state is reset.
                        if (dateFormat.format(now.getTime()).equals(startDay)
                                && now.get(Calendar.HOUR_OF_DAY) == 23 && now.get(Calendar.MINUTE) >= 30) {
                            Toast.makeText(DateActivity1.this, "今天已无可选取车时间", Toast.LENGTH_SHORT).show();
                            calendarView.clearSelectedDates();
                            clearSelection();
                            return;
                        }
                        // Type 1 asks for the hour and type 2 for the minute index, giving the
                        // earliest slot the wheel will allow.
                        int currentHour = computeDefaultTime(true, 1, DateActivity1.this.startDate);
                        int currentMinute = computeDefaultTime(true, 2, DateActivity1.this.startDate);
                        buildTimePicker("请选择取车时间", "下一步", currentHour, currentMinute, DateActivity1.this.startDate).show();
                    } else {
                        refreshDisplay();
                    }
                } else {

                    endDate = dateFormat.format(date);
                    // A start hour of 23 leaves no later hour on the same day within the 0–23
                    // list, so a same-day end is refused.
                    if (startDay.equals(endDate)){
                        if (-1!=hourIndex && Integer.parseInt(hours.get(hourIndex))>=23){
                            Toast.makeText(DateActivity1.this, "结束时间当天不可选", Toast.LENGTH_SHORT).show();
                            clearSelection();
                            return;
                        }
                    }
                    Log.i("商务选择的结束时间", endDate);
                    if (type == 0||type == 10) {
                        int currentHour = computeDefaultTime(false, 1, DateActivity1.this.endDate);
                        int currentMinute = computeDefaultTime(false, 2, DateActivity1.this.endDate);
                        buildTimePicker("请选择还车时间", "确定", currentHour, currentMinute, DateActivity1.this.endDate).show();
                    } else {
                        refreshDisplay();
                    }
                }
            }

            @Override
            public void onDateUnselected(Date date) {
                // Any unselect in range mode resets both ends and all texts, so the user starts
                // over.
                clearSelection();
            }
        });
        calendarView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {

            }
        });
    }
    /**
     * Lollipop and newer lay the content out under a translucent status bar, while KitKat only
     * gets the translucent flag.
     */
    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);    // 全屏情况下
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Hours are the 24 two-digit strings "00" to "23"; minutes are only "00" and "30", so picker
     * indexes map straight to these lists.
     */
    public final void initTimeLists() {
        hours = new ArrayList<>();
        minutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }
        minutes.add("00");
        minutes.add("30");
    }

    /**
     * 计算时间选择器默认选中的小时或分钟位置
     */
    public final int computeDefaultTime(boolean isStart, int type, String date) {
        // The type parameter shadows the field: 1 returns an hour (0–23), 2 returns a minute
        // index. Example: at 14:40 a start today gives hour 15 and index 0 (15:00); at 14:10 it
        // gives 14 and index 1 (14:30). Any exception returns 0.
        try {
            String format = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
            String[] split = format.split(":");
            if (split.length == 0) {
                return 0;
            }
            int currentHour = Integer.parseInt(split[0]);
            // For the end, the hour base is the picked start hour, not the clock.
            if (!isStart && -1 != hourIndex) {
                currentHour = Integer.parseInt(hours.get(hourIndex));
            }
            int currentMinute = Integer.parseInt(split[1]);
            // Only today moves the hour forward; other days keep the base hour.
            if (1 == type) {
                if (isToday(date)) {
                    if (isStart) {
                        if (currentMinute >= 30) {
                            if (23 == currentHour) {
                                currentHour = 0;
                            } else {
                                currentHour++;
                            }
                        } else {
                        }
                    } else {
                        // For an end today the default is always one hour past the base, for
                        // example start hour 15 gives 16.
                        if (currentMinute >= 30) {
                            if (23 == currentHour) {
                                currentHour = 0;
                            } else {
                                currentHour++;
                            }
                        } else {
                            currentHour++;
                        }
                    }
                }
                return currentHour;
            } else if (2 == type) {
                // For the start, a clock minute below 30 selects index 1 ("30"), otherwise index 0
                // ("00") paired with the bumped hour.
                if (isStart) {
                    if (currentMinute < 30) {
                        currentMinute = 1;
                    } else {
                        currentMinute = 0;
                    }
                } else {
                    // Both paths give the start's own minute index as the end default, because the
                    // switch maps "00" to 0 and "30" to 1.
                    if (isToday(date)) {
                        currentMinute = minuteIndex;
                    } else {
                        String minute = minutes.get(minuteIndex);
                        switch (minute) {
                            case "00":
                                currentMinute = 0;
                                break;
                            case "30":
                                currentMinute = 1;
                                break;
                            default:
                                currentMinute = 0;
                                break;
                        }
                    }
                }
                return currentMinute;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds a two-wheel picker (hours, half hours) whose submit appends the time to whichever of
     * startDate and endDate is being set.
     */
    public final OptionsPickerView buildTimePicker(final String tilte, String button, final int hour, final int minuteIndex1, final String day) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int firstIndex, int secondIndex, int thirdIndex, View v) {
                // 开始时间
                if (TextUtils.isEmpty(endDate)) {
                    // thirdIndex also indexes the minute list, giving a "yyyy-MM-dd HH:mm:ss"
                    // string that DateUtils2 and compareDateTime parse.
                    startDate = startDate.concat(" ")
                            .concat(hours.get(firstIndex))
                            .concat(":")
                            .concat(
                                    minutes.get(secondIndex)
                                            .concat(":")
                                            .concat(minutes.get(thirdIndex)));
                    long current = DateUtils2.parseDateTime(startDate);
                    startDateView.setText(DateUtils2.formatMillis(current, DateUtils2.monthDayFormat));
                    startTimeView.setText(DateUtils2.weekdayName(current)
                            + " " + DateUtils2.formatMillis(current, DateUtils2.timeFormat));
                    // Confirm stays disabled until an end time exists.
                    okButton.setClickable(false);
                    // The start's indexes are stored so that the end picker's defaults and the
                    // same-day 23-hour check can use them.
                    minuteIndex = secondIndex;
                    hourIndex = firstIndex;
                } else {
                    endDate = endDate.concat(" ")
                            .concat(hours.get(firstIndex))
                            .concat(":")
                            .concat(minutes.get(secondIndex)
                                    .concat(":")
                                    .concat(minutes.get(thirdIndex)));
                    long current = DateUtils2.parseDateTime(endDate);
                    endDateView.setText(DateUtils2.formatMillis(current, DateUtils2.monthDayFormat));
                    endTimeView.setText(DateUtils2.weekdayName(current)
                            + " " + DateUtils2.formatMillis(current, DateUtils2.timeFormat));
                    okButton.setClickable(true);
                    // formatDuration parses only the leading "yyyy-MM-dd HH:mm", so the seconds
                    // suffix is ignored.
                    totalDaysText.setText(formatDuration(startDate, endDate));
                }
            }
        });
        builder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling either picker discards both dates, not just the one being timed.
                calendarView.clearSelectedDates();
                clearSelection();
            }
        });
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int firstIndex, int secondIndex, int thirdIndex) {
                try {
                    if (isToday(day)) {
                        // On today, scrolling below the minimum hour snaps back to it. At the
                        // minimum hour with a half-hour minimum, "00" is forced to "30".
                        if (firstIndex < hour) {
                            timePicker.setSelectOptions(hour);
                        } else if (firstIndex == hour) {
                            if (1 == minuteIndex1 && secondIndex == 0) {
                                timePicker.setSelectOptions(firstIndex, 1);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setSubmitText(button);
        builder.setCancelText("取消");
        builder.setTitleText(tilte);
        builder.setSubCalSize(15);
        builder.setTitleSize(18);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(Color.GREEN);
        builder.setCancelColor(0xFF999999);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.isCenterLabel(false);
        builder.setCyclic(false, false, false);
        // Opens on the computed minimum, and the third option is ignored because no third list is
        // set.
        builder.setSelectOptions(hour, minuteIndex1, 0);
        builder.setOutSideCancelable(false);
        builder.isRestoreItem(true);
        timePicker = builder.build();
        // The third list is null, so only hour and minute wheels are shown.
        timePicker.setNPicker(hours, minutes, null);
        return timePicker;
    }

    /**
     * Resets dates, texts and the start indexes to the same values a fresh screen has.
     */
    public final void clearSelection() {
        startDate = "";
        startDay = "";
        endDate = "";

        startDateView.setText("");
        endDateView.setText("");
        startTimeView.setText("");
        endTimeView.setText("");
        totalDaysText.setText("");

        hourIndex = -1;
        minuteIndex = 0;
    }

    /**
     * 比较时间
     *
     * @return 1 结束早于开始，2 相同，3 结束晚于开始，0 解析失败
     */
    public static int compareDateTime(String DATE1, String DATE2) {
        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 when either string fails to parse as "yyyy-MM-dd HH:mm:ss", so callers get 0
        // rather than an exception.
        int s = 0;
        try {
            Date dt1 = sdf.parse(DATE1);// 开始时间
            Date dt2 = sdf.parse(DATE2);// 结束时间
            if (dt2.getTime() < dt1.getTime()) {
                s = 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                s = 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                s = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
    /**
     * Returns "" when a string doesn't parse. Example: 10:00 to 12:30 the next day is 95400000 ms,
     * giving 1天2小时30分.
     */
    public String formatDuration(String d1, String d2) {
        String formatStr ="yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.CHINA);
        String s = "";
        try {
            Date date1 = sdf.parse(d1);
            Date date2 = sdf.parse(d2);

            //产生时间差对象
            long diff = date2.getTime() - date1.getTime();

            //计算时间差
            long day = diff / (24 * 60 * 60 * 1000);
            // Subtracting the whole days leaves only the hours within the last partial day, so 26
            // total hours gives 2.
            long hour = (diff / (60 * 60 * 1000) - day * 24 );
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);

            s = (day+"天"+hour+"小时"+min+"分");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }


    /**
     * Used by the date-only types: before an end exists it shows the start, then it shows the end
     * with the day count.
     */
    public void refreshDisplay() {
        if (TextUtils.isEmpty(endDate)) {
            startDateView.setText(startDate);
            okButton.setClickable(false);
        } else {
            endDateView.setText(endDate);
            okButton.setClickable(true);
            totalDaysText.setText("用车总天数" + daysBetween(startDate, endDate) + "天");
        }
    }

    /**
     * The first child of the content frame is looked up once and cached, and later calls reuse it.
     */
    public void fitSystemWindows(boolean fit) {
        if (contentView == null) {
            contentView =
                    ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        contentView.setFitsSystemWindows(fit);
    }

    /**
     * Uses integer division of the millisecond gap, so partial days are dropped; any time suffix
     * is ignored because only the leading date is parsed. Returns "" on a parse failure.
     */
    public String daysBetween(String startDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String day = "";
        try {
            Date date1 = sdf.parse(startDate);
            Date date2 = sdf.parse(endDate);
            //产生时间差对象
            long diff = date2.getTime() - date1.getTime();
            //计算时间差
            long days = diff / (1000 * 60 * 60 * 24);
            //拼装字符串
            day = String.valueOf(days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }
    /**
     * Throws ParseException unless the string begins with a "yyyy-MM-dd" date.
     */
    public boolean isToday(String day) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = dateFormat.parse(day);
        cal.setTime(date);
        // Matching year and day of year means the same calendar day in the default time zone.
        return (cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR)) &&
                (cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR) == 0);
    }
}
