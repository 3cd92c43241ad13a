/*
 * Single method a backend implements to run one ImageLoader request.
 */
package com.calvotix.library.image;

public interface ImageStrategy {

    void load(ImageLoader builder);

}
