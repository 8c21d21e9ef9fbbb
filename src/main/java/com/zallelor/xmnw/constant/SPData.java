package com.zallelor.xmnw.constant;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.SPUtils;

public class SPData {

    public static void setLocation(double lantitude,double longtitude) {
        SPUtils.getInstance().put("longitude",(float)lantitude);
        SPUtils.getInstance().put("latitude",(float)longtitude);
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
