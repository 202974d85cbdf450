/*
 * Runs MainMenu under Robolectric against a local HTTP server that StubServer starts once for the
 * whole class. It checks four things: the "more apps" list fetch, the same-day cache, the failure
 * and offline messages, and the update check made at menu start. Replies arrive on the main
 * looper, so the tests wait with await, which idles that looper until a condition holds or time
 * runs out. server.count(path) returns the number of hits on a path. Each test compares it with a
 * count taken beforehand, and a test that stops the server restarts it in a finally block.
 */
package com.zalvaro.mindi.coat.lite;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import stub.StubServer;

/** The menu's "more apps" list and update check, against the local stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class MenuNetworkTest extends Phone {
    /**
     * Request paths whose hits the server counts. LIST's file in the server's data folder is also
     * read, to compare with what the app saved.
     */
    static final String LIST = "/android/app_list.json";
    static final String VERSION = "/android/version/com.zalvaro.all.video.downloader.json";
    /**
     * Expected text of both the offline toast and the network-error dialog.
     */
    static final String NO_NET = "Please check internet connection";
    /**
     * Shared by every test in the class, so a test that stops it must start a new one before it
     * ends.
     */
    static StubServer server;

    @BeforeClass public static void up() throws Exception { server = StubServer.start(); }

    @AfterClass public static void down() { server.stop(); }

    /** Idles the main looper, where Retrofit delivers its callbacks, until done or ms have passed. */
    static void await(BooleanSupplier done, long ms) throws InterruptedException {
        // The condition is checked before the deadline, and each pass idles the main looper and
        // then sleeps 10 ms so network threads can progress. With done always false, await becomes
        // a timed wait that keeps the looper idled; await(() -> false, 1000) waits about one
        // second. A timeout returns quietly, and the asserts that follow are what fail.
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static MainMenu menu() {
        // setup() takes the activity through create, start and resume, so work begun at menu
        // start, such as the version request, is already under way when this returns.
        return Robolectric.buildActivity(MainMenu.class).setup().get();
    }

    @Test public void moreAppsFetchesTheListThenUsesTheDayCache() throws Exception {
        MainMenu m = menu();
        SharedPreferences p = m.cacheStore.preferences;
        // Counted before acting, because menu start and earlier tests also hit the shared server.
        int before = server.count(LIST);
        m.findViewById(R.id.imgMoreApp).performClick();
        // The saved fetch date is the sign that the response has been handled.
        await(() -> p.getString("our_apps_fetched_date", null) != null, 10_000);
        assertEquals(before + 1, server.count(LIST));
        // The date saved in this dd/MM/yyyy form is what lets a later tap on the same day skip the
        // network.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), p.getString("our_apps_fetched_date", null));
        String served = new String(Files.readAllBytes(Paths.get("stubs/server/data" + LIST)), UTF_8);
        // our_apps.txt must hold the served bytes unchanged.
        assertEquals(served, new String(Files.readAllBytes(new File(m.getFilesDir(), "our_apps.txt").toPath()), UTF_8));

        m.ourAppsDialog.dismiss();
        m.findViewById(R.id.imgMoreApp).performClick();
        // One second with the looper idled, long enough for a request to be counted if one were
        // sent.
        await(() -> false, 1000);
        assertTrue(m.ourAppsDialog.isShowing());
        // Still one request and no toast, so the second tap used the cached list.
        assertEquals(before + 1, server.count(LIST));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test public void serverDownShowsTheFetchFailureToast() throws Exception {
        MainMenu m = menu();
        // With the server stopped, the request fails. The test expects the toast, a dialog that is
        // not showing and no saved date; with no date, a later tap fetches again.
        server.stop();
        try {
            m.findViewById(R.id.imgMoreApp).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null, 10_000);
            assertEquals(NO_NET, ShadowToast.getTextOfLatestToast());
            assertFalse(m.ourAppsDialog.isShowing());
            assertNull(m.cacheStore.preferences.getString("our_apps_fetched_date", null));
        } finally {
            // Restarted even when an assertion fails, so later tests still reach a server.
            server = StubServer.start();
        }
    }

    @Test public void offlineShowsTheOfflineMessages() {
        MainMenu m = menu();
        // An active network in the DISCONNECTED state makes the app see no connection. No request
        // goes out, so the checks below need no waiting.
        shadowOf(m.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        int before = server.count(LIST);
        m.findViewById(R.id.imgMoreApp).performClick(); // no cached list: the tap's toast
        assertEquals(NO_NET, ShadowToast.getTextOfLatestToast());
        // The dialog field is still null, so with no cached list and no network the dialog was
        // never built.
        assertNull(m.ourAppsDialog);
        // Called directly, the fetch reports through an alert dialog instead of a toast.
        m.fetchOurApps(); // a fetch opened from "more apps": the network-error dialog
        assertEquals(NO_NET, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Neither path reached the server.
        assertEquals(before, server.count(LIST));
    }

    @Test public void updateCheckReachesTheServerAtMenuStart() throws Exception {
        // Counted before the menu is built, because the version request starts at menu start.
        int before = server.count(VERSION);
        MainMenu m = menu();
        await(() -> m.pendingLink != null, 10_000);
        assertTrue(server.count(VERSION) > before);
        assertNotNull(m.pendingLink); // set by MenuUpdateCallback on a response with a body

        // A wifi-only tablet has no mobile network; an error reply (404 here) shows nothing.
        ConnectivityManager cm = m.getSystemService(ConnectivityManager.class);
        // Removing the mobile network info and adding a connected wifi one imitates a wifi-only
        // device.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        server.stop();
        // This server serves an empty temporary folder on port 443, so the version path has no
        // file and gets a 404.
        StubServer empty = StubServer.start(Files.createTempDirectory("none"), 443);
        try {
            MainMenu tablet = menu();
            await(() -> empty.count(VERSION) > 0, 10_000);
            // After the first hit, another half second gives a retry or a late callback time to
            // show up.
            await(() -> false, 500);
            assertEquals(1, empty.count(VERSION));
            // Exactly one request and no pending link, so the error reply set nothing.
            assertNull(tablet.pendingLink);
        } finally {
            // Both servers are handled here so the shared one is running again for later tests.
            empty.stop();
            server = StubServer.start();
        }
    }
}
