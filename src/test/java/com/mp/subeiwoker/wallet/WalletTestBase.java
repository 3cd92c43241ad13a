package com.mp.subeiwoker.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.calvotix.base.R;
import com.mp.subeiwoker.AppTestBase;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.State;

/**
 * What the wallet tests share: the Alipay and WeChat apps answering (tests that name these shadows
 * in @Config), the setup a worker or platform does, and dialog steps.
 */
abstract class WalletTestBase extends AppTestBase {

    /** The Alipay app taking the payment (tests only: the stand-in answers unpaid); 9000 = paid. */
    @Implements(PayTask.class)
    public static class AlipayPays {
        static String status = "9000";

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", status);
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
            result.put("memo", "");
            return result;
        }
    }

    /** WeChat signing the user in (tests only): cancelled while profile is null, else the profile. */
    @Implements(UMShareAPI.class)
    public static class WxSignIn {
        static Map<String, String> profile;

        @Implementation
        protected void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
            if (profile == null) {
                listener.onCancel(platform, 2);
            } else {
                listener.onComplete(platform, 2, profile);
            }
        }
    }

    protected String sendSms(State.User u) throws Exception {
        call("api/sms/send", "mobile", u.tel);
        return state().smsCodes.get(u.tel);
    }

    /** The worker binds Alipay and sets the pay password through the backend. */
    protected void bindAlipayWithPassword(State.User u, String payPassword) throws Exception {
        call("api/worker/user/authToken", "code", "AUTH" + u.id, "type", "2", "captcha", sendSms(u));
        call("api/worker/resetPayPassword", "payPassword", payPassword, "code", sendSms(u));
    }

    /** The worker's deposit paid: the pay request the app makes, then the platform's notice. */
    protected void paidDeposit(State.User u, String amount) throws Exception {
        call("api/worker/user/bzj_pay", "tradetype", "alipay", "bond", amount);
        state().confirmPayment(state().payments.get(state().payments.size() - 1).tradeNo);
    }

    /** A customer order done by the worker and accepted by the customer: the worker earns income. */
    protected void earned(State.User u, String income) throws Exception {
        State.Order o = new State.Order();
        synchronized (state()) {
            o.id = 900000 + u.id;
            o.code = "W" + u.id;
            o.paidanType = "1";
            o.status = "1";
            o.workerSettlePrice = income;
            state().orders.add(o);
        }
        String id = String.valueOf(o.id);
        call("api/worker/order/qiangdan", "id", id);
        call("api/worker/order/yuyue", "id", id, "abnormal", "0", "smTime", "2030-01-01 10:00:00");
        call("api/worker/order/fuwuzhong", "id", id);
        call("api/worker/order/dys", "id", id);
        call("api/order/complete", "id", id, "code", o.checkCode, "json", "[]");
        state().settleOrder(o.id);
    }

    /** Picks the item in the shown single-choice dialog and confirms, as the user taps. */
    protected static void choose(int index) {
        MaterialDialog dialog = shownDialog();
        View item = dialog.getRecyclerView().getLayoutManager().findViewByPosition(index);
        click(item);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** Types the pay password in the shown PayPasswordDialog; the money line is returned. */
    protected static String enterPayPassword(String password) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        Dialog dialog = null;
        for (int i = dialogs.size() - 1; dialog == null; i--) {
            dialog = dialogs.get(i).findViewById(R.id.lib_et_pay_password) != null ? dialogs.get(i) : null;
        }
        String money = ((TextView) dialog.findViewById(R.id.lib_tv_pay_money)).getText().toString();
        ((TextView) dialog.findViewById(R.id.lib_et_pay_password)).setText(password);
        idle();
        return money;
    }

    /** Hands the result of the finished activity back to the one that started it for result. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }
}
