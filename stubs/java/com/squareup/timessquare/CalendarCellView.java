// Stand-in for the times-square fork (CalendarCellView): one day cell, with its state, its day-of-month text and the fork's rent text.
package com.squareup.timessquare;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import f.z.a.h_2;

import java.util.Date;

public class CalendarCellView extends FrameLayout {

    Date date;
    boolean currentMonth;
    boolean selectable;
    boolean today;
    h_2 rangeState = h_2.NONE;
    private TextView dayOfMonthTextView;
    private TextView carRentText;

    public CalendarCellView(Context context) {
        super(context);
    }

    /** isCurrentMonth */
    public boolean a() {
        return currentMonth;
    }

    /** isSelectable: the day lies in the calendar's bookable range */
    public boolean b() {
        return selectable;
    }

    /** isToday */
    public boolean c() {
        return today;
    }

    public h_2 getRangeState() {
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
