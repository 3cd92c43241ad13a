/*
 * Tests paying the deposit, getting it back, and WeChat's callbacks into the app. DepositeActivity
 * leads through an amount chooser to NormalPayActivity, which pays by Alipay by default or by
 * WeChat. Each payment lands in the backend State's payments list, and the user's bond stays 0.00
 * until the test confirms a payment there. The refund goes through DepositeBackActivity with a
 * pay-password entry, and first needs a bound account and a pay password. fromWechat builds the
 * intents the WeChat SDK delivers to WXPayEntryActivity and WXEntryActivity, so those screens can
 * be started as WeChat would start them.
 */
package com.mp.subeiwoker.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.DepositeActivity;
import com.mp.subeiwoker.ui.activitys.DepositeBackActivity;
import com.mp.subeiwoker.ui.activitys.MyAccountActivity;
import com.mp.subeiwoker.ui.activitys.ModifyPayPwdActivity;
import com.mp.subeiwoker.ui.activitys.NormalPayActivity;
import com.mp.subeiwoker.wxapi.WXEntryActivity;
import com.mp.subeiwoker.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.backend.State;

/** Paying the deposit, getting it back, and WeChat's callbacks. */
public class DepositTest extends WalletTestBase {

    /** Deposit screen → pay button → the amount at this index → the pay screen. */
    private NormalPayActivity openPay(DepositeActivity deposit, int amountIndex) throws Exception {
        // The submit button is only enabled once the deposit state has loaded and is disabled once
        // a deposit is paid, so the test waits for it. Amount index 0 is the 1000 choice and index
        // 1 the 2000 choice.
        waitUntil(() -> deposit.findViewById(R.id.btn_submit).isEnabled());
        click(deposit, R.id.btn_submit);
        choose(amountIndex);
        return open(NormalPayActivity.class);
    }

    /**
     * Returns an empty Payment rather than null when none is recorded, so polling lambdas such as
     * "APP".equals(lastPayment().tradetype) can run before the first payment without failing.
     */
    private static State.Payment lastPayment() {
        List<State.Payment> all = state().payments;
        return all.isEmpty() ? new State.Payment() : all.get(all.size() - 1);
    }

