package com.zallelor.xmnw.module.map.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.zallelor.xmnw.GlobalApp;

/**
 * 百度定位: 定位一次(含地址和城市)
 */
public class LocationUtil {

    /**
     * Delivers one fix on the main thread and stops the client, because the caller builds its
     * pages on each fix.
     */
    public static void startlocation(final BDLocationListener listener) {
        // Built on the application, so a client still running does not hold an activity.
        final LocationClient client = new LocationClient(GlobalApp.getInstance());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped before forwarding, so each call yields one fix; every call builds and
                // starts a new client.
                client.stop();
                listener.onReceiveLocation(location);
            }
        });
        client.start();
    }
}
