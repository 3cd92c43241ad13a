/*
 * Collects the settings of one image request in a chainable object and hands it to a strategy that
 * performs the load. with() starts a request using the factory's placeholder and error drawables,
 * and load, circle and error adjust it. into() stores the target view, creates the shared strategy
 * on first use and passes the whole request to its load method. The request's package-private
 * fields are left for classes in this package to read.
 */
package com.calvotix.library.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载请求，链式设置后由 {@link ImageStrategy} 完成加载
 */
public final class ImageLoader {

    /**
     * The factory is fixed to the Glide one, and the strategy it makes is created once and shared
     * by all requests.
     */
    private static final ImageFactory<? extends ImageStrategy> FACTORY = new GlideFactory();
    private static ImageStrategy sStrategy;

    Object context;
    boolean isGif;
    String url;
    int resourceId;
    Drawable placeholder;
    Drawable error;
    /** Integer.MAX_VALUE 表示圆形，其他值为圆角半径 */
    int circle;
    int width;
    int height;
    ImageView view;

    private ImageLoader(Context context) {
        this.context = context;
        // Each request starts with new grey drawables from the factory, and error() can replace
        // the error drawable.
        placeholder = FACTORY.createPlaceholder(context);
        error = FACTORY.createError(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader circle() {
        return circle(Integer.MAX_VALUE);
    }

    public ImageLoader circle(int radius) {
        // Any value other than Integer.MAX_VALUE is taken as a corner radius, for example 8 for
        // rounded corners.
        this.circle = radius;
        return this;
    }

    public ImageLoader error(Drawable error) {
        this.error = error;
        return this;
    }

    public void into(ImageView view) {
        this.view = view;
        // The strategy is created lazily, on the first call to into().
        if (sStrategy == null) {
            sStrategy = FACTORY.createImageStrategy();
        }
        sStrategy.load(this);
    }

    /**
     * Glide with plain grey placeholder and error drawables.
     */
    private static final class GlideFactory implements ImageFactory<GlideStrategy> {

        @Override
        public GlideStrategy createImageStrategy() {
            return new GlideStrategy();
        }

        @Override
        public Drawable createPlaceholder(Context context) {
            return new ColorDrawable(Color.LTGRAY);
        }

        @Override
        public Drawable createError(Context context) {
            return new ColorDrawable(Color.GRAY);
        }

        @Override
        public void clearMemoryCache(Context context) {
            // Glide requires clearMemory to run on the main thread and clearDiskCache to run off
            // it.
            Glide.get(context).clearMemory();
        }

        @Override
        public void clearDiskCache(Context context) {
            Glide.get(context).clearDiskCache();
        }
    }
}
