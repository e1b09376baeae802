// Stand-in for Android-PickerView view.TimePickerView: year / month / day wheels (1900-2100, starting today); hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    /**
     * The range is fixed at 1900 to 2100, the labels are fixed, the start is always today, and
     * only year, month and day wheels exist here; the library's time picker takes its range,
     * labels, start date and shown fields from the builder.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;

    public TimePickerView(PickerOptions options) {
        super(options);
        year = addWheel("年", false);
        month = addWheel("月", false);
        day = addWheel("日", false);
        year.setAdapter(new ArrayWheelAdapter<>(numbers(START_YEAR, END_YEAR)));
        month.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        Calendar today = Calendar.getInstance();
        year.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        month.setCurrentItem(today.get(Calendar.MONTH));
        fillDays(today.get(Calendar.DAY_OF_MONTH) - 1);
        OnItemSelectedListener monthChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays(day.getCurrentItem());
            }
        };
        year.setOnItemSelectedListener(monthChanged);
        month.setOnItemSelectedListener(monthChanged);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private Calendar firstOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        return calendar;
    }

    private void fillDays(int select) {
        day.setAdapter(new ArrayWheelAdapter<>(numbers(1, firstOfMonth().getActualMaximum(Calendar.DAY_OF_MONTH))));
        day.setCurrentItem(select);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            Calendar calendar = firstOfMonth();
            calendar.set(Calendar.DAY_OF_MONTH, day.getCurrentItem() + 1);
            options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
        }
    }
}
