package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions' Permission: the answer for one permission, or for several combined
 * (granted only when all are; shouldShowRequestPermissionRationale when any refused one may still
 * be asked again).
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
