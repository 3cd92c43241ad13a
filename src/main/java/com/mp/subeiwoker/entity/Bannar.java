/*
 * Holds one images string from a reply, read through its getter.
 */
package com.mp.subeiwoker.entity;

public class Bannar {

    private String images;

    public String getImages() {
        return images;
    }
}
