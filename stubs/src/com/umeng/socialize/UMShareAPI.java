package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng social SDK's UMShareAPI (com.umeng.socialize.UMShareAPI), a sign-in
 * service that is not rebuilt. No WeChat (or other platform app) is here to sign in with, so
 * getPlatformInfo tells the listener onStart, then onError on the main thread.
 */
public class UMShareAPI {
    /** The action code of a user-info request. */
    private static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_INFO, new IllegalStateException(platform + " is not installed"));
            }
        });
    }
}
