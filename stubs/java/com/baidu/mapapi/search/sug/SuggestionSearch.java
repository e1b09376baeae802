// Stand-in for the Baidu search SDK (com.baidu.mapapi.search): there is no map data here, so a query answers one suggestion, the keyword at the fixed point (see com.baidu.location.FixedLocation), or none when the query is limited to another city (cities match when one name contains the other, e.g. 北京 / 北京市); results arrive on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.FixedLocation;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || TextUtils.isEmpty(option.keyword)) {
            return false;
        }
        BDLocation point = FixedLocation.current();
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        if (!option.cityLimit || TextUtils.isEmpty(option.city) || point.getCity().contains(option.city)
                || option.city.contains(point.getCity())) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = option.keyword;
            info.city = point.getCity();
            info.district = point.getDistrict();
            info.pt = new LatLng(point.getLatitude(), point.getLongitude());
            found.add(info);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(new SuggestionResult(found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
