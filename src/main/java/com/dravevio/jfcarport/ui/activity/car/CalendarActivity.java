/*
 * Lets the user pick a date range on a calendar and, depending on the integer "type" extra,
 * validates it and hands it on. onCreate reads the extras, then initViews builds the hour and
 * minute lists, finds the views, makes the status bar translucent and installs listeners. The date
 * listener records the first tapped day as startDate and the next as endDate, both as yyyy-MM-dd
 * strings; resetSelection empties them so the next tap starts a new range. On OK, the type decides
 * whether the range opens the business confirmation screen, is returned as an activity result, or
 * is posted on the EventBus.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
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

import app.calendar.cell.CellStateStyler;
import app.calendar.cell.DayCustomViewBinder;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessConfirmationActivity;
import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CalendarActivity extends Activity {
    /**
     * Day of the first tap, kept beside startDate and compared with endDate to spot a range that
     * starts and ends on one day.
     */
    public String currentDate;
    public String endDate;
    /**
     * Hour labels "00" to "23" and minute labels "00" and "30", built by initTimeLists.
     */
    public List<String> hours;
    public List<String> minutes;
    public String startDate;
    public View contentView;
    public ArrayList<BusinessWeddingCarInfo> selectedList;
    public ImageView backIcon;
    public TextView okButton;
    public TextView startDateView;
    public TextView endDateView;
    public String totalMoney;
    public String serviceFee;
    public String deposit;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView testTextView;
    /**
     * Index into hours, or -1 when no hour is chosen; the same-day check in onDateSelected is
     * skipped while it is -1.
     */
    public int selectedHourIndex = -1;
    public SimpleDateFormat dateFormat;
    public CalendarPickerView calendarView;
    /**
     * Selects what the OK button does: 0 and 10 compare start with end, 1 opens business
     * confirmation, 2 and 11 return the range as a result; any other value makes OK do nothing.
     */
    public int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        if (!TextUtils.isEmpty(String.valueOf(this.type))) {
            this.type = getIntent().getIntExtra("type", 0);
        }
        // The three money strings and the car list are only passed on to
        // BusinessConfirmationActivity for type 1; missing extras leave them null.
        this.totalMoney = getIntent().getStringExtra("totleMoneyTz");
        this.serviceFee = getIntent().getStringExtra("serviceFeeTz");
        this.deposit = getIntent().getStringExtra("depositTz");
        this.selectedList = getIntent().getParcelableArrayListExtra("selectedList");
        // Extras are read before initViews so type and the carried values are set; the click
        // listeners read these fields at tap time.
        initViews();
    }

    public void setTransparentStatusBar() {
        // API 21 and up lays content out behind the status bar and makes it translucent, API 19
        // and 20 only get the translucent flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public final void resetSelection() {
        // Empty strings rather than null, so the TextUtils.isEmpty checks treat the selection as
        // cleared and the next tapped day becomes the new start.
        this.startDate = "";
        this.currentDate = "";
        this.endDate = "";
        this.startDateView.setText("");
        this.endDateView.setText("");
        this.startTimeView.setText("");
        this.endTimeView.setText("");
        this.testTextView.setText("");
        this.selectedHourIndex = -1;
    }

    public final void initTimeLists() {
        this.hours = new ArrayList<>();
        this.minutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Pads single digits: i = 5 gives "05", while i = 13 gives "13".
            if (i < 10) {
                this.hours.add("0" + String.valueOf(i));
            } else {
                this.hours.add(String.valueOf(i));
            }
        }
        this.minutes.add("00");
        this.minutes.add("30");
    }

    public final void initViews() {
        initTimeLists();
        // Same pattern and locale as daysBetween, so strings formatted here parse back there.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        this.testTextView = findViewById(R.id.test_tv);
        this.startDateView = findViewById(R.id.tv_start_date);
        this.endDateView = findViewById(R.id.tv_end_date);
        this.startTimeView = findViewById(R.id.tv_start_time);
        this.endTimeView = findViewById(R.id.tv_end_time);
        this.okButton = findViewById(R.id.btn_ok);
        this.backIcon = findViewById(R.id.ic_cha_back);
        this.calendarView = findViewById(R.id.calendar_view);
        this.calendarView.setTypeface(Typeface.DEFAULT);
        Calendar nextYear = Calendar.getInstance();
        // Field 2 is Calendar.MONTH, so the selectable range ends three months from today.
        nextYear.add(2, 3);
        setTransparentStatusBar();
        // Runs after the status bar is made translucent, so the first content child is padded
        // clear of the status bar instead of drawing under it.
        setContentFitsSystemWindows(true);
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CalendarActivity.this.type == 0) {
                    if (TextUtils.isEmpty(CalendarActivity.this.startDate) || TextUtils.isEmpty(CalendarActivity.this.endDate)) {
                        Toast.makeText(CalendarActivity.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Date-only strings get a midnight time to fit compareDateTimes' pattern;
                    // results 1 (end earlier) and 2 (same day) are refused, so the end must fall
                    // on a later day.
                    int result = CalendarActivity.compareDateTimes(CalendarActivity.this.startDate + " 00:00:00", CalendarActivity.this.endDate + " 00:00:00");
                    if (result == 1 || result == 2) {
                        Toast.makeText(CalendarActivity.this, "用车时间错误，请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (CalendarActivity.this.type == 1) {
                    if (TextUtils.isEmpty(CalendarActivity.this.startDate) || TextUtils.isEmpty(CalendarActivity.this.endDate)) {
                        Toast.makeText(CalendarActivity.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(CalendarActivity.this.daysBetween(CalendarActivity.this.startDate, CalendarActivity.this.endDate)).intValue() < 1) {
                        Toast.makeText(CalendarActivity.this, "用车时间最少选择一天", Toast.LENGTH_SHORT).show();
                    } else {
                        // Type 1 passes the chosen cars, the three money strings and both dates to
                        // the confirmation screen, then closes the calendar.
                        BusinessConfirmationActivity.start(CalendarActivity.this, CalendarActivity.this.selectedList, CalendarActivity.this.totalMoney, CalendarActivity.this.serviceFee, CalendarActivity.this.deposit, CalendarActivity.this.startDate, CalendarActivity.this.endDate);
                        CalendarActivity.this.finish();
                    }
                } else if (CalendarActivity.this.type == 11 || CalendarActivity.this.type == 2) {
                    if (TextUtils.isEmpty(CalendarActivity.this.startDate) || TextUtils.isEmpty(CalendarActivity.this.endDate)) {
                        Toast.makeText(CalendarActivity.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(CalendarActivity.this.daysBetween(CalendarActivity.this.startDate, CalendarActivity.this.endDate)).intValue() < 1) {
                        Toast.makeText(CalendarActivity.this, "用车时间最少选择一天", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("startDate", CalendarActivity.this.startDate);
                        bundle.putString("endDate", CalendarActivity.this.endDate);
                        intent.putExtras(bundle);
                        // The caller reads "startDate" and "endDate" from the extras.
                        CalendarActivity.this.setResult(RESULT_OK, intent);
                        CalendarActivity.this.finish();
                    }
                } else if (CalendarActivity.this.type == 10) {
                    if (TextUtils.isEmpty(CalendarActivity.this.startDate) || TextUtils.isEmpty(CalendarActivity.this.endDate)) {
                        Toast.makeText(CalendarActivity.this, "请选择用车时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int result = CalendarActivity.compareDateTimes(CalendarActivity.this.startDate + " 00:00:00", CalendarActivity.this.endDate + " 00:00:00");
                    if (result == 1 || result == 2) {
                        Toast.makeText(CalendarActivity.this, "用车时间错误，请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Posts one semicolon-separated string: "OrderDetailsTime;", then start and
                    // end, each followed by ";", which a subscriber has to split on ";".
                    EventBus.getDefault().post("OrderDetailsTime;" + CalendarActivity.this.startDate + ";" + CalendarActivity.this.endDate + ";");
                    CalendarActivity.this.finish();
                }
            }
        });
        this.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarActivity.this.finish();
            }
        });
        this.calendarView.setCustomDayView(new DayCustomViewBinder());
        // The range runs from now to three months ahead, and RANGE mode lets two taps mark a span;
        // withSelectedDate marks today, and the clearSelectedDates call below removes that mark so
        // nothing starts selected.
        CalendarPickerView.FluentInitializer init = this.calendarView.init(Calendar.getInstance().getTime(), nextYear.getTime(), Locale.SIMPLIFIED_CHINESE);
        init.inMode(CalendarPickerView.SelectionMode.RANGE);
        init.withSelectedDate(new Date());
        this.calendarView.setDecorators(Arrays.asList(new CellStateStyler()));
        this.calendarView.clearSelectedDates();
        this.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // First tap of a range: startDate is empty (null at first, "" after a reset), so
                // this day becomes both the start and currentDate.
                if (TextUtils.isEmpty(CalendarActivity.this.startDate)) {
                    CalendarActivity.this.startDate = CalendarActivity.this.dateFormat.format(date);
                    CalendarActivity.this.currentDate = CalendarActivity.this.dateFormat.format(date);
                    Log.i("商务选择的开始时间", CalendarActivity.this.startDate);
                    return;
                }
                // Every later tap overwrites endDate; startDate stays until a reset.
                CalendarActivity.this.endDate = CalendarActivity.this.dateFormat.format(date);
                // When the end falls on the start day and the chosen hour is 23, the range is
                // discarded and selection starts over.
                if (CalendarActivity.this.currentDate.equals(CalendarActivity.this.endDate) && -1 != CalendarActivity.this.selectedHourIndex && Integer.parseInt(CalendarActivity.this.hours.get(CalendarActivity.this.selectedHourIndex)) >= 23) {
                    Toast.makeText(CalendarActivity.this, "结束时间当天不可选", Toast.LENGTH_SHORT).show();
                    CalendarActivity.this.resetSelection();
                } else {
                    Log.i("商务选择的结束时间", CalendarActivity.this.endDate);
                }
            }

            @Override
            public void onDateUnselected(Date date) {
                // Unselecting any day clears the whole range, both in the fields and in the text
                // views.
                CalendarActivity.this.resetSelection();
            }
        });
        this.calendarView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {
                Toast.makeText(CalendarActivity.this, "test", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 1: end before start, 2: equal, 3: end after start, 0: unparsable
    public static int compareDateTimes(String startDate, String endDate) {
        // With no locale given, the device default is used; both arguments must include a time
        // part, or parsing fails and 0 is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int result = 0;
        try {
            Date date = format.parse(startDate);
            Date date2 = format.parse(endDate);
            // Compares epoch milliseconds, so an end one day after the start exceeds it and gives
            // 3.
            if (date2.getTime() < date.getTime()) {
                result = 1;
            } else if (date2.getTime() == date.getTime()) {
                result = 2;
            } else if (date2.getTime() > date.getTime()) {
                result = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setContentFitsSystemWindows(boolean value) {
        // Looked up once and cached: the first child of the window's content frame, which is the
        // root of the layout set in onCreate.
        if (this.contentView == null) {
            this.contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        this.contentView.setFitsSystemWindows(value);
    }

    // Whole days between the two dates, or "" if either fails to parse
    public String daysBetween(String smdate, String bdate) {
        String rest = "";
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date smdate2 = dateFormat2.parse(smdate);
            Date bdate2 = dateFormat2.parse(bdate);
            long between = bdate2.getTime() - smdate2.getTime();
            // 86400000 is the number of milliseconds in a day, and integer division truncates, so
            // a gap of one and a half days yields "1".
            long days = between / 86400000L;
            rest = String.valueOf(days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rest;
    }
}
