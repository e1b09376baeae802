/*
 * A bottom popup showing a range-selection calendar from now to 90 days ahead, and a close button
 * that dismisses it. Each day cell is drawn by PriceDayViewBinder and decorated by a
 * RentPriceStyler built from rentInfos. rentInfos is read only in onCreate, so it must be assigned
 * before the popup is created for the prices to appear.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CalendarRentInfo;
import com.lxj.xpopup.core.BottomPopupView;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import app.calendar.cell.PriceDayViewBinder;
import app.calendar.cell.RentPriceStyler;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PriceCalendarDialog extends BottomPopupView {

    public CalendarPickerView calendarView;
    public ImageView closeButton;

    public List<CalendarRentInfo> rentInfos;


    @Override
    public int getMaxHeight() {
        // The height is capped at 95% of the window height, and the cast truncates. For example,
        // 2001 gives 1900.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.95f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.colse_rent);
        calendarView = findViewById(R.id.calendar_view);
        final Calendar nextYearCalendar = Calendar.getInstance();
        nextYearCalendar.add(Calendar.DAY_OF_YEAR, 90);  //添加90天，得到90天后的日期

        // rentInfos is handed to the styler as it is at this moment, so changes made after
        // onCreate are not reflected here.
        CalendarCellDecorator rentStyler = new RentPriceStyler(rentInfos);

        calendarView.setDecorators(Arrays.asList(rentStyler));
        calendarView.setCustomDayView(new PriceDayViewBinder());

        // The selectable range starts at the current instant, not at midnight.
        final CalendarPickerView.FluentInitializer init = calendarView.init(Calendar.getInstance().getTime(), nextYearCalendar.getTime(),Locale.SIMPLIFIED_CHINESE);

        init.inMode(CalendarPickerView.SelectionMode.RANGE);
        // Setting today as selected and then clearing the selection makes the calendar open with
        // nothing selected. The mode and init must come before these calls.
        init.withSelectedDate(new Date());
        calendarView.clearSelectedDates();

        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_price_calendar;
    }

    protected PriceCalendarDialog() {
        super(null);
    }
}
