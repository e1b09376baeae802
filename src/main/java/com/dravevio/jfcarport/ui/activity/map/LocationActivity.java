/*
 * Address picker on a map screen. initData calls locate(), which asks LocationHelper for the
 * current position, keeps it in location, and replaces the list with one entry built from that
 * position. Tapping an entry posts an EventAddress and returns coordinates and address text as the
 * result. The back-to-origin icon runs locate() again.
 */
package com.dravevio.jfcarport.ui.activity.map;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventAddress;

import org.greenrobot.eventbus.EventBus;

import app.location.adapter.LocationPoiAdapter;
import app.util2.LocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：列出当前位置附近的地点，选中后返回经纬度与地址（Ing、Iat、DetailedAddress、Address），并发出 EventAddress
 */
public class LocationActivity extends MyActivity {

    @BindView(R.id.bmapView)
    public MapView bmapView;
    @BindView(R.id.lv_location_position)
    public ListView lv_location_position;
    @BindView(R.id.img_location_back_origin)
    public ImageView img_location_back_origin;
    /**
     * Changed only inside the location callback, where it is cleared and refilled before the
     * adapter is told to redraw.
     */
    public final List<PoiInfo> poiList = new ArrayList<>();
    public LocationPoiAdapter adapter;
    public BDLocation location;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initTitle() {
        title = "选择地址";
    }

    @Override
    public void initView() {
        adapter = new LocationPoiAdapter(this, poiList);
        lv_location_position.setAdapter(adapter);
        lv_location_position.setOnItemClickListener((parent, view, position, id) -> choose(poiList.get(position)));
        img_location_back_origin.setOnClickListener(v -> locate());
    }

    @Override
    public void initData() {
        locate();
    }

    /**
     * 定位到当前位置，列出该处地点
     */
    public void locate() {
        LocationHelper.getInstance().requestLocation(result -> {
            location = result;
            PoiInfo poi = new PoiInfo();
            // The name is the district followed directly by the street with no separator, and the
            // address is the full address string. choose() returns these as Address and
            // DetailedAddress.
            poi.name = result.getDistrict() + result.getStreet();
            poi.address = result.getAddrStr();
            // Clearing first means each locate() leaves exactly one entry, and that entry at index
            // 0 is marked selected.
            poiList.clear();
            poiList.add(poi);
            adapter.setSelectedIndex(0);
            adapter.notifyDataSetChanged();
        });
    }

    public void choose(PoiInfo poi) {
        EventAddress event = new EventAddress();
        event.address = poi.address;
        EventBus.getDefault().post(event);
        // location is always set by the time this runs, because rows exist only after the callback
        // that assigns it. The coordinates come from that location fix, not from the tapped entry.
        setResult(RESULT_OK, new Intent()
                .putExtra("Ing", String.valueOf(location.getLatitude()))
                .putExtra("Iat", String.valueOf(location.getLongitude()))
                .putExtra("DetailedAddress", poi.address)
                .putExtra("Address", poi.name));
        finish();
    }
}
