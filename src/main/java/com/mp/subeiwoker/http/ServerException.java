package com.mp.subeiwoker.http;

/**
 * A backend answer whose code is not the success code.
 */
public class ServerException extends RuntimeException {
    private final int code;
    private final String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
