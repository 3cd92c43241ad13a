package com.mp.subeiwoker.entity;

/**
 * WeChat app-pay parameters, copied as they are into the WeChat PayReq.
 */
public class WXPayParment {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
