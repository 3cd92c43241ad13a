package com.mp.subeiwoker.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * Starts the backend stand-in on loopback, then the app in Robolectric (its host) from its launcher,
 * as the manifest declares it (App, then SplashActivity), and prints the screen that shows and the
 * texts on it. Commands on standard input: "click N", "type N text", "back", "quit" (N = the number
 * printed before a text).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Deque<Activity> screens = new ArrayDeque<>();
    private final List<View> shown = new ArrayList<>();

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        String base = "http://127.0.0.1:" + backend.port();
        System.setProperty("subeiwoker.host", base + "/svc/");
        System.setProperty("subeiwoker.oss.endpoint", base);
        System.setProperty("subeiwoker.face.host", base);
        System.out.println("Backend stand-in at " + base + "/svc/");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; ; ) {
            settle();
            print();
            System.out.print("> ");
            System.out.flush();
            if ((line = in.readLine()) == null || line.trim().equals("quit")) {
                break;
            }
            String[] words = line.trim().split(" ", 3);
            try {
                if (words[0].equals("back")) {
                    screens.peek().onBackPressed();
                } else if (words[0].equals("click")) {
                    View view = shown.get(Integer.parseInt(words[1]));
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                } else if (words[0].equals("type")) {
                    ((TextView) shown.get(Integer.parseInt(words[1]))).setText(words.length > 2 ? words[2] : "");
                }
            } catch (RuntimeException e) {
                System.out.println("? " + e);
            }
        }
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Lets answers and timers arrive, opens what the app started and drops what it finished. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Intent next = screens.isEmpty() ? null : shadowOf(screens.peek()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                open(next);
            }
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                screens.pop();
            }
        }
    }

    private void print() {
        shown.clear();
        if (screens.isEmpty()) {
            System.out.println("(no screen: the app has closed)");
            return;
        }
        Activity screen = screens.peek();
        System.out.println("== " + screen.getClass().getSimpleName());
        collect(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            collect(dialog.getWindow().getDecorView());
        }
    }

    private void collect(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shownText = text.getText().length() > 0 || !(text instanceof EditText)
                    ? text.getText().toString() : "(" + text.getHint() + ")";
            if (shownText.trim().isEmpty()) {
                return;
            }
            System.out.println("[" + shown.size() + "] " + (text instanceof EditText ? "input: " : "")
                    + shownText.replace('\n', ' '));
            shown.add(view);
        }
    }
}
