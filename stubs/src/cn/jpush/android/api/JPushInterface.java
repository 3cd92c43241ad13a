package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api.JPushInterface), a push service
 * that is not rebuilt. There is no push server to register with, so the registration id stays
 * empty, as the SDK's is before registering, and the alias has nowhere to go.
 */
public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
