/*
 * Groups Area objects for one selection: province and city can only be set, while area and
 * streetList also have getters.
 */
package com.mp.subeiwoker.entity;

import java.util.List;

/**
 * A chosen district with its chosen streets (kept on the screen only).
 */
public class ServiceAreaEntity {

    private Area province;
    private Area city;
    private Area area;
    private List<Area> streetList;

    public void setProvince(Area province) {
        this.province = province;
    }

    public void setCity(Area city) {
        this.city = city;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public List<Area> getStreetList() {
        return streetList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getStreetList.
     */
    public void setStreetList(List<Area> streetList) {
        this.streetList = streetList;
    }
}
