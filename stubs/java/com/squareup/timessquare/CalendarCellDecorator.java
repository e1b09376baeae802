// Stand-in for the times-square fork (CalendarCellDecorator): decorate is called for every cell each time the calendar redraws.
package com.squareup.timessquare;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
