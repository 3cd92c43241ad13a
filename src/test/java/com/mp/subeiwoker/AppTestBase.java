package com.mp.subeiwoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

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

    /** Registers a worker on the backend and stores the login on the device as RegisterActivity does. */
    protected State.User loggedInWorker() throws Exception {
        String phone = newPhone();
        call("api/sms/send", "mobile", phone);
        JsonObject user = call("api/worker/reg", "tel", phone, "password", "abc123",
                "code", state().smsCodes.get(phone)).getAsJsonObject("data");
        app().getSharedPreferences("version_info", Context.MODE_PRIVATE).edit()
                .putString("token", user.get("token").getAsString()).putInt("is_agree_protocol", 1).commit();
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("islogin", true)
                .putString("phone", phone).putString("passwd", "abc123")
                .putString("userid", user.get("id").getAsString()).commit();
        return state().users.get(phone);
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

    /** Starts the activity the given one started last, as Android would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(next);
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
}
