/*
 * Checks the wallet screen and its two record lists against the backend stub. It covers the
 * balance shown, where each link leads, which records each list holds and in what order, and
 * paging. Backend state is built through calls to the API paths the app uses, and only then are
 * the screens started and read from their views. Each check waits, because every screen loads its
 * data asynchronously.
 */
package com.mp.subeiwoker.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.MyAccountActivity;
import com.mp.subeiwoker.ui.activitys.TakeCashActivity;
import com.mp.subeiwoker.ui.activitys.WalletActivity;
import com.mp.subeiwoker.ui.activitys.WalletRecord2Activity;
import com.mp.subeiwoker.ui.activitys.WalletRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.State;

/** The wallet and its records. */
public class WalletTest extends WalletTestBase {

    @Test
    public void walletFromMineShowsTheBalanceAndLinks() throws Exception {
        State.User u = loggedInWorker();
        earned(u, "120.50");
        WalletActivity wallet = fromMine(start(MainActivity.class), R.id.tv_wallet, WalletActivity.class);
        waitUntil(() -> "120.50".equals(textOf(wallet.findViewById(R.id.tv_balance))));

        // links and screens pair up by index, so both arrays must keep the same length and order.
        int[] links = {R.id.tv_take_cash, R.id.tv_wallet_record, R.id.tv_take_cash_record, R.id.tv_account};
        Class<?>[] screens = {TakeCashActivity.class, WalletRecordActivity.class, WalletRecord2Activity.class,
                MyAccountActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(wallet, links[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own click.
            assertEquals(screens[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void recordsListWhatTheBackendKeeps() throws Exception {
        State.User u = loggedInWorker();
        earned(u, "300.00");
        paidDeposit(u, "1000");
        bindAlipayWithPassword(u, "123456");
        // These calls return the 1000 deposit to Alipay and then withdraw 50 of the 300 income.
        // With the income and the deposit payment, that makes four records in all.
        call("api/worker/wallet/bondWithdrawApply", "payType", "alipay", "payPassword", "123456");
        call("api/worker/wallet/withdrawApply", "payType", "alipay", "money", "50", "payPassword", "123456");

        WalletActivity wallet = start(WalletActivity.class);
        click(wallet, R.id.tv_wallet_record);
        WalletRecordActivity all = open(WalletRecordActivity.class);
        waitUntil(() -> rows(all).size() == 4);
        // The list is newest first, so the order is the reverse of the calls above. The income row
        // carries the order code "W" plus the user id that earned sets.
        assertEquals(Arrays.asList("提现到支付宝 -50.00", "保证金退回到支付宝 1000.00", "缴纳保证金 -1000.00",
                "订单收入 W" + u.id + " 300.00"), rows(all));

        click(wallet, R.id.tv_take_cash_record);
        WalletRecord2Activity cashOuts = open(WalletRecord2Activity.class);
        // The cash-out list keeps only the withdrawal, leaving out the deposit refund, the deposit
        // payment and the income.
        waitUntil(() -> rows(cashOuts).size() == 1);
        assertEquals("提现到支付宝 -50.00", rows(cashOuts).get(0));
    }

    @Test
    public void recordsComeTwentyAPage() throws Exception {
        State.User u = loggedInWorker();
        earned(u, "30.00");
        bindAlipayWithPassword(u, "123456");
        // 21 one-yuan withdrawals fit within the 30.00 balance and make one record more than a
        // page of 20 holds.
        for (int i = 0; i < 21; i++) {
            call("api/worker/wallet/withdrawApply", "payType", "alipay", "money", "1", "payPassword", "123456");
        }
        WalletRecord2Activity cashOuts = start(WalletRecord2Activity.class);
        RecyclerView list = cashOuts.findViewById(R.id.recycle_view);
        // The item count is read from the adapter rather than through rows(), since not all 20
        // rows need be laid out as children.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) cashOuts.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Loading more brings only the one record past the first 20.
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("提现记录", textOf(cashOuts.findViewById(R.id.toolbar_title)));
    }

    /** "remark money" of each record row shown. */
    private static List<String> rows(WalletRecordActivity screen) {
        // rows() also accepts WalletRecord2Activity, which must therefore extend
        // WalletRecordActivity. Only rows currently attached to the RecyclerView are read, so rows
        // off screen are not returned.
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without a remark view are not record rows and are skipped.
            if (row.findViewById(R.id.tv_remark) != null) {
                rows.add(textOf(row.findViewById(R.id.tv_remark)) + " " + textOf(row.findViewById(R.id.tv_money)));
            }
        }
        return rows;
    }
}
