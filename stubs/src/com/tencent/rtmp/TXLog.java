package com.tencent.rtmp;

import android.util.Log;

/**
 * Stand-in for the LiteAV SDK's TXLog (com.tencent.rtmp.TXLog), whose served build is native code
 * only: the log calls the app makes, handed on to android.util.Log.
 */
public final class TXLog {
    private TXLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
