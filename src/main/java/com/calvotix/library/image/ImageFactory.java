/*
 * Defines an image backend: its ImageStrategy, default placeholder and error drawables, and cache
 * clearing.
 */
package com.calvotix.library.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ImageFactory<T extends ImageStrategy>{

    T createImageStrategy();

    Drawable createPlaceholder(Context context);

    Drawable createError(Context context);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

}
