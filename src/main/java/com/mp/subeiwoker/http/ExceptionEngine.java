/*
 * Turns any error from a request into an ApiException carrying a numeric code and a message for
 * the user. HTTP errors are sorted by status, and a ServerException keeps its own code and
 * message. JSON or text parse failures become 1001, connection failures 1002, and anything else
 * 1000.
 */
package com.mp.subeiwoker.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionEngine {
    /**
     * These are compared against the HTTP status code below, so they act as custom statuses for an
     * invalid token and for a login from another device.
     */
    public static final int TOKEN_EXPIRE = 777;
    public static final int TOKEN_EXCHANGE = 888;

    /*
     * 对应HTTP的状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            // The code starts at 1003 and only the matched cases overwrite it, so an unlisted
            // status such as 502 keeps 1003 with the network-error message.
            ex = new ApiException(e, 1003);
            int code = httpException.code();
            switch (code) {
                case UNAUTHORIZED:
                    ex.setCode(UNAUTHORIZED);
                    ex.setDisplayMessage("请求异常");
                    break;
                case TOKEN_EXPIRE:
                    ex.setCode(TOKEN_EXPIRE);
                    ex.setDisplayMessage("token失效，请重新登录！");
                    break;
                case TOKEN_EXCHANGE:
                    ex.setCode(TOKEN_EXCHANGE);
                    ex.setDisplayMessage("您的账号在其他设备登录，请重新登录或者更改密码！");
                    break;
                // 403 and 404 fall through to the timeout case, so callers see code 408 and the
                // timeout message for them.
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT://均视为请求超时
                    ex.setCode(REQUEST_TIMEOUT);
                    ex.setDisplayMessage("请求超时");

                    break;
                default:
                    ex.setDisplayMessage("网络错误");     //均视为网络错误
                    break;
            }

            return ex;
        } else if (e instanceof ServerException) {
            //服务器返回的错误
            ServerException resultException = (ServerException) e;

            ex = new ApiException(resultException, resultException.getCode());
            ex.setDisplayMessage(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, 1001);
            ex.setDisplayMessage("解析错误");
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接失败");
            return ex;
        } else {
            // Catches the rest, for example a SocketTimeoutException, which is not a
            // ConnectException and so is reported as a server error.
            ex = new ApiException(e, 1000);
            ex.setDisplayMessage("服务器错误");
            return ex;
        }
    }
}
