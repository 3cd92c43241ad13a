/*
 * Post-processes responses for any URL outside a fixed list. A body that parses as JSON with code
 * 500 has its literal "data":{} replaced by "data":"1" and is returned in a rebuilt response.
 * Everything else passes through unchanged.
 */
package com.mp.subeiwoker.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对除下列接口以外、返回code为500的数据，将其中的"data":{}替换为"data":"1"，避免解析错误
 */
public class HandleErrorInterceptor extends ResponseBodyInterceptor {

    @Override
    Response intercept(@NotNull Response successResponse, String url, String responseBody) {
        Log.w("hao","拦截器拦到的返回数据url："+url);
        // The comparison is exact against HOST plus path, so these paths must stay in step with
        // HttpApis, and a URL with a query string never matches.
        if (url.equals(HttpApis.HOST + "api/worker/code_login")||
                url.equals(HttpApis.HOST + "api/worker/wallet/withdrawApply")||
                url.equals(HttpApis.HOST + "api/worker/order/shouye")||
                url.equals(HttpApis.HOST + "api/worker/phone_login")||
                url.equals(HttpApis.HOST + "api/order/complete")||
                url.equals(HttpApis.HOST + "api/worker/reg")
                ) {
            return successResponse;
        } else {
            JSONObject data = null;
            try {
                // A body that is not JSON leaves data null, and the response is then returned
                // unchanged.
                data = new JSONObject(responseBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (data != null && data.optInt("code") == 500 && successResponse.body() != null) {
                    // The body is read again from the response, which consumes it, so a new
                    // ResponseBody must replace it. The replace is literal, so "data": {} written
                    // with a space is left alone.
                    String replaceBody = successResponse.body().string().replace("\"data\":{}", "\"data\":\"1\"");
                    MediaType mediaType = successResponse.body().contentType();
                    ResponseBody body = ResponseBody.create(mediaType, replaceBody);
                    return successResponse.newBuilder().body(body).build();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return successResponse;
        }
    }

}
