package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's PictureMimeType: which media to pick, and the media type of a
 * MIME type (anything not video counts as an image, as the gallery only offers the two).
 */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static int getMimeType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video") ? PictureConfig.TYPE_VIDEO : PictureConfig.TYPE_IMAGE;
    }
}
