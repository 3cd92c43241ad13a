/*
 * Six int values from a reply with getters only; an absent key reads as 0, the same as a real
 * zero.
 */
package com.mp.subeiwoker.entity;

public class OrderCount {

    private int daishangmen;
    private int daiyuyue;
    private int shigongyanshou;
    private int daishenhe;
    private int yiwanjie;
    private int yiguanbi;

    public int getDaishangmen() {
        return daishangmen;
    }

    public int getDaiyuyue() {
        return daiyuyue;
    }

    public int getShigongyanshou() {
        return shigongyanshou;
    }

    public int getDaishenhe() {
        return daishenhe;
    }

    public int getYiwanjie() {
        return yiwanjie;
    }

    public int getYiguanbi() {
        return yiguanbi;
    }
}
