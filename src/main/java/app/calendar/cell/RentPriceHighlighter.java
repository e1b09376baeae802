/*
 * Decorator that greys out cells that are unselectable or outside the current month. It then looks
 * up the cell's date in a rent list. On a match, it restores the normal colour and shows that rent
 * as a whole number; otherwise the price label is left empty.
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

public class RentPriceHighlighter implements CalendarCellDecorator {
    public DecimalFormat priceFormat;
    public List<CalendarRentInfo> rents;

    public RentPriceHighlighter(List<CalendarRentInfo> rents) {
        priceFormat = new DecimalFormat("0");
        this.rents = rents;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // Stays empty when no entry matches, and that blanks the price label.
        String rent = "";
        TextView tv = cellView.getDayOfMonthTextView();

        if (!cellView.isSelectable()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.custom_text_inactive));
        }
        if (!cellView.isCurrentMonth()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.custom_text_inactive));
        }

        // Dates are matched by exact string equality, so each entry's date must be written in the
        // DateUtils2.dateTimeFormat pattern. The first matching entry wins.
        String dateString = TimeUtils.date2String(date, DateUtils2.dateTimeFormat);
        for (int i = 0; i < rents.size(); i++) {
            if (dateString.equals(rents.get(i).date)) {
                // This runs after the isSelectable() and isCurrentMonth() checks, so a listed date
                // shows the normal colour even when it would otherwise be inactive.
                tv.setTextColor(cellView.getContext().getResources().getColor(R.color.date_optional));
                rent = rents.get(i).rent;
                break;
            }
        }
        // Pattern "0" shows no decimals and rounds half-even, so "128.6" shows as "129" and
        // "128.5" as "128". A rent that is not a number makes Double.valueOf throw.
        cellView.getCarRentText().setText(!TextUtils.isEmpty(rent) ? priceFormat.format(Double.valueOf(rent)) : "");
    }

}
