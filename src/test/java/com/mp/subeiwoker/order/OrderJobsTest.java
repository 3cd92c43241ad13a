/*
 * Runs each worker order task from the screen a user starts it on, then checks the order fields
 * the backend stored in State. Orders come from placeOrder with a dispatch type string and are
 * moved on with the grab and book helpers, or by writing their fields under the state lock.
 * Screens are opened either directly by Intent or through clickLater on a dashboard view followed
 * by open(). Rows are found by tag(order), and the tests wait on them before reading their texts.
 * hallCount recomputes from State the figures the dashboard should show for the order hall.
 */
package com.mp.subeiwoker.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvotix.library.widget.marqueeview.MarqueeView;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.MyOrderListActivity;
import com.mp.subeiwoker.ui.activitys.OfferEmptyActivity;
import com.mp.subeiwoker.ui.activitys.OfferPriceActivity;
import com.mp.subeiwoker.ui.activitys.OfferPriceRecordActivity;
import com.mp.subeiwoker.ui.activitys.OfferSupplyActivity;
import com.mp.subeiwoker.ui.activitys.OrderActivity;
import com.mp.subeiwoker.ui.activitys.OrderDetailActivity;
import com.mp.subeiwoker.ui.activitys.OrderMarkExceptionActivity;
import com.mp.subeiwoker.ui.activitys.OrderSubmitCheckActivity;
import com.mp.subeiwoker.ui.activitys.OrderTimeActivity;
import com.mp.subeiwoker.ui.activitys.SearchActivity;
import com.mp.subeiwoker.ui.activitys.ServiceAfterActivity;
import com.mp.subeiwoker.ui.activitys.ServiceDelayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.State;

/** One test per order task, each started from the screen the user starts it on. */
public class OrderJobsTest extends OrderTestBase {

    /**
     * One type-1 order is grabbed and one is left open. The hall figures must equal hallCount over
     * every order in State, seeded ones included, and the waiting figure is "1" for the grabbed
     * order. The wait covers both figures, so the later asserts run only after the counts have
     * loaded. The order is grabbed but not booked, so the waiting-for-visit count stays "0".
     */
    @Test
    public void dashboardShowsTheServerCountsAndOpensEachList() throws Exception {
        readyWorker();
        State.Order mine = placeOrder("1");
        grab(mine);
        placeOrder("1");
        MainActivity main = dashboard();
        waitUntil(() -> String.valueOf(hallCount("1")).equals(textOf(main.findViewById(R.id.tv_count_qiang)))
                && "1".equals(textOf(main.findViewById(R.id.tv_wait_order_num))));
        assertEquals(String.valueOf(hallCount("4")), textOf(main.findViewById(R.id.tv_count_zhipai)));
        assertEquals("0", textOf(main.findViewById(R.id.tv_wait_ondoor_num)));
        MarqueeView marquee = main.findViewById(R.id.message_marqueeview);
        // The marquee gets one child per notice and has started flipping once the notices have
        // loaded.
        waitUntil(() -> marquee.getChildCount() == state().notices.size());
        assertEquals(state().notices.get(0).noticeContent, textOf(marquee.getChildAt(0)));
        assertTrue(marquee.isFlipping());

        clickLater(main, R.id.ll_wait_order);
        MyOrderListActivity list = open(MyOrderListActivity.class);
        waitForRow(list.findViewById(R.id.recycle_view), tag(mine));
        clickLater(main, R.id.ll_order_reward);
        ViewPager tabs = open(OrderActivity.class).findViewById(R.id.order_viewpager);
        // The reward entry opens the hall on its third page, at index 2.
        assertEquals(2, tabs.getCurrentItem());
    }

