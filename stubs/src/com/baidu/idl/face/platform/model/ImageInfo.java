package com.baidu.idl.face.platform.model;

/**
 * Stand-in for the Baidu face SDK's ImageInfo: one picture from a liveness run, as base64. The
 * SDK's encrypted copy (secBase64) needs its licensed encryption, so here it is null.
 */
public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }

    public String getSecBase64() {
        return null;
    }
}
