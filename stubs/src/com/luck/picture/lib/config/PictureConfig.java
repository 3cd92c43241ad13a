package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's PictureConfig: media types, selection modes and the usual
 * request code.
 */
public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /** Selection mode: several items (1 is a single one). */
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
