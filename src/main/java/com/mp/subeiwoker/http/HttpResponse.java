package com.mp.subeiwoker.http;

/**
 * Envelope of every backend answer: code 200 is success, any other code carries msg as the error.
 */
public class HttpResponse<T> {
    int code;
    String msg;
    T data;

    /**
     * For calls whose data the app does not read.
     */
    public static class BaseRes {
    }

    public static class GoodsBuyRes {
        public String payLogId;
    }
}
