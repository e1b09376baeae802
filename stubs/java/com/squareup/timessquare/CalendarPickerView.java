// Stand-in for the times-square fork (CalendarPickerView): a vertical list of month grids whose day cells select one date or a range, decorated per cell and reported to listeners.
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ScrollView {

    /**
     * Only SINGLE and RANGE exist in this stub, while times-square also offers MULTIPLE.
     */
    public enum SelectionMode {
        SINGLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selectedDates.clear();
            refresh();
            return this;
        }

        /**
         * This stub adds the date without checking it against minDate and maxDate, unlike
         * times-square, which throws IllegalArgumentException for a date outside that range.
         */
        public FluentInitializer withSelectedDate(Date date) {
            selectedDates.add(startOfDay(date));
            refresh();
            return this;
        }
    }

    private final LinearLayout monthsView;
    private final List<CalendarCellView> cells = new ArrayList<>();
    private final List<Date> selectedDates = new ArrayList<>();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private Date minDate;
    private Date maxDate;
    private Locale locale = Locale.getDefault();
    private Typeface typeface;
    private List<CalendarCellDecorator> decorators = new ArrayList<>();
    private DayViewAdapter dayViewAdapter;
    private OnDateSelectedListener dateListener;
    /**
     * This listener is null by default in this stub, so a tap on an unselectable day does nothing
     * until a listener is set; times-square's default listener shows a toast instead.
     */
    private OnInvalidDateSelectedListener invalidDateListener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthsView = new LinearLayout(context);
        monthsView.setOrientation(LinearLayout.VERTICAL);
        addView(monthsView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the months from minDate's to maxDate's; days from minDate up to (not including) maxDate can be picked.
     */
    public FluentInitializer init(Date minDate, Date maxDate, Locale locale) {
        // This stub never checks the order of the two dates: a maxDate that is not after minDate
        // builds at most minDate's month, with no selectable day, whereas times-square throws
        // IllegalArgumentException.
        this.minDate = startOfDay(minDate);
        this.maxDate = startOfDay(maxDate);
        this.locale = locale;
        selectionMode = SelectionMode.SINGLE;
        selectedDates.clear();
        buildMonths();
        return new FluentInitializer();
    }

    public void clearSelectedDates() {
        selectedDates.clear();
        refresh();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        buildMonths();
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        buildMonths();
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        refresh();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        this.invalidDateListener = listener;
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void buildMonths() {
        monthsView.removeAllViews();
        cells.clear();
        if (minDate == null) {
            return;
        }
        SimpleDateFormat titleFormat = new SimpleDateFormat(
                android.text.format.DateFormat.getBestDateTimePattern(locale, "yyyyMMMM"), locale);
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", locale);
        int firstDayOfWeek = Calendar.getInstance(locale).getFirstDayOfWeek();
        Calendar month = Calendar.getInstance();
        month.setTime(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.getTime().before(maxDate)) {
            TextView title = text(titleFormat.format(month.getTime()));
            title.setTextSize(18);
            monthsView.addView(title);
            LinearLayout header = row();
            Calendar weekday = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                weekday.set(Calendar.DAY_OF_WEEK, (firstDayOfWeek - 1 + i) % 7 + 1);
                header.addView(text(weekdayFormat.format(weekday.getTime())), cellParams());
            }
            monthsView.addView(header);
            Calendar day = (Calendar) month.clone();
            int lead = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            LinearLayout week = row();
            // Blank Views pad the week in this stub, so every cell has currentMonth true; the
            // times-square grid instead fills these slots with the neighbouring months' days, as
            // cells whose currentMonth is false.
            for (int i = 0; i < lead; i++) {
                week.addView(new View(getContext()), cellParams());
            }
            while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                if (week.getChildCount() == 7) {
                    monthsView.addView(week);
                    week = row();
                }
                week.addView(createCell(day.getTime()), cellParams());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            while (week.getChildCount() < 7) {
                week.addView(new View(getContext()), cellParams());
            }
            monthsView.addView(week);
            month.add(Calendar.MONTH, 1);
        }
        refresh();
    }

    private CalendarCellView createCell(Date date) {
        final CalendarCellView cell = new CalendarCellView(getContext());
        cell.date = date;
        cell.currentMonth = true;
        cell.setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        if (dayViewAdapter != null) {
            dayViewAdapter.makeCellView(cell);
        } else {
            TextView dayText = text("");
            dayText.setDuplicateParentStateEnabled(true);
            cell.addView(dayText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            cell.setDayOfMonthTextView(dayText);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCellClicked(cell);
            }
        });
        cells.add(cell);
        return cell;
    }

    private TextView text(String value) {
        TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setGravity(Gravity.CENTER);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        return textView;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private void onCellClicked(CalendarCellView cell) {
        Date date = cell.date;
        if (!cell.selectable) {
            if (invalidDateListener != null) {
                invalidDateListener.onInvalidDateSelected(date);
            }
            return;
        }
        // A new tap starts over when a single date or a whole range is already picked, or when it
        // falls before the range's first date.
        boolean startOver = selectionMode == SelectionMode.SINGLE
                || selectedDates.size() > 1
                || (selectedDates.size() == 1 && date.before(selectedDates.get(0)));
        if (startOver) {
            List<Date> cleared = new ArrayList<>(selectedDates);
            selectedDates.clear();
            if (dateListener != null) {
                for (Date old : cleared) {
                    dateListener.onDateUnselected(old);
                }
            }
        }
        selectedDates.add(date);
        refresh();
        if (dateListener != null) {
            dateListener.onDateSelected(date);
        }
    }

    private void refresh() {
        Date today = startOfDay(new Date());
        Date first = selectedDates.isEmpty() ? null : selectedDates.get(0);
        Date last = selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
        boolean range = selectionMode == SelectionMode.RANGE && selectedDates.size() > 1 && !first.equals(last);
        for (CalendarCellView cell : cells) {
            Date date = cell.date;
            cell.selectable = !date.before(minDate) && date.before(maxDate);
            cell.today = date.equals(today);
            boolean inRange = range && !date.before(first) && !date.after(last);
            cell.setSelected(selectedDates.contains(date) || inRange);
            if (!inRange) {
                cell.rangeState = RangeState.NONE;
            } else if (date.equals(first)) {
                cell.rangeState = RangeState.FIRST;
            } else if (date.equals(last)) {
                cell.rangeState = RangeState.LAST;
            } else {
                cell.rangeState = RangeState.MIDDLE;
            }
            TextView dayText = cell.getDayOfMonthTextView();
            if (dayText != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                if (typeface != null) {
                    dayText.setTypeface(typeface);
                }
            }
            if (decorators != null) {
                for (CalendarCellDecorator decorator : decorators) {
                    decorator.decorate(cell, date);
                }
            }
        }
    }
}
