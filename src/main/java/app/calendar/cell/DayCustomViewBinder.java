/*
 * Fills each calendar cell with a custom day layout and makes its text view the cell's
 * day-of-month label, which decorators later colour.
 */
package app.calendar.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class DayCustomViewBinder implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView cellView) {
        View customDayView = LayoutInflater.from(cellView.getContext()).inflate(R.layout.day_view_custom, cellView, false);
        TextView dayView = customDayView.findViewById(R.id.day_view);
        // The label takes its pressed and selected state from the cell, so state lists in the
        // layout follow the cell.
        dayView.setDuplicateParentStateEnabled(true);
        cellView.addView(customDayView);
        cellView.setDayOfMonthTextView(dayView);
    }

}
