/*
 * Runs the app as a scripted session and records each screen it reaches. A stack of activity
 * controllers stands in for the back stack: the launcher activity is built first, and pass()
 * advances the clock, opens every activity the top one starts in the same package, destroys
 * finishing ones and resumes the one left on top. Each tap looks for its view first in the top
 * activity's shown dialogs, then in its window, and waits for it if needed. snap() then numbers
 * and writes a picture and the visible texts of each window under target/screens.
 */
package com.zalvaro.mindi.coat.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import stub.StubServer;

/**
 * The phone's part of a run (not a test): launches the launcher activity that the manifest names,
 * lets time pass, follows started activities, taps the views named in -Dtaps (comma separated
 * id names, each waited for up to 30 s; "wait:MS" lets time pass, "back" presses back, "card*" taps the first tappable view
 * whose id starts with "card") and writes a PNG and the texts of every screen and dialog under
 * target/screens. -Doffline=true starts it without a network, -Dserver=false without the stub
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class HostRunner extends Phone {
    /**
     * The front of the deque is the activity on top: push, peek and iteration all start there.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File out = new File("target/screens");
    /**
     * Counts snapshots, so the file names sort in the order the screens were reached.
     */
    private int shot = 0;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        // Frames come with the phone's clock, as on a device.
        ShadowChoreographer.setPaused(true);
        // Removes the files of an earlier run, so only this run's screens are left.
        for (File f : out.listFiles()) f.delete();
        // The stub server answers on port 443 from the files under stubs/server/data unless
        // -Dserver=false.
        StubServer server = Boolean.parseBoolean(System.getProperty("server", "true"))
                ? StubServer.start(Paths.get("stubs/server/data").toAbsolutePath(), 443) : null;
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Offline means no active network and both mobile and Wi-Fi reported disconnected, so
            // connectivity checks through ConnectivityManager find no network.
            if (Boolean.parseBoolean(System.getProperty("offline", "false"))) {
                ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
                shadowOf(cm).setActiveNetworkInfo(null);
                for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
                    shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                            type, 0, true, NetworkInfo.State.DISCONNECTED));
                }
            }
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            // The launcher activity comes from the package manager's answer to a MAIN/LAUNCHER
            // intent, and the first match is used.
            launch.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
            open(launch);
            // Twelve seconds let the start-up screens run, and any activity they start is opened
            // by pass().
            pass(12000);
            String taps = System.getProperty("taps", "");
            // An empty taps property splits into one empty entry, which is skipped.
            for (String tap : taps.split(",")) {
                tap = tap.trim();
                // Checked before every tap, as the previous tap may have finished the last
                // activity.
                if (stack.isEmpty()) {
                    System.out.println("HostRunner: the app has closed, nothing to tap");
                    break;
                }
                if (tap.isEmpty()) continue;
                if (tap.startsWith("wait:")) {
                    pass(Long.parseLong(tap.substring(5)));
                    continue;
                }
                if (tap.equals("back")) {
                    // Back goes to the top activity's top dialog if one is shown, otherwise to the
                    // activity.
                    Dialog dialog = topDialog();
                    if (dialog != null) dialog.onBackPressed(); else top().onBackPressed();
                } else {
                    View v = find(tap);
                    // As a person waits for his turn, a tap waits up to 30 s for its view.
                    for (int t = 0; v == null && t < 30000 && !stack.isEmpty(); t += 250) {
                        // Waits in 250 ms steps, at most 120 of them, with no snapshot per step
                        // and one snapshot when the view appears.
                        pass(250, false);
                        v = find(tap);
                        if (v != null) snap();
                    }
                    if (v == null) {
                        System.out.println("HostRunner: no view " + tap);
                        continue;
                    }
                    v.performClick();
                }
                // After each tap, 2.5 s let animations and started activities settle, and the
                // screen is snapped.
                pass(2500);
            }
        } finally {
            // The server is stopped even when a step throws.
            if (server != null) server.stop();
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("HostRunner: opened " + cls.getSimpleName());
        // A short idle lets the first layout and posted work run, so the snapshot shows the new
        // screen drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        snap();
    }

    private Dialog topDialog() {
        // Keeps the last dialog in the shown-dialogs list that belongs to the top activity, or
        // null if there is none.
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (onTop(d)) top = d;
        }
        return top;
    }

    private boolean onTop(Dialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return d.isShowing() && c == top();
    }

    /** Lets time pass in steps as on a phone, following started and finished activities. */
    private void pass(long millis) throws Exception {
        pass(millis, true);
    }

    private void pass(long millis, boolean snap) throws Exception {
        for (long t = 0; t < millis && !stack.isEmpty(); t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Only the top activity's started intents are followed; each is taken from the queue
            // once, so it opens once.
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(top().getPackageName())) {
                open(next);
            } else if (next != null) {
                System.out.println("HostRunner: outside intent " + next);
            }
            // Finished activities leave the stack; the one under a finished top comes back.
            boolean resume = top().isFinishing();
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> done = it.next();
                if (done.get().isFinishing()) {
                    // Every finishing activity leaves the stack, not only the top one, and goes
                    // through pause, stop and destroy first.
                    done.pause().stop().destroy();
                    it.remove();
                }
            }
            if (resume && !stack.isEmpty()) stack.peek().resume();
        }
        if (snap && !stack.isEmpty()) snap();
    }

    private View find(String name) {
        if (stack.isEmpty()) return null;
        for (View root : roots()) {
            View v = find(root, name);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String name) {
        // Only shown views with ids are matched, depth first in child order, and the first hit
        // wins.
        if (v.getId() != View.NO_ID && v.isShown()) {
            String id = v.getResources().getResourceEntryName(v.getId());
            // With a trailing "*" the id prefix must match and the view must be enabled with a
            // click listener; without it the exact id suffices.
            boolean match = name.endsWith("*") ? id.startsWith(name.substring(0, name.length() - 1))
                    && v.isEnabled() && v.hasOnClickListeners() : id.equals(name);
            if (match) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shown dialogs first, newest first, then the activity on top. */
    private Deque<View> roots() {
        Deque<View> roots = new ArrayDeque<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // push puts each later dialog in front, so the last shown dialog is searched first and
            // the activity's window last.
            if (onTop(d)) roots.push(d.getWindow().getDecorView());
        }
        roots.addLast(top().getWindow().getDecorView());
        return roots;
    }

    private void snap() throws Exception {
        // For example, the third snapshot taken while MainActivity is on top is named
        // 03-MainActivity, and its dialogs 03-MainActivity-dialog1 and so on in roots() order.
        String name = String.format("%02d-%s", ++shot, top().getClass().getSimpleName());
        int n = 0;
        for (View root : roots()) {
            // A dialog takes its number even when it is skipped below for having no width.
            String file = root == top().getWindow().getDecorView() ? name : name + "-dialog" + (++n);
            // A window not yet laid out has width 0 and is skipped, as createBitmap does not
            // accept a zero size.
            if (root.getWidth() == 0) continue;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, file + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            try (PrintWriter text = new PrintWriter(new File(out, file + ".txt"))) {
                texts(root, text);
                // The toast is written to the first text file after it appears and then cleared,
                // so it is not repeated in later snapshots.
                if (ShadowToast.getLatestToast() != null) text.println("toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
        System.out.println("HostRunner: wrote " + name);
    }

    private void texts(View v, PrintWriter text) {
        // Hidden views and their children are skipped, and texts are written one per line in
        // depth-first order.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) text.println(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), text);
        }
    }
}
