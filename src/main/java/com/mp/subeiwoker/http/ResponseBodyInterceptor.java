package com.mp.subeiwoker.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands each response with its URL and body text to the subclass. The body is read through
 * peekBody, so it is still unread when the subclass gets the response.
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return intercept(response, request.url().toString(), response.peekBody(Long.MAX_VALUE).string());
    }

    abstract Response intercept(Response response, String url, String responseBody);
}
