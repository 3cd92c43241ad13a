package com.mp.subeiwoker.entity;

/**
 * signStr is the order string handed to the Alipay PayTask.
 */
public class AlipayInfo {

    private String signStr;

    public String getSignStr() {
        return signStr;
    }
}
