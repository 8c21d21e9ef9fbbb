// Stand-in for the Baidu map SDK's POI search (the SDK is a remote service and is not rebuilt): a keyword is
// looked up with android.location.Geocoder.getFromLocationName on a background thread, and the places found
// (name, address line 0, city, location) reach the listener on the main thread; none (an empty list) when the
// geocoder finds nothing or is unreachable.
package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int MAX_RESULTS = 10;

    public interface OnPoiSearchListener {
        void onGetPoiResult(List<PoiInfo> poiList);
    }

    public static void search(Context context, final String keyword, final OnPoiSearchListener listener) {
        final Geocoder geocoder = new Geocoder(context.getApplicationContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PoiInfo> result = new ArrayList<>();
                try {
                    List<Address> addresses = geocoder.getFromLocationName(keyword, MAX_RESULTS);
                    if (addresses != null) {
                        for (Address address : addresses) {
                            if (!address.hasLatitude() || !address.hasLongitude()) {
                                continue;
                            }
                            PoiInfo poi = new PoiInfo();
                            poi.address = address.getAddressLine(0);
                            poi.name = address.getFeatureName() != null ? address.getFeatureName() : poi.address;
                            poi.city = address.getLocality();
                            poi.location = new LatLng(address.getLatitude(), address.getLongitude());
                            result.add(poi);
                        }
                    }
                } catch (IOException e) {
                    // unreachable geocoder: nothing found
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetPoiResult(result);
                    }
                });
            }
        }).start();
    }
}
