/*
 * Tests the rules the order screens follow, run against a stub backend. The rules cover which
 * action buttons a list row or detail bar shows for each order state, how the status enum orders
 * and looks up codes, and that forms refuse missing input. They also cover how the dashboard
 * redirects workers who are unverified or have incomplete info, and what screens do when the
 * backend refuses, the network drops, or taps come before data loads. Each test logs a worker in,
 * shapes orders in the backend State through API calls, then starts activities with Robolectric
 * and waits for rows or text to appear. The private helpers at the end drive an order to
 * acceptance, open a loaded detail screen, find timer threads, and flatten button bars into
 * comparable strings.
 */
package com.mp.subeiwoker.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.Gson;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.presenter.OrderOpPresenter;
import com.mp.subeiwoker.presenter.contract.OrderOpContract;
import com.mp.subeiwoker.ui.OrderStatusEnum;
import com.mp.subeiwoker.ui.activitys.ComplateUserInfoActivity;
import com.mp.subeiwoker.ui.activitys.ImagePagerActivity;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.MyOrderListActivity;
import com.mp.subeiwoker.ui.activitys.OfferEmptyActivity;
import com.mp.subeiwoker.ui.activitys.OfferPriceRecordActivity;
import com.mp.subeiwoker.ui.activitys.OfferSupplyActivity;
import com.mp.subeiwoker.ui.activitys.OrderActivity;
import com.mp.subeiwoker.ui.activitys.OrderDetailActivity;
import com.mp.subeiwoker.ui.activitys.OrderMallActivity;
import com.mp.subeiwoker.ui.activitys.OrderMarkExceptionActivity;
import com.mp.subeiwoker.ui.activitys.OrderSubmitCheckActivity;
import com.mp.subeiwoker.ui.activitys.OrderTimeActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthActivity;
import com.mp.subeiwoker.ui.activitys.SearchActivity;
import com.mp.subeiwoker.ui.activitys.ServiceDelayActivity;
import com.mp.subeiwoker.ui.fragments.MineFragment;
import com.mp.subeiwoker.ui.fragments.OrderHomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubs.backend.State;

/** The rules the order tasks rest on: status to buttons, the status enum, input checks, gates, refusals. */
public class OrderRulesTest extends OrderTestBase {

    @Test
    public void myOrderRowsOfferTheButtonsOfTheirStatus() throws Exception {
        // Builds six orders, each left at a different stage, so one list of all orders can be
        // checked row by row against its expected buttons.
        loggedInWorker();
        State.Order assigned = placeOrder("4");
        // Rebooks with abnormal set to 1 and an abnormal message; the assertion below expects that
        // row to offer the refuse and rebook buttons.
        call("api/worker/order/yuyue", "id", "" + assigned.id, "workerRemark", "", "smTime", "",
                "abnormal", "1", "abnormalMsg", "联系不上业主");
        State.Order grabbed = placeOrder("1");
        grab(grabbed);
        State.Order booked = placeOrder("1");
        grab(booked);
        book(booked);
        State.Order working = orderOnService();
        // Files a supplement request of amount 10; the working row below then shows the supplement
        // button disabled, which buttons marks as (off).
        call("api/worker/order/supply_needs", "id", "" + working.id, "supplementMsg", "加管",
                "supplementImg", "", "supplementAmount", "10");
        State.Order finished = orderOnService();
        finish(finished);
        State.Order settled = orderOnService();
        finish(settled);
        // settleOrder must report success, so the settled order differs from the finished one by
        // that backend step alone.
        assertTrue(state().settleOrder(settled.id));

        // type and status of -1 request every order, so all six rows land in this single list.
        MyOrderListActivity all = start(new Intent(app(), MyOrderListActivity.class)
                .putExtra("type", -1).putExtra("status", -1).putExtra("title", "全部"));
        RecyclerView list = all.findViewById(R.id.recycle_view);
        // buttons adds a space after each shown label, so each non-empty expectation ends in a
        // space and the spacing inside the first label is compared exactly.
        assertEquals("拒   单 重新预约 ", buttons(waitForRow(list, tag(assigned))));
        assertEquals("立即预约 ", buttons(waitForRow(list, tag(grabbed))));
        assertEquals("上门签到 ", buttons(waitForRow(list, tag(booked))));
        assertEquals("申请补助(off) 申请空跑 提交验收 ", buttons(waitForRow(list, tag(working))));
        assertEquals("", buttons(waitForRow(list, tag(finished))));
        View row = waitForRow(list, tag(settled));
        assertEquals("", buttons(row));
        // A settled row shows no buttons but must still carry the acceptance time taken from
        // tobeAcceptedTime.
        assertTrue(textIn(row).contains("验收时间：" + settled.tobeAcceptedTime));
    }

