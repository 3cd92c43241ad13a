/*
 * Checks the layers beneath the account screens. These are the backend response envelope, which
 * RxUtil.handleResult with HttpResultFunc turns into data or an ApiException, and the fixed codes
 * and texts ExceptionEngine gives other failures. They also include the way HandleErrorInterceptor
 * rewrites empty error data, and each screen's input checks before a request or after the backend
 * refuses it. Failures are read from an ApiException's code and display message, and screen checks
 * from toasts, the button's enabled state and the stub backend's records.
 */
package com.mp.subeiwoker.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.ExceptionEngine;
import com.mp.subeiwoker.http.HandleErrorInterceptor;
import com.mp.subeiwoker.http.HttpApis;
import com.mp.subeiwoker.http.HttpResponse;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.ui.activitys.LoginActivity;
import com.mp.subeiwoker.ui.activitys.ModifyPayPwdActivity;
import com.mp.subeiwoker.ui.activitys.PasswordForgetActivity;
import com.mp.subeiwoker.ui.activitys.RegisterActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/** The input checks, the envelope and the error mapping the account tasks rest on. */
public class AccountRulesTest extends AccountTestBase {

    /**
     * Runs the call through the same result handling the app uses and waits up to 10 seconds. It
     * then asserts the call emitted nothing and returns its first error, and the cast fails if
     * that error is not an ApiException.
     */
    private static <T> ApiException failure(Observable<HttpResponse<T>> call) {
        return (ApiException) call.compose(RxUtil.<T>handleResult()).onErrorResumeNext(new HttpResultFunc<T>())
                .test().awaitDone(10, TimeUnit.SECONDS).assertNoValues().errors().get(0);
    }

    private static void assertFailure(int code, String text, ApiException e) {
        assertEquals(code, e.getCode());
        assertEquals(text, e.getDisplayMessage());
    }

    @Test
    public void backendAnswersBecomeDataOrCodeAndMessage() throws Exception {
        String phone = registeredWorker().tel;
        HttpApis api = RetrofitHelper.getApi();
        // A direct login through Retrofit unwraps the envelope's data into a User, and
        // blockingFirst waits for it.
        User user = api.loginWithPwd(phone, "abc123").compose(RxUtil.<User>handleResult()).blockingFirst();
        assertEquals(phone, user.getTel());
        app().getSharedPreferences("version_info", 0).edit().putString("token", user.getToken()).commit();
        // A second login for the same phone makes the backend treat the saved token as replaced,
        // which the next call reports as code 888.
        call("api/worker/phone_login", "tel", phone, "password", "abc123");
        assertFailure(888, "您的账号在其他设备登录，请重新登录或者更改密码！", failure(api.getUserInfo()));

        // The host is kept because refuseRequests changes the subeiwoker.host property, and
        // finally puts it back for later cases.
        String host = System.getProperty("subeiwoker.host");
        try {
            refuseRequests();
            // With requests refused, fetching an SMS code fails with no answer and maps to 1002.
            assertFailure(1002, "连接失败", failure(RetrofitHelper.getApi().getCode(phone)));
        } finally {
            System.setProperty("subeiwoker.host", host);
        }
    }

    @Test
    public void otherErrorsMapToFixedCodesAndTexts() {
        // Each pair is an HTTP status and the ApiException code it must map to, matched to texts
        // by index: 401 gives 401, 404 gives 408 and 502 gives 1003.
        int[][] http = {{401, 401}, {404, 408}, {502, 1003}};
        String[] texts = {"请求异常", "请求超时", "网络错误"};
        for (int i = 0; i < http.length; i++) {
            retrofit2.Response<Object> answer = retrofit2.Response.error(http[i][0],
                    ResponseBody.create(MediaType.parse("application/json"), "{}"));
            assertFailure(http[i][1], texts[i], ExceptionEngine.handleException(new HttpException(answer)));
        }
        // A JSON parse failure maps to 1001, and a plain IOException maps to 1000.
        assertFailure(1001, "解析错误", ExceptionEngine.handleException(new JsonSyntaxException("data")));
        assertFailure(1000, "服务器错误", ExceptionEngine.handleException(new IOException("reset")));
    }

