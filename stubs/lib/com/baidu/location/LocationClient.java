// Stand-in for the Baidu location SDK's client (the SDK is a device plus a remote service and is not rebuilt):
// each start() reads the platform's last known location (GPS, then network provider), takes the address
// (line 0) and city (locality) from android.location.Geocoder, and hands one BDLocation to the registered
// listeners on the main thread. With no known location the fix has 0/0 and no address or city.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private volatile boolean mStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mStarted = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = locate();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                            if (mStarted) {
                                listener.onReceiveLocation(location);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /** A fix not yet delivered is dropped. */
    public void stop() {
        mStarted = false;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // no location permission: reported as no known location, as the SDK reports its errors
        }
        if (last == null) {
            return result;
        }
        result.setLatitude(last.getLatitude());
        result.setLongitude(last.getLongitude());
        try {
            List<Address> addresses = new Geocoder(mContext).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                result.setAddrStr(addresses.get(0).getAddressLine(0));
                result.setCity(addresses.get(0).getLocality());
            }
        } catch (IOException e) {
            // no geocoder service: the fix has no address
        }
        return result;
    }
}
