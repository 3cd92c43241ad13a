package com.mp.subeiwoker.mall;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mp.subeiwoker.AppTestBase;
import com.mp.subeiwoker.R;
import com.daimajia.slider.library.SliderLayout;
import com.mp.subeiwoker.ui.activitys.CreditScoreActivity;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.OrderMallActivity;
import com.mp.subeiwoker.ui.fragments.HomeFragment;
import com.mp.subeiwoker.ui.fragments.OrderGoodsFragment;
import com.mp.subeiwoker.ui.fragments.MineFragment;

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

/** Mall orders, fragments, tabs and list rows the mall tests share. */
abstract class MallTestBase extends AppTestBase {
    private static final AtomicInteger IDS = new AtomicInteger(7100000);

    /** The platform assigns the worker a new order like the seed's assigned one, taken now. */
    static State.Order assignedOrder(State.User worker) throws Exception {
        State state = state();
        try (InputStreamReader in = new InputStreamReader(
                MallTestBase.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            State.Order o = null;
            for (State.Order seed : new Gson().fromJson(in, State.class).orders) {
                o = "4".equals(seed.paidanType) ? seed : o;
            }
            o.id = IDS.incrementAndGet();
            o.code = "SBM" + o.id;
            o.orderDetails.get(0).id = o.id * 10 + 1;
            o.status = "2";
            o.workerId = worker.id;
            o.takeTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            synchronized (state) {
                state.orders.add(o);
            }
            return o;
        }
    }

    /** GETs from the stand-in as the app would, with the stored token. */
    static JsonObject get(String path) throws Exception {
        URLConnection c = new URL("http://127.0.0.1:" + backend.port() + "/svc/" + path).openConnection();
        c.setRequestProperty("Authorization", app().getSharedPreferences("version_info", 0).getString("token", ""));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Mine tab of a started MainActivity, then the entry with this id, then the screen it opens. */
    <T extends Activity> T fromMine(MainActivity main, int id, Class<T> type) throws Exception {
        click(main, R.id.tab_rb_4);
        click(fragment(main, MineFragment.class).getView().findViewById(id));
        return open(type);
    }

    static String title(Activity activity) {
        return textOf(activity.findViewById(R.id.toolbar_title));
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity host, Class<F> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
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
        try {
            waitRows(list, texts);
        } catch (AssertionError e) {
            throw new AssertionError("rows: " + list.getAdapter().getItemCount() + " " + rows(list), e);
        }
    }

    static void waitRows(RecyclerView list, String... texts) throws Exception {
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
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderGoodsFragment && f.getArguments().getInt("type") == index) {
                return f.getView().findViewById(R.id.recycle_view);
            }
        }
        throw new AssertionError("no tab " + index);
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
