/*
 * Wraps a millisecond timestamp as a picker entry. The constructor formats it once into month,
 * which getPickerViewText returns as the shown label. mTimeInfos starts as an empty list, never
 * null.
 */
package com.dravevio.jfcarport.model.info;

import app.util2.DateUtils2;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class MonthInfo implements IPickerViewData {
    public String month;
    public long timeMillseconds;
    public List<TimeInfo> mTimeInfos = new ArrayList<>();

    public MonthInfo(long timeMillseconds) {
        this.timeMillseconds = timeMillseconds;
        month = DateUtils2.formatMillis(timeMillseconds, DateUtils2.monthDayFormat);
    }

    @Override
    public String getPickerViewText() {
        return month;
    }
}
