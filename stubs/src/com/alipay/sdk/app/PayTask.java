package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), a billing service that is not
 * rebuilt. No Alipay app is here to take the order, so every payment comes back unpaid, as a
 * payment the user cancelled: resultStatus "6001", never "9000". payV2 is the one place the answer
 * is made.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝未安装，支付已取消");
        return result;
    }
}
