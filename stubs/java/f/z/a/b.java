// Stand-in for the times-square fork (obfuscated DayViewAdapter): a(cell) = makeCellView, fills a new cell with its own views.
package f.z.a;

import com.squareup.timessquare.CalendarCellView;

public interface b {
    void a(CalendarCellView cellView);
}
