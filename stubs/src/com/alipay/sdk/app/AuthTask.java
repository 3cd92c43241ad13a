package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app.AuthTask), a sign-in service that is
 * not rebuilt: it signs the user in at once, answering resultStatus "9000" with a fresh auth code
 * and user id, so the app's own binding code runs.
 */
public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String code = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + code
                + "&user_id=2088" + Long.toString(Math.abs(code.hashCode())));
        result.put("memo", "");
        return result;
    }
}