    @Test
    public void emptyErrorDataIsRewrittenExceptOnTheLoginUrls() throws Exception {
        String body = "{\"code\":500,\"msg\":\"验证码错误\",\"data\":{}}";
        // A one-element array holds the body the fake interceptor serves, so the lambda reads a
        // value that is changed later.
        String[] served = {body};
        // Interceptors run in the order they are added, so HandleErrorInterceptor receives the
        // response the second interceptor builds, with no network involved.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HandleErrorInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"),
                                served[0])).build())
                .build();
        String host = HttpApis.HOST + "api/";
        // For a 500 answer whose data is an empty object, the interceptor replaces data with the
        // string "1". That body then parses as HttpResponse<String> and fails with the backend's
        // code and message.
        String rewritten = answer(client, host + "worker/resetPayPassword");
        assertEquals("{\"code\":500,\"msg\":\"验证码错误\",\"data\":\"1\"}", rewritten);
        HttpResponse<String> parsed = new Gson().fromJson(rewritten, new TypeToken<HttpResponse<String>>() { }.getType());
        assertFailure(500, "验证码错误", failure(Observable.just(parsed)));
        // The registration URL gets the same body back unchanged.
        assertEquals(body, answer(client, host + "worker/reg"));
        served[0] = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
        // A 200 answer with empty data is left as it is, even on an ordinary URL.
        assertEquals(served[0], answer(client, host + "worker/del"));
    }

    private static String answer(OkHttpClient client, String url) throws IOException {
        // Executes synchronously and closes the response through try-with-resources once the body
        // has been read.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void registerChecks() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class);
        // A seven-digit phone is refused before a code is requested.
        type(reg, R.id.et_register_phone, "1390000");
        click(reg, R.id.cv_register_countdown);
        assertEquals(text(R.string.common_phone_input_error), toast());

        String phone = newPhone();
        type(reg, R.id.et_register_phone, phone);
        type(reg, R.id.et_register_code, "000000");
        type(reg, R.id.et_register_password1, "abc");
        type(reg, R.id.et_register_password2, "abc");
        // A three-character password keeps the commit button disabled; four characters enable it,
        // but the commit then asks for at least six.
        assertFalse(reg.findViewById(R.id.btn_register_commit).isEnabled());
        type(reg, R.id.et_register_password1, "abcd");
        type(reg, R.id.et_register_password2, "abcd");
        click(reg, R.id.checkbox);
        press(reg, R.id.btn_register_commit);
        assertEquals("请设置6位以上的密码", toast());

        type(reg, R.id.et_register_password1, "abc123");
        type(reg, R.id.et_register_password2, "abc123");
        press(reg, R.id.btn_register_commit);
        // The backend refuses a code it never issued with its message, and no user is created for
        // the phone.
        waitForToast("验证码错误");
        assertFalse(state().users.containsKey(phone));
    }

    @Test
    public void loginChecks() throws Exception {
        String phone = registeredWorker().tel;
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, "abc12");
        // Five characters in the password field keep the commit button disabled.
        assertFalse(login.findViewById(R.id.btn_login_commit).isEnabled());

        clickText(login.getWindow().getDecorView(), "手机号快捷登录");
        click(login, R.id.cv_login_countdown);
        // The SMS tab checks in this order: an empty phone, then an eleven-digit number the screen
        // calls invalid, the same check again on commit, and then an empty phone on commit.
        assertEquals("请填写手机号码！", toast());
        type(login, R.id.et_phone_sms, "12345678901");
        click(login, R.id.cv_login_countdown);
        assertEquals("请输入合法的手机号！", toast());
        type(login, R.id.et_code, "123456");
        press(login, R.id.btn_login_commit);
        assertEquals("请输入合法的手机号！", toast());
        type(login, R.id.et_phone_sms, "");
        press(login, R.id.btn_login_commit);
        assertEquals("请输入手机号！", toast());
        type(login, R.id.et_phone_sms, phone);
        press(login, R.id.btn_login_commit);
        waitForToast("验证码错误");

        // The code tab's filled fields keep the button enabled on the account tab.
        clickText(login.getWindow().getDecorView(), "账号密码登录");
        // Dropping the first digit leaves ten digits, which the screen's phone check refuses.
        type(login, R.id.et_login_phone, phone.substring(1));
        type(login, R.id.et_login_password, "abc123");
        press(login, R.id.btn_login_commit);
        assertEquals(text(R.string.common_phone_input_error), toast());
        type(login, R.id.et_login_phone, newPhone());
        press(login, R.id.btn_login_commit);
        waitForToast("该手机号未注册");
        // No token was ever saved, so the lookup gives the string "null", because pref applies
        // String.valueOf to an absent key.
        assertEquals("null", pref("version_info", "token"));
    }

    @Test
    public void forgetPasswordChecks() throws Exception {
        String phone = registeredWorker().tel;
        PasswordForgetActivity forget = start(PasswordForgetActivity.class);
        // Ten digits are refused before any code is requested.
        type(forget, R.id.etv_forget_phone, phone.substring(1));
        click(forget, R.id.cv_password_forget_countdown);
        assertEquals(text(R.string.common_phone_input_error), toast());

        type(forget, R.id.etv_forget_phone, phone);
        type(forget, R.id.et_password_forget_code, "000000");
        type(forget, R.id.et_password_reset_password1, "new456");
        type(forget, R.id.et_password_reset_password2, "new457");
        // Mismatched new passwords keep the commit button disabled.
        assertFalse(forget.findViewById(R.id.btn_password_forget_commit).isEnabled());
        type(forget, R.id.et_password_reset_password2, "new456");
        press(forget, R.id.btn_password_forget_commit);
        waitForToast("验证码错误");
        assertFalse(forget.isFinishing());
        // A refused code leaves the screen open and the backend password at abc123.
        assertEquals("abc123", state().users.get(phone).password);
    }

    @Test
    public void payPasswordChecks() throws Exception {
        String phone = loggedInWorker().tel;
        ModifyPayPwdActivity pay = start(ModifyPayPwdActivity.class);
        click(pay, R.id.submit_btn);
        // The pay screen checks in this order: a missing password, mismatched passwords, a missing
        // code, and then the backend's check of the code.
        assertEquals("请输入密码！", toast());
        type(pay, R.id.ppe_pwd, "123456");
        type(pay, R.id.ppe_pwd2, "654321");
        click(pay, R.id.submit_btn);
        assertEquals("两次输入的密码不一致！", toast());
        type(pay, R.id.ppe_pwd, "123456");
        type(pay, R.id.ppe_pwd2, "123456");
        click(pay, R.id.submit_btn);
        assertEquals("请输入验证码！", toast());
        type(pay, R.id.code_etv, "000000");
        click(pay, R.id.submit_btn);
        waitForToast("验证码错误");
        assertFalse(pay.isFinishing());
        // No pay password is stored after the refusal.
        assertNull(state().users.get(phone).payPassword);
    }
}
