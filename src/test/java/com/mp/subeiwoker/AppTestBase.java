package com.mp.subeiwoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvotix.library.utils.EventUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.fragments.MineFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import stubs.backend.BackendServer;
import stubs.backend.State;

/**
 * Runs the app under Robolectric against the backend stand-in on loopback, started once per JVM,
 * as the README's start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000000));
    private static final AtomicInteger ORDER_IDS = new AtomicInteger(9000000);
    private static final State SEED = new Gson().fromJson(new InputStreamReader(
            AppTestBase.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8), State.class);
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
    }

    /**
     * Points the app at this class loader's backend before each test: a test with its own shadows
     * runs in another Robolectric sandbox, which has a backend of its own.
     */
    @Before
    public void pointAtBackend() {
        String base = "http://127.0.0.1:" + backend.port();
        System.setProperty("subeiwoker.host", base + "/svc/");
        System.setProperty("subeiwoker.oss.endpoint", base);
        System.setProperty("subeiwoker.face.host", base);
    }

    /** Points the app's backend calls at a closed port, so each fails as with the server out of reach. */
    protected static void refuseRequests() {
        System.setProperty("subeiwoker.host", "http://127.0.0.1:1/svc/");
    }

    /**
     * ButterKnife turns clicks back on through a post on the main looper; a test that ended inside
     * a click left that post unrun, so each test starts with clicks on.
     */
    @Before
    public void enableClicks() throws Exception {
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Destroys a screen the app finished, as Android does. */
    protected void destroy(Activity activity) {
        for (Iterator<ActivityController<?>> i = started.iterator(); i.hasNext(); ) {
            ActivityController<?> controller = i.next();
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                i.remove();
            }
        }
    }

    protected static State state() {
        return backend.state();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh 11-digit phone number no other test uses. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers a worker (password abc123) on the backend only: nothing is stored on the device. */
    protected static State.User registeredWorker() throws Exception {
        String phone = newPhone();
        call("api/sms/send", "mobile", phone);
        call("api/worker/reg", "tel", phone, "password", "abc123", "code", state().smsCodes.get(phone));
        return state().users.get(phone);
    }

    /** Registers a worker on the backend and stores the login on the device as RegisterActivity does. */
    protected State.User loggedInWorker() throws Exception {
        State.User user = registeredWorker();
        app().getSharedPreferences("version_info", Context.MODE_PRIVATE).edit()
                .putString("token", user.token).putInt("is_agree_protocol", 1).commit();
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("islogin", true)
                .putString("phone", user.tel).putString("passwd", "abc123")
                .putString("userid", String.valueOf(user.id)).commit();
        return user;
    }

    /** A customer places a new order like the seed order of this paidanType; it waits in the hall. */
    protected static State.Order placeOrder(String paidanType) {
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
            o.id = ORDER_IDS.incrementAndGet();
            o.code = "SBT" + o.id;
            o.status = "4".equals(paidanType) ? "2" : "1".equals(paidanType) ? "1" : "0";
            o.address = o.address + tag(o);
            o.orderDetails.get(0).id = o.id * 10 + 1;
            state.orders.add(o);
            return o;
        }
    }

    /** The mark in the order's address that tells its row apart. */
    protected static String tag(State.Order o) {
        return "#" + o.id;
    }

    /** Posts a form to the backend stand-in as the app would, with the stored token. */
    protected static JsonObject call(String path, String... fields) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/svc/" + path)
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String token = app().getSharedPreferences("version_info", Context.MODE_PRIVATE).getString("token", "");
        if (!token.isEmpty()) {
            c.setRequestProperty("Authorization", token);
        }
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new Gson().fromJson(bytes.toString("UTF-8"), JsonObject.class);
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(new Intent(app(), type));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        ActivityController<T> controller = (ActivityController<T>) Robolectric.buildActivity(
                (Class<T>) classOf(intent), intent);
        started.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Waits for the app to start a screen of this class; returns its intent (other screens are skipped). */
    protected static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next; (next = shadowOf((Application) app()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the screen of this class the app started, as Android would. */
    protected <T extends Activity> T open(Class<T> type) throws Exception {
        return start(started(type));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails after 20 s. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Waits for a toast with this text, then forgets it, so the next wait needs a new one. */
    protected static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String textOf(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A user's taps are more than the app's double-click guard (500 ms) apart. */
    protected static void clickLater(View view) throws Exception {
        afterAPause();
        click(view);
    }

    /** The app's double-click guard (500 ms) lets the next tap through. */
    private static void afterAPause() throws Exception {
        Field last = EventUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    protected static void clickLater(Activity activity, int id) throws Exception {
        clickLater(activity.findViewById(id));
    }

    /** A finger taps the middle of the view, laid out in its window, which hands the touch to whichever view there takes it. */
    protected static void tap(View view) throws Exception {
        afterAPause();
        View root = view.getRootView();
        view.requestLayout();
        layOut(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Lays the window out again at its size, as the next frame would. */
    protected static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
    }

    /** The last MaterialDialog shown (the loading dialog may come after it). */
    protected static MaterialDialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; ; i--) {
            if (dialogs.get(i) instanceof MaterialDialog) {
                return (MaterialDialog) dialogs.get(i);
            }
        }
    }

    /** Answers the shown confirm dialog with its positive button, checking the question. */
    protected static void confirm(String question) {
        MaterialDialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** The first shown view in the tree that is wanted, or null. */
    protected static View find(View root, Predicate<View> wanted) {
        if (root.isShown() && wanted.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view in the tree showing exactly this text. */
    protected static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(textOf(v)));
    }

    /** Taps the shown view with exactly this text (tabs built in code carry no id). */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        assertTrue("no view shows " + text, view != null);
        click(view);
    }

    /** The visible texts under the view, each followed by "|". */
    protected static String textIn(View view) {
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

    /** All visible text under the view, "|"-separated, after laying it out. */
    protected static String shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return textIn(view);
    }

    /** Lays the list out and returns the row showing the item at this adapter position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list shows a row whose text contains the given text; returns that row. */
    protected static View waitForRow(RecyclerView list, String text) throws Exception {
        View[] found = new View[1];
        waitUntil(() -> {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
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
    protected static <F extends Fragment> F fragment(FragmentActivity host, Class<F> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Mine tab of a started MainActivity, then the entry with this id, then the screen it opens. */
    protected <T extends Activity> T fromMine(MainActivity main, int id, Class<T> type) throws Exception {
        click(main, R.id.tab_rb_4);
        click(fragment(main, MineFragment.class).getView().findViewById(id));
        return open(type);
    }

    /** The list of the tab (a fragment with this argument) of a paged screen. */
    protected static RecyclerView tabList(FragmentActivity screen, String argument, int value, int listId) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt(argument, -9) == value) {
                return f.getView().findViewById(listId);
            }
        }
        throw new AssertionError("no tab " + value);
    }

    /** The user picks these files in the gallery the screen asked for; returns the request code it used. */
    protected static int pickInGallery(Activity screen, File... files) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("pictures", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            result.setClipData(clip);
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, result);
        idle();
        return asked.requestCode;
    }
}
