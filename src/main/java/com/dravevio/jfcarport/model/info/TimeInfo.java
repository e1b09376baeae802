/*
 * Holds one picker entry: a numeric time value plus the text the picker shows, which is either
 * formatted from the number or given directly.
 */
package com.dravevio.jfcarport.model.info;

import com.contrarywind.interfaces.IPickerViewData;

public class TimeInfo implements IPickerViewData {
    public static final String TAG = "TimeInfo";
    public static final String FORMAT = "%02d:%02d";
    public static final int HOUR = 60 * 60;
    //controller 单位时间
    public long millSeconds;
    //view 显示时间
    public String text;


    public TimeInfo(long millSeconds) {
        this.millSeconds = millSeconds;
        // The value is divided as seconds. For example, 5400 gives 5400 / 3600 = 1 and 5400 / 60 %
        // 60 = 30, so text is "01:30".
        this.text = String.format(FORMAT, this.millSeconds / HOUR, this.millSeconds / 60 % 60);
    }

    public TimeInfo(String text) {
        // millSeconds stays 0 with this constructor, so only the text is meaningful.
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }

}
