package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's PoiInfo: a picked place (its name, address, province, city,
 * area and location).
 */
public class PoiInfo {
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "PoiInfo: name = " + name + "; address = " + address + "; province = " + province
                + "; city = " + city + "; area = " + area + "; location = " + location;
    }
}
