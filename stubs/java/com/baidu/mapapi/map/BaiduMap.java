// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map of a MapView; it draws nothing and holds its centre, the fixed point.
package com.baidu.mapapi.map;

import com.baidu.location.BDLocation;
import com.baidu.location.FixedLocation;
import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final MapStatus status;

    BaiduMap() {
        BDLocation point = FixedLocation.current();
        status = new MapStatus(new LatLng(point.getLatitude(), point.getLongitude()));
    }

    public MapStatus getMapStatus() {
        return status;
    }
}
