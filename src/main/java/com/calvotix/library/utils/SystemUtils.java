/*
 * Wraps a few platform queries and actions: whether a connected network exists, whether a package
 * is installed, the app's own version code, and opening the dialer with a number filled in.
 */
package com.calvotix.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * 系统工具：网络、应用信息、拨号
 */
public class SystemUtils {

    /**
     * 是否有可用网络
     */
    @SuppressWarnings("deprecation")
    public static boolean checkNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which reads as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return checkNet(context);
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            // The lookup result is unused: only a thrown NameNotFoundException matters, and it
            // turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开拨号界面
     */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Reports 0 if the app's own package can't be found.
            return 0;
        }
    }
}
