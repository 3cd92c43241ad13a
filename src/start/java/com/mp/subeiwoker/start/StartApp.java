/*
 * run starts a local backend server, points the app's host properties at it, grants permissions
 * and opens the launcher screen. It then loops: run one command, settle, print. screens is a stack
 * of Screen records with the top first: open pushes, and settle removes finished screens. cover
 * and uncover take each screen through pause and stop, then restart and resume, and queued results
 * are delivered between the two. pending holds a request to another app; while it is set, the
 * asking screen stays stopped and print shows only that request. shown and links are rebuilt on
 * each print, so the numbers in a command refer to the last listing printed.
 */
package com.mp.subeiwoker.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubs.backend.BackendServer;

/**
 * Starts the backend stand-in on loopback, then the app in Robolectric (its host) from its launcher,
 * as the manifest declares it (App, then SplashActivity), and stands in for the person and the
 * device: it prints the screen that shows, the views on it a person can tap or read, each with a
 * number, and the toasts shown since the last step, then takes the person's commands on standard
 * input (see the README). Screens live as on a device: covered ones are paused and stopped, finished
 * ones destroyed, uncovered ones restarted, given their result and resumed. The runtime permissions
 * the manifest declares are granted, as a person who says yes. The screen is a common phone's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    /** An open screen, the request that opened it and the results waiting for its return. */
    private static class Screen {
        /**
         * request is what opened the screen (request code -1 for the launcher); caller is the
         * screen that started it, null for the launcher.
         */
        final ActivityController<? extends Activity> controller;
        final IntentForResult request;
        final Screen caller;
        final List<Runnable> results = new ArrayList<>();
        /**
         * True between cover and uncover, so pause and stop, or restart and resume, are never
         * applied twice.
         */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, IntentForResult request, Screen caller) {
            this.controller = controller;
            this.request = request;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }

        /** Keeps the result of a request this screen made until it returns. */
        void result(Intent request, int resultCode, Intent data) {
            // Queued instead of delivered at once, so the result reaches onActivityResult only
            // when uncover restarts the screen, before its resume.
            results.add(() -> shadowOf(activity()).receiveResult(request, resultCode, data));
        }
    }

    /**
     * The head is the top screen: push and peek work there, and iteration in settle runs from the
     * top down.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    /**
     * The index is the number printed in brackets; an entry for a link repeats the TextView that
     * holds it.
     */
    private final List<View> shown = new ArrayList<>();
    /** The numbered links of a text, each tapped through its span. */
    private final Map<Integer, ClickableSpan> links = new HashMap<>();
    private Intent launcher;
    /** A request to another app (the media picker, the camera) that waits for the person's answer. */
    private IntentForResult pending;
    /**
     * How many of the app's toasts have been printed already, so each print shows only the new
     * ones.
     */
    private int toastsSeen;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Exit status is 0 only when run returns normally; any exception escaping run gives 1.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Uses the backend.port property if it is set, else 0; the port actually bound is read
        // back through port().
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        String base = "http://127.0.0.1:" + backend.port();
        // Set before the application and its first screen are created, so the three hosts all
        // point at the local server from the start.
        System.setProperty("subeiwoker.host", base + "/svc/");
        System.setProperty("subeiwoker.oss.endpoint", base);
        System.setProperty("subeiwoker.face.host", base);
        System.out.println("Backend stand-in at " + base + "/svc/");
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests in one call, so no permission prompt ever
        // appears.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Request code -1 and a null caller: no result goes back and nothing is covered.
        open(new IntentForResult(launcher, -1), null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // line starts as null, so the first pass only settles and prints the launcher screen; an
        // exception from a command is printed after "?" and the screen is still printed.
        for (String line = null; ; ) {
            try {
                if (line != null) {
                    command(line.trim());
                }
                settle();
            } catch (Exception e) {
                System.out.println("? " + e);
            }
            print();
            System.out.print("> ");
            System.out.flush();
            // End of input or "quit" ends the loop, and the backend is then stopped.
            if ((line = in.readLine()) == null || line.trim().equals("quit")) {
                break;
            }
        }
        backend.stop();
    }

    private void command(String line) throws Exception {
        String[] words = line.split(" +");
        // Once every screen is gone, only relaunch is accepted.
        if (screens.isEmpty() && !words[0].equals("relaunch")) {
            System.out.println("? the app has closed; relaunch opens it again");
            return;
        }
        switch (words[0]) {
            case "back":
                Dialog dialog = topDialog();
                // Back goes first to a pending request to another app, which is cancelled, then to
                // the top dialog, and only then to the screen.
                if (pending != null) {
                    answer(Activity.RESULT_CANCELED, null);
                } else if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "click":
            case "long":
                boolean click = words[0].equals("click");
                // touch has already printed "(nothing happens)" when it returns null.
                View target = touch(words[1]);
                if (target == null) {
                    break;
                } else if (click && links.containsKey(Integer.parseInt(words[1]))) {
                    links.get(Integer.parseInt(words[1])).onClick(target);
                    break;
                }
                // Climbs to the nearest ancestor that takes this kind of touch, as a real touch
                // passes up. For example, a click on a label inside a clickable row performs the
                // row's click. The climb stops at a list row so the list's item listeners can get
                // it.
                while ( !(click ? target.isClickable() : target.isLongClickable())
                        && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
                    target = (View) target.getParent();
                }
                if (!target.isEnabled()) {
                    System.out.println("(nothing happens)");
                } else if (target.getParent() instanceof AdapterView && !(click ? target.isClickable() : target.isLongClickable())) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    if (click) {
                        list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    } else if (list.getOnItemLongClickListener() != null) {
                        list.getOnItemLongClickListener().onItemLongClick(list, target, position, list.getItemIdAtPosition(position));
                    }
                } else if (click) {
                    target.performClick();
                } else {
                    target.performLongClick();
                }
                break;
            case "type":
                EditText input = (EditText) touch(words[1]);
                if (input == null) {
                    break;
                }
                // Splitting into at most three parts keeps the text whole: "type 4 hello world"
                // puts "hello world" into view 4, and "type 4" alone empties it.
                input.setText(words.length > 2 ? line.split(" +", 3)[2] : "");
                if (input.getParent() instanceof NumberPicker) {
                    // The picker takes a typed value when its field loses the focus.
                    input.getOnFocusChangeListener().onFocusChange(input, false);
                }
                break;
            case "enter":
                TextView field = (TextView) touch(words[1]);
                if (field == null) {
                    break;
                }
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                // A field with no IME action of its own gets DONE, as the enter key of a keyboard
                // would send.
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            case "wait":
                // Moves the main looper's clock without real waiting: "wait 60" runs every timer
                // due within the next minute.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1])));
                break;
            case "refresh":
            case "more":
                // The first SmartRefreshLayout on the top screen, searching outermost first.
                SmartRefreshLayout refresh = (SmartRefreshLayout) find(top().getWindow().getDecorView(), SmartRefreshLayout.class::isInstance);
                if (refresh == null) {
                    System.out.println("? nothing to pull here");
                } else if (words[0].equals("refresh")) {
                    refresh.autoRefresh();
                } else {
                    refresh.autoLoadMore();
                }
                break;
            case "down":
            case "up":
                int way = words[0].equals("down") ? 1 : -1;
                // With a number, the listed view, or failing that its nearest ancestor that
                // scrolls that way; without a number, the first view that scrolls that way, inside
                // the top dialog when one shows.
                View list = words.length > 1 ? shown.get(Integer.parseInt(words[1])) : find(topDialog() != null
                        ? topDialog().getWindow().getDecorView() : top().getWindow().getDecorView(), view -> view.canScrollVertically(way));
                // The climb ends at null when no ancestor can scroll that way.
                while (list != null && !list.canScrollVertically(way)) {
                    list = list.getParent() instanceof View ? (View) list.getParent() : null;
                }
                if (list == null) {
                    System.out.println("? nothing scrolls that way here");
                } else if (list instanceof AbsListView) {
                    ((AbsListView) list).scrollListBy(way * list.getHeight());
                } else {
                    // Moves one view height per command, so "down" turns roughly one page.
                    list.scrollBy(0, way * list.getHeight());
                }
                break;
            case "relaunch":
                // Every open screen finishes (settle destroys them) and the launcher opens again.
                screens.forEach(screen -> screen.activity().finish());
                // Drops a pending request to another app, so it cannot block the relaunched
                // screen.
                pending = null;
                open(new IntentForResult(launcher, -1), null);
                break;
            case "pick":
                // The first file goes in data; when there are more, all of them go into ClipData,
                // so "pick a.jpg b.jpg" gives data a.jpg and a clip holding both files.
                Intent picked = new Intent().setData(Uri.fromFile(new File(words[1]).getAbsoluteFile()));
                ClipData clip = ClipData.newRawUri("picked", picked.getData());
                for (int i = 2; i < words.length; i++) {
                    clip.addItem(new ClipData.Item(Uri.fromFile(new File(words[i]).getAbsoluteFile())));
                    picked.setClipData(clip);
                }
                answer(Activity.RESULT_OK, picked);
                break;
            case "photo":
                Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.LTGRAY);
                // When the camera request carries an EXTRA_OUTPUT uri, a grey 640x400 JPEG is
                // written to that uri's path and an empty intent comes back; without one, the
                // bitmap returns as the "data" extra.
                Uri output = pending == null ? null : pending.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output == null) {
                    answer(Activity.RESULT_OK, new Intent().putExtra("data", picture));
                    break;
                }
                try (OutputStream out = new FileOutputStream(output.getPath())) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                answer(Activity.RESULT_OK, new Intent());
                break;
            case "cancel":
                answer(Activity.RESULT_CANCELED, null);
                break;
            default:
                System.out.println("? commands: click N, long N, type N text, enter N, back, wait SECONDS, refresh, "
                        + "more, down [N], up [N], pick FILE..., photo, cancel, relaunch, quit");
        }
    }

    /** The numbered view, or null when it is disabled or a showing dialog keeps a touch from it. */
    private View touch(String number) {
        View view = shown.get(Integer.parseInt(number));
        Dialog dialog = topDialog();
        // Reads as (dialog shown and the view outside its window) or disabled, so a showing dialog
        // blocks every view of the screen beneath it.
        if (dialog != null && view.getRootView() != dialog.getWindow().getDecorView() || !view.isEnabled()) {
            System.out.println("(nothing happens)");
            return null;
        }
        return view;
    }

    private Activity top() {
        // Callers check that screens is not empty first; peek returns null on an empty stack.
        return screens.peek().activity();
    }

    /** Opens a screen of this app over the top one, or leaves another app's request to the person. */
    @SuppressWarnings("unchecked")
    private void open(IntentForResult request, Screen caller) throws ClassNotFoundException {
        Intent intent = request.intent;
        // A request with no explicit component, or aimed at another package, is only announced and
        // never started.
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("(the app asks the system: " + intent + ")");
            // Only a request for a result made by a screen becomes pending and stops that screen;
            // a plain request to another app is dropped.
            if (request.requestCode >= 0 && caller != null) {
                pending = request;
                cover(caller);
            }
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // A new task in place of the old one: every open screen finishes (settle destroys them).
            screens.forEach(screen -> screen.activity().finish());
        }
        if (caller != null) {
            cover(caller);
        }
        // setup takes the activity through create, start, postCreate, resume and visible, so the
        // new top screen is already resumed.
        screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), request, caller));
    }

    private static void cover(Screen screen) {
        if (!screen.stopped) {
            screen.controller.pause().stop();
            screen.stopped = true;
        }
    }

    /** The person answers the pending request to another app; the screen that asked returns. */
    private void answer(int resultCode, Intent data) {
        if (pending == null) {
            System.out.println("? nothing asks for that");
            return;
        }
        // The result is only queued here; uncover delivers it and resumes the screen.
        screens.peek().result(pending.intent, resultCode, data);
        pending = null;
        uncover(screens.peek());
    }

    private static void uncover(Screen screen) {
        if (screen.stopped) {
            // Restart, then results, then resume: onActivityResult runs before onResume, as on a
            // device.
            screen.controller.restart();
            screen.results.forEach(Runnable::run);
            screen.results.clear();
            screen.controller.resume();
            screen.stopped = false;
        }
    }

    /** Lets answers and timers arrive as the clock moves on, opens what the app started, destroys what it finished. */
    private void settle() throws Exception {
        // 30 rounds of 50 ms: each settle moves the looper clock 1.5 s and also sleeps 1.5 s of
        // real time, so background threads such as network calls can post their answers.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            if (!screens.isEmpty()) {
                frame(top().getWindow().getDecorView());
            }
            // Each start made by the top screen opens over it; the new top is then checked as
            // well, so a chain of starts opens within one round.
            for (IntentForResult next; !screens.isEmpty()
                    && (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                open(next, screens.peek());
            }
            // Remembered so that, after the removals, a different screen at the top can be told
            // apart and resumed.
            Screen top = screens.peek();
            for (Iterator<Screen> it = screens.iterator(); it.hasNext(); ) {
                Screen screen = it.next();
                if (screen.activity().isFinishing()) {
                    // Only a screen opened for a result sends its result code and intent back,
                    // queued on the caller until that caller is uncovered.
                    if (screen.caller != null && screen.request.requestCode >= 0) {
                        screen.caller.result(screen.request.intent, shadowOf(screen.activity()).getResultCode(),
                                shadowOf(screen.activity()).getResultIntent());
                    }
                    // A screen that is still running is paused and stopped before being destroyed,
                    // so its lifecycle events come in order.
                    cover(screen);
                    screen.controller.destroy();
                    it.remove();
                }
            }
            // The screen that the removals uncovered resumes, unless a request to another app is
            // still waiting for an answer.
            if (!screens.isEmpty() && screens.peek() != top && pending == null) {
                uncover(screens.peek());
            }
        }
    }

    private void print() {
        shown.clear();
        links.clear();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // The toast text comes from the shadow's "text" field, read by reflection.
            System.out.println("(toast) " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        if (screens.isEmpty()) {
            System.out.println("(no screen: the app has closed)");
            return;
        }
        if (pending != null) {
            System.out.println("== another app: " + pending.intent + " (answer with pick FILE..., photo or cancel)");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName());
        collect(top().getWindow().getDecorView());
        // The LinkedHashSet drops repeated entries of the same dialog but keeps the order in which
        // they were shown.
        for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
            // Only dialogs whose context unwraps to the top activity belong to this screen.
            if (dialog.isShowing() && ownerOf(dialog) == top()) {
                System.out.println("-- dialog");
                collect(dialog.getWindow().getDecorView());
            }
        }
    }

    /** The topmost showing dialog of the top screen, or null. */
    private Dialog topDialog() {
        Dialog found = null;
        for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && ownerOf(dialog) == top()) {
                // No break: later entries replace earlier ones, so the dialog shown last wins.
                found = dialog;
            }
        }
        return found;
    }

    private static Context ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps wrapper layers such as theme wrappers until an Activity is reached or the
        // context is no longer a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Lists a view a person can read or tap: its text, or its id when it has none, its state and its links. */
    private void collect(View view) {
        // A view that is hidden or has no size is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        String label = "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText shows its hint in parentheses; other TextViews give their text,
            // even when it is empty.
            label = text.getText().length() > 0 || !(text instanceof EditText)
                    ? text.getText().toString() : "(" + text.getHint() + ")";
        }
        // A view with no text is named by its id only if it is a compound button, or clickable
        // with no text anywhere inside it; a clickable row that holds text is left to its text
        // views.
        if (label.trim().isEmpty() && (view instanceof CompoundButton || view.hasOnClickListeners() && !hasText(view))) {
            label = "(" + idName(view) + ")";
        }
        if (!label.trim().isEmpty()) {
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
            System.out.println("[" + shown.size() + "] " + (view instanceof EditText ? "input: " : "") + state
                    + label.replace('\n', ' ') + (view.isEnabled() ? "" : " (disabled)"));
            shown.add(view);
        }
        if (view instanceof TextView && ((TextView) view).getMovementMethod() instanceof LinkMovementMethod
                && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            // Each clickable span gets a number of its own; the TextView is added again, so
            // shown.get still works while links maps that number to the span.
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                System.out.println("[" + shown.size() + "] link: " + text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)));
                links.put(shown.size(), span);
                shown.add(view);
            }
        }
        for (View child : children(view)) {
            collect(child);
        }
    }

    /** The children that show: those of a pager or a sideways scroll that lie beside its view are left out. */
    private static List<View> children(View view) {
        List<View> children = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // A child shows when it overlaps the parent's visible strip from scrollX to scrollX
            // plus width; a 411-wide pager scrolled to 411 lists only the page whose left edge is
            // 411. A parent of zero width keeps every child.
            if (child.getVisibility() == View.VISIBLE && (view.getWidth() == 0
                    || child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + view.getWidth())) {
                children.add(child);
            }
        }
        return children;
    }

    /**
     * Searches the whole subtree through the children that show, and counts only text that is not
     * blank.
     */
    private static boolean hasText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim().length() > 0;
        }
        for (View child : children(view)) {
            if (hasText(child)) {
                return true;
            }
        }
        return false;
    }

    /** A view without text goes by its id, else by its description, else by its kind. */
    private static String idName(View view) {
        try {
            if (view.getId() != View.NO_ID) {
                return view.getResources().getResourceEntryName(view.getId());
            }
        } catch (RuntimeException ignored) {
            // an id made in code has no name
        }
        // Without an id name, the content description, and otherwise the simple class name, for
        // example "ImageView".
        return view.getContentDescription() != null ? view.getContentDescription().toString()
                : view.getClass().getSimpleName();
    }

    /** Lets scrolls run on (a pager's turn to a tapped tab), as the frames drawn meanwhile would. */
    private static void frame(View view) {
        // computeScroll moves a running scroller one step, so the frame calls repeated in each
        // settle round carry a scroll through to its end.
        view.computeScroll();
        for (View child : children(view)) {
            frame(child);
        }
    }

    /** The first showing view that passes the test, outermost first. */
    private static View find(View view, Predicate<View> test) {
        // Depth-first with the parent tested before its children, so the outermost match is
        // returned.
        if (test.test(view)) {
            return view;
        }
        for (View child : children(view)) {
            View found = find(child, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
