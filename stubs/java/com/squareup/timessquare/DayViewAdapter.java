// Stand-in for the times-square fork (DayViewAdapter): makeCellView fills a new cell with its own views.
package com.squareup.timessquare;

public interface DayViewAdapter {
    void makeCellView(CalendarCellView cellView);
}
