package app.calendar.cell;

import android.graphics.Color;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.squareup.timessquare.CalendarCellView;

import f.z.a.a;
import f.z.a.h_2;

import java.util.Date;

public class CellStateStyler implements a {

    public CellStateStyler() {
    }

    @Override
    public void a(final CalendarCellView cellView, Date date) {
        String day = Integer.toString(date.getDate());
        TextView tv = cellView.getDayOfMonthTextView();
        tv.setTextColor(cellView.getContext().getResources().getColor(R.color.date_optional));
        if (cellView.isPressed()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.white));
        }
        if (cellView.isSelected()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.white));
        }

        if (!cellView.b()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.custom_text_inactive));
        }

        if (!cellView.a()) {
            tv.setTextColor(cellView.getContext().getResources().getColor(R.color.custom_text_inactive));
        }

        // The label is changed only when c() holds. Otherwise this method leaves the text as it
        // is.
        if (cellView.c()) {
            tv.setText("今");
        }

        if (cellView.getRangeState() == h_2.FIRST) {
            cellView.setBackgroundResource(R.drawable.date_left_bg);
        } else if (cellView.getRangeState() == h_2.LAST) {
            cellView.setBackgroundResource(R.drawable.date_right_bg);
        } else if (cellView.getRangeState() == h_2.MIDDLE) {
            cellView.setBackgroundColor(Color.parseColor("#4F5157"));
        } else {
            // Outside a range, a pressed or selected cell reuses the range-start drawable. Colour
            // 0 is fully transparent.
            if (cellView.isPressed() || cellView.isSelected()) {
                cellView.setBackgroundResource(R.drawable.date_left_bg);
            } else {
                cellView.setBackgroundColor(0);
            }
        }
    }
}
