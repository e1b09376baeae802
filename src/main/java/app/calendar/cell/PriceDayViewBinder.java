/*
 * Fills each calendar cell with a price layout and hands its rent text view and day text view to
 * the cell, so price decorators can later write into them.
 */
package app.calendar.cell;

import android.view.LayoutInflater;
import android.view.View;

import com.dravevio.jfcarport.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class PriceDayViewBinder implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView cellView) {
        View priceDayView = LayoutInflater.from(cellView.getContext()).inflate(R.layout.price_day_view, cellView, false);
        cellView.setCarRentText(priceDayView.findViewById(R.id.car_rent));
        cellView.setDayOfMonthTextView(priceDayView.findViewById(R.id.day_view));
        cellView.addView(priceDayView);
    }

}
