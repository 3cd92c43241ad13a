package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in for the Baidu OCR SDK's IDCardParams: the picture of the ID card and which side it
 * shows.
 */
public class IDCardParams {
    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /** The side and direction checks belong to the recognition service, which does not run here. */
    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }
}
