/*
 * Score, status and risk level with getters and setters. A reply without verifyStatus leaves it 0,
 * which reads the same as passed; riskLevel is a String, so compare it with equals("1").
 */
package com.mp.subeiwoker.entity;

/**
 * Reply of the face-vs-ID-card check: riskLevel "1" = risky, verifyStatus 0 = passed.
 */
public class LivenessVsIdcardResult {

    private double score;
    private int verifyStatus;
    private String riskLevel;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }
}
