package com.mp.subeiwoker.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mp.subeiwoker.AppTestBase;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.MainActivity;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stubs.backend.State;

/** Orders placed by customers, workers ready to take them, and the list and dialog moves the tests share. */
abstract class OrderTestBase extends AppTestBase {
    private static final AtomicInteger IDS = new AtomicInteger(9000000);
    private static final State SEED = new Gson().fromJson(new InputStreamReader(
            OrderTestBase.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8), State.class);

    /** A customer places a new order like the seed order of this paidanType; it waits in the hall. */
    static State.Order placeOrder(String paidanType) {
        State state = state();
        synchronized (state) {
            State.Order like = null;
            for (State.Order o : SEED.orders) {
                if (o.paidanType.equals(paidanType)) {
                    like = o;
                }
            }
            Gson gson = new Gson();
            State.Order o = gson.fromJson(gson.toJson(like), State.Order.class);
            o.id = IDS.incrementAndGet();
            o.code = "SBT" + o.id;
            o.status = "4".equals(paidanType) ? "2" : "1".equals(paidanType) ? "1" : "0";
            o.address = o.address + tag(o);
            o.orderDetails.get(0).id = o.id * 10 + 1;
            state.orders.add(o);
            return o;
        }
    }

    /** The mark in the order's address that tells its row apart. */
    static String tag(State.Order o) {
        return "#" + o.id;
    }

    /** A logged-in worker who passed real-name verification and chose categories and areas. */
    State.User readyWorker() throws Exception {
        State.User u = loggedInWorker();
        call("api/worker/user/certification", "cardFront", "张三", "cardBack", "110101199001011234", "cardHold", "x");
        call("api/worker/user/update_category", "categorySecondId_1", "101", "categorySecondId_2", "");
        call("api/worker/user/update_serviceTown", "andCou", "1", "serviceTownId_3", "",
                "serviceTownId_2", "", "serviceTownId_1", "[{\"district\":110105,\"townIds\":[110105001]}]");
        return u;
    }

    /** Opens the dashboard and waits until the home counts arrived (they hide the after-sales badge). */
    MainActivity dashboard() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> main.findViewById(R.id.tv_num_after).getVisibility() == View.INVISIBLE);
        return main;
    }

    /** The worker grabs (one-price) and books the order, as earlier steps in the app do. */
    static void grab(State.Order o) throws Exception {
        assertEquals(200, call("api/worker/order/qiangdan", "id", "" + o.id).get("code").getAsInt());
    }

    static void book(State.Order o) throws Exception {
        assertEquals(200, call("api/worker/order/yuyue", "id", "" + o.id, "workerRemark", "",
                "smTime", "2030-01-01 10:00:00", "abnormal", "0", "abnormalMsg", "").get("code").getAsInt());
    }

    static void checkIn(State.Order o) throws Exception {
        assertEquals(200, call("api/worker/order/fuwuzhong", "id", "" + o.id).get("code").getAsInt());
    }

    /** A one-price order this worker holds in service. */
    static State.Order orderOnService() throws Exception {
        State.Order o = placeOrder("1");
        grab(o);
        book(o);
        checkIn(o);
        return o;
    }

    /** Waits until no row shows the text, or the list is covered by the empty-list notice. */
    static void waitUntilGone(RecyclerView list, String text) throws Exception {
        View parent = (View) list.getParent();
        waitUntil(() -> {
            View notice = parent.findViewById(com.calvotix.base.R.id.lib_tv_status_text);
            return notice != null && notice.isShown() || !shown(list).contains(text);
        });
    }

    /** The list of the tab (a fragment with this argument) of a paged screen. */
    static RecyclerView tabList(FragmentActivity screen, String argument, int value, int listId) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt(argument, -9) == value) {
                return f.getView().findViewById(listId);
            }
        }
        throw new AssertionError("no tab " + value);
    }

    /** Clicks the shown view that carries exactly this text. */
    static void clickText(View root, String text) {
        click(find(root, v -> v instanceof TextView && text.equals(textOf(v))));
    }

    /** Clicks the "add" tile of a picture grid. */
    static void clickAdd(View grid) {
        click(find(grid, v -> v.getId() == R.id.img_add));
    }

    private static View find(View root, Predicate<View> wanted) {
        View found = search(root, wanted);
        assertTrue("not shown", found != null);
        return found;
    }

    private static View search(View view, Predicate<View> wanted) {
        if (view.isShown() && wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = search(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks an item of the latest menu dialog. */
    static void choose(int position) {
        ListView menu = latestDialog().findViewById(com.calvotix.base.R.id.lib_lv_menu_list);
        menu.performItemClick(null, position, position);
        idle();
    }

    /** Answers the gallery the screen opened with this file; returns the request code it used. */
    static int pick(Activity screen, File file) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return asked.requestCode;
    }

    /** A side x side photo of noise (so a large one stays larger than the picker's 100 KB). */
    static File photo(int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    static File video() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), new byte[4096]);
        return file;
    }

    /** The text of the rows the list shows. */
    static String shown(RecyclerView list) {
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            row(list, 0);
        }
        return textIn(list);
    }
}
