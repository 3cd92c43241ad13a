package com.mp.subeiwoker.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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

/** Finding fragments, list rows and started screens, and answering confirm dialogs. */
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

    /** The first visible view in the tree showing exactly this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(textOf(root))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the list row showing this text and returns it. */
    static View rowWith(RecyclerView list, String text) throws Exception {
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (textIn(row(list, i)).contains(text)) {
                    found[0] = row(list, i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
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

    /** Waits for the app to start a screen of this class; returns its intent (other screens are skipped). */
    static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf((android.app.Application) app()).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the screen of this class the app started, as Android would. */
    <T extends Activity> T open(Class<T> type) throws Exception {
        return start(started(type));
    }

    /** Lays the list out and returns the texts of the row at this adapter position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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

    static String textIn(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return textOf(view) + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(textIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Answers the latest confirm dialog with its positive button, checking the question. */
    static void confirm(String question) {
        MaterialDialog dialog = (MaterialDialog) latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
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
