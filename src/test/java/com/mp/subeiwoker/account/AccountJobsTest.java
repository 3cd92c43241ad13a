/*
 * Drives the account flows end to end through real screens against the stub backend: registration,
 * both login modes, password reset and change, logout, account deletion, the settings switches and
 * local settings, the pay password and an expired token. Each case sets up a worker with
 * base-class helpers, taps views, and waits for toasts or started activities. It then checks the
 * shared preferences the app writes and the records in the stub backend's state. Some cases also
 * call backend endpoints directly to confirm the effect, such as which password now logs in.
 */
package com.mp.subeiwoker.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvotix.library.language.LanguagesManager;
import com.calvotix.library.widget.SwitchButton;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.AboutActivity;
import com.mp.subeiwoker.ui.activitys.LoginActivity;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.ModifyPayPwdActivity;
import com.mp.subeiwoker.ui.activitys.MultiLanguagesActivity;
import com.mp.subeiwoker.ui.activitys.PasswordForgetActivity;
import com.mp.subeiwoker.ui.activitys.PasswordResetActivity;
import com.mp.subeiwoker.ui.activitys.PwdMgrActivity;
import com.mp.subeiwoker.ui.activitys.RegisterActivity;
import com.mp.subeiwoker.ui.activitys.SettingActivity;
import com.mp.subeiwoker.ui.activitys.SplashActivity;
import com.mp.subeiwoker.ui.activitys.WebPageActivity;
import com.mp.subeiwoker.ui.fragments.OrderHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;

import stubs.backend.State;

/** The account, security and settings tasks, each driven from its screen as a user does. */
public class AccountJobsTest extends AccountTestBase {

    /**
     * Posts the field pairs to the given backend path and returns the code field of the JSON
     * envelope, so a case can check 200 or 500 without going through a screen.
     */
    private static int code(String path, String... fields) throws Exception {
        return call(path, fields).get("code").getAsInt();
    }

    @Test
    public void register() throws Exception {
        // The registration screen is reached from the login screen's link, as a user reaches it.
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_reg);
        RegisterActivity reg = open(RegisterActivity.class);
        String phone = newPhone();
        type(reg, R.id.et_register_phone, phone);
        click(reg, R.id.cv_register_countdown);
        waitForToast("获取验证码成功！");
        type(reg, R.id.et_register_code, state().smsCodes.get(phone));
        type(reg, R.id.et_register_password1, "abc123");
        type(reg, R.id.et_register_password2, "abc124");
        // The first commit has the agreement box unchecked and the passwords differing, and it
        // still answers with the agreement toast, so the agreement check runs before the password
        // comparison.
        press(reg, R.id.btn_register_commit);
        assertEquals("请先阅读用户协议并同意！", toast());
        click(reg, R.id.checkbox);
        press(reg, R.id.btn_register_commit);
        // Once the box is ticked, the same input fails on the mismatched passwords abc123 and
        // abc124.
        assertEquals(text(R.string.register_password_input_error), toast());

