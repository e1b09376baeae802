/*
 * Decorator that restyles one calendar cell from its state flags. It picks the day text colour,
 * may replace the day label, and chooses a background from the cell's range position or its press
 * and selection state. Each colour check overwrites the one before it, so the last matching rule
 * decides the final colour.
 */
package app.calendar.cell;

import android.graphics.Color;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.RangeState;

import java.util.Date;

public class CellStateStyler implements CalendarCellDecorator {

    public CellStateStyler() {
    }

    @Override
    public void decorate(final CalendarCellView cellView, Date date) {
        TextView tv = cellView.getDayOfMonthTextView();
        // The default colour is set first on every call, so a colour from an earlier decorate call
        // does not carry over when no later rule matches.
        tv.setTextColor(cellView.getContext().getResources().getColor(R.color.date_optional));
        if (cellView.isPressed()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.white));
        }
        if (cellView.isSelected()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.white));
        }

        // These inactive checks run after the pressed and selected ones. A selected cell that is
        // not selectable, or lies outside the current month, therefore still ends up in the
        // inactive colour.
        if (!cellView.isSelectable()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.custom_text_inactive));
        }

        if (!cellView.isCurrentMonth()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.custom_text_inactive));
        }

        // The label is changed only when isToday() holds. Otherwise this method leaves the text as
        // it is.
        if (cellView.isToday()) {
            tv.setText("今");
        }

        // FIRST and LAST get end-cap drawables and MIDDLE gets a flat colour. Every branch sets
        // some background, so nothing from a previous state is left behind.
        if (cellView.getRangeState() == RangeState.FIRST) {
            cellView.setBackgroundResource(R.drawable.date_left_bg);
        } else if (cellView.getRangeState() == RangeState.LAST) {
            cellView.setBackgroundResource(R.drawable.date_right_bg);
        } else if (cellView.getRangeState() == RangeState.MIDDLE) {
            cellView.setBackgroundColor(Color.parseColor("#4F5157"));
        } else {
            // Outside a range, a pressed or selected cell reuses the range-start drawable.
            if (cellView.isPressed() || cellView.isSelected()) {
                cellView.setBackgroundResource(R.drawable.date_left_bg);
            } else {
                cellView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
