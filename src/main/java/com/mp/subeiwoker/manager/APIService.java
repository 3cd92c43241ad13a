/*
 * Wraps two calls to the face service on one shared OkHttp client. initAccessTokenWithAkSk obtains
 * a token and keeps it in the instance, and policeVerify later puts that kept token in its URL, so
 * the token call has to succeed first. Each public call builds a request body and passes it, with
 * a Parser, to post. post enqueues the call, parses the JSON answer and hands either onResult or
 * onError to the main-thread handler. init has to run before any call, because post uses the
 * client it creates.
 */
package com.mp.subeiwoker.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mp.subeiwoker.entity.AccessToken;
import com.mp.subeiwoker.entity.DynamicParams;
import com.mp.subeiwoker.entity.FaceException;
import com.mp.subeiwoker.entity.LivenessVsIdcardResult;
import com.mp.subeiwoker.interfaces.OnResultListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls of the face verification cloud: an access token from the API key and secret, then the
 * face-vs-ID-card check with it. The host is the system property "subeiwoker.face.host".
 * Answers come back on the main thread; a failed connection is error 10000, a refusal carries the
 * cloud's error_code (or -1) and message.
 */
public class APIService {
    /**
     * Used by post whenever the host property is not set.
     */
    private static final String DEFAULT_HOST = "https://aip.baidubce.com";
    private static final int NETWORK_ERROR = 10000;
    private static final int UNKNOWN_ERROR = -1;
    /**
     * Created lazily by getInstance and shared by every caller, together with its client and
     * token.
     */
    private static APIService instance;

    /**
     * OkHttp runs Callback methods on its own threads, so every listener call is posted through
     * this main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private String accessToken;

    /**
     * Synchronized so that two threads asking at the same time still get one instance.
     */
    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /**
     * Creates the client only once, and later calls keep it. post uses client directly, so this
     * must run before the first request.
     */
    public void init() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * Sends the key and secret as a form with grant_type client_credentials.
     */
    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, String ak, String sk) {
        RequestBody body = new FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", ak)
                .add("client_secret", sk)
                .build();
        post("/oauth/2.0/token", body, listener, json -> {
            // An answer without "access_token" is a refusal. Returning null makes post report its
            // error_code (or -1) and error_description.
            if (!json.has("access_token")) {
                return null;
            }
            AccessToken token = new AccessToken();
            token.setAccessToken(json.getString("access_token"));
            // The field is set on the OkHttp thread before onResult is posted, so policeVerify
            // calls made after that callback see the token.
            accessToken = token.getAccessToken();
            return token;
        });
    }

    /**
     * Needs the token from initAccessTokenWithAkSk. secType (1 = encrypted image) travels in the
     * params the caller filled; the request is the same.
     */
    public void policeVerify(DynamicParams params, int secType, final OnResultListener<LivenessVsIdcardResult> listener) {
        // The caller's params are sent as the JSON body exactly as Gson serializes them.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        // The token kept by initAccessTokenWithAkSk goes in the query string.
        post("/rest/2.0/face/v3/person/verify?access_token=" + accessToken, body, listener, json -> {
            JSONObject result = json.optJSONObject("result");
            // optInt gives 0 when error_code is absent, so success needs error_code 0 or no
            // error_code, and a "result" object. Anything else returns null, and post reports
            // error_code and error_msg.
            if (json.optInt("error_code") != 0 || result == null) {
                return null;
            }
            LivenessVsIdcardResult verify = new LivenessVsIdcardResult();
            // Missing fields fall back to org.json defaults: NaN for score, 0 for verify_status
            // and "" for risk_level.
            verify.setScore(result.optDouble("score"));
            verify.setVerifyStatus(result.optInt("verify_status"));
            verify.setRiskLevel(result.optString("risk_level"));
            return verify;
        });
    }

    /**
     * Turns a parsed answer into the caller's type. A JSONException it throws is caught by post
     * and handled like a null return.
     */
    private interface Parser<T> {
        /**
         * Returns null when the answer is not the one asked for.
         */
        T parse(JSONObject json) throws JSONException;
    }

    /**
     * Builds the URL from the host property (or DEFAULT_HOST) plus path, posts the body
     * asynchronously, and ends every outcome with exactly one listener call on the main thread.
     */
    private <T> void post(String path, RequestBody body, final OnResultListener<T> listener, final Parser<T> parser) {
        Request request = new Request.Builder()
                .url(System.getProperty("subeiwoker.face.host", DEFAULT_HOST) + path)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when no answer arrives at all, for example on a connection or timeout
                // failure. The exception message becomes the error text.
                handler.post(() -> listener.onError(new FaceException(NETWORK_ERROR, e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as text first, so it is still available as the error
                // message when it is not JSON.
                String text = response.body().string();
                T result = null;
                JSONObject json = null;
                try {
                    // If the text is not JSON, json stays null. If parse throws partway through,
                    // json is set but result stays null.
                    json = new JSONObject(text);
                    result = parser.parse(json);
                } catch (JSONException e) {
                    // not a JSON answer: reported below as a refusal
                }
                // A non-null result comes only from a parse that accepted the answer. Any other
                // path falls through to the error report.
                if (result != null) {
                    final T answer = result;
                    handler.post(() -> listener.onResult(answer));
                    return;
                }
                // For example, {"error_code":5,"error_msg":"bad"} gives code 5 and message "bad".
                // An HTML page gives code -1 and the page text as the message.
                int code = json == null ? UNKNOWN_ERROR : json.optInt("error_code", UNKNOWN_ERROR);
                // The message is error_msg if present, else error_description, else the raw body.
                String msg = json == null ? text
                        : json.optString("error_msg", json.optString("error_description", text));
                handler.post(() -> listener.onError(new FaceException(code, msg)));
            }
        });
    }
}
