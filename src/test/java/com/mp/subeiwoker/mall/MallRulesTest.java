/*
 * Drives the app's mall, address, course and home screens under Robolectric and checks each
 * validation message, branch and error path against the backend State. Each test logs a worker in,
 * starts a screen by Intent, acts on its views through the shared helpers such as type, click and
 * waitForToast, and then reads State to confirm what the server did or did not store. Writes to
 * State that the app may read at the same moment are made inside synchronized (state()). Two tests
 * route RxJava's io scheduler to trampoline, so work scheduled there runs on the calling thread
 * and the list counts can be checked right after idle().
 */
package com.mp.subeiwoker.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Receiver;
import com.mp.subeiwoker.ui.activitys.AddressManageActivity;
import com.mp.subeiwoker.ui.activitys.CollageActivity;
import com.mp.subeiwoker.ui.activitys.CollageClassifyActivity;
import com.mp.subeiwoker.ui.activitys.ComplateUserInfoActivity;
import com.mp.subeiwoker.ui.activitys.EditAddressActivity;
import com.mp.subeiwoker.ui.activitys.GoodsBuyActivity;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.OrderMallActivity;
import com.mp.subeiwoker.ui.activitys.RichTextActivity;
import com.mp.subeiwoker.ui.fragments.CollageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.backend.State;

/** The checks, branches and error paths the mall, address, course and home tasks rest on. */
public class MallRulesTest extends MallTestBase {

    /**
     * Save is pressed after each field is filled, so each press shows the next failing check in
     * order: name, phone, phone format, region. The 10-digit number fails the format check and the
     * 11-digit one passes it. The new-address screen never gets a region picked, so its run stops
     * at the region message.
     */
    @Test
    public void addressFieldsAreCheckedInTurnAndNothingIsSentUntilAllPass() throws Exception {
        State.User u = loggedInWorker();
        EditAddressActivity add = start(new Intent(app(), EditAddressActivity.class).putExtra("type", "new"));
        click(add, R.id.btn_save);
        waitForToast("收货人姓名不能为空！");
        type(add, R.id.et_address_name, "赵六");
        click(add, R.id.btn_save);
        waitForToast("收货人电话不能为空！");
        type(add, R.id.et_address_telephone, "1370000111");
        click(add, R.id.btn_save);
        waitForToast("请填写一个正确的手机号码！");
        type(add, R.id.et_address_telephone, "13700001111");
        click(add, R.id.btn_save);
        waitForToast("收货人地区不能为空！");

        // The edit case starts from a Receiver with every field set and passes it as the "address"
        // extra. The region line joins province, city and area with no separator, as the next
        // assert shows. Clearing only the detail field then reaches the last check.
        Receiver stored = new Gson().fromJson("{\"id\":1,\"name\":\"赵六\",\"mobile\":\"13700001111\",\"province\":\"河北省\","
                + "\"city\":\"唐山市\",\"area\":\"路南区\",\"detailAddress\":\"新华道2号\"}", Receiver.class);
        EditAddressActivity edit = start(new Intent(app(), EditAddressActivity.class).putExtra("type", "edit")
                .putExtra("address", stored));
        assertEquals("河北省唐山市路南区", textOf(edit.findViewById(R.id.tv_select_region)));
        type(edit, R.id.et_address_desc, "");
        click(edit, R.id.btn_save);
        waitForToast("收货人详细地址不能为空！");
        // Neither screen got past its checks, so the backend holds no address for this worker.
        assertTrue(addresses(u).isEmpty());
    }

    /**
     * With no address, submitting is refused with the address message even though a quantity is
     * typed. Tapping the address line opens AddressManageActivity.
     */
    @Test
    public void buyingNeedsAnAddressAndAQuantityAndTakesTheFirstAddressAsDefault() throws Exception {
        State.User u = loggedInWorker();
        GoodsBuyActivity buy = start(new Intent(app(), GoodsBuyActivity.class).putExtra("id", 1));
        waitUntil(() -> "请添加收货地址".equals(textOf(buy.findViewById(R.id.tv_address))));
        type(buy, R.id.et_num, "1");
        click(buy, R.id.btn_submit);
        waitForToast("请添加收货地址！");
        click(buy, R.id.tv_address);
        started(AddressManageActivity.class);

        // The two addresses are added through the API. A fresh buy screen then shows the first one
        // added (甲) as its default, in the form name, two spaces, phone.
        call("api/worker/user/address/add", "name", "甲", "mobile", "13911110000", "province", "北京市",
                "city", "北京市", "area", "海淀区", "detailAddress", "一号");
        call("api/worker/user/address/add", "name", "乙", "mobile", "13922220000", "province", "北京市",
                "city", "北京市", "area", "朝阳区", "detailAddress", "二号");
        GoodsBuyActivity again = start(new Intent(app(), GoodsBuyActivity.class).putExtra("id", 1));
        waitUntil(() -> textOf(again.findViewById(R.id.tv_address)).startsWith("甲  13911110000"));
        // An empty quantity and a quantity of zero get the same message, and the final check
        // confirms that no mall order exists for this worker.
        for (String bad : new String[]{"", "0"}) {
            type(again, R.id.et_num, bad);
            click(again, R.id.btn_submit);
            waitForToast("请输入购买数量！");
        }
        assertTrue(state().mallOrders.stream().noneMatch(m -> m.userId == u.id));
    }

