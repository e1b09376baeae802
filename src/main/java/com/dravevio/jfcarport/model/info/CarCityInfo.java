/*
 * Holds one city record with coordinates kept as strings and boxed number fields that may be null.
 */
package com.dravevio.jfcarport.model.info;

import java.util.Date;

/**
 * 车仓城市信息
 */
public class CarCityInfo {
    public Integer id;
    public String cityName;
    public Integer isHostCity;
    public String lat;
    public String lng;
    public Date createTime;
    public String initials;
}