    /**
     * A type-1, a type-2 and a type-4 order each appear in the hall tab whose "type" matches, with
     * that tab's buttons. Tabs are switched by tapping their label in the indicator. The quote
     * order is never in the type-1 tab.
     */
    @Test
    public void hallListsEachTypeInItsTab() throws Exception {
        loggedInWorker();
        State.Order one = placeOrder("1");
        State.Order quote = placeOrder("2");
        State.Order assigned = placeOrder("4");
        OrderActivity hall = start(new Intent(app(), OrderActivity.class).putExtra("flag", 1));
        String row = textIn(waitForRow(hallList(hall, 1), tag(one)));
        assertTrue(row, row.contains("订单收益：" + one.workerSettlePrice) && row.contains("立即抢单"));
        clickText(hall.findViewById(R.id.order_magic_indicator), "报价订单");
        row = textIn(waitForRow(hallList(hall, 2), tag(quote)));
        assertTrue(row, row.contains("报价中") && row.contains("立即报价"));
        clickText(hall.findViewById(R.id.order_magic_indicator), "指派单");
        row = textIn(waitForRow(hallList(hall, 4), tag(assigned)));
        assertTrue(row, row.contains("拒   单") && row.contains("立即预约"));
        assertFalse(shown(hallList(hall, 1)).contains(tag(quote)));
    }

    /**
     * A confirmed grab takes the row out of the hall and stores this worker on the order with
     * status "2".
     */
    @Test
    public void grabbingAnOrderMovesItToMyOrders() throws Exception {
        State.User me = loggedInWorker();
        State.Order order = placeOrder("1");
        OrderActivity hall = start(new Intent(app(), OrderActivity.class).putExtra("flag", 1));
        RecyclerView list = hallList(hall, 1);
        click(waitForRow(list, tag(order)).findViewById(R.id.tv_op_right));
        confirm("您确定抢单吗？");
        waitForToast("提交成功！");
        waitUntilGone(list, tag(order));
        assertEquals(me.id, (int) order.workerId);
        assertEquals("2", order.status);
    }

    /**
     * Flag 3 opens the hall on the assigned tab (type 4). The middle button rejects the order,
     * setting reject to "1" and rejectedBy to this worker.
     */
    @Test
    public void rejectingAnAssignedOrderDropsIt() throws Exception {
        State.User me = loggedInWorker();
        State.Order order = placeOrder("4");
        OrderActivity hall = start(new Intent(app(), OrderActivity.class).putExtra("flag", 3));
        RecyclerView list = hallList(hall, 4);
        click(waitForRow(list, tag(order)).findViewById(R.id.tv_op_middle));
        confirm("您确定拒单吗？");
        waitForToast("提交成功！");
        waitUntilGone(list, tag(order));
        assertEquals("1", order.reject);
        assertEquals(me.id, (int) order.rejectedBy);
    }

    /**
     * A submit without a price is refused. The typed "300" is stored as "300.00" on the newest
     * quote, together with the order and the worker.
     */
    @Test
    public void quotingShowsTheQuoteOnTheDetail() throws Exception {
        State.User me = loggedInWorker();
        State.Order order = placeOrder("2");
        OrderActivity hall = start(new Intent(app(), OrderActivity.class).putExtra("flag", 2));
        RecyclerView list = hallList(hall, 2);
        click(waitForRow(list, tag(order)).findViewById(R.id.tv_op_right));
        OfferPriceActivity offer = open(OfferPriceActivity.class);
        click(offer, R.id.btn_submit);
        waitForToast("请输入报价金额！");
        type(offer, R.id.etv_price, "300");
        type(offer, R.id.etv_remark, "含材料");
        click(offer, R.id.btn_submit);
        waitForToast("提交成功！");
        assertTrue(offer.isFinishing());
        State.Quote quote = state().quotes.get(state().quotes.size() - 1);
        assertEquals(order.id, quote.orderId);
        assertEquals(me.id, quote.userId);
        assertEquals("300.00", quote.price);

        // The same hall row then opens a detail that states the quoted amount and keeps the right
        // button disabled while the quote awaits hiring.
        click(waitForRow(list, tag(order)));
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        waitUntil(() -> "已报价 300.00,请等待雇佣！".equals(textOf(detail.findViewById(R.id.tv_price))));
        assertFalse(detail.findViewById(R.id.tv_op_right).isEnabled());
    }

