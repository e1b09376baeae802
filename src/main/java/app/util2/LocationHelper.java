/*
 * Gets a location fix for a caller. Each requestLocation call creates its own LocationClient on
 * the application instance, registers a listener and starts it. On the first result the client is
 * stopped and the result goes to the callback. The singleton itself holds no request state.
 */
package app.util2;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dravevio.jfcarport.MyApp;

/**
 * 单次定位：定位结果（或 null）交给回调后停止定位
 */
public class LocationHelper {
    public static LocationHelper instance;

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void requestLocation(final LocationCallback callback) {
        final LocationClient client = new LocationClient(MyApp.getInstance());
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping before the callback runs means this client delivers no further fixes
                // for the request.
                client.stop();
                callback.onLocation(location);
            }
        });
        client.start();
    }
}
