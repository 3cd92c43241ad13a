package com.mp.subeiwoker.entity;

/**
 * Access token of the face verification service.
 */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