    /**
     * The booked order appears only in the waiting-for-visit list, with its check-in button. The
     * urgent order is grabbed but not booked, so it appears only in the urgent list, with its
     * booking button.
     */
    @Test
    public void myOrdersListByStatusAndByType() throws Exception {
        State.User worker = readyWorker();
        State.Order booked = placeOrder("1");
        grab(booked);
        book(booked);
        State.Order urgent = placeOrder("1");
        urgent.urgent = "1";
        grab(urgent);
        MainActivity main = dashboard();

        clickLater(main, R.id.ll_wait_on_door);
        MyOrderListActivity door = open(MyOrderListActivity.class);
        assertEquals("待上门", textOf(door.findViewById(R.id.toolbar_title)));
        RecyclerView list = door.findViewById(R.id.recycle_view);
        assertTrue(textIn(waitForRow(list, tag(booked))).contains("上门签到"));
        assertFalse(shown(list).contains(tag(urgent)));

        clickLater(main, R.id.tv_quick);
        MyOrderListActivity urge = open(MyOrderListActivity.class);
        list = urge.findViewById(R.id.recycle_view);
        String row = textIn(waitForRow(list, tag(urgent)));
        assertTrue(row, row.contains("立即预约"));
        assertFalse(shown(list).contains(tag(booked)));

        // Finished orders: the latest accepted first, whatever their ids.
        State.Order acceptedLast = placeOrder("1");
        // acceptedFirst is placed after acceptedLast but gets the earlier acceptance time. The
        // finished list sorts by that time, newest first, so 2030-01-03 (acceptedLast) is shown
        // above 2030-01-02 (acceptedFirst).
        State.Order acceptedFirst = placeOrder("1");
        synchronized (state()) {
            for (State.Order o : new State.Order[]{acceptedLast, acceptedFirst}) {
                o.workerId = worker.id;
                o.status = "6";
            }
            acceptedFirst.tobeAcceptedTime = "2030-01-02 10:00:00";
            acceptedLast.tobeAcceptedTime = "2030-01-03 10:00:00";
        }
        clickLater(main, R.id.ll_order_succ);
        list = open(MyOrderListActivity.class).findViewById(R.id.recycle_view);
        waitForRow(list, tag(acceptedFirst));
        String rows = shown(list);
        assertTrue(rows, rows.indexOf(tag(acceptedLast)) < rows.indexOf(tag(acceptedFirst)));
    }

    /**
     * Both orders belong to this worker. Searching by one order's code through the IME search
     * action lists only that order.
     */
    @Test
    public void searchShowsOnlyMatchingOrders() throws Exception {
        readyWorker();
        State.Order wanted = placeOrder("1");
        grab(wanted);
        State.Order other = placeOrder("1");
        grab(other);
        MainActivity main = dashboard();
        clickLater(main, R.id.tv_search);
        SearchActivity search = open(SearchActivity.class);
        EditText box = search.findViewById(R.id.editTextSearch);
        box.setText(wanted.code);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycle_view);
        waitForRow(list, tag(wanted));
        assertFalse(shown(list).contains(tag(other)));

