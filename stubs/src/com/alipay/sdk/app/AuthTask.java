package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app.AuthTask), a sign-in service that is
 * not rebuilt. No Alipay app is here to sign in with, so every sign-in comes back cancelled:
 * resultStatus "6001" with no auth code.
 */
public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝未安装，授权已取消");
        return result;
    }
}
