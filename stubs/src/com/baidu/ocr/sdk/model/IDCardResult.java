package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's IDCardResult: the picture's status and the fields read from it.
 */
public class IDCardResult {
    private final String imageStatus;
    private final Word name;
    private final Word idNumber;

    public IDCardResult(String imageStatus, Word name, Word idNumber) {
        this.imageStatus = imageStatus;
        this.name = name;
        this.idNumber = idNumber;
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