    /**
     * submitted() buys goods "1" through the submit API, so the row shows its 35.00 total. The
     * right button only reports that payment is in development. The status is then changed in
     * State, so the server refuses the cancel. The list is not reloaded, so the row keeps the same
     * texts and both buttons.
     */
    @Test
    public void aWaitingOrderCannotBePaidYetAndACancelTheServerRefusesKeepsTheRow() throws Exception {
        State.User u = loggedInWorker();
        State.MallOrder m = submitted(u, "1");
        OrderMallActivity orders = start(OrderMallActivity.class);
        RecyclerView list = tab(orders, 0);

        click(waitForRow(list, "￥ 35.00").findViewById(R.id.tv_op_right));
        waitForToast("支付开发中。。。。");
        // The status is written under the state lock, as the base class's other writers of State
        // do.
        synchronized (state()) {
            m.status = "1"; // meanwhile the platform moves it on
        }
        click(row(list, 0).findViewById(R.id.tv_op_middle));
        confirm("您确定要取消订单吗？");
        waitForToast("该订单不能取消");
        assertEquals("|1|￥ 35.00|取消订单|立即付款|\n", rows(list));
    }

    /**
     * Before any refresh the adapter already holds one item, so every count below is 1 plus the
     * goods in State. Two refreshes both give the same count, so a refresh replaces the list
     * instead of appending to it. A load-more after every item is shown adds nothing. Tapping a
     * goods row only shows a not-yet-open message.
     */
    @Test
    public void mallGoodsRefreshReplacesTheListLoadMoreAddsNothingPastThePagesAndATapIsNotOpenYet() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        loggedInWorker();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_rb_collage);
        CollageFragment mall = fragment(main, CollageFragment.class);
        RecyclerView list = mall.getView().findViewById(R.id.recycle_view);
        SmartRefreshLayout refresh = mall.getView().findViewById(R.id.refreshLayout);
        assertEquals(1, list.getAdapter().getItemCount());

        int goods = state().goods.size();
        for (int pull = 0; pull < 2; pull++) {
            refresh.autoRefresh();
            idle();
            assertEquals(1 + goods, list.getAdapter().getItemCount());
        }
        refresh.autoLoadMore();
        idle();
        assertEquals(1 + goods, list.getAdapter().getItemCount());

        click(waitForRow(list, "电工绝缘手套"));
        waitForToast("功能暂未开通！");
    }

    @Test
    public void coursesComeByTheCollegeAndCategoriesOfWhereTheScreenWasOpened() throws Exception {
        loggedInWorker();
        // Each case is {"from" extra, toolbar title, category rows each ended by "|", course
        // rows}. For example, from 3 gives its own title, two categories and one course.
        String[][] cases = {{"1", "赚钱学院", "接单技巧|服务增收|", "如何提高接单量|"},
                {"3", "沟通学院", "软件使用|常见问题|", "与业主沟通预约|"}};
        for (String[] c : cases) {
            CollageClassifyActivity courses = start(new Intent(app(), CollageClassifyActivity.class)
                    .putExtra("from", Integer.parseInt(c[0])));
            assertEquals(c[1], title(courses));
            // rows() ends each row with a newline. Removing the newlines lets the whole category
            // list be compared as one string.
            assertEquals(c[2], rows(courses.findViewById(R.id.recycle_view_category)).replace("\n", ""));
            RecyclerView list = courses.findViewById(R.id.recycle_view);
            waitUntil(() -> rows(list).equals(c[3] + "\n"));
        }
    }

    /**
     * Row 0 is skipped. Rows 1 to 6 are a group header with its "更多" link, at most three courses,
     * the group's "显示更多..." footer, and then the next group's header. Row 7 is the first course of
     * that second group and opens RichTextActivity with key "5". The header at row 6 opens the
     * course screen with from 1, and the footer at row 5 opens it with from 0.
     */
    @Test
    public void collegeHomeShowsAtMostThreeCoursesPerGroupAndItsFooterOpensTheGroup() throws Exception {
        loggedInWorker();
        CollageActivity college = start(CollageActivity.class);
        RecyclerView list = college.findViewById(R.id.recycle_view);
        waitForRows(list, "显示更多...");
        String[] shown = rows(list).split("\n");
        assertEquals("实操学院|更多|,常用工具的使用|,上门服务礼仪|,空调移机要点|,显示更多...|,赚钱学院|更多|",
                String.join(",", Arrays.copyOfRange(shown, 1, 7)));

        click(row(list, 7));
        assertEquals("5", started(RichTextActivity.class).getStringExtra("key"));
        click(row(list, 6));
        assertEquals(1, started(CollageClassifyActivity.class).getIntExtra("from", -1));
        click(row(list, 5));
        assertEquals(0, started(CollageClassifyActivity.class).getIntExtra("from", -1));
    }

    /**
     * With only the first category set and the second one empty, the home fragment starts
     * ComplateUserInfoActivity. After service towns are also saved, with district 110105 and one
     * town in the first slot, a second home() starts nothing.
     */
    @Test
    public void homeSendsAWorkerToCompleteHisInfoUnlessHeHasBothCategoriesAndServiceCountries() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        loggedInWorker();
        call("api/worker/user/update_category", "categorySecondId_1", "101", "categorySecondId_2", "");
        home();
        assertEquals(ComplateUserInfoActivity.class.getName(),
                shadowOf((android.app.Application) app()).getNextStartedActivity().getComponent().getClassName());

        call("api/worker/user/update_serviceTown", "andCou", "1", "serviceTownId_3", "",
                "serviceTownId_2", "", "serviceTownId_1", "[{\"district\":110105,\"townIds\":[110105001]}]");
        home();
        assertEquals(null, shadowOf((android.app.Application) app()).getNextStartedActivity());
    }
}