        type(reg, R.id.et_register_password2, "abc123");
        press(reg, R.id.btn_register_commit);
        // A successful registration starts another screen, and open expects it to be the main
        // screen. The backend's new user must then match the token, login flag, phone and id saved
        // in preferences.
        waitUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        open(MainActivity.class);
        State.User user = state().users.get(phone);
        // pref applies String.valueOf to the stored value, so the numeric id is compared in its
        // string form.
        assertEquals(user.token, pref("version_info", "token"));
        assertEquals("true", pref("user", "islogin"));
        assertEquals(phone, pref("user", "phone"));
        assertEquals(String.valueOf(user.id), pref("user", "userid"));
    }

    @Test
    public void logInWithPassword() throws Exception {
        String phone = registeredWorker().tel;
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, "abc999");
        press(login, R.id.btn_login_commit);
        // The backend refuses the wrong password and its message shows as a toast, while the
        // screen stays usable for the retry below.
        waitForToast("密码错误");

        type(login, R.id.et_login_password, "abc123");
        press(login, R.id.btn_login_commit);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // On success the login screen starts the main screen and finishes itself, and the token
        // the backend issued for this phone is saved under version_info.
        assertTrue(login.isFinishing());
        assertEquals(state().users.get(phone).token, pref("version_info", "token"));
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        String phone = registeredWorker().tel;
        LoginActivity login = start(LoginActivity.class);
        // The SMS tab is chosen by its visible label, because it is found by text rather than by
        // id.
        clickText(login.getWindow().getDecorView(), "手机号快捷登录");
        type(login, R.id.et_phone_sms, phone);
        click(login, R.id.cv_login_countdown);
        waitForToast("获取验证码成功！");
        type(login, R.id.et_code, state().smsCodes.get(phone));
        // Clearing the code after filling it leaves the commit button enabled, so press reaches
        // the screen's own empty-code check and its toast.
        type(login, R.id.et_code, "");
        press(login, R.id.btn_login_commit);
        assertEquals("请输入验证码！", toast());

        type(login, R.id.et_code, state().smsCodes.get(phone));
        press(login, R.id.btn_login_commit);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(state().users.get(phone).token, pref("version_info", "token"));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login_forget);
        // Only the link from the login screen is checked here; the reset itself is then done from
        // settings with a logged-in worker.
        assertEquals(PasswordForgetActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        State.User user = loggedInWorker();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.sb_pwd);
        PwdMgrActivity pwdMgr = open(PwdMgrActivity.class);
        click(pwdMgr, R.id.sb_pwd_login);
        PasswordForgetActivity forget = open(PasswordForgetActivity.class);
        type(forget, R.id.etv_forget_phone, user.tel);
        click(forget, R.id.cv_password_forget_countdown);
        waitForToast("获取验证码成功！");
        type(forget, R.id.et_password_forget_code, state().smsCodes.get(user.tel));
        type(forget, R.id.et_password_reset_password1, "new456");
        type(forget, R.id.et_password_reset_password2, "new456");
        press(forget, R.id.btn_password_forget_commit);
        // The reset succeeds with the code the backend recorded for this phone in its SMS codes.
        waitForToast("密码重置成功！");
        assertTrue(forget.isFinishing());

        // Direct logins confirm the change: the old password abc123 now gets 500 and new456 gets
        // 200.
        assertEquals(500, code("api/worker/phone_login", "tel", user.tel, "password", "abc123"));
        assertEquals(200, code("api/worker/phone_login", "tel", user.tel, "password", "new456"));
    }

    @Test
    public void changePasswordOnlyComparesTheOldOne() throws Exception {
        State.User user = loggedInWorker();
        PasswordResetActivity reset = start(PasswordResetActivity.class);
        type(reset, R.id.et_password_old, "wrong1");
        type(reset, R.id.et_password_reset_password1, "new456");
        type(reset, R.id.et_password_reset_password2, "new456");
        press(reset, R.id.btn_password_reset_commit);
        // With a wrong old password the screen answers with its input-error string.
        assertEquals(text(R.string.password_reset_input_error), toast());

        // Clearing the recorded toasts makes the assertNull below mean that no toast at all
        // followed the second submit.
        ShadowToast.reset();
        type(reset, R.id.et_password_old, "abc123");
        press(reset, R.id.btn_password_reset_commit);
        idle();
        assertNull(toast());
        assertFalse(reset.isFinishing());
        // With the right old password the screen shows no toast and does not close, and the
        // backend still holds abc123 for this user.
        assertEquals("abc123", user.password);
    }

    @Test
    public void logOut() throws Exception {
        State.User user = loggedInWorker();
        MainActivity main = start(MainActivity.class);
        // The dashboard fragment is kept so that its handler can still be reached after the main
        // screen is gone.
        OrderHomeFragment dashboard = fragment(main, OrderHomeFragment.class);
        SettingActivity settings = fromMine(main, R.id.setting_img, SettingActivity.class);
        click(settings, R.id.sb_setting_exit);
        open(LoginActivity.class);
        // Logging out finishes both settings and main, clears the token to an empty string and
        // sets islogin to false, while the backend keeps the account.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", pref("version_info", "token"));
        assertEquals("false", pref("user", "islogin"));
        assertTrue(state().users.containsKey(user.tel));

        // The dashboard's 30-second loop ticks after its screen is gone: no answer reaches it.
        destroy(main);
        ShadowToast.reset();
        // Drains every intent queued on the application, so the final assertNull sees only starts
        // made after the handler message.
        while (shadowOf((Application) app()).getNextStartedActivity() != null) {
            // screens the dashboard asked for before the logout
        }
        // The fragment's private handler is read by reflection, and sending it message 1 makes the
        // loop tick now instead of after 30 seconds.
        Field handler = OrderHomeFragment.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(dashboard)).sendEmptyMessage(1);
        // Idles the main looper repeatedly for one second of wall time, sleeping 10 ms between
        // passes, so any background answer to that tick has time to post back.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        assertNull(toast());
        assertNull(shadowOf((Application) app()).getNextStartedActivity());

        // A fresh splash start after logout must lead to the login screen, since the saved login
        // is gone.
        SplashActivity splash = start(SplashActivity.class);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        open(LoginActivity.class);
    }

    @Test
    public void deleteAccount() throws Exception {
        State.User user = loggedInWorker();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.sb_log_out);
        // The confirmation is a MaterialDialog, so its content text and positive button are read
        // from it directly.
        MaterialDialog confirm = (MaterialDialog) latestDialog();
        assertEquals("确定要注销账户吗？", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
        waitForToast("您的申请提交成功！");
        open(LoginActivity.class);
        assertEquals("", pref("version_info", "token"));
        assertEquals("false", pref("user", "islogin"));

        // Unlike logout, deletion removes the phone from the backend's users, so a login with the
        // old password then returns 500.
        assertFalse(state().users.containsKey(user.tel));
        assertEquals(500, code("api/worker/phone_login", "tel", user.tel, "password", "abc123"));
    }

    @Test
    public void orderAndPushSwitches() throws Exception {
        State.User user = loggedInWorker();
        SettingActivity settings = start(SettingActivity.class);
        SwitchButton order = settings.findViewById(R.id.sbt_order);
        SwitchButton push = settings.findViewById(R.id.sbt_no_disturb);
        // The switches take the backend's saved values after the screen opens, so the case waits
        // for the order switch to turn on.
        waitUntil(order::isChecked);
        assertFalse(push.isChecked());

        click(push);
        // Turning on the push switch saves orderPush as 1 and leaves the order flag jiedan at 1.
        waitUntil(() -> user.orderPush == 1);
        assertEquals(1, user.jiedan);

        // A second settings screen reads both switches back, which shows the change was stored and
        // not only displayed.
        SettingActivity again = start(SettingActivity.class);
        SwitchButton pushAgain = again.findViewById(R.id.sbt_no_disturb);
        waitUntil(pushAgain::isChecked);
        SwitchButton orderAgain = again.findViewById(R.id.sbt_order);
        assertTrue(orderAgain.isChecked());

        // A second flip within the double-click window is turned back: the switch shows what was saved.
        clickLater(orderAgain);
        // Two flips in quick succession end with jiedan at 0 and the switch unchecked, so the view
        // matches the saved value.
        click(orderAgain);
        waitUntil(() -> user.jiedan == 0);
        assertFalse(orderAgain.isChecked());
    }

    @Test
    public void localSettings() throws Exception {
        loggedInWorker();
        // A 2048-byte file in the cache directory makes the cache size label read 2.0KB, since
        // 2048 / 1024 = 2.0.
        File cached = new File(app().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = start(SettingActivity.class);
        android.view.View cache = settings.findViewById(R.id.sb_setting_cache);
        assertEquals("2.0KB", textOf(cache.findViewById(R.id.lib_tv_bar_right)));
        click(cache);
        // Clearing the cache updates the label after a delay, so the main looper is advanced 500
        // ms before the label reads 0.0Byte and the file is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("0.0Byte", textOf(cache.findViewById(R.id.lib_tv_bar_right)));
        assertFalse(cached.exists());
        // Closed before the label's delayed refresh: the refresh goes with the screen.
        SettingActivity closed = start(SettingActivity.class);
        clickLater(closed, R.id.sb_setting_cache);
        destroy(closed);
        // Advancing the looper 500 ms after destroy lets any work the click scheduled come due on
        // a destroyed screen, and the case must not fail when it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        click(settings, R.id.sb_setting_user_protcrol);
        // The user and privacy agreements open the same web page screen, told apart by the toolbar
        // title.
        assertEquals("用户协议", textOf(open(WebPageActivity.class).findViewById(R.id.toolbar_title)));
        click(settings, R.id.sb_setting_private);
        assertEquals("隐私协议", textOf(open(WebPageActivity.class).findViewById(R.id.toolbar_title)));
        click(settings, R.id.sb_setting_about);
        open(AboutActivity.class);

        // The default locale is process-wide, so it is saved here and restored in finally together
        // with the app's language setting. This keeps later cases in their usual language.
        Locale before = Locale.getDefault();
        try {
            click(settings, R.id.sb_setting_language);
            MultiLanguagesActivity languages = open(MultiLanguagesActivity.class);
            click(languages, R.id.sb_english);
            Intent restart = shadowOf(languages).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // Choosing English restarts the app at the main screen with FLAG_ACTIVITY_CLEAR_TASK,
            // finishes the language screen and stores en under language_setting.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(languages.isFinishing());
            assertEquals("en", pref("language_setting", "language"));
            assertEquals(Locale.ENGLISH, LanguagesManager.getAppLanguage(app()));
        } finally {
            LanguagesManager.setSystemLanguage(app());
            Locale.setDefault(before);
        }
    }

    @Test
    public void setPayPassword() throws Exception {
        State.User user = loggedInWorker();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.sb_pwd);
        PwdMgrActivity pwdMgr = open(PwdMgrActivity.class);
        click(pwdMgr, R.id.sb_pwd_pay);
        ModifyPayPwdActivity pay = open(ModifyPayPwdActivity.class);
        // The phone is shown masked: the first three digits, four asterisks, then the digits from
        // index 7 on, so 13912345678 reads 139****5678.
        assertEquals(user.tel.substring(0, 3) + "****" + user.tel.substring(7), textOf(pay.findViewById(R.id.phone_tv)));
        click(pay, R.id.get_code_btn);
        waitForToast("获取验证码成功！");
        type(pay, R.id.code_etv, state().smsCodes.get(user.tel));
        type(pay, R.id.ppe_pwd, "12345");
        type(pay, R.id.ppe_pwd2, "12345");
        click(pay, R.id.submit_btn);
        // The screen refuses five digits, because the pay password must be exactly six digits.
        assertEquals("请输入6位数字密码！", toast());

        type(pay, R.id.ppe_pwd, "123456");
        type(pay, R.id.ppe_pwd2, "123456");
        click(pay, R.id.submit_btn);
        waitForToast("修改成功！");
        assertTrue(pay.isFinishing());
        // The backend stores the accepted pay password on the user record.
        assertEquals("123456", user.payPassword);
    }

    @Test
    public void expiredTokenAsksToLogInAgain() throws Exception {
        loggedInWorker();
        // commit writes the bad token synchronously, so the settings screen's first request
        // already carries it.
        app().getSharedPreferences("version_info", 0).edit().putString("token", "expired").commit();
        start(SettingActivity.class);
        waitForToast("token失效，请重新登录！");
        open(LoginActivity.class);
        // The backend's rejection shows the re-login toast, opens the login screen and resets
        // islogin to false.
        assertEquals("false", pref("user", "islogin"));
    }
}
