/*
 * Decorator that resets the day text colour, greys out unselectable or other-month cells, and
 * writes the rent for the cell's date as a whole number. Unlike RentPriceHighlighter, finding the
 * date in the rent list does not change the text colour here.
 */
package app.calendar.cell;

import android.text.TextUtils;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CalendarRentInfo;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import app.util2.DateUtils2;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class RentPriceStyler implements CalendarCellDecorator {
    public DecimalFormat priceFormat;
    public List<CalendarRentInfo> rents;

    public RentPriceStyler(List<CalendarRentInfo> rents) {
        priceFormat = new DecimalFormat("0");
        this.rents = rents;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // Left empty when no list entry has this date, so the price label is cleared.
        String rent = "";
        TextView tv = cellView.getDayOfMonthTextView();
        // The colour is reset first, and the isSelectable() and isCurrentMonth() checks below may
        // then override it.
        tv.setTextColor(cellView.getContext().getResources().getColor(R.color.date_optional));
        if (!cellView.isSelectable()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.custom_text_inactive));
        }
        if (!cellView.isCurrentMonth()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.custom_text_inactive));
        }

        String dateString = TimeUtils.date2String(date, DateUtils2.dateTimeFormat);
        // A linear scan compared by formatted string. The first entry with an equal date string
        // wins, and an empty list leaves every cell without a price.
        for (int i = 0; i < rents.size(); i++) {
            if (dateString.equals(rents.get(i).date)) {
                rent = rents.get(i).rent;
                break;
            }
        }
        // Formatting with pattern "0" drops decimals with half-even rounding, so "99.5" becomes
        // "100". A rent that is not a number makes Double.valueOf throw NumberFormatException.
        cellView.getCarRentText().setText(!TextUtils.isEmpty(rent) ? priceFormat.format(Double.valueOf(rent)) : "");
    }
}
