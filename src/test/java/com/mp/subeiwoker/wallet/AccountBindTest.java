/*
 * Tests binding and unbinding the Alipay and WeChat payout accounts on MyAccountActivity. Every
 * bind or unbind passes through the SMS check screen, whose result is handed back to the account
 * screen. Outcomes are read from toasts, which views are visible, and the backend user's
 * aliUserId, appOpenid, aliNick and wxAvatar. Tests that list AlipayPays and WxSignIn in @Config
 * get their sign-in answers from those shadows. The last test parses AuthResult directly.
 */
package com.mp.subeiwoker.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.alipay.AuthResult;
import com.mp.subeiwoker.ui.activitys.CodeSafeCheckActivity;
import com.mp.subeiwoker.ui.activitys.ModifyPayPwdActivity;
import com.mp.subeiwoker.ui.activitys.MyAccountActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.State;

/** Binding and unbinding the payout accounts on MyAccountActivity. */
public class AccountBindTest extends WalletTestBase {

    /** The SMS check the account screen opened, passed with the code sent (or a wrong one). */
    private void passCodeCheck(MyAccountActivity account, State.User u, boolean rightCode) throws Exception {
        // Requests a code, waits for the success toast, and reads the code the backend recorded
        // for the user's phone. For a wrong entry it types 111111 when the sent code is 000000,
        // and 000000 otherwise, so the wrong code can never match by chance.
        CodeSafeCheckActivity check = open(CodeSafeCheckActivity.class);
        click(check, R.id.cv_password_forget_countdown);
        waitForToast("获取验证码成功！");
        String sent = state().smsCodes.get(u.tel);
        type(check, R.id.et_password_forget_code, rightCode ? sent : sent.equals("000000") ? "111111" : "000000");
        click(check, R.id.btn_password_forget_commit);
        // The check screen's result must reach the account screen, or the bind or unbind never
        // continues.
        returnResult(check, account);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void bindAlipayWithTheSmsCode() throws Exception {
        State.User u = loggedInWorker();
        MyAccountActivity account = start(MyAccountActivity.class);
        click(account, R.id.sb_alipay);
        // A wrong code gives an error toast and binds nothing.
        passCodeCheck(account, u, false);
        waitForToast("验证码错误");
        assertNull(u.aliUserId);

        click(account, R.id.sb_alipay);
        passCodeCheck(account, u, true);
        waitForToast("绑定成功！");
        waitUntil(() -> shown(account, R.id.ll_ali_info));
        assertNotNull(u.aliUserId);
        assertEquals(u.aliNick, textOf(account.findViewById(R.id.tv_ali_nickname)));
        // The user has no pay password yet, so after binding a dialog offers to set one, and
        // accepting opens ModifyPayPwdActivity.
        confirm("您还没设置账户支付密码，要现在进行设置吗？");
        assertEquals(ModifyPayPwdActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindWechatWhenTheSignInFails() throws Exception {
        State.User u = loggedInWorker();
        MyAccountActivity account = start(MyAccountActivity.class);
        click(account, R.id.sb_wechat);
        passCodeCheck(account, u, true);
        // Without the WxSignIn shadow the WeChat sign-in fails, nothing is stored, and the bind
        // bar stays shown.
        waitForToast("授权失败");
        assertNull(u.appOpenid);
        assertTrue(shown(account, R.id.sb_wechat));
    }

    @Test
    @Config(shadows = {AlipayPays.class, WxSignIn.class})
    public void wechatSignInCancelledOrAnswered() throws Exception {
        State.User u = loggedInWorker();
        MyAccountActivity account = start(MyAccountActivity.class);
        // A null profile from the shadow reads as a cancelled sign-in. The map set below is a
        // successful answer, whose openid, name and picture address get stored.
        WxSignIn.profile = null;
        click(account, R.id.sb_wechat);
        passCodeCheck(account, u, true);
        waitForToast("取消授权");

        WxSignIn.profile = new HashMap<>();
        WxSignIn.profile.put("openid", "oWX" + u.id);
        WxSignIn.profile.put("name", "微信昵称");
        WxSignIn.profile.put("profile_image_url", "https://images.example/wx.png");
        click(account, R.id.sb_wechat);
        passCodeCheck(account, u, true);
        waitForToast("绑定成功！");
        waitUntil(() -> shown(account, R.id.ll_wx_info));
        assertEquals("微信昵称", textOf(account.findViewById(R.id.tv_wx_nickname)));
        assertEquals("oWX" + u.id, u.appOpenid);
        assertEquals("https://images.example/wx.png", u.wxAvatar);
    }

    @Test
    public void unbindAlipay() throws Exception {
        State.User u = loggedInWorker();
        // Binding with a pay password first makes the screen open with the Alipay info already
        // shown.
        bindAlipayWithPassword(u, "123456");
        MyAccountActivity account = start(MyAccountActivity.class);
        waitUntil(() -> shown(account, R.id.ll_ali_info));
        click(account, R.id.tv_ali_unbind);
        confirm("确定要进行解绑吗？");
        passCodeCheck(account, u, true);
        waitForToast("解绑成功！");
        // After unbinding, the bind bar returns and the info block is hidden.
        waitUntil(() -> shown(account, R.id.sb_alipay) && !shown(account, R.id.ll_ali_info));
        assertNull(u.aliUserId);
    }

    @Test
    public void alipaySignInResultIsParsed() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        // The result is a set of key="value" pairs joined by &. With true, auth_code's quotes and
        // braces are stripped to A1; with false, the raw value is kept.
        raw.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"{A1}\"&alipay_open_id=\"X\"");
        AuthResult quoted = new AuthResult(raw, true);
        assertEquals("200", quoted.getResultCode());
        assertEquals("A1", quoted.getAuthCode());
        assertEquals("\"{A1}\"", new AuthResult(raw, false).getAuthCode());

        // Unquoted values still parse, and the part without = does not stop result_code from being
        // read. Without auth_code, or without the result key, the getters give null.
        raw.put("result", "result_code=202&bad");
        assertEquals("202", new AuthResult(raw, true).getResultCode());
        assertNull(new AuthResult(raw, true).getAuthCode());
        raw.remove("result");
        assertNull(new AuthResult(raw, true).getResultCode());
    }
}