    @Test
    public void detailOffersTheActionsOfItsTypeAndStatus() throws Exception {
        loggedInWorker();
        // Passing false sets isOnService to false; the order placed with "2" shows a quote prompt
        // in place of a price.
        OrderDetailActivity quote = detail(placeOrder("2"), false);
        assertEquals("如有意向请提交您的报价", textOf(quote.findViewById(R.id.tv_price)));
        assertEquals("立即报价 ", buttons(quote.findViewById(R.id.order_detail_bottom_ll)));
        State.Order assigned = placeOrder("4");
        OrderDetailActivity hall = detail(assigned, false);
        assertEquals("￥ " + assigned.workerSettlePrice, textOf(hall.findViewById(R.id.tv_price)));
        assertEquals("拒单 立即预约 ", buttons(hall.findViewById(R.id.order_detail_bottom_ll)));
        // Before the worker takes this order, the call button stays hidden.
        assertFalse(hall.findViewById(R.id.tv_call).isShown());

        State.Order grabbed = placeOrder("1");
        grab(grabbed);
        // After grabbing, the screen opens with isOnService true; the customer's name shows while
        // the call button is still hidden.
        OrderDetailActivity toBook = detail(grabbed, true);
        assertEquals("立即预约 ", buttons(toBook.findViewById(R.id.order_detail_bottom_ll)));
        assertFalse(toBook.findViewById(R.id.tv_call).isShown());
        assertEquals(grabbed.name, textOf(toBook.findViewById(R.id.tv_user_name)));

        State.Order finished = orderOnService();
        finish(finished);
        OrderDetailActivity waiting = detail(finished, true);
        // An order awaiting acceptance has no bottom actions, and its completion block shows one
        // photo, matching the single image finish sends in its json.
        assertFalse(waiting.findViewById(R.id.order_detail_bottom_ll).isShown());
        assertEquals("完工时间：" + finished.tobeAcceptedTime, textOf(waiting.findViewById(R.id.tv_order_finish_time)));
        RecyclerView photos = waiting.findViewById(R.id.recycleview_img);
        assertTrue(waiting.findViewById(R.id.ll_complate_info).isShown());
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void statusEnumKeepsServiceOrderAndNamesOnlyStatuses() {
        // DISPATCHED must have a lower code than WAIT_ORDER_TIME. getByValue with the urge code
        // must return DISPATCHED rather than the urge entry, and 8 matches no status, so null
        // comes back.
        assertTrue(OrderStatusEnum.ORDER_STATUS_DISPATCHED.code < OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code);
        assertEquals(OrderStatusEnum.ORDER_STATUS_DISPATCHED, OrderStatusEnum.getByValue(OrderStatusEnum.ORDER_TYPE_URGE.code));
        assertNull(OrderStatusEnum.getByValue(8));
    }

    @Test
    public void formsRefuseMissingInput() throws Exception {
        loggedInWorker();
        State.Order order = orderOnService();
        String id = "" + order.id;
        OrderTimeActivity time = start(new Intent(app(), OrderTimeActivity.class).putExtra("id", id));
        // Switching on the error option without picking a reason, then submitting, must stop at
        // the reason toast.
        click(time, R.id.sb_error);
        click(time, R.id.btn_submit);
        waitForToast("请选择异常原因！");
        OfferSupplyActivity supply = start(new Intent(app(), OfferSupplyActivity.class).putExtra("orderid", id));
        // A price alone is not enough: without photos the supply form refuses at the photo toast.
        type(supply, R.id.etv_price, "50");
        click(supply, R.id.btn_submit);
        waitForToast("请上传远程照片");
        // These three forms must open with submit disabled while their fields are empty.
        for (Class<? extends Activity> form : new Class[]{OfferEmptyActivity.class, ServiceDelayActivity.class,
                OrderMarkExceptionActivity.class}) {
            Activity screen = start(new Intent(app(), form).putExtra("orderid", id));
            assertFalse(form.getSimpleName(), screen.findViewById(R.id.btn_submit).isEnabled());
        }
        // None of the refused forms may have reached the backend: the order's flags stay "0" and
        // no postpone message is stored.
        assertEquals("0", order.abnormal);
        assertEquals("0", order.supplement);
        assertEquals("0", order.emptyRun);
        assertNull(order.postponeMsg);
    }

    @Test
    public void dashboardSendsUnverifiedAndIncompleteWorkersAway() throws Exception {
        loggedInWorker();
        MainActivity unverified = start(MainActivity.class);
        // A worker without real-name certification is sent to RealAuthActivity on start, and again
        // on tapping the hall tile.
        started(RealAuthActivity.class);
        clickLater(unverified, R.id.ll_order_price);
        started(RealAuthActivity.class);

        loggedInWorker();
        // Once certified, start leads to the complete-info screen instead, while the hall tile now
        // opens OrderActivity.
        call("api/worker/user/certification", "cardFront", "张三", "cardBack", "110101199001011234", "cardHold", "x");
        MainActivity incomplete = start(MainActivity.class);
        started(ComplateUserInfoActivity.class);
        clickLater(incomplete, R.id.ll_order_price);
        started(OrderActivity.class);
    }

    @Test
    public void tapsBeforeTheWorkerLoadsDoNothingCompleteInfoOpensOnceAtATimeAndTheTimerEndsWithTheDashboard()
            throws Exception {
        loggedInWorker();
        call("api/worker/user/certification", "cardFront", "张三", "cardBack", "110101199001011234", "cardHold", "x");
        // An io scheduler whose executor drops every task keeps each network answer from arriving,
        // so the taps below run before any worker data exists.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(request -> { }));
        // Timer threads already alive from earlier tests are recorded, so only this dashboard's
        // thread is counted later.
        Set<Thread> before = timers();
        MainActivity main = start(MainActivity.class);
        clickLater(main, R.id.ll_order_price);
        click(main, R.id.tab_rb_4);
        clickLater(fragment(main, MineFragment.class).getView().findViewById(R.id.sb_person_data_real_auth));
        // None of the early taps may have started any screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The answers come; a second fetch while 完善信息 shows opens no second one, a fetch after
        // the dashboard is seen again does.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        click(main, R.id.tab_rb_2);
        SmartRefreshLayout refresh = fragment(main, OrderHomeFragment.class).getView().findViewById(R.id.refreshLayout);
        // getNextStartedActivity consumes each started intent, so a null on the second pass means
        // that fetch started nothing new.
        for (boolean opens : new boolean[]{true, false}) {
            refresh.autoRefresh();
            idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(opens ? ComplateUserInfoActivity.class.getName() : null,
                    next == null ? null : next.getComponent().getClassName());
        }
        // Switching to the mine tab and back counts as seeing the dashboard again, so the next
        // fetch opens complete-info once more.
        click(main, R.id.tab_rb_4);
        click(main, R.id.tab_rb_2);
        refresh.autoRefresh();
        idle();
        started(ComplateUserInfoActivity.class);

        Set<Thread> mine = new HashSet<>();
        // Collects timer threads not present in before until one appears; exactly one must belong
        // to this dashboard.
        waitUntil(() -> {
            mine.addAll(timers());
            mine.removeAll(before);
            return !mine.isEmpty();
        });
        assertEquals(1, mine.size());
        // Destroying the activity must let that timer thread finish.
        destroy(main);
        waitUntil(() -> !mine.iterator().next().isAlive());
    }

    /** The threads running the dashboard's 30-second timer. */
    private static Set<Thread> timers() {
        Set<Thread> found = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getValue()) {
                // Any frame of the nested MyThread class counts, so a thread is found while it
                // runs any of that class's code.
                if (frame.getClassName().endsWith("OrderHomeFragment$MyThread")) {
                    found.add(t.getKey());
                }
            }
        }
        return found;
    }

    @Test
    public void dashboardTilesOpenTheirLists() throws Exception {
        readyWorker();
        MainActivity main = dashboard();
        // Each entry holds a tile id, the expected type extra and the expected status extra. For
        // example, ll_wait_order must send type -1 and status 2.
        int[][] tiles = {{R.id.ll_wait_order, -1, 2}, {R.id.ll_wait_on_door, -1, 3}, {R.id.ll_wait_check, -1, 4},
                {R.id.ll_wait_money, -1, 5}, {R.id.ll_order_succ, -1, 6}, {R.id.ll_order_close, -1, 7},
                {R.id.tv_quick, 1, -1}, {R.id.tv_service_sell, 2, -1}, {R.id.tv_today_on, 3, -1},
                {R.id.tv_tommrow_on, 4, -1}, {R.id.tv_time_off, 5, -1}};
        for (int[] tile : tiles) {
            clickLater(main, tile[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MyOrderListActivity.class.getName(), next.getComponent().getClassName());
            // getIntExtra falls back to 0, so a missing extra fails against -1 instead of passing
            // by default.
            assertEquals(tile[1], next.getIntExtra("type", 0));
            assertEquals(tile[2], next.getIntExtra("status", 0));
        }
        int[] halls = {R.id.ll_order_price, R.id.ll_order_offer, R.id.ll_order_deposite, R.id.ll_order_reward};
        // The hall tiles must pass flag 1 to 4 in array order: ll_order_price gives 1,
        // ll_order_reward gives 4.
        for (int flag = 1; flag <= halls.length; flag++) {
            clickLater(main, halls[flag - 1]);
            assertEquals(flag, shadowOf(main).getNextStartedActivity().getIntExtra("flag", 0));
        }
        clickLater(main, R.id.tv_search);
        started(SearchActivity.class);
    }

    @Test
    public void grabbingAnOrderTheCustomerCancelledShowsTheRefusal() throws Exception {
        loggedInWorker();
        State.Order order = placeOrder("1");
        OrderActivity hall = start(new Intent(app(), OrderActivity.class).putExtra("flag", 1));
        View row = waitForRow(tabList(hall, "type", 1, R.id.recycle_view), tag(order));
        // Setting the backend status to "7" after the row shows makes the grab hit an order that
        // has already changed.
        order.status = "7";
        click(row.findViewById(R.id.tv_op_right));
        confirm("您确定抢单吗？");
        waitForToast("该订单已被抢");
        // The refused grab must leave no worker on the order.
        assertNull(order.workerId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void acceptanceUploadsEndWhenAFileWithoutExtensionIsSkipped() throws Exception {
        loggedInWorker();
        List<Map<String, String>> sent = new CopyOnWriteArrayList<>();
        // A bare presenter with a proxy view records every map given to submitInfo; all other view
        // calls return null.
        OrderOpPresenter presenter = new OrderOpPresenter();
        presenter.attachView((OrderOpContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OrderOpContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("submitInfo")) {
                        sent.add((Map<String, String>) args[0]);
                    }
                    return null;
                }));
        File named = photo(40);
        // A byte copy of the photo whose name lacks the .png extension.
        File bare = new File(named.getPath().replace(".png", ""));
        Files.copy(named.toPath(), bare.toPath());
        // With the extensionless path listed second, the upload must still report, with only the
        // named file's path as a key.
        presenter.uploadImage(app(), new ArrayList<>(Arrays.asList(named.getPath(), bare.getPath())), 0);
        waitUntil(() -> !sent.isEmpty());
        assertEquals(Collections.singleton(named.getPath()), sent.get(0).keySet());
    }

    @Test
    public void detailTapsBeforeItLoadsDoNothingAndARowsPicturesOpenAtItsFirst() throws Exception {
        loggedInWorker();
        State.Order order = placeOrder("1");
        // With requests refused the detail never loads, so each tap below must start nothing.
        refuseRequests();
        OrderDetailActivity early = start(new Intent(app(), OrderDetailActivity.class)
                .putExtra("id", "" + order.id).putExtra("isOnService", false));
        for (int id : new int[]{R.id.tv_op_left, R.id.tv_op_middle, R.id.tv_op_right, R.id.tv_call, R.id.tv_copy,
                R.id.tv_server, R.id.tv_guide, R.id.copy_order_num_tv}) {
            clickLater(early, id);
        }
        assertNull(shadowOf(early).getNextStartedActivity());

        pointAtBackend();
        Gson gson = new Gson();
        // A JSON round trip clones the first product; raising its id by one makes it a distinct
        // second row.
        State.Product second = gson.fromJson(gson.toJson(order.orderDetails.get(0)), State.Product.class);
        second.id++;
        order.orderDetails.add(second);
        OrderDetailActivity detail = detail(order, false);
        RecyclerView rows = detail.findViewById(R.id.order_detail_recycleview);
        click(row(rows, 1).findViewById(R.id.fl_img));
        // Tapping the second row's picture must open the pager at position 0, that row's own first
        // image.
        assertEquals(0, started(ImagePagerActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void hallQuoteRecordsAndMallOrdersEndAPullOrALoadMoreMadeOfflineOrRefused() throws Exception {
        loggedInWorker();
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        for (Class<? extends Activity> screen : new Class[]{OrderActivity.class, OfferPriceRecordActivity.class,
                OrderMallActivity.class, MyOrderListActivity.class}) {
            Activity shown = start(screen);
            SmartRefreshLayout layout = shown.findViewById(screen == MyOrderListActivity.class
                    ? R.id.refresh_layout : R.id.refreshLayout);
            // With no active network, each pull and load-more must still end, so the next
            // autoRefresh returns true. MyOrderListActivity skips this offline round.
            shadowOf(manager).setActiveNetworkInfo(null);
            for (int pull = 0; pull < 2 && screen != MyOrderListActivity.class; pull++) {
                assertTrue(screen.getSimpleName(), layout.autoRefresh());
                idle();
                assertTrue(screen.getSimpleName(), layout.autoLoadMore());
            }
            shadowOf(manager).setActiveNetworkInfo(online);
            // Online, but the request fails: the list's error ends the pull, so another can start.
            refuseRequests();
            // waitUntil retries autoRefresh until it returns true, which happens only after the
            // previous pull has ended.
            for (int pull = 0; pull < 3; pull++) {
                waitUntil(layout::autoRefresh);
            }
            // Restores real answers before the next screen is tried.
            pointAtBackend();
        }
    }

    @Test
    public void recreatedHallAndMallOrdersRefreshTheirShownTab() throws Exception {
        State.User me = loggedInWorker();
        ActivityController<OrderActivity> hall = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app(), OrderActivity.class).putExtra("flag", 1)).setup();
        ActivityController<OrderMallActivity> mall = Robolectric.buildActivity(OrderMallActivity.class).setup();
        idle();
        // Both screens are rebuilt here; the later refreshes must still fill their shown tabs in
        // the new instances.
        hall.recreate();
        mall.recreate();
        idle();
        State.Order order = placeOrder("1");
        State.MallOrder bought = new State.MallOrder();
        bought.id = order.id;
        bought.userId = me.id;
        bought.status = "0";
        bought.totalPrice = "77.00";
        bought.orderTotalNum = 1;
        // Adds the mall order while holding the state object's lock. Its status "0" should show it
        // in the mall tab of type 0 at 77.00.
        synchronized (state()) {
            state().mallOrders.add(bought);
        }
        ((SmartRefreshLayout) hall.get().findViewById(R.id.refreshLayout)).autoRefresh();
        ((SmartRefreshLayout) mall.get().findViewById(R.id.refreshLayout)).autoRefresh();
        waitForRow(tabList(hall.get(), "type", 1, R.id.recycle_view), tag(order));
        waitForRow(tabList(mall.get(), "type", 0, R.id.recycle_view), "￥ 77.00");
        // Both controllers are driven through pause, stop and destroy so their screens end with
        // the test.
        hall.pause().stop().destroy();
        mall.pause().stop().destroy();
    }

    @Test
    public void acceptanceRefusedStorageForGoodOffersTheSettings() throws Exception {
        loggedInWorker();
        State.Order order = orderOnService();
        OrderDetailActivity detail = detail(order, true);
        // Waits for the loaded detail to label the right button before tapping it.
        waitUntil(() -> "提交验收".equals(textOf(detail.findViewById(R.id.tv_op_right))));
        clickLater(detail, R.id.tv_op_right);
        OrderSubmitCheckActivity check = open(OrderSubmitCheckActivity.class);
        click(check, R.id.toolbar_right_text);
        ShadowActivity.PermissionsRequest asked = shadowOf(check).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Answers the request with two denials, which must bring up a dialog whose positive button
        // opens this app's settings page.
        check.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        View settings = shownDialog().getActionButton(DialogAction.POSITIVE);
        assertTrue(settings.isShown());
        click(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(check).getNextStartedActivity().getAction());
    }

    /** The worker gets the customer's acceptance code and submits the finished work. */
    private static void finish(State.Order o) throws Exception {
        // Calls dys first, then complete with the order's checkCode and one image for its first
        // product. complete must answer with code 200.
        call("api/worker/order/dys", "id", "" + o.id);
        assertEquals(200, call("api/order/complete", "id", "" + o.id, "images", "", "code", o.checkCode,
                "content", "", "json", "[{\"id\":" + o.orderDetails.get(0).id + ",\"images\":\"https://files.example/a.jpg\"}]")
                .get("code").getAsInt());
    }

    private OrderDetailActivity detail(State.Order o, boolean mine) throws Exception {
        OrderDetailActivity screen = start(new Intent(app(), OrderDetailActivity.class)
                .putExtra("id", "" + o.id).putExtra("isOnService", mine));
        // Returns only once the order number shown equals o.code, meaning the detail has loaded.
        waitUntil(() -> o.code.equals(textOf(screen.findViewById(R.id.tv_order_num))));
        return screen;
    }

    /** The shown action buttons of a row or bar, "(off)" when disabled. */
    private static String buttons(View bar) {
        StringBuilder all = new StringBuilder();
        for (int id : new int[]{R.id.tv_op_left, R.id.tv_op_middle, R.id.tv_op_right}) {
            TextView button = bar.findViewById(id);
            // isShown also needs every ancestor visible, so a hidden bar yields an empty string.
            if (button.isShown()) {
                all.append(textOf(button)).append(button.isEnabled() ? "" : "(off)").append(' ');
            }
        }
        return all.toString();
    }
}
