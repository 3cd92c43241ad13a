package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api.JPushInterface), a push service
 * that is not rebuilt. There is no push server to register with, so the registration id stays
 * empty, as the SDK's is before registering; the alias is kept on the device.
 */
public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_ALIAS, alias).apply();
    }
}
