/*
 * OkHttp interceptor that reads the saved token from the version_info preferences on every
 * request. When the token is non-empty it adds it as an Authorization header, then passes the
 * request on.
 */
package com.mp.subeiwoker.http;

import android.text.TextUtils;

import com.calvotix.library.utils.SPUtils;
import com.mp.subeiwoker.app.App;

import java.io.IOException;

import javax.validation.constraints.NotNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {

    @Override
    @NotNull
    public Response intercept(@NotNull Chain chain) throws IOException {
        //原始请求
        Request originRequest = chain.request();

        // The token is read per request rather than cached, so a token saved or removed later
        // takes effect on the next call without rebuilding the client.
        String token = SPUtils.readString(App.getContext(), "version_info",
                "token");
        //重新组装请求
        Request newRequest;
        if(!TextUtils.isEmpty(token)){
            newRequest = originRequest.newBuilder()
                    .addHeader("Authorization",token)
                    .build();
        }else {
            newRequest = originRequest.newBuilder()
                    .build();
        }
        //获取结果
        return chain.proceed(newRequest);
    }
}
