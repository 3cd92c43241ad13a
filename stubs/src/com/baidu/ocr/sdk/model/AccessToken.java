package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's AccessToken. The stand-in's licence check always refuses, so
 * none is ever made; the type is here for the callback the app writes.
 */
public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
