package com.mp.subeiwoker.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static HttpApis api;
    private static String apiHost;

    /**
     * The base URL is the system property "subeiwoker.host" (default HttpApis.HOST), read on every
     * call; when it has changed a new client is built for it.
     */
    public static synchronized HttpApis getApi() {
        String host = System.getProperty("subeiwoker.host", HttpApis.HOST);
        if (api == null || !host.equals(apiHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new HandleErrorInterceptor())
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpApis.class);
            apiHost = host;
        }
        return api;
    }
}
