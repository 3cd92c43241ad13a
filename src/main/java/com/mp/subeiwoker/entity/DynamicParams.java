/*
 * Request body built by setters alone: with no getters, its values leave the object only through
 * reflection, as a JSON serializer such as Gson uses. Each field stays null or false until set,
 * and nothing here checks formats or which fields are required.
 */
package com.mp.subeiwoker.entity;

/**
 * Request of the face-vs-ID-card check.
 */
public class DynamicParams {

    private String imgType;
    /**
     * Base64 text takes four characters for every three image bytes, so the request is about a
     * third larger than the raw image.
     */
    private String base64Img;
    private String username;
    private String idCardNum;
    private String qualityControl;
    private String livenessControl;
    private String spoofingControl;
    /**
     * riskIdentify and imageSec are primitives, so with Gson's defaults they are always sent, as
     * false when never set, while unset Strings are left out.
     */
    private boolean riskIdentify;
    private String zid;
    private String ip;
    private boolean imageSec;
    private String app;
    private String ev;

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setBase64Img(String base64Img) {
        this.base64Img = base64Img;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setQualityControl(String qualityControl) {
        this.qualityControl = qualityControl;
    }

    public void setLivenessControl(String livenessControl) {
        this.livenessControl = livenessControl;
    }

    public void setSpoofingControl(String spoofingControl) {
        this.spoofingControl = spoofingControl;
    }

    public void setRiskIdentify(boolean riskIdentify) {
        this.riskIdentify = riskIdentify;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setImageSec(boolean imageSec) {
        this.imageSec = imageSec;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setEv(String ev) {
        this.ev = ev;
    }
}
