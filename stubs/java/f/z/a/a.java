// Stand-in for the times-square fork (obfuscated CalendarCellDecorator): a(cell, date) = decorate, called for every cell each time the calendar redraws.
package f.z.a;

import com.squareup.timessquare.CalendarCellView;

import java.util.Date;

public interface a {
    void a(CalendarCellView cellView, Date date);
}
