/*
 * Walks the mall, address, learning, rule, help, data, feedback, message and home screens of a
 * logged-in worker against the stub backend. Cases seed backend state with base-class helpers or
 * direct calls, start from the screen a user would use, then read list rows, toolbar titles and
 * the extras of started activities. Row text is compared as the cell texts joined by "|", and
 * where rows is used each row ends in a newline. Results are then checked against the backend's
 * records, such as mall orders, addresses, feedback and messages.
 */
package com.mp.subeiwoker.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.CollageClassifyActivity;
import com.mp.subeiwoker.ui.activitys.CollageActivity;
import com.mp.subeiwoker.ui.activitys.CommentMgrActivity;
import com.mp.subeiwoker.ui.activitys.ComplateUserInfoActivity;
import com.mp.subeiwoker.ui.activitys.CreditScoreActivity;
import com.mp.subeiwoker.ui.activitys.DataCenterActivity;
import com.mp.subeiwoker.ui.activitys.DepositeActivity;
import com.mp.subeiwoker.ui.activitys.EditAddressActivity;
import com.mp.subeiwoker.ui.activitys.AddressManageActivity;
import com.mp.subeiwoker.ui.activitys.FeedBackActivity;
import com.mp.subeiwoker.ui.activitys.GoodsBuyActivity;
import com.mp.subeiwoker.ui.activitys.GoodsDetailActivity;
import com.mp.subeiwoker.ui.activitys.GuideActivity;
import com.mp.subeiwoker.ui.activitys.HelpActivity;
import com.mp.subeiwoker.ui.activitys.ImagePagerActivity;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.MsgListActivity;
import com.mp.subeiwoker.ui.activitys.OfficalCodeActivity;
import com.mp.subeiwoker.ui.activitys.OrderActivity;
import com.mp.subeiwoker.ui.activitys.OrderDetailActivity;
import com.mp.subeiwoker.ui.activitys.OrderMallActivity;
import com.mp.subeiwoker.ui.activitys.PhoneResetActivity;
import com.mp.subeiwoker.ui.activitys.RankActivity;
import com.mp.subeiwoker.ui.activitys.RichTextActivity;
import com.mp.subeiwoker.ui.activitys.RuleActivity;
import com.mp.subeiwoker.ui.activitys.RulebackActivity;
import com.mp.subeiwoker.ui.activitys.SubMaterialFeeActivity;
import com.mp.subeiwoker.ui.activitys.TeamActivity;
import com.mp.subeiwoker.ui.activitys.VideoPreViewActivity;
import com.mp.subeiwoker.ui.fragments.CollageFragment;
import com.mp.subeiwoker.ui.fragments.HomeFragment;
import com.mp.subeiwoker.ui.fragments.MsgFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.State;

/** One test per mall, address, learning or other task, each started from the screen the user starts from. */
public class MallJobsTest extends MallTestBase {

    @Test
    public void mallTabListsTheGoodsOnPullAndItsHeaderOpensCoursesAndRules() throws Exception {
        loggedInWorker();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_rb_collage);
        CollageFragment mall = fragment(main, CollageFragment.class);
        RecyclerView list = mall.getView().findViewById(R.id.recycle_view);

        ((SmartRefreshLayout) mall.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh triggers the same load a pull does, and the first page must hold both seeded
        // goods with their prices.
        waitForRows(list, "电工绝缘手套|￥ 35.00|", "多功能工具箱|￥ 199.00|");

        click(mall.getView().findViewById(R.id.tv_practice));
        // Each header entry starts the course category screen with its own from extra: 0 for
        // tv_practice, 2 for tv_app_collage, 4 for tv_together and 5 for tv_welfare. tv_money
        // opens the rules instead.
        assertEquals(0, started(CollageClassifyActivity.class).getIntExtra("from", -1));
        click(mall.getView().findViewById(R.id.tv_app_collage));
        assertEquals(2, started(CollageClassifyActivity.class).getIntExtra("from", -1));
        click(mall.getView().findViewById(R.id.tv_money));
        assertNotNull(started(RuleActivity.class));
        click(mall.getView().findViewById(R.id.tv_together));
        assertEquals(4, started(CollageClassifyActivity.class).getIntExtra("from", -1));
        click(mall.getView().findViewById(R.id.tv_welfare));
        assertEquals(5, started(CollageClassifyActivity.class).getIntExtra("from", -1));
        click(mall.getView().findViewById(R.id.tv_communicate));
        CollageClassifyActivity courses = open(CollageClassifyActivity.class);
        // tv_communicate is followed into the opened screen, and its title shows which college it
        // reached.
        assertEquals("沟通学院", title(courses));
        click(waitForRow(courses.findViewById(R.id.recycle_view), "与业主沟通预约"));
        assertEquals("与业主沟通预约", title(open(RichTextActivity.class)));
    }

