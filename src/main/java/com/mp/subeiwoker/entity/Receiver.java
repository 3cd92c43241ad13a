/*
 * Read-only shipping address record; its fields are only Strings and an int, so the whole object
 * serializes when put in an extra.
 */
package com.mp.subeiwoker.entity;

import java.io.Serializable;

/**
 * Shipping address; passed whole in the "address" extra.
 */
public class Receiver implements Serializable {

    private int id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    /**
     * area is plain text here, not the Area Realm object.
     */
    private String area;
    private String detailAddress;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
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

    public String getDetailAddress() {
        return detailAddress;
    }
}
