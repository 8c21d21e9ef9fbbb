// Stand-in for the Baidu map SDK's coordinate (plain stand-in; the SDK is not rebuilt).
package com.baidu.mapapi.model;

public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
