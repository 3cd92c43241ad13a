/*
 * Holds the status and memo strings taken once from a payment result map, with no parsing.
 */
package com.mp.subeiwoker.alipay;

import java.util.Map;

/**
 * Result map of an Alipay payment: resultStatus "9000" is paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
