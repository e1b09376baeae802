/*
 * Lets the user pick a car-use period. The calendar offers dates from today to three months ahead;
 * for modes 0 and 10, a two-column wheel also sets the hour and the half hour. The first calendar
 * tap sets startDate and the second sets endDate. Confirming the wheel appends " HH:mm:ss" to
 * whichever of the two is being timed, and cancelling it wipes both. computeTimeIndex and the
 * wheel's change listener move same-day times forward past the current time or the chosen start
 * hour. OK then checks the range by mode and opens the next screen, returns a result, or posts an
 * event bus message.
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
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessConfirmationActivity;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.util2.DateUtils2;
import app.calendar.cell.DayCustomViewBinder;
import app.calendar.cell.CellStateStyler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

//用车时间的选择
public class DateActivity extends Activity {

    private CalendarPickerView calendarView;
    /**
     * Formats calendar taps as "yyyy-MM-dd". isSameDay also parses with it and reads only that
     * prefix, so a value that already has a time appended still works.
     */
    private SimpleDateFormat dateFormat;
    //数据存储
    private String startDate, endDate, pendingEndDate;
    /**
     * Mode from the caller. Modes 0 and 10 add time picking and compare full date-times. Modes 1,
     * 2 and 11 use plain dates and need at least one whole day between start and end.
     */
    private int type = 0;
    /**
     * These four values are passed on unchanged to BusinessConfirmationActivity in mode 1.
     */
    private ArrayList<BusinessWeddingCarInfo> selectedList;
    private String totalMoney;
    private String serviceFee;
    private String deposit;
    private TextView totalDaysText, startDateText, endDateText,
            startTimeText, endTimeText, okButton;
    /**
     * Holds the most recently built wheel. The change listener in buildTimePicker snaps the
     * selection through this field, so it must be assigned before the wheel is shown.
     */
    private OptionsPickerView timePicker;
    private ImageView backIcon;
    /**
     * hours holds "00" to "23" in order, so an hour's list index equals its numeric value; minutes
     * holds only "00" and "30".
     */
    private List<String> hours, minutes;
    /**
     * hourIndex stays -1 until a start time is confirmed, and computeTimeIndex and the same-day
     * end check test for that. minuteIndex keeps the start's minute column for the end wheel's
     * default.
     */
    private int minuteIndex = 0, hourIndex = -1;
    /**
     * Forwarded to MortgageMethodActivity in mode 0.
     */
    private OrderInfo orderInfo;
    private CarInfo carInfo;
    private View contentView;

    /**
     * The extra keys written here must match the strings read back in onCreate, including the "Tz"
     * suffixes.
     */
    public static void start(Context context, int type, ArrayList<BusinessWeddingCarInfo> selectedList, String totalMoney, String serviceFee, String deposit) {
        Intent intent = new Intent(context, DateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("selectedList", selectedList);
        intent.putExtra("totleMoneyTz", totalMoney);
        intent.putExtra("serviceFeeTz", serviceFee);
        intent.putExtra("depositTz", deposit);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        // String.valueOf of an int is never empty, so the type extra is always read, and 0 is used
        // when it is absent.
        if (!TextUtils.isEmpty(String.valueOf(type))) {
            type = getIntent().getIntExtra("type", 0);
        }
        totalMoney = getIntent().getStringExtra("totleMoneyTz");
        serviceFee = getIntent().getStringExtra("serviceFeeTz");
        deposit = getIntent().getStringExtra("depositTz");
        selectedList = getIntent().getParcelableArrayListExtra("selectedList");
        orderInfo = getIntent().getParcelableExtra("mOederInfo");
        carInfo = getIntent().getParcelableExtra("mCarInfo");
        initViews();
    }

    private void initViews() {
        initTimeLists();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        totalDaysText = findViewById(R.id.test_tv);
        startDateText = findViewById(R.id.tv_start_date);
        endDateText = findViewById(R.id.tv_end_date);
        startTimeText = findViewById(R.id.tv_start_time);
        endTimeText = findViewById(R.id.tv_end_time);
        okButton = findViewById(R.id.btn_ok);
        backIcon = findViewById(R.id.ic_cha_back);
        calendarView = findViewById(R.id.calendar_view);
        calendarView.setTypeface(Typeface.DEFAULT);
        // Sets the upper bound of the calendar: only dates up to three months from now can be
        // chosen.
        final Calendar max = Calendar.getInstance();
        max.add(Calendar.MONTH, 3);
        setStatusBarTransparent();
        applyFitsSystemWindows(true);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
                        Toast.makeText(DateActivity.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                    }else{
                        // compareDateTime parses with a seconds-level pattern. If a date was
                        // tapped but its wheel never confirmed, the value lacks a time, parsing
                        // fails, and the result 0 is rejected like an end that is not after the
                        // start.
                        int datematchvalue = compareDateTime(startDate, endDate);
                        // Only 3 (end after start) is accepted. 1 (end before start), 2 (equal)
                        // and 0 (parse failure) are rejected.
                        if (datematchvalue != 3) {
                            Toast.makeText(DateActivity.this, "用车时间错误，请重新选择", Toast.LENGTH_SHORT).show();
                        } else {
                            MortgageMethodActivity.start(DateActivity.this, 0, type, orderInfo, carInfo, startDate, endDate);
                            finish();
                        }
                    }
                } else if(type == 1){
                    //跳转
                    if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
                        Toast.makeText(DateActivity.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                    }else{
                        //计算用车时间天数
                        Integer totalDays = Integer.valueOf(getDaysBetween(startDate, endDate));
                        // getDaysBetween truncates to whole days, so start and end on the same
                        // date give 0 and are refused.
                        if (totalDays < 1) {
                            Toast.makeText(DateActivity.this, "用车时间最少选择一天", Toast.LENGTH_SHORT).show();
                        } else {
                            BusinessConfirmationActivity.start(DateActivity.this, selectedList, totalMoney, serviceFee, deposit, startDate, endDate);
                            finish();
                        }
                    }
                } else if(type ==11 || type == 2){
                    // Modes 11 and 2 hand the plain dates back to the calling activity instead of
                    // opening a new screen.
                    if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
                        Toast.makeText(DateActivity.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //计算用车时间天数
                    Integer totalDays = Integer.valueOf(getDaysBetween(startDate, endDate));
                    if (totalDays < 1) {
                        Toast.makeText(DateActivity.this, "用车时间最少选择一天", Toast.LENGTH_SHORT).show();
                    } else {
                        // The caller reads the result under the keys "startDate" and "endDate".
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("startDate", startDate);
                        bundle.putString("endDate", endDate);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }else if(type == 10){
                    if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
                        Toast.makeText(DateActivity.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Mode 10 checks full date-times the same way as mode 0, but reports the range
                    // through the event bus instead of starting an activity.
                    int datematchvalue = compareDateTime(startDate, endDate);
                    if (datematchvalue != 3) {
                        Toast.makeText(DateActivity.this, "用车时间错误，请重新选择", Toast.LENGTH_SHORT).show();
                    } else {
                        //发送订单详情时间通知
                        String msg = "OrderDetailsTime;" + startDate + ";" + endDate + ";";
                        EventBus.getDefault().post(msg);
                        finish();
                    }
                }
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        calendarView.setCustomDayView(new DayCustomViewBinder());
        // Range mode delivers the start and end as two separate onDateSelected calls, and the
        // handler below tells them apart by whether startDate is still empty.
        CalendarPickerView.FluentInitializer initializer = calendarView.init(Calendar.getInstance().getTime(), max.getTime(), Locale.SIMPLIFIED_CHINESE);
        initializer.inMode(CalendarPickerView.SelectionMode.RANGE);
        // Today is preselected during init and then cleared on the next lines, so the screen opens
        // with nothing selected.
        initializer.withSelectedDate(new Date());
        calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new CellStateStyler()}));
        calendarView.clearSelectedDates();
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // startDate is null before the first tap and "" after clearSelection;
                // TextUtils.isEmpty covers both cases.
                if (TextUtils.isEmpty(startDate)) {
                    //First time
                    startDate = dateFormat.format(date);
                    // Keeps the start's plain date so the second tap can tell whether the end
                    // falls on the same day.
                    pendingEndDate = dateFormat.format(date);
                    Log.i("商务选择的开始时间", startDate);
                    if (type == 0 || type == 10) {
                        // j is the default hour index and k the default minute index for a start
                        // wheel. For today, at 14:10 they give 14:30, and at 14:40 they give
                        // 15:00.
                        int j = computeTimeIndex(true, 1, startDate);
                        int k = computeTimeIndex(true, 2, startDate);
                        buildTimePicker("请选择取车时间", "下一步", j, k, startDate).show();
                    } else {
                        refreshDisplay();
                    }
                } else {
                    endDate = dateFormat.format(date);
                    // The end is on the same day as the start. If the confirmed start hour is 23,
                    // no later hour remains that day, so the whole selection is reset. Modes
                    // without a wheel leave hourIndex at -1 and skip this check.
                    if (pendingEndDate.equals(endDate)) {
                        //如果时间和原来一样（都不可选）
                        if (-1 != hourIndex) {
                            int hour = Integer.parseInt(hours.get(hourIndex));
                            if (hour >= 23) {
                                Toast.makeText(DateActivity.this, "结束时间当天不可选", Toast.LENGTH_SHORT).show();
                                clearSelection();
                                return;
                            }
                        }
                    }
                    Log.i("商务选择的结束时间", endDate);
                    if (type == 0 || type == 10) {
                        //这里区分是否是当日
                        int j = computeTimeIndex(false, 1, endDate);
                        int k = computeTimeIndex(false, 2, endDate);
                        buildTimePicker("请选择还车时间", "确定", j, k, endDate).show();
                    } else {
                        refreshDisplay();
                    }
                }
            }

            @Override
            public void onDateUnselected(Date date) {
                // Any unselection discards both dates and their times, so the user starts the
                // range over.
                clearSelection();
            }
        });

        // Taps outside the allowed range are ignored here.
        calendarView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {
            }
        });

    }

    /**
     * From Lollipop on, content is laid out behind a translucent status bar; KitKat gets only the
     * translucent flag. applyFitsSystemWindows then pads the layout back below the bar.
     */
    public void setStatusBarTransparent() {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Builds the 24 zero-padded hours and the two half-hour marks that the wheel and
     * computeTimeIndex index into.
     */
    private void initTimeLists() {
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
     * Resets the dates, the shown texts and the remembered start time. Without the index reset, a
     * later end wheel would default from an old start hour.
     */
    private void clearSelection() {
        startDate = "";
        pendingEndDate = "";
        endDate = "";
        startDateText.setText("");
        endDateText.setText("");
        startTimeText.setText("");
        endTimeText.setText("");
        totalDaysText.setText("");
        //重置选择时间（防上次选到）
        hourIndex = -1;
        minuteIndex = 0;
    }

    /**
     * 比较两个 "yyyy-MM-dd HH:mm:ss" 格式的时间
     *
     * @return 1 结束早于开始，2 两者相同，3 结束晚于开始，解析失败为 0
     */
    public static int compareDateTime(String startDate, String endDate) {
        // Returns 0 if either string does not fully match "yyyy-MM-dd HH:mm:ss", so plain dates
        // without a time always give 0. A null argument is not caught here.
        int value = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(startDate);
            dt2 = df.parse(endDate);
            if (dt2.getTime() < dt1.getTime()) {
                value = 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                value = 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                value = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * index and minuteIndex are the default hour and minute indexes. date is the plain day being
     * timed; the change listener uses it to limit same-day choices.
     */
    private OptionsPickerView buildTimePicker(String title, String sureText, final int index, final int minuteIndex, final String date) {
        OptionsPickerBuilder pvTime = new OptionsPickerBuilder(DateActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An empty endDate means this wheel is timing the start; otherwise it is timing
                // the end.
                if (TextUtils.isEmpty(endDate)) {
                    // The seconds part reuses the minutes list at the third option index. Only two
                    // columns are set, so this is expected to be the first entry, "00", giving for
                    // example "…-05 14:30:00".
                    startDate += " " + hours.get(options1) + ":" + minutes.get(options2) + ":" + minutes.get(options3);
                    long startTime = DateUtils2.parseDateTime(startDate);
                    startDateText.setText(DateUtils2.formatMillis(startTime, DateUtils2.monthDayFormat));
                    startTimeText.setText(DateUtils2.weekdayName(startTime) + " " + DateUtils2.formatMillis(startTime, DateUtils2.timeFormat));
                    // OK stays disabled until the end time is confirmed. hourIndex and the
                    // minuteIndex field record the start so the end wheel's defaults and the 23:00
                    // same-day check can use them.
                    okButton.setClickable(false);
                    hourIndex = options1;
                    DateActivity.this.minuteIndex = options2;
                } else {
                    endDate += " " + hours.get(options1) + ":" + minutes.get(options2) + ":" + minutes.get(options3);
                    long endTime = DateUtils2.parseDateTime(endDate);
                    endDateText.setText(DateUtils2.formatMillis(endTime, DateUtils2.monthDayFormat));
                    endTimeText.setText(DateUtils2.weekdayName(endTime) + " " + DateUtils2.formatMillis(endTime, DateUtils2.timeFormat));
                    // With both times set, the duration text can be computed, for example 1天1小时30分
                    // for a start at 09:30 and an end at 11:00 the next day.
                    okButton.setClickable(true);
                    totalDaysText.setText(getDurationText(startDate, endDate));
                }
            }
        });
        pvTime.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling either wheel drops the whole range, not just the time being edited.
                calendarView.clearSelectedDates();
                //Reset all
                clearSelection();
            }
        });
