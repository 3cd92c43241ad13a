package com.mp.subeiwoker.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mp.subeiwoker.AppTestBase;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import stubs.backend.State;

/** Orders placed by customers, workers ready to take them, and the list and dialog moves the tests share. */
abstract class OrderTestBase extends AppTestBase {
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

    /** A one-price order this worker holds in service. */
    static State.Order orderOnService() throws Exception {
        State.Order o = placeOrder("1");
        grab(o);
        book(o);
        assertEquals(200, call("api/worker/order/fuwuzhong", "id", "" + o.id).get("code").getAsInt());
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

    /** Clicks the "add" tile of a picture grid. */
    static void clickAdd(View grid) {
        View add = find(grid, v -> v.getId() == R.id.img_add);
        assertTrue("no add tile shown", add != null);
        click(add);
    }

    /** Picks an item of the latest menu dialog. */
    static void choose(int position) {
        ListView menu = latestDialog().findViewById(com.calvotix.base.R.id.lib_lv_menu_list);
        menu.performItemClick(null, position, position);
        idle();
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
}
