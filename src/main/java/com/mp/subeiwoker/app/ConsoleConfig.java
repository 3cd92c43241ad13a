/*
 * Holds a fixed set of face-check settings as private fields with getters only. With no setters or
 * constructor arguments, every instance returns exactly the initial values below. On-device
 * thresholds for blur, brightness, occlusion per face region and head angles sit beside the
 * liveness action list and the switches and quality levels for the online comparison.
 */
package com.mp.subeiwoker.app;

import java.util.Arrays;
import java.util.List;

/**
 * Settings of the face liveness check (thresholds of the on-device detector) and of the online
 * face-vs-ID-card check. The field values are the defaults ConsoleConfigManager hands out.
 */
public class ConsoleConfig {
    // 模糊度、光照
    private float blur = 0.5f;
    private float illumination = 40f;
    private float maxIllumination = 220f;
    // 遮挡
    private float leftEyeOcclu = 0.8f;
    /**
     * Each face region below uses the same 0.8 occlusion value as the left eye.
     */
    private float rightEyeOcclu = 0.8f;
    private float noseOcclu = 0.8f;
    private float mouthOcclu = 0.8f;
    private float leftCheekOcclu = 0.8f;
    private float rightCheekOcclu = 0.8f;
    private float chinOcclu = 0.8f;
    // 角度
    private int pitch = 20;
    /**
     * The head angles are whole numbers, unlike the float thresholds above; yaw is 18 while pitch
     * and roll are 20.
     */
    private int yaw = 18;
    private int roll = 20;
    // 活体动作：眨眼、张嘴
    private List<String> actions = Arrays.asList("Eye", "Mouth");
    private boolean faceVerifyRandom = false;
    // 0 普通，1 加密
    private int secType = 0;
    // 1 先识别身份证
    private int useOcr = 1;
    /**
     * Action liveness is on and risk identification off by default.
     */
    private boolean openActionLive = true;
    private boolean openRiskIdentify = false;
    // 比对分数不低于此值才通过
    private double riskScore = 80;
    /**
     * Both online quality levels are plain strings, "NORMAL" by default.
     */
    private String onlineImageQuality = "NORMAL";
    private String onlineLivenessQuality = "NORMAL";

    public float getBlur() {
        return blur;
    }

    public float getIllumination() {
        return illumination;
    }

    public float getMaxIllumination() {
        return maxIllumination;
    }

    public float getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public float getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public float getNoseOcclu() {
        return noseOcclu;
    }

    public float getMouthOcclu() {
        return mouthOcclu;
    }

    public float getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public float getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public float getChinOcclu() {
        return chinOcclu;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }

    /**
     * Returns the shared fixed-size list from Arrays.asList: callers can replace elements, but
     * adding or removing throws UnsupportedOperationException.
     */
    public List<String> getActions() {
        return actions;
    }

    public boolean isFaceVerifyRandom() {
        return faceVerifyRandom;
    }

    public int getSecType() {
        return secType;
    }

    public int getUseOcr() {
        return useOcr;
    }

    public boolean isOpenActionLive() {
        return openActionLive;
    }

    public boolean isOpenRiskIdentify() {
        return openRiskIdentify;
    }

    /**
     * riskScore is the only double; the other numeric settings are float or int.
     */
    public double getRiskScore() {
        return riskScore;
    }

    public String getOnlineImageQuality() {
        return onlineImageQuality;
    }

    public String getOnlineLivenessQuality() {
        return onlineLivenessQuality;
    }
}
