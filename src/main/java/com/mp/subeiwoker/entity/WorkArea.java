package com.mp.subeiwoker.entity;

/**
 * One town the worker serves, with its district (country); level "1" important, "2" normal.
 */
public class WorkArea {

    private String level;
    private int countryId;
    private String countryName;
    private int townId;
    private String townName;

    public String getLevel() {
        return level;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }
}
