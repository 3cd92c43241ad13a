/*
 * Drives the cash-withdrawal screen under Robolectric against the backend stub. It checks which
 * amounts are refused, that the pay-password dialog comes before each payout, and which bound
 * account gets the money. Each test first sets up the worker through backend calls: earned income,
 * a bound account and a pay password. Only then does it start the screen, which reads that state
 * when it loads. Results are checked on screen and in the shared backend state, through the user's
 * balance and the last wallet record.
 */
package com.mp.subeiwoker.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.MyAccountActivity;
import com.mp.subeiwoker.ui.activitys.TakeCashActivity;
import com.mp.subeiwoker.ui.activitys.WalletActivity;

import org.junit.Test;

import stubs.backend.State;

/** Withdrawing cash, its amount checks and the account it goes to. */
public class TakeCashTest extends WalletTestBase {

    /**
     * Returns only after the available-amount label contains the given balance, that is, once the
     * worker's data has loaded and taps have an effect.
     */
    private TakeCashActivity openTakeCash(String balance) throws Exception {
        TakeCashActivity take = start(TakeCashActivity.class);
        waitUntil(() -> textOf(take.findViewById(R.id.useable_num_tv)).contains(balance));
        return take;
    }

    /** Types the amount, taps 提现 and waits for this toast. */
    private static void submit(TakeCashActivity take, String amount, String toast) throws Exception {
        type(take, R.id.take_cash_num_etv, amount);
        click(take, R.id.submit_btn);
        waitForToast(toast);
    }

    @Test
    public void withdrawCash() throws Exception {
        State.User u = loggedInWorker();
        earned(u, "300.00");
        bindAlipayWithPassword(u, "123456");
        WalletActivity wallet = start(WalletActivity.class);
        waitUntil(() -> "300.00".equals(textOf(wallet.findViewById(R.id.tv_balance))));
        click(wallet, R.id.tv_take_cash);
        TakeCashActivity take = open(TakeCashActivity.class);
        // The account line shows the Alipay nickname that bindAlipayWithPassword set, so Alipay is
        // the payout account here without any choice.
        waitUntil(() -> u.aliNick.equals(textOf(take.findViewById(R.id.alipay_account_tv))));

        submit(take, "", "请输入提现金额！");
        // 300.01 is one cent over the 300.00 balance, so it is the smallest amount refused as too
        // much.
        submit(take, "300.01", "提现额度不足！");
        type(take, R.id.take_cash_num_etv, "100");
        click(take, R.id.submit_btn);
        // Stripping everything but digits and dots from the dialog's money line leaves just the
        // typed amount, "100".
        assertEquals("100", enterPayPassword("123456").replaceAll("[^0-9.]", ""));
        waitForToast("提交成功！");
        // After success the screen closes itself, and the backend keeps 300.00 − 100 = 200.00.
        assertTrue(take.isFinishing());
        assertEquals("200.00", u.balance);
        State.Record last = state().walletRecords.get(state().walletRecords.size() - 1);
        assertEquals("提现到支付宝 -100.00", last.remark + " " + last.money);
        // The wallet screen started earlier is still open and shows the new balance without being
        // started again.
        waitUntil(() -> "200.00".equals(textOf(wallet.findViewById(R.id.tv_balance))));
    }

    @Test
    public void amountChecks() throws Exception {
        State.User u = loggedInWorker();
        earned(u, "50.00");
        bindAlipayWithPassword(u, "123456");
        TakeCashActivity take = openTakeCash("50.00");
        // "0" and "." get the format toast, while an empty field gets 请输入提现金额！ instead.
        submit(take, "0", "请输入正确的提现金额！");
        submit(take, ".", "请输入正确的提现金额！");
        // Tapping the all-amount link fills in the whole 50.00 balance.
        click(take, R.id.all_num_tv);
        assertEquals("50.00", textOf(take.findViewById(R.id.take_cash_num_etv)));
        click(take, R.id.submit_btn);
        enterPayPassword("000000");
        // A wrong pay password is refused, and the balance stays at 50.00.
        waitForToast("提现密码错误");
        assertEquals("50.00", u.balance);

        // Logging in again gives a worker with nothing to withdraw, as the wait for 0.00 requires,
        // so the all-amount link only answers with a toast.
        loggedInWorker();
        click(openTakeCash("0.00"), R.id.all_num_tv);
        waitForToast("可提现金额为0！");
    }

    @Test
    public void tapsBeforeTheWorkerLoadedDoNothing() throws Exception {
        loggedInWorker();
        // With every request refused, the worker never loads, so this tap must neither throw nor
        // close the screen.
        refuseRequests();
        TakeCashActivity take = start(TakeCashActivity.class);
        click(take, R.id.all_num_tv);
        assertFalse(take.isFinishing());
    }

    @Test
    public void theAccountMustBeBound() throws Exception {
        State.User u = loggedInWorker();
        // The new worker has no bound account, so the screen shows a bind link that opens
        // MyAccountActivity.
        TakeCashActivity none = openTakeCash("0.00");
        assertEquals(View.VISIBLE, none.findViewById(R.id.bind_account_tv).getVisibility());
        click(none, R.id.bind_account_tv);
        assertEquals(MyAccountActivity.class.getName(),
                shadowOf(none).getNextStartedActivity().getComponent().getClassName());

        earned(u, "80.00");
        // Each of these calls uses up its SMS code, so each one sends a new code. The openid only
        // has to be non-empty, and an empty avatar is accepted.
        call("api/worker/binding_wx", "openid", "oWX" + u.id, "wxnickname", "微信昵称", "wxAvatar", "", "code", sendSms(u));
        call("api/worker/resetPayPassword", "payPassword", "123456", "code", sendSms(u));
        TakeCashActivity take = openTakeCash("80.00");
        // With only WeChat bound, the account line shows the WeChat nickname.
        assertEquals("微信昵称", textOf(take.findViewById(R.id.alipay_account_tv)));
        click(take, R.id.taketash_account_layout);
        // The first entry gives the Alipay-not-bound toast, and the payout below still goes to
        // WeChat, as the record shows.
        choose(0);
        waitForToast("您还未绑定支付宝账户！");
        type(take, R.id.take_cash_num_etv, "30");
        click(take, R.id.submit_btn);
        enterPayPassword("123456");
        waitForToast("提交成功！");
        // 80.00 − 30 = 50.00 is left after the WeChat payout.
        assertEquals("50.00", u.balance);
        State.Record last = state().walletRecords.get(state().walletRecords.size() - 1);
        assertEquals("提现到微信", last.remark);
    }
}
