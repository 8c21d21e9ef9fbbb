/*
 * Saves a longitude and latitude under two keys in SPUtils' default store and reads them back into
 * a new BDLocation. If the keys were never set, the library's default float comes back.
 */
package com.zallelor.xmnw.constant;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.SPUtils;

public class SPData {

    public static void setLocation(double longitude,double latitude) {
        // The cast to float keeps about seven significant digits, so 118.1234567 comes back as
        // roughly 118.12346.
        SPUtils.getInstance().put("longitude",(float)longitude);
        SPUtils.getInstance().put("latitude",(float)latitude);
    }

    public static BDLocation getLocation() {
        double longitude=SPUtils.getInstance().getFloat("longitude");
        double latitude=SPUtils.getInstance().getFloat("latitude");

        BDLocation bdLocation=new BDLocation();
        bdLocation.setLongitude(longitude);
        bdLocation.setLatitude(latitude);
        return bdLocation;
    }
}
