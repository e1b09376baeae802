package com.dravevio.jfcarport.model.info;

/**
 * 自定义日期的日租金
 */

public class CalendarRentInfo {
    /**
     * The date and its rent are both kept as text.
     */
    public String date;// 自定义日期
    public String rent;// 日租金
}
