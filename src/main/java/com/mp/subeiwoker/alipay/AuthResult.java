/*
 * Reads the status and memo from the map, then splits the result text on '&' and '=' to pull out
 * three known keys, optionally trimming marks around each value. With no result text, the three
 * parsed fields stay null.
 */
package com.mp.subeiwoker.alipay;

import java.util.Map;

/**
 * Result map of an Alipay sign-in: resultStatus, memo and result, whose "k=v&k=v" text holds
 * result_code ("200" is success), auth_code and alipay_open_id.
 */
public class AuthResult {
    private final String resultStatus;
    private final String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * removeBrackets strips the quote marks or braces around each value of result.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A piece without '=' is skipped; only the first '=' splits, so a value may itself
            // contain '='.
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Trims any run of quote marks or braces from each end, so {"abc"} becomes abc;
                // marks in the middle stay.
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            // Unknown keys are ignored, and a repeated key keeps its last value.
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; resultCode={" + resultCode + "}; alipayOpenId={" + alipayOpenId + "}";
    }
}
