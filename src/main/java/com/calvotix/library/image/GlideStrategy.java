/*
 * Loads the image described by an ImageLoader into its target view through Glide.
 * getRequestManager picks the Glide entry point from the type of builder.context. load then picks
 * one source, adds the placeholder, error and crop options and any fixed size, and finally calls
 * into(builder.view).
 */
package com.calvotix.library.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

final class GlideStrategy implements ImageStrategy {

    @Override
    @SuppressLint("CheckResult")
    public void load(ImageLoader builder) {
        RequestManager manager = getRequestManager(builder.context);

        if(builder.isGif){
            manager.asGif();
        }

        RequestBuilder<Drawable> requestBuilder;
        // A non-empty url wins over resourceId. With neither, the error drawable itself is loaded,
        // so the view still shows something.
        if(builder.url != null && !"".equals(builder.url)){
            requestBuilder = manager.load(builder.url.trim()).centerCrop();
        }else if(builder.resourceId != 0){
            requestBuilder = manager.load(builder.resourceId).centerCrop();
        }else{
            requestBuilder = manager.load(builder.error).centerCrop();
        }

        // The error drawable and the circle or rounded-corner shape are only applied when a
        // placeholder is set; without one, circle has no effect.
        if(builder.placeholder != null){
            RequestOptions options = RequestOptions.errorOf(builder.error).placeholder(builder.placeholder);
            if(builder.circle != 0){
                // Integer.MAX_VALUE 表示圆形，其他值为圆角半径
                if(builder.circle==Integer.MAX_VALUE){
                    options.circleCrop();
                }else{
                    options.transform(new RoundedCorners(builder.circle));
                }
            }
            requestBuilder.apply(options);
        }
        // The size is overridden only when both dimensions are non-zero; if either is 0, Glide
        // keeps its default sizing.
        if(builder.width != 0 && builder.height != 0){
            requestBuilder.override(builder.width,builder.height);
        }
        requestBuilder.into(builder.view);
    }

    private RequestManager getRequestManager(Object obj){
        RequestManager manager;
        if (obj == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (obj instanceof Context ) {
            // FragmentActivity is tested before Activity, and Activity before plain Context, so
            // the most specific Glide.with overload is used. Fragments are not Contexts and are
            // matched separately; null or any other type throws IllegalArgumentException.
            if (obj instanceof FragmentActivity ) {
                manager= Glide.with((FragmentActivity) obj);
            } else if (obj instanceof Activity ) {
                manager= Glide.with((Activity) obj);
            } else {
                manager= Glide.with((Context) obj);
            }

        } else if (obj instanceof Fragment) {
            manager= Glide.with((Fragment) obj);
        } else if (obj instanceof androidx.fragment.app.Fragment) {
            manager= Glide.with((androidx.fragment.app.Fragment) obj);
        } else {
            throw new IllegalArgumentException("This object is illegal");
        }
        return manager;
    }
}