    @Test
    public void payTheDepositStaysUnpaid() throws Exception {
        State.User u = loggedInWorker();
        DepositeActivity deposit = start(DepositeActivity.class);
        NormalPayActivity pay = openPay(deposit, 1);
        assertEquals("￥2000", textOf(pay.findViewById(R.id.total_fee_tv)));
        // Without the AlipayPays shadow, Alipay reports a cancel, yet an alipay payment of 2000.00
        // is still recorded.
        click(pay, R.id.order_pay_btn);
        waitForToast("取消支付！");
        assertEquals("alipay 2000.00", lastPayment().tradetype + " " + lastPayment().amount);

        click(pay, R.id.weixin_ll);
        click(pay, R.id.order_pay_btn);
        // A WeChat payment is recorded with tradetype APP. Neither attempt changes the bond,
        // closes the pay screen or disables the deposit button.
        waitUntil(() -> "APP".equals(lastPayment().tradetype));
        assertFalse(pay.isFinishing());
        assertEquals("0.00", u.bond);
        assertTrue(deposit.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    @Config(shadows = {AlipayPays.class, WxSignIn.class})
    public void payTheDepositPaidShowsTheRefundButton() throws Exception {
        // Status 9000 makes the shadow report a finished Alipay payment.
        AlipayPays.status = "9000";
        loggedInWorker();
        DepositeActivity deposit = start(DepositeActivity.class);
        NormalPayActivity pay = openPay(deposit, 0);
        click(pay, R.id.order_pay_btn);
        waitForToast("申请成功！");
        assertTrue(pay.isFinishing());
        // The pay screen finishes before the backend counts the payment. The test confirms it,
        // then returns the result so the deposit screen reloads and shows 1000.00, the refund
        // button, and a disabled pay button.
        assertTrue(state().confirmPayment(lastPayment().tradeNo));
        returnResult(pay, deposit);
        waitUntil(() -> deposit.findViewById(R.id.btn_back).getVisibility() == View.VISIBLE);
        assertEquals("￥ 1000.00", textOf(deposit.findViewById(R.id.tv_bond)));
        assertFalse(deposit.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    @Config(shadows = {AlipayPays.class, WxSignIn.class})
    public void alipayAnswersOtherThanPaid() throws Exception {
        State.User u = loggedInWorker();
        // The pay screen can be started alone with a total extra of 1000.
        NormalPayActivity pay = start(new Intent(app(), NormalPayActivity.class).putExtra("total", "1000"));
        // An Alipay answer of 4000 gives a failure toast, keeps the pay screen open and leaves the
        // bond at 0.00.
        AlipayPays.status = "4000";
        click(pay, R.id.order_pay_btn);
        waitForToast("支付失败！");
        assertFalse(pay.isFinishing());
        assertEquals("0.00", u.bond);
    }

    @Test
    public void getTheDepositBack() throws Exception {
        State.User u = loggedInWorker();
        paidDeposit(u, "1000");
        bindAlipayWithPassword(u, "123456");
        DepositeActivity deposit = start(DepositeActivity.class);
        waitUntil(() -> "￥ 1000.00".equals(textOf(deposit.findViewById(R.id.tv_bond))));
        click(deposit, R.id.btn_back);
        DepositeBackActivity back = open(DepositeBackActivity.class);
        waitUntil(() -> u.aliNick.equals(textOf(back.findViewById(R.id.alipay_account_tv))));

        click(back, R.id.btn_submit);
        // The password dialog shows the amount; stripping all but digits and dots gives 1000.00.
        // The wrong password leaves the bond untouched.
        assertEquals("1000.00", enterPayPassword("654321").replaceAll("[^0-9.]", ""));
        waitForToast("提现密码错误");
        assertEquals("1000.00", u.bond);

        click(back, R.id.btn_submit);
        // The right password returns the whole deposit, closes the screen and zeroes the bond.
        enterPayPassword("123456");
        waitForToast("提交成功！");
        assertTrue(back.isFinishing());
        assertEquals("0.00", u.bond);
    }

    @Test
    public void refundTappedBeforeTheWorkerLoadedDoesNothing() throws Exception {
        loggedInWorker();
        // With every request refused the worker never loads, so tapping submit does nothing and
        // the screen stays open.
        refuseRequests();
        DepositeBackActivity back = start(DepositeBackActivity.class);
        click(back, R.id.btn_submit);
        assertFalse(back.isFinishing());
    }

    @Test
    public void refundNeedsABoundAccountAndAPayPassword() throws Exception {
        State.User u = loggedInWorker();
        paidDeposit(u, "1000");
        DepositeActivity deposit = start(DepositeActivity.class);
        waitUntil(() -> "￥ 1000.00".equals(textOf(deposit.findViewById(R.id.tv_bond))));
        click(deposit, R.id.btn_back);
        // With no bound account, the refund offers to bind one and opens MyAccountActivity.
        confirm("您还没绑定账户，要去绑定吗？");
        started(MyAccountActivity.class);

        // Binds WeChat and later sets the pay password straight through the API, each with a fresh
        // SMS code. This lets each missing piece be checked in turn.
        call("api/worker/binding_wx", "openid", "oWX" + u.id, "wxnickname", "微信昵称", "wxAvatar", "", "code", sendSms(u));
        DepositeActivity again = start(DepositeActivity.class);
        waitUntil(() -> "￥ 1000.00".equals(textOf(again.findViewById(R.id.tv_bond))));
        click(again, R.id.btn_back);
        confirm("您还没设置账户支付密码，要现在进行设置吗？");
        started(ModifyPayPwdActivity.class);

        call("api/worker/resetPayPassword", "payPassword", "123456", "code", sendSms(u));
        DepositeBackActivity back = start(DepositeBackActivity.class);
        waitUntil(() -> "微信昵称".equals(textOf(back.findViewById(R.id.alipay_account_tv))));
        click(back, R.id.btn_submit);
        enterPayPassword("123456");
        waitForToast("提交成功！");
        // The refund goes to the WeChat account, as the last wallet record's remark shows.
        assertEquals("保证金退回到微信", state().walletRecords.get(state().walletRecords.size() - 1).remark);
    }

    /** The intent WeChat sends back to the app's entry screen with this response. */
    private static Intent fromWechat(String entry, BaseResp resp) {
        // Puts the response into a bundle, adds the token key, and has the SDK's
        // MMessageActV2.send build the intent. The wrapper context reports WeChat's package name
        // and captures the intent instead of starting it. If nothing was captured, it falls back
        // to the next activity the application started.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = entry;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        Intent[] sent = new Intent[1];
        MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        return sent[0] != null ? sent[0] : shadowOf((Application) app()).getNextStartedActivity();
    }

    @Test
    public void wechatCallbacksDoWhatTheirCodeDoes() throws Exception {
        State.User u = loggedInWorker();
        // A pay answer reaching an app started afresh, where no payment screen set a listener.
        WXPayEntryActivity.setMyWXPayResultListener(null);
        // Even with no listener set, the pay entry screen finishes.
        assertTrue(start(fromWechat(WXPayEntryActivity.class.getName(), new PayResp())).isFinishing());

        NormalPayActivity pay = start(new Intent(app(), NormalPayActivity.class).putExtra("total", "1000"));
        click(pay, R.id.weixin_ll);
        click(pay, R.id.order_pay_btn);
        // The test waits for the pay screen's dialog to close, by which time its WeChat request
        // has finished and a result listener is set.
        waitUntil(() -> !latestDialog().isShowing());

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A user-cancelled answer closes the entry screen, and the pay screen shows its cancel
        // toast.
        WXPayEntryActivity entry = start(fromWechat(WXPayEntryActivity.class.getName(), cancelled));
        assertTrue(entry.isFinishing());
        waitForToast("取消支付！");

        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        // A failed answer shows the failure text and closes the entry screen. The pay screen stays
        // open and the bond stays 0.00.
        WXPayEntryActivity failedEntry = start(fromWechat(WXPayEntryActivity.class.getName(), failed));
        assertEquals("微信支付失败！", textOf(failedEntry.findViewById(R.id.textViewResult)));
        assertTrue(failedEntry.isFinishing());
        assertFalse(pay.isFinishing());
        assertEquals("0.00", u.bond);

        SendAuth.Resp signIn = new SendAuth.Resp();
        signIn.code = "CODE";
        // A sign-in answer carrying a code also closes WXEntryActivity.
        assertTrue(start(fromWechat(WXEntryActivity.class.getName(), signIn)).isFinishing());
    }
}
