/*
 * Eight int values from a reply, read through getters only. Because they are primitives, an absent
 * key reads as 0, so a zero cannot be told apart from a missing value.
 */
package com.mp.subeiwoker.entity;

public class HomeCount {

    private int qiangdan;
    private int baojia;
    private int baozhengjin;
    private int zhipai;
    private int jinri;
    private int mingri;
    private int chaoshi;
    private int kecui;

    public int getQiangdan() {
        return qiangdan;
    }

    public int getBaojia() {
        return baojia;
    }

    public int getBaozhengjin() {
        return baozhengjin;
    }

    public int getZhipai() {
        return zhipai;
    }

    public int getJinri() {
        return jinri;
    }

    public int getMingri() {
        return mingri;
    }

    public int getChaoshi() {
        return chaoshi;
    }

    public int getKecui() {
        return kecui;
    }
}
