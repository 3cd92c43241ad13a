/*
 * Read-only holder of eight values from a reply; each one stays a String, so nothing here parses
 * or checks numbers, and an absent key leaves its field null.
 */
package com.mp.subeiwoker.entity;

public class DataCenter {

    private String total;
    private String day;
    private String zuori_total;
    private String shangyue_total;
    /**
     * The *_count fields are Strings too, unlike the int fields of HomeCount.
     */
    private String jinri_count;
    private String zuori_count;
    private String benyue_count;
    private String shangyue_count;

    public String getTotal() {
        return total;
    }

    public String getDay() {
        return day;
    }

    public String getZuori_total() {
        return zuori_total;
    }

    public String getShangyue_total() {
        return shangyue_total;
    }

    public String getJinri_count() {
        return jinri_count;
    }

    public String getZuori_count() {
        return zuori_count;
    }

    public String getBenyue_count() {
        return benyue_count;
    }

    public String getShangyue_count() {
        return shangyue_count;
    }
}
