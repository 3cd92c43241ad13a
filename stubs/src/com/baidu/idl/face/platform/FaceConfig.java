package com.baidu.idl.face.platform;

import java.util.List;

/**
 * Stand-in for the Baidu face SDK's FaceConfig (com.baidu.idl.face.platform.FaceConfig). The
 * quality and liveness thresholds tune a face detector that does not run here (the stand-in's
 * FaceLivenessActivity takes one camera picture), so they are taken and not kept; the two values
 * FaceLivenessExpActivity reads back are kept.
 */
public class FaceConfig {
    private int outputImageType;
    private int secType;

    public void setBlurnessValue(float value) {
    }

    public void setBrightnessValue(float value) {
    }

    public void setBrightnessMaxValue(float value) {
    }

    public void setOcclusionLeftEyeValue(float value) {
    }

    public void setOcclusionRightEyeValue(float value) {
    }

    public void setOcclusionNoseValue(float value) {
    }

    public void setOcclusionMouthValue(float value) {
    }

    public void setOcclusionLeftContourValue(float value) {
    }

    public void setOcclusionRightContourValue(float value) {
    }

    public void setOcclusionChinValue(float value) {
    }

    public void setHeadPitchValue(int value) {
    }

    public void setHeadYawValue(int value) {
    }

    public void setHeadRollValue(int value) {
    }

    public void setLivenessTypeList(List<String> actions) {
    }

    public void setLivenessRandom(boolean random) {
    }

    public void setMinFaceSize(int size) {
    }

    public void setNotFaceValue(float value) {
    }

    public void setEyeClosedValue(float value) {
    }

    public void setCacheImageNum(int num) {
    }

    public void setSound(boolean sound) {
    }

    public void setScale(float scale) {
    }

    public void setCropHeight(int height) {
    }

    public void setCropWidth(int width) {
    }

    public void setEnlargeRatio(float ratio) {
    }

    public void setTimeDetectModule(long millis) {
    }

    public void setFaceFarRatio(float ratio) {
    }

    public void setFaceClosedRatio(float ratio) {
    }

    public int getSecType() {
        return secType;
    }

    public void setSecType(int secType) {
        this.secType = secType;
    }

    public int getOutputImageType() {
        return outputImageType;
    }

    public void setOutputImageType(int outputImageType) {
        this.outputImageType = outputImageType;
    }
}