//添加联动监听
        pvTime.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                try {
                    // Limits take effect only when the timed day is today. An hour scrolled below
                    // the default hour index is snapped back to it, since the index equals the
                    // hour.
                    if (isSameDay(date)) {
                        if (options1 < index) {//如果时间小于当前时间，设置成当前时间
                            timePicker.setSelectOptions(index);
                        } else if (options1 == index) {
                            //最接近的整点 最近33分 选中30分
                            if (1 == minuteIndex && options2 == 0) {
                                //分钟
                                timePicker.setSelectOptions(options1, minuteIndex);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        pvTime.setSubmitText(sureText);
        pvTime.setCancelText("取消");
        pvTime.setTitleText(title);
        pvTime.setSubCalSize(15);
        pvTime.setTitleSize(18);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(Color.GREEN);
        pvTime.setCancelColor(Color.parseColor("#999999"));
        pvTime.setTitleBgColor(android.graphics.Color.WHITE);
        pvTime.setBgColor(Color.WHITE);
        pvTime.setContentTextSize(18);
        pvTime.isCenterLabel(false);
        pvTime.setCyclic(false, false, false);
        // Opens on the computed defaults. The third index is unused because only two columns are
        // populated below.
        pvTime.setSelectOptions(index, minuteIndex, 0);
        pvTime.setOutSideCancelable(false);
        pvTime.isRestoreItem(true);
        timePicker = pvTime.build();
        // Passing null as the third list leaves the wheel with only the hour and minute columns.
        timePicker.setNPicker(hours, minutes, null);
        return timePicker;
    }

    /**
     * Parses with "yyyy-MM-dd HH:mm", which ignores the trailing seconds of stored values. Returns
     * "" if parsing fails; a negative difference gives negative parts, because integer division
     * truncates toward zero.
     */
    public String getDurationText(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date durationStart = sdf.parse(startTime);
            Date durationEnd = sdf.parse(endTime);
            long diff = durationEnd.getTime() - durationStart.getTime();
            // The millisecond difference is split into whole days, then hours, then minutes. 25.5
            // hours gives 1 day, 1 hour and 30 minutes.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes1 = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            return days + "天" + hours + "小时" + minutes1 + "分";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Used by the modes without a wheel. It shows the raw dates, and once the end is set it
     * enables OK and shows the whole-day count.
     */
    public void refreshDisplay() {
        if (TextUtils.isEmpty(endDate)) {
            startDateText.setText(startDate);
            okButton.setClickable(false);
        } else {
            endDateText.setText(endDate);
            okButton.setClickable(true);
            totalDaysText.setText("用车总天数" + getDaysBetween(startDate, endDate) + "天");
        }
    }

    public void applyFitsSystemWindows(boolean fitsSystemWindows) {
        // The first child of the content frame is looked up once and cached for later calls.
        if (contentView == null) {
            contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        contentView.setFitsSystemWindows(fitsSystemWindows);
    }

    /**
     * Both strings are read as "yyyy-MM-dd", so any time suffix is ignored and the division
     * truncates. For example, the 5th to the 7th gives "2". Returns "" if parsing fails.
     */
    public String getDaysBetween(String dateFrom, String dateTo) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date startDate = sdf.parse(dateFrom);
            Date endDate = sdf.parse(dateTo);
            long diff = endDate.getTime() - startDate.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            return String.valueOf(days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 计算时间选择器默认选中的下标（区分是否为当天）
     *
     * @return line 为 1 时返回小时下标，为 2 时返回分钟下标
     */
    private int computeTimeIndex(boolean s, int line, String startDate) {
        // When s is true this fills a start wheel, otherwise an end wheel. A line of 1 asks for
        // the hour index and 2 for the minute index. Any exception, or any other line value,
        // yields 0.
        int timeStart = 0;
        try {
            SimpleDateFormat StartDateUseCar = new SimpleDateFormat("HH:mm", Locale.CHINA);
            String curTimetime = StartDateUseCar.format(new Date());
            String[] curTimes = curTimetime.split(":");
            if (curTimes.length == 0) {
                return 0;
            }
            int timehour = Integer.parseInt(curTimes[0]);
            // For an end wheel, once a start hour is confirmed, the base hour is that start hour
            // instead of the current hour. The current minute is still taken from the clock.
            if (!s && -1 != hourIndex) {
                timehour = Integer.parseInt(hours.get(hourIndex));
            }
            int timeMinu = Integer.parseInt(curTimes[1]);
            if (1 == line) {
                //验证是否为当天
                boolean issame = isSameDay(startDate);
                if (issame) {
                    if (s) {
                        // Start on today: at :30 or later the current half hour has passed, so the
                        // next hour is used, for example 14:40 gives hour 15. At 23:30 or later it
                        // returns 0.
                        if (timeMinu >= 30) {
                            if (23 == timehour) {
                                return 0;
                            } else {
                                timehour = timehour + 1;
                            }
                        }
                        timeStart = timehour;
                    } else {
                        // End on today: the default is one hour after the base hour, whatever the
                        // minute, except that a base of 23 at :30 or later gives 0.
                        if (timeMinu >= 30) {
                            if (23 == timehour) {
                                timeStart = 0;
                            } else {
                                timeStart = timehour + 1;
                            }
                        } else {
                            timeStart = timehour + 1;
                        }
                    }
                } else {
                    // On any other day the base hour is used unchanged: the current hour for a
                    // start, or the start's hour for an end.
                    timeStart = timehour;
                }
                return timeStart;
            } else if (2 == line) {
                if (s) {
                    //当前分钟小于30时默认选中30分
                    if (timeMinu < 30) {
                        timeStart = 1;
                    }
                } else {
                    // End minute: both branches give the start's minute index, so the end defaults
                    // to the same half hour as the start.
                    boolean issame = isSameDay(startDate);
                    if (issame) {
                        return minuteIndex;
                    }
                    switch (minutes.get(minuteIndex)) {
                        case "00":
                            timeStart = 0;
                            break;
                        case "30":
                            timeStart = 1;
                            break;
                    }
                }

                return timeStart;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean isSameDay(String startDate) throws ParseException {
        // Compares year and day of year with the current moment in the default time zone.
        // dateFormat parses only the "yyyy-MM-dd" prefix and throws ParseException if the string
        // has none.
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        Calendar dateOfSel = Calendar.getInstance();
        dateOfSel.setTime(dateFormat.parse(startDate));
        if (dateOfSel.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                dateOfSel.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0) {
            return true;
        } else {
            return false;
        }
    }
}
