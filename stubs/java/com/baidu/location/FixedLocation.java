// Stand-in helper for the Baidu location SDK (not an SDK class): the one fixed point every location, map and search stand-in answers, read from system properties location.lat/lng/city/province/district/street (defaults: central Beijing).
package com.baidu.location;

public class FixedLocation {

    public static BDLocation current() {
        BDLocation location = new BDLocation();
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(System.getProperty("location.lat", "39.9042"));
        location.longitude = Double.parseDouble(System.getProperty("location.lng", "116.4074"));
        location.country = "中国";
        location.city = System.getProperty("location.city", "北京市");
        location.province = System.getProperty("location.province", location.city);
        location.district = System.getProperty("location.district", "东城区");
        location.street = System.getProperty("location.street", "东长安街");
        location.addrStr = location.country + location.province
                + (location.city.equals(location.province) ? "" : location.city)
                + location.district + location.street;
        return location;
    }
}