    @Test
    public void goodsAreBoughtWithTheDefaultAddressAndShowInMyMallOrders() throws Exception {
        State.User u = loggedInWorker();
        // The address is added through the backend first, so the buy screen finds it as the
        // default address.
        call("api/worker/user/address/add", "name", "王五", "mobile", "13912345678", "province", "北京市",
                "city", "北京市", "area", "朝阳区", "detailAddress", "光华路1号");
        // The goods screen is opened directly with id 2, and its name arrives later, hence the
        // wait.
        GoodsDetailActivity detail = start(new Intent(app(), GoodsDetailActivity.class).putExtra("id", 2));
        waitUntil(() -> "多功能工具箱".equals(textOf(detail.findViewById(R.id.tv_product_name))));

        click(detail, R.id.btn_buy);
        GoodsBuyActivity buy = open(GoodsBuyActivity.class);
        waitUntil(() -> textOf(buy.findViewById(R.id.tv_address)).equals("王五  13912345678\n北京市北京市朝阳区光华路1号"));
        type(buy, R.id.et_num, "2");
        type(buy, R.id.et_note, "周末送");
        click(buy, R.id.btn_submit);
        waitForToast("提交成功！");

        OrderMallActivity orders = open(OrderMallActivity.class);
        // Two items at 199.00 show as 398.00 on the unpaid tab, with the cancel and pay actions.
        waitForRows(tab(orders, 0), "|2|￥ 398.00|取消订单|立即付款|");
        State.MallOrder m = state().mallOrders.get(state().mallOrders.size() - 1);
        assertEquals(u.id, m.userId);
        // The newest backend mall order records status 0, quantity 2, the note and the total, all
        // for this worker.
        assertEquals("0|2|周末送|398.00", m.status + "|" + m.orderTotalNum + "|" + m.note + "|" + m.totalPrice);
    }

    @Test
    public void myMallOrdersListEachStatusAndAWaitingOneIsCancelled() throws Exception {
        State.User u = loggedInWorker();
        // One unpaid order is created by submission, and one order each of statuses 1, 2 and 3 at
        // 22.00, 33.00 and 44.00.
        State.MallOrder waiting = submitted(u, "1");
        mallOrder(u, "1", "22.00");
        mallOrder(u, "2", "33.00");
        mallOrder(u, "3", "44.00");
        OrderMallActivity orders = fromMine(start(MainActivity.class), R.id.tv_my_order, OrderMallActivity.class);

        String[] titles = {"待发货", "待收货", "已完成"};
        for (int t = 0; t < titles.length; t++) {
            int i = t;
            click(withText(orders.getWindow().getDecorView(), titles[i]));
            RecyclerView list = tab(orders, i + 1);
            // Tab i + 1 shows only the order of status i + 1, priced 22 + 11 × i, so i = 0, 1 and
            // 2 give 22.00, 33.00 and 44.00. i is copied so the lambda captures an effectively
            // final value.
            waitUntil(() -> rows(list).equals("|1|￥ " + (22 + 11 * i) + ".00|\n"));
        }
        click(withText(orders.getWindow().getDecorView(), "待付款"));
        RecyclerView list = tab(orders, 0);
        // Cancelling the 35.00 unpaid order asks for confirmation, then empties the tab and
        // deletes the order from the backend.
        click(waitForRow(list, "￥ 35.00|").findViewById(R.id.tv_op_middle));
        confirm("您确定要取消订单吗？");
        waitForToast("取消成功");

        assertEquals("", rows(list));
        assertTrue(state().mallOrders.stream().noneMatch(m -> m.id == waiting.id));
    }

