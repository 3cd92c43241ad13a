/*
 * A lazily created single instance of the picker's ImageEngine. createGlideEngine returns the same
 * object on every call.
 */
package com.calvotix.library.component;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器的图片加载引擎。选择器替身由系统相册自己显示图片，所以这里没有要加载的内容
 */
public final class GlideEngine implements ImageEngine {

    private static GlideEngine sInstance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (sInstance == null) {
            sInstance = new GlideEngine();
        }
        return sInstance;
    }
}