        // No hits: the hint takes the place of the earlier rows; hits again: the rows come back.
        View window = search.getWindow().getDecorView();
        box.setText("无此订单");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> withText(window, "暂无数据") != null);
        // layOut measures the window, so heights can be read. With no hits the list is 0 tall and
        // the empty hint has a height. After a matching search the hint is gone and the list is
        // shown again.
        layOut(window);
        assertEquals(0, list.getHeight());
        assertTrue(withText(window, "暂无数据").getHeight() > 0);
        box.setText(wanted.code);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> withText(window, "暂无数据") == null);
        layOut(window);
        assertTrue(list.getHeight() > 0);
        assertTrue(textIn(list).contains(tag(wanted)));
    }

    /**
     * Before the grab the preview masks the customer, keeping the surname and the first three and
     * last four digits of the phone. After a confirmed grab, the same screen's right button turns
     * into booking and opens OrderTimeActivity.
     */
    @Test
    public void detailMasksTheCustomerUntilBookedThenCopiesCallsAndNavigates() throws Exception {
        loggedInWorker();
        State.Order open = placeOrder("1");
        OrderActivity hall = start(new Intent(app(), OrderActivity.class).putExtra("flag", 1));
        click(waitForRow(hallList(hall, 1), tag(open)));
        OrderDetailActivity preview = open(OrderDetailActivity.class);
        waitUntil(() -> open.code.equals(textOf(preview.findViewById(R.id.tv_order_num))));
        assertEquals("王**", textOf(preview.findViewById(R.id.tv_user_name)));
        assertEquals("138****0003", textOf(preview.findViewById(R.id.tv_phone)));
        assertEquals("立即抢单", textOf(preview.findViewById(R.id.tv_op_right)));
        click(preview, R.id.tv_op_right);
        confirm("您确定抢单吗？");
        waitUntil(() -> "立即预约".equals(textOf(preview.findViewById(R.id.tv_op_right))));
        click(preview, R.id.tv_op_right);
        open(OrderTimeActivity.class);

        // A booked order opened with isOnService shows the full phone, name and appointment time.
        State.Order mine = placeOrder("1");
        grab(mine);
        book(mine);
        OrderDetailActivity detail = start(new Intent(app(), OrderDetailActivity.class)
                .putExtra("id", "" + mine.id).putExtra("isOnService", true));
        waitUntil(() -> mine.tel.equals(textOf(detail.findViewById(R.id.tv_phone))));
        assertEquals(mine.name, textOf(detail.findViewById(R.id.tv_user_name)));
        assertEquals("预约时间：" + mine.smTime, textOf(detail.findViewById(R.id.tv_order_order_time)));

        clickLater(detail, R.id.copy_order_num_tv);
        // The main looper is advanced 500 ms so that the copy's delayed main-thread work has run
        // before the toast and the clipboard are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        waitForToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(mine.code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clickLater(detail, R.id.tv_call);
        // The call goes through a confirm dialog and then starts an ACTION_DIAL Intent with a tel:
        // URI for the customer's number.
        confirm("您确定拨打电话：" + mine.tel);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mine.tel, dial.getDataString());

        clickLater(detail, R.id.tv_guide);
        // With no map app installed, the first navigation option only shows a not-installed
        // message. After the package for the second option is registered with the shadow package
        // manager, choosing it starts an Intent with that app's viewMap URI.
        choose(0);
        waitForToast("未安装百度地图！");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app().getPackageManager()).installPackage(amap);
        clickLater(detail, R.id.tv_guide);
        choose(1);
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertTrue(map.getDataString(), map.getDataString().startsWith("androidamap://viewMap?"));
    }

    /**
     * A submit with no time chosen is refused. Turning on the exception switch and choosing the
     * first reason lets the form go without a time: the order gets abnormal "1" and the first
     * entry of array_order_time_error, and its button becomes re-booking.
     */
    @Test
    public void bookingReportsAnExceptionThenBooksATime() throws Exception {
        loggedInWorker();
        State.Order order = placeOrder("1");
        grab(order);
        OrderDetailActivity detail = start(new Intent(app(), OrderDetailActivity.class)
                .putExtra("id", "" + order.id).putExtra("isOnService", true));
        TextView right = detail.findViewById(R.id.tv_op_right);
        waitUntil(() -> "立即预约".equals(textOf(right)));

        clickLater(right);
        OrderTimeActivity report = open(OrderTimeActivity.class);
        click(report, R.id.btn_submit);
        waitForToast("请选择预约时间！");
        click(report, R.id.sb_error);
        click(report, R.id.sb_error_reason);
        choose(0);
        click(report, R.id.btn_submit);
        waitForToast("提交成功！");
        assertEquals("1", order.abnormal);
        assertEquals(app().getResources().getStringArray(R.array.array_order_time_error)[0], order.abnormalMsg);
        waitUntil(() -> "重新预约".equals(textOf(right)));

        clickLater(right);
        OrderTimeActivity booking = open(OrderTimeActivity.class);
        // Confirming the date dialog as it opens books a whole-hour time, so smTime ends in
        // ":00:00" and the status becomes "3". The reloaded detail then offers check-in.
        click(booking, R.id.sb_time_choose);
        click(latestDialog().findViewById(com.calvotix.base.R.id.lib_tv_date_confirm));
        click(booking, R.id.btn_submit);
        waitForToast("提交成功！");
        assertEquals("3", order.status);
        assertTrue(order.smTime, order.smTime.endsWith(":00:00"));
        waitUntil(() -> "上门签到".equals(textOf(right)));
        // Booked, the reloaded detail offers calling, copying and the service contact again.
        for (int id : new int[]{R.id.tv_call, R.id.tv_copy, R.id.tv_server}) {
            assertTrue(detail.findViewById(id).isShown());
        }
    }

    /**
     * The list is opened as the dashboard's waiting-for-visit entry would open it: type -1, status
     * 3 and that title. A confirmed check-in sets status "4" and records a service time.
     */
    @Test
    public void checkingInPutsTheOrderInService() throws Exception {
        loggedInWorker();
        State.Order order = placeOrder("1");
        grab(order);
        book(order);
        MyOrderListActivity door = start(new Intent(app(), MyOrderListActivity.class)
                .putExtra("type", -1).putExtra("status", 3).putExtra("title", "待上门"));
        click(waitForRow(door.findViewById(R.id.recycle_view), tag(order)).findViewById(R.id.tv_op_right));
        confirm("您确定已经上门进行服务了吗？");
        waitForToast("提交成功！");
        assertEquals("4", order.status);
        assertNotNull(order.serviceTime);
    }

    /**
     * A submit without an amount is refused. The typed "50" is stored as "50.00" along with the
     * reason. The photo's URL, once its host prefix is swapped for the bucket name, must be a key
     * in State's objects. After the request the subsidy button is disabled.
     */
    @Test
    public void subsidyUploadsThePhotoAndIsStored() throws Exception {
        loggedInWorker();
        State.Order order = orderOnService();
        OrderDetailActivity detail = start(new Intent(app(), OrderDetailActivity.class)
                .putExtra("id", "" + order.id).putExtra("isOnService", true));
        TextView left = detail.findViewById(R.id.tv_op_left);
        waitUntil(() -> left.isEnabled() && "申请补助".equals(textOf(left)));
        clickLater(left);
        OfferSupplyActivity supply = open(OfferSupplyActivity.class);
        click(supply, R.id.btn_submit);
        waitForToast("请输入补助金额");
        type(supply, R.id.etv_price, "50");
        type(supply, R.id.input_content_etv, "需要加长管");
        clickAdd(supply.findViewById(R.id.image_recycleview));
        pickInGallery(supply, photo(40));
        click(supply, R.id.btn_submit);
        waitForToast("申请成功！");
        assertEquals("1", order.supplement);
        assertEquals("50.00", order.supplementAmount);
        assertEquals("需要加长管", order.supplementMsg);
        assertTrue(order.supplementImg, state().objects.containsKey(
                "demo-bucket/" + order.supplementImg.replace("https://images.example/", "")));
        waitUntil(() -> !left.isEnabled());
    }

    /**
     * The reason alone is enough for an empty-run request, which sets emptyRun to "1" and disables
     * the button.
     */
    @Test
    public void emptyRunIsStored() throws Exception {
        loggedInWorker();
        State.Order order = orderOnService();
        OrderDetailActivity detail = start(new Intent(app(), OrderDetailActivity.class)
                .putExtra("id", "" + order.id).putExtra("isOnService", true));
        TextView middle = detail.findViewById(R.id.tv_op_middle);
        waitUntil(() -> middle.isEnabled() && "申请空跑".equals(textOf(middle)));
        clickLater(middle);
        OfferEmptyActivity empty = open(OfferEmptyActivity.class);
        type(empty, R.id.etv_reason, "客户不在家");
        click(empty, R.id.btn_submit);
        waitForToast("申请成功！");
        assertEquals("1", order.emptyRun);
        assertEquals("客户不在家", order.emptyRunMsg);
        waitUntil(() -> !middle.isEnabled());
    }

    /**
     * Storage permissions are granted before the detail opens. The check screen lists three rows:
     * the acceptance code, the item's photos and videos, and the finish photos.
     */
    @Test
    public void acceptanceUploadsPhotosAndVideoWithTheCustomersCode() throws Exception {
        loggedInWorker();
        State.Order order = orderOnService();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderDetailActivity detail = start(new Intent(app(), OrderDetailActivity.class)
                .putExtra("id", "" + order.id).putExtra("isOnService", true));
        TextView right = detail.findViewById(R.id.tv_op_right);
        waitUntil(() -> "提交验收".equals(textOf(right)));
        clickLater(right);
        OrderSubmitCheckActivity check = open(OrderSubmitCheckActivity.class);
        RecyclerView list = check.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // The countdown button asks the server for a code, which is stored on the order. A submit
        // without the code is refused, and after the code is entered a submit without photos is
        // refused.
        click(row(list, 0).findViewById(R.id.cv_code_countdown));
        waitForToast("操作成功！");
        assertNotNull(order.checkCode);
        click(check, R.id.toolbar_right_text);
        waitForToast("请输入验收码！");
        ((EditText) row(list, 0).findViewById(R.id.et_register_code)).setText(order.checkCode);
        click(check, R.id.toolbar_right_text);
        waitForToast("请上传图片！");

        clickAdd(row(list, 1).findViewById(R.id.rv_images));
        assertEquals(0, pickInGallery(check, photo(40)));
        clickAdd(row(list, 1).findViewById(R.id.rv_videos));
        assertEquals(200, pickInGallery(check, video(), video()));
        clickAdd(row(list, 2).findViewById(R.id.image_recycleview));
        pickInGallery(check, photo(300));
        // The objects count is taken before submitting. After the late wait it must have grown by
        // exactly 4: one item photo, two videos and one finish photo.
        int stored = state().objects.size();
        click(check, R.id.toolbar_right_text);
        waitForToast("提交成功！");
        assertEquals("5", order.status);
        State.Product item = order.orderDetails.get(0);
        String[] videos = item.video.split(",");
        assertEquals(2, videos.length);
        for (String url : new String[]{item.images, videos[0], videos[1], order.finishImages}) {
            // Each stored URL, with its host prefix swapped for the bucket name, must be a key in
            // State's objects.
            assertTrue(url, state().objects.containsKey("subeilianbao/" + url.replace("https://files.example/", "")));
        }
        assertTrue(item.video.endsWith(".mp4"));
        // The two videos' compressions end one after the other; the form is sent once, after both.
        Thread.sleep(1000);
        idle();
        assertEquals(stored + 4, state().objects.size());
    }

    /**
     * The remark typed on the postpone screen is stored on the order as postponeMsg.
     */
    @Test
    public void postponingIsStored() throws Exception {
        loggedInWorker();
        State.Order order = orderOnService();
        ServiceDelayActivity delay = start(new Intent(app(), ServiceDelayActivity.class).putExtra("orderid", "" + order.id));
        type(delay, R.id.etv_remark, "材料未到");
        click(delay, R.id.btn_submit);
        waitForToast("提交成功！");
        assertEquals("材料未到", order.postponeMsg);
    }

    /**
     * The text typed on the exception screen is stored on the order as abnormalMsg.
     */
    @Test
    public void reportingAnExceptionIsStored() throws Exception {
        loggedInWorker();
        State.Order order = orderOnService();
        OrderMarkExceptionActivity report = start(new Intent(app(), OrderMarkExceptionActivity.class)
                .putExtra("orderid", "" + order.id));
        type(report, R.id.input_content_etv, "现场与描述不符");
        click(report, R.id.btn_submit);
        waitForToast("申请成功！");
        assertEquals("现场与描述不符", order.abnormalMsg);
    }

    /**
     * Both quotes are made through the API, and hireQuote must succeed for the second order. The
     * status-0 tab then lists only the unhired quote, and the hired tab (status 1) lists the
     * other, each price shown with two decimals.
     */
    @Test
    public void quoteRecordsListTheWorkersQuotesByStatus() throws Exception {
        State.User me = readyWorker();
        State.Order waiting = placeOrder("2");
        State.Order hired = placeOrder("3");
        call("api/worker/order/baojia", "id", "" + waiting.id, "price", "300", "remark", "");
        call("api/worker/order/baojia", "id", "" + hired.id, "price", "200", "remark", "");
        assertTrue(state().hireQuote(hired.id, me.tel));
        clickLater(dashboard(), R.id.tv_offer_record);
        OfferPriceRecordActivity records = open(OfferPriceRecordActivity.class);
        RecyclerView list = tabList(records, "status", 0, R.id.rvBaseRecycler);
        assertTrue(textIn(waitForRow(list, tag(waiting))).contains("报价：300.00"));
        assertFalse(shown(list).contains(tag(hired)));
        clickText(records.findViewById(R.id.order_magic_indicator), "被雇佣");
        list = tabList(records, "status", 1, R.id.rvBaseRecycler);
        assertTrue(textIn(waitForRow(list, tag(hired))).contains("报价：200.00"));
    }

    /**
     * 21 orders of each kind make the first page full. Index 1 is already on it, and index 0, the
     * oldest, shows only after a load-more. The same holds for the hall, my orders and quote
     * records, each of which has its own refresh layout id.
     */
    @Test
    public void hallMyOrdersAndQuoteRecordsLoadTheNextPageAfterAFullOne() throws Exception {
        readyWorker();
        List<State.Order> hallOrders = new ArrayList<>();
        List<State.Order> quoted = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            hallOrders.add(placeOrder("1"));
            quoted.add(placeOrder("2"));
            call("api/worker/order/baojia", "id", "" + quoted.get(i).id, "price", "300", "remark", "");
        }
        // The newest 20 fill the first page; the first one placed comes on the second.
        OrderActivity hall = start(new Intent(app(), OrderActivity.class).putExtra("flag", 1));
        RecyclerView list = hallList(hall, 1);
        waitForRow(list, tag(hallOrders.get(1)));
        ((SmartRefreshLayout) hall.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitForRow(list, tag(hallOrders.get(0)));

        // Grabbing every hall order puts all 21 in the worker's waiting list for the same paging
        // check.
        for (State.Order o : hallOrders) {
            grab(o);
        }
        MainActivity main = dashboard();
        clickLater(main, R.id.ll_wait_order);
        MyOrderListActivity mine = open(MyOrderListActivity.class);
        list = mine.findViewById(R.id.recycle_view);
        waitForRow(list, tag(hallOrders.get(1)));
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitForRow(list, tag(hallOrders.get(0)));

        clickLater(main, R.id.tv_offer_record);
        OfferPriceRecordActivity records = open(OfferPriceRecordActivity.class);
        list = tabList(records, "status", 0, R.id.rvBaseRecycler);
        waitForRow(list, tag(quoted.get(1)));
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitForRow(list, tag(quoted.get(0)));
    }

    /**
     * Both the complaints tab (type 1) and the after-sales tab (type 2) list the first notice's
     * content.
     */
    @Test
    public void complaintsAndAfterSalesShowWhatThePresenterLoads() throws Exception {
        loggedInWorker();
        ServiceAfterActivity screen = start(ServiceAfterActivity.class);
        String notice = state().notices.get(0).noticeContent;
        waitForRow(tabList(screen, "type", 1, R.id.rvBaseRecycler), notice);
        clickText(screen.findViewById(R.id.order_magic_indicator), "售后");
        waitForRow(tabList(screen, "type", 2, R.id.rvBaseRecycler), notice);
    }

    /**
     * The hall list for one dispatch type, found by its tab's "type" argument.
     */
    private static RecyclerView hallList(OrderActivity hall, int type) {
        return tabList(hall, "type", type, R.id.recycle_view);
    }

    /**
     * Type "1" counts orders with status "1". Every other type counts orders with status "2" and
     * reject "0". Each counted order must also match the type and have no worker; for example, a
     * rejected type-4 order has reject "1" and is not counted.
     */
    private static int hallCount(String paidanType) {
        int n = 0;
        for (State.Order o : state().orders) {
            boolean waiting = "1".equals(paidanType) ? "1".equals(o.status) : "2".equals(o.status) && "0".equals(o.reject);
            n += o.paidanType.equals(paidanType) && o.workerId == null && waiting ? 1 : 0;
        }
        return n;
    }
}
