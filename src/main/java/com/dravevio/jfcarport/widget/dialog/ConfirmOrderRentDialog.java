/*
 * Shows a bottom popup with a price calendar covering the next 90 days, decorated from rentList,
 * plus a close button. onCreate finds the views, installs the decorator and custom day view before
 * init, and sets range selection. onShow adds nothing beyond the base call, and onDismiss has an
 * empty body.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CalendarRentInfo;
import com.lxj.xpopup.core.BottomPopupView;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import app.calendar.cell.PriceDayViewBinder;
import app.calendar.cell.RentPriceHighlighter;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConfirmOrderRentDialog extends BottomPopupView {

    public ImageView closeButton;
    public List<CalendarRentInfo> rentList;

    public CalendarPickerView calendarView;

    public ConfirmOrderRentDialog(@NonNull Context context, List<CalendarRentInfo> rentList) {
        super(context);

        this.rentList = rentList;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_price_calendar;
    }

    @Override
    public int getMaxHeight() {
        // Height is capped at 95% of the window height and truncated to int. For example, 2000
        // gives 1900.
        return (int) (XPopupUtils.getWindowHeight(getContext())* .95f)  ;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        closeButton = findViewById(R.id.colse_rent);
        calendarView = findViewById(R.id.calendar_view);

        Calendar endDate = Calendar.getInstance();
        // The end date is 90 days from now; Calendar.add carries the count across month and year
        // boundaries.
        endDate.add(Calendar.DAY_OF_YEAR, 90);

        // The decorator and custom day view are installed before the date range is initialised.
        calendarView.setDecorators(Arrays.<CalendarCellDecorator>asList(new RentPriceHighlighter(rentList)));
        calendarView.setCustomDayView(new PriceDayViewBinder());

        // The range runs from now to the end date, with month and weekday names formatted for the
        // simplified Chinese locale.
        CalendarPickerView.FluentInitializer selector = calendarView
                .init(Calendar.getInstance().getTime(), endDate.getTime(), Locale.SIMPLIFIED_CHINESE);

        // RANGE mode lets the user pick a start and an end date.
        selector.inMode(CalendarPickerView.SelectionMode.RANGE);
        // Today is selected and then immediately cleared by clearSelectedDates, so the calendar
        // opens with no date selected.
        selector.withSelectedDate(new Date());
        calendarView.clearSelectedDates();

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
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


}
