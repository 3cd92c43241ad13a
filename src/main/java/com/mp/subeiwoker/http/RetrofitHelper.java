package com.mp.subeiwoker.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static final Gson GSON = new Gson();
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
                    .addConverterFactory(new EmptyDataFactory())
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpApis.class);
            apiHost = host;
        }
        return api;
    }

    /**
     * RxJava 2 carries no null items, so a success whose data is null gets an empty value of the
     * declared type: "" for String, true for Boolean, an empty list, or an object with no fields
     * set.
     */
    private static final class EmptyDataFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != HttpResponse.class) {
                return null;
            }
            final Converter<ResponseBody, HttpResponse<Object>> next = retrofit.nextResponseBodyConverter(this, type, annotations);
            final Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
            return body -> {
                HttpResponse<Object> response = next.convert(body);
                if (response != null && response.code == RxUtil.SUCCESS && response.data == null) {
                    response.data = dataType == String.class ? "" : dataType == Boolean.class ? Boolean.TRUE
                            : GSON.fromJson(List.class.isAssignableFrom(TypeToken.get(dataType).getRawType()) ? "[]" : "{}", dataType);
                }
                return response;
            };
        }
    }
}
