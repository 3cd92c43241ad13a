package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

/**
 * Stand-in for the Baidu face SDK's FaceSDKManager. Its licence check always refuses: initialize
 * answers initFailure, as the real SDK does for a licence it cannot verify. Without a licence
 * there is no risk-control session, so getZid has no id to give.
 */
public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        callback.initFailure(-1, "License check failed");
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public String getZid(Context context, int scene) {
        return null;
    }

    public void release() {
    }
}
