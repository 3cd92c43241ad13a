package com.mp.subeiwoker.mall;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mp.subeiwoker.AppTestBase;
import com.mp.subeiwoker.R;
import com.daimajia.slider.library.SliderLayout;
import com.mp.subeiwoker.ui.activitys.CreditScoreActivity;
import com.mp.subeiwoker.ui.activitys.OrderMallActivity;
import com.mp.subeiwoker.ui.fragments.HomeFragment;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.State;

/** Mall orders, tabs and list rows the mall tests share. */
abstract class MallTestBase extends AppTestBase {
    private static final AtomicInteger IDS = new AtomicInteger(7100000);

    /** The platform assigns the worker a new order like the seed's assigned one, taken now. */
    static State.Order assignedOrder(State.User worker) {
        State.Order o = placeOrder("4");
        synchronized (state()) {
            o.workerId = worker.id;
            o.takeTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        return o;
    }

    /** GETs from the stand-in as the app would, with the stored token. */
    static JsonObject get(String path) throws Exception {
        URLConnection c = new URL("http://127.0.0.1:" + backend.port() + "/svc/" + path).openConnection();
        c.setRequestProperty("Authorization", app().getSharedPreferences("version_info", 0).getString("token", ""));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    static String title(Activity activity) {
        return textOf(activity.findViewById(R.id.toolbar_title));
    }

    /** The texts shown in the list, row by row, "|" between the texts of a row. */
    static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            all.append(textIn(row(list, i))).append('\n');
        }
        return all.toString();
    }

    static void waitForRows(RecyclerView list, String... texts) throws Exception {
        waitUntil(() -> {
            String shown = rows(list);
            for (String t : texts) {
                if (!shown.contains(t)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The list of the mall-order tab with this index (status). */
    static RecyclerView tab(OrderMallActivity orders, int index) {
        return tabList(orders, "type", index, R.id.recycle_view);
    }

    /** The worker buys one of these goods to his first address, as GoodsBuyActivity submits it. */
    static State.MallOrder submitted(State.User u, String goodsId) throws Exception {
        call("api/worker/user/address/add", "name", "王五", "mobile", "13912345678", "province", "北京市",
                "city", "北京市", "area", "朝阳区", "detailAddress", "光华路1号");
        call("api/worker/mall/submit", "note", "", "addressId", "" + addresses(u).get(0).id, "goodsId", goodsId, "num", "1");
        return state().mallOrders.get(state().mallOrders.size() - 1);
    }

    /** A mall order of this worker that the platform has moved on to this status. */
    static State.MallOrder mallOrder(State.User u, String status, String price) {
        State.MallOrder m = new State.MallOrder();
        m.id = IDS.incrementAndGet();
        m.userId = u.id;
        m.status = status;
        m.totalPrice = price;
        m.orderTotalNum = 1;
        synchronized (state()) {
            state().mallOrders.add(m);
        }
        return m;
    }

    static List<State.Receiver> addresses(State.User u) {
        List<State.Receiver> list = new ArrayList<>();
        for (State.Receiver r : state().receivers) {
            if (r.userId == u.id) {
                list.add(r);
            }
        }
        return list;
    }

    static String bannerUrl(SliderLayout slider) {
        try {
            return slider.getCurrentSlider().getUrl();
        } catch (RuntimeException none) {
            return null;
        }
    }

    /** HomeFragment as MainActivity creates it, shown in a plain screen of the app. */
    HomeFragment home() {
        CreditScoreActivity host = start(CreditScoreActivity.class);
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle();
        return home;
    }
}
