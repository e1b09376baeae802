// Stand-in for the times-square fork (CalendarCellView): one day cell, with its state, its day-of-month text and the fork's rent text.
package com.squareup.timessquare;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Date;

public class CalendarCellView extends FrameLayout {

    Date date;
    boolean currentMonth;
    boolean selectable;
    boolean today;
    RangeState rangeState = RangeState.NONE;
    private TextView dayOfMonthTextView;
    private TextView carRentText;

    public CalendarCellView(Context context) {
        super(context);
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** The day lies in the calendar's bookable range. */
    public boolean isSelectable() {
        return selectable;
    }

    public boolean isToday() {
        return today;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    public void setDayOfMonthTextView(TextView textView) {
        this.dayOfMonthTextView = textView;
    }

    public TextView getCarRentText() {
        return carRentText;
    }

    public void setCarRentText(TextView textView) {
        this.carRentText = textView;
    }
}
