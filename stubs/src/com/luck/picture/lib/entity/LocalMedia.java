/*
 * Holds only the path, MIME type and crop and compress results, while the library's LocalMedia
 * also carries size, duration and dimensions and is Parcelable.
 */
package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector 2.x's LocalMedia: one picked file, with the paths of its cropped
 * and compressed copies when those were made.
 */
public class LocalMedia {
    private final String path;
    private final String mimeType;
    private String cutPath;
    private String compressPath;
    private String androidQToPath;
    private boolean cut;
    private boolean compressed;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