    @Test
    public void myMallOrdersAndTheMallGoodsLoadTheNextPageAfterAFullOne() throws Exception {
        State.User u = loggedInWorker();
        // Creates twenty-one orders of status 1, priced 1.00 through 21.00 and made oldest first.
        for (int i = 1; i <= 21; i++) {
            mallOrder(u, "1", i + ".00");
        }
        MainActivity main = start(MainActivity.class);
        OrderMallActivity orders = fromMine(main, R.id.tv_my_order, OrderMallActivity.class);
        click(withText(orders.getWindow().getDecorView(), "待发货"));
        RecyclerView list = tab(orders, 1);
        // The newest 20 fill the first page; the first one made comes on the second.
        waitForRows(list, "|1|￥ 2.00|");
        ((SmartRefreshLayout) orders.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitForRows(list, "|1|￥ 1.00|");

        // Pads the backend goods up to 21 entries, with the loop running from the current count to
        // index 20, so the mall's first page is full and a second page exists. With 2 seeded
        // goods, for example, it adds 工具2 through 工具20.
        List<State.Good> more = new ArrayList<>();
        for (int i = state().goods.size(); i <= 20; i++) {
            State.Good g = new State.Good();
            g.id = 7200000 + i;
            g.name = "工具" + i;
            g.price = "1.00";
            more.add(g);
        }
        // The shared state is changed under its own monitor, and finally removes the added goods
        // so later cases see the seeded list.
        synchronized (state()) {
            state().goods.addAll(more);
        }
        try {
            click(main, R.id.tab_rb_collage);
            CollageFragment mall = fragment(main, CollageFragment.class);
            RecyclerView goods = mall.getView().findViewById(R.id.recycle_view);
            SmartRefreshLayout refresh = mall.getView().findViewById(R.id.refreshLayout);
            refresh.autoRefresh();
            // A full first page gives the adapter 1 + 20 items, and loading more then brings in
            // the last padded good.
            waitUntil(() -> goods.getAdapter().getItemCount() == 1 + 20);
            refresh.autoLoadMore();
            waitForRows(goods, "工具20|");
        } finally {
            synchronized (state()) {
                state().goods.removeAll(more);
            }
        }
    }

    @Test
    public void anAddressIsAddedWithARegionEditedAndDeleted() throws Exception {
        State.User u = loggedInWorker();
        AddressManageActivity manage = fromMine(start(MainActivity.class), R.id.tv_my_addr, AddressManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycleview);

        click(manage, R.id.btn_add_address);
        EditAddressActivity add = open(EditAddressActivity.class);
        type(add, R.id.et_address_name, "赵六");
        type(add, R.id.et_address_telephone, "13700001111");
        // The region dialog has three lists for province, city and district, and each one is
        // filled after the choice above it.
        click(add, R.id.rl_addadress_area);
        View dialog = latestDialog().getWindow().getDecorView();
        click(waitForRow(dialog.findViewById(R.id.rv_dialog_address_list1), "河北省"));
        click(waitForRow(dialog.findViewById(R.id.rv_dialog_address_list2), "唐山市"));
        click(waitForRow(dialog.findViewById(R.id.rv_dialog_address_list3), "路南区"));
        assertEquals("河北省唐山市路南区", textOf(add.findViewById(R.id.tv_select_region)));
        type(add, R.id.et_address_desc, "新华道2号");
        click(add, R.id.btn_save);
        waitForToast("提交成功！");
        // Each row reads the name, the phone, and the region joined with the detail address.
        waitForRow(list, "赵六|13700001111|河北省唐山市路南区新华道2号|");

        click(row(list, 0).findViewById(R.id.img_edit));
        EditAddressActivity edit = open(EditAddressActivity.class);
        type(edit, R.id.et_address_name, "赵七");
        click(edit, R.id.btn_save);
        waitForToast("提交成功！");
        waitForRow(list, "赵七|13700001111|河北省唐山市路南区新华道2号|");
        // The backend's first address now carries the new name, so the edit updated the record it
        // opened.
        assertEquals("赵七", addresses(u).get(0).name);

        click(row(list, 0).findViewById(R.id.img_edit));
        EditAddressActivity delete = open(EditAddressActivity.class);
        // Deletion is offered from the edit screen's toolbar text and needs confirmation.
        click(delete, R.id.toolbar_right_text);
        confirm("是否确认删除地址？");
        waitForToast("提交成功！");
        waitUntil(() -> rows(list).isEmpty());
        assertTrue(addresses(u).isEmpty());
    }

    @Test
    public void coursesOfACategoryOpenTheirContent() throws Exception {
        loggedInWorker();
        // from 0 opens the college titled 实操学院, which first lists all its courses.
        CollageClassifyActivity courses = start(new Intent(app(), CollageClassifyActivity.class).putExtra("from", 0));
        RecyclerView list = courses.findViewById(R.id.recycle_view);
        assertEquals("实操学院", title(courses));
        waitForRows(list, "常用工具的使用|", "上门服务礼仪|");

        // Picking a category narrows the list to that category's single course.
        click(waitForRow(courses.findViewById(R.id.recycle_view_category), "安装维修"));
        waitUntil(() -> rows(list).equals("空调移机要点|\n"));
        click(row(list, 0));
        RichTextActivity text = open(RichTextActivity.class);
        waitUntil(() -> textOf(text.findViewById(R.id.tv_content)).contains("先收氟，再拆机"));
        assertEquals("空调移机要点", title(text));
    }

    @Test
    public void rulesOpenTheirContentOrTheFeeImages() throws Exception {
        loggedInWorker();
        RuleActivity rules = start(RuleActivity.class);
        RecyclerView list = rules.findViewById(R.id.recycleview);
        waitForRows(list, "平台接单规则|", "辅材收费标准|", "保证金规则|");

        click(waitForRow(list, "平台接单规则"));
        RichTextActivity text = open(RichTextActivity.class);
        // The first rule opens its rich text, whose content is compared after trimming.
        assertEquals("师傅抢单后须在2小时内联系业主并预约上门时间。", textOf(text.findViewById(R.id.tv_content)).trim());
        click(waitForRow(list, "辅材收费标准"));
        SubMaterialFeeActivity fee = open(SubMaterialFeeActivity.class);
        // The fee rule opens its own screen, and its third item opens a pager holding one image,
        // so the indicator reads 1/1.
        click(fee, R.id.sb_fee_3);
        assertEquals("1/1", textOf(open(ImagePagerActivity.class).findViewById(R.id.tv_indicator)));

        RulebackActivity back = start(RulebackActivity.class);
        click(back, R.id.sb_rule_1);
        assertEquals("平台规则", title(back));
        // The first rule item on RulebackActivity starts no screen, and only the title is checked.
        assertEquals(null, org.robolectric.Shadows.shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void helpCentreListsTheEntriesAndOpensOne() throws Exception {
        loggedInWorker();
        HelpActivity help = fromMine(start(MainActivity.class), R.id.tv_help, HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recycleview);
        waitForRows(list, "如何抢单？|", "如何提现？|", "保证金如何退还？|");

        click(waitForRow(list, "如何提现？"));
        RichTextActivity text = open(RichTextActivity.class);
        assertEquals("如何提现？", title(text));
        // The entry opens the rich text screen titled with the question, and its content includes
        // the answer.
        assertTrue(textOf(text.findViewById(R.id.tv_content)).contains("在钱包中申请提现"));
    }

    @Test
    public void dataCentreShowsTheFiguresOfTheWorkersOrders() throws Exception {
        State.User u = loggedInWorker();
        // With one assigned order the screen reads 1 for today and this month, 0 for yesterday,
        // 0.00 as the total and one day joined.
        assignedOrder(u);
        DataCenterActivity data = fromMine(start(MainActivity.class), R.id.tv_data_center, DataCenterActivity.class);

        waitUntil(() -> "1".equals(textOf(data.findViewById(R.id.tv_today_order_count))));
        assertEquals("1", textOf(data.findViewById(R.id.tv_order_count_current_month)));
        assertEquals("0", textOf(data.findViewById(R.id.tv_order_count_yeaterday)));
        assertEquals("0.00", textOf(data.findViewById(R.id.tv_total_amount)));
        assertEquals("已加入平台 1 天", textOf(data.findViewById(R.id.tv_join_day_count)));
    }

    @Test
    public void feedbackIsStoredOrAskedFor() throws Exception {
        State.User u = loggedInWorker();
        FeedBackActivity feedback = fromMine(start(MainActivity.class), R.id.tv_feed_back, FeedBackActivity.class);

        click(feedback, R.id.commit);
        // The screen refuses an empty submission, while a filled one is stored under this worker's
        // id and closes the screen.
        waitForToast("请输入内容！");
        type(feedback, R.id.et_content, "希望增加夜间接单");
        click(feedback, R.id.commit);
        waitForToast("提交成功！");

        assertTrue(feedback.isFinishing());
        assertTrue(state().feedback.stream().anyMatch(f -> f.userId == u.id && f.content.equals("希望增加夜间接单")));
    }

    @Test
    public void messagesShowByTypeWithTheBannerAndOneIsDeleted() throws Exception {
        State.User u = loggedInWorker();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_rb_3);
        MsgFragment msgs = fragment(main, MsgFragment.class);
        RecyclerView list = msgs.getView().findViewById(R.id.recycle_view);
        // The default tab lists the system messages with title and content, and the banner loads
        // its first image.
        waitForRows(list, "欢迎加入|欢迎注册成为平台师傅，请先完成实名认证。|", "完善资料|");
        waitUntil(() -> "https://images.example/seed/banner1.png".equals(bannerUrl(msgs.getView().findViewById(R.id.slider))));

        click(msgs.getView().findViewById(R.id.rb_msg_order));
        // The order tab lists only type 2 messages, and a long press deletes one after
        // confirmation, which also removes it from the backend.
        waitUntil(() -> rows(list).equals("新订单提醒|订单大厅有新的订单，快去看看吧。|\n"));
        row(list, 0).performLongClick();
        confirm("确定要删除该消息吗？");
        waitForToast("删除成功！");
        assertEquals("", rows(list));
        assertTrue(state().messages.stream().noneMatch(m -> m.userId == u.id && m.type == 2));

        MsgListActivity msgList = start(MsgListActivity.class);
        assertEquals("消息", title(msgList));
        // The standalone message list starts empty.
        assertEquals(0, ((RecyclerView) msgList.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void mineOpensOfficialCodeCreditTeamAndComments() throws Exception {
        loggedInWorker();
        MainActivity main = start(MainActivity.class);

        // Each entry opens a screen, checked by its toolbar title, and the comment screen shows
        // the library's empty-status text.
        assertEquals("微信公众号", title(fromMine(main, R.id.sb_wx_offical_account, OfficalCodeActivity.class)));
        assertEquals("信用分", title(fromMine(main, R.id.tv_credit, CreditScoreActivity.class)));
        assertEquals("我的团队", title(fromMine(main, R.id.tv_team, TeamActivity.class)));
        CommentMgrActivity comments = fromMine(main, R.id.tv_comment_mgr, CommentMgrActivity.class);
        assertEquals("客户评价", title(comments));
        assertNotNull(withText(comments.getWindow().getDecorView(), app().getString(R.string.lib_status_empty)));
    }

    @Test
    public void rankGuideAndPhoneResetDoWhatTheirCodeDoes() throws Exception {
        loggedInWorker();
        RankActivity rank = start(RankActivity.class);
        for (String tab : new String[]{"好评月榜", "接单数量榜", "报价次数榜"}) {
            // Only the three tab labels are checked.
            assertNotNull(withText(rank.getWindow().getDecorView(), tab));
        }

        GuideActivity guide = start(GuideActivity.class);
        // Finishing the guide starts the main screen and closes the guide.
        click(guide, R.id.iv_guide_complete);
        assertNotNull(started(MainActivity.class));
        assertTrue(guide.isFinishing());

        PhoneResetActivity reset = start(PhoneResetActivity.class);
        // The phone reset screen refuses seven digits.
        type(reset, R.id.et_phone_reset_phone, "1390000");
        click(reset, R.id.cv_phone_reset_countdown);
        waitForToast("请输入11位手机号码");
        type(reset, R.id.et_phone_reset_phone, "13900001111");
        click(reset, R.id.cv_phone_reset_countdown);
        // For an eleven-digit number, the screen answers that the feature is not open yet.
        waitForToast("功能暂未开通！");
    }

    @Test
    public void finishedOrderPicturesOpenThePagerAndItsVideoThePreview() throws Exception {
        State.User u = loggedInWorker();
        State.Order o = assignedOrder(u);
        // Moves the order through the backend in sequence: appointment, in service, the dys step,
        // then completion. Completion carries the check code and, for the first detail, two image
        // URLs and one video URL.
        call("api/worker/order/yuyue", "id", "" + o.id, "workerRemark", "", "smTime", "2030-01-01 10:00:00",
                "abnormal", "0", "abnormalMsg", "");
        call("api/worker/order/fuwuzhong", "id", "" + o.id);
        call("api/worker/order/dys", "id", "" + o.id);
        call("api/order/complete", "id", "" + o.id, "images", "", "code", o.checkCode, "content", "",
                "json", "[{\"id\":" + o.orderDetails.get(0).id + ",\"images\":\"http://img.example/a.png,"
                        + "http://img.example/b.png\",\"video\":\"http://img.example/v.mp4\"}]");
        OrderDetailActivity detail = start(new Intent(app(), OrderDetailActivity.class).putExtra("id", "" + o.id));
        RecyclerView images = detail.findViewById(R.id.recycleview_img);
        RecyclerView videos = detail.findViewById(R.id.recycleview_video);
        // Both lists fill after the detail loads, so the case waits for two images and one video.
        waitUntil(() -> images.getAdapter().getItemCount() == 2 && videos.getAdapter().getItemCount() == 1);

        click(row(images, 1));
        ImagePagerActivity pager = open(ImagePagerActivity.class);
        // Tapping the second image opens the pager at it, so the indicator reads 2/2.
        assertEquals("2/2", textOf(pager.findViewById(R.id.tv_indicator)));
        click(row(videos, 0));
        VideoPreViewActivity video = open(VideoPreViewActivity.class);
        assertEquals("视频预览", title(video));
        // The video row passes its URL to the preview screen in the video_path extra.
        assertEquals("http://img.example/v.mp4", video.getIntent().getStringExtra("video_path"));
    }

    @Test
    public void homeShowsBannersNoticesAndCountsLinksOnAndSendsAnIncompleteWorkerToCompleteHisInfo() throws Exception {
        loggedInWorker();
        HomeFragment home = home();
        View view = home.getView();

        // Home starts the info-completion screen for this worker as soon as it shows.
        assertNotNull(started(ComplateUserInfoActivity.class));
        waitUntil(() -> "https://images.example/seed/banner1.png".equals(bannerUrl(view.findViewById(R.id.slider))));
        waitUntil(() -> textIn(view.findViewById(R.id.message_marqueeview)).startsWith("平台新版上线，接单更快捷！|"));
        // The expected counts are read from the backend's shouye answer rather than fixed, so they
        // follow whatever the seed holds.
        JsonObject counts = get("api/worker/order/shouye").getAsJsonObject("data");
        waitUntil(() -> textOf(view.findViewById(R.id.tv_count_qiang)).equals(counts.get("qiangdan").getAsString()));
        assertEquals(counts.get("zhipai").getAsString(), textOf(view.findViewById(R.id.tv_count_zhipai)));
        assertEquals("0", textOf(view.findViewById(R.id.tv_count_deposite)));

        click(view.findViewById(R.id.tv_app_rule));
        assertNotNull(started(RuleActivity.class));
        click(view.findViewById(R.id.tv_app_collage));
        assertNotNull(started(CollageActivity.class));
        click(view.findViewById(R.id.tv_deposite));
        assertNotNull(started(DepositeActivity.class));
        click(view.findViewById(R.id.ll_order_offer));
        // The offer entry starts the order screen with flag 2, while the other header entries are
        // checked only by the screen they start.
        assertEquals(2, started(OrderActivity.class).getIntExtra("flag", 0));

        // The college screen's header opens each college by its place in array_collage, as 商城's does.
        CollageActivity collage = start(CollageActivity.class);
        click(collage.findViewById(R.id.tv_practice));
        assertEquals(0, started(CollageClassifyActivity.class).getIntExtra("from", -1));
        click(collage.findViewById(R.id.tv_app_collage));
        assertEquals(2, started(CollageClassifyActivity.class).getIntExtra("from", -1));
    }
}
