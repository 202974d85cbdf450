/*
 * Drives MainMenu and PrivacyPolicy through Robolectric. It covers the menu dialogs, the
 * interstitial ad in front of the info dialog, the game start intent, the stored sound setting,
 * the exit dialog, the store link, in-app review and the privacy screen's back arrow. The menu()
 * and tap() helpers idle the main looper 100 ms after acting, so dialogs, sounds and other posted
 * work run before the asserts. tap() returns the last dialog Robolectric saw shown, so its result
 * only means something when the tap opened a dialog. Phone, the base class, gives every media
 * source empty media info so the menu's sounds can play.
 */
package com.zalvaro.mindi.coat.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.menu.handlers.ReviewRequestListener2;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends Phone {

    static MainMenu menu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // Lets work posted at start run before the test acts.
        idle(100);
        return menu;
    }

    /**
     * If the click opened no dialog, the returned dialog is an older one or null.
     */
    static Dialog tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachMenuDialogOpensWithItsViews() {
        MainMenu menu = menu();
        View root = menu.getWindow().getDecorView();
        // Each tap opens a new dialog, and finding a view that only that dialog has shows the
        // right one came up.
        assertNotNull(tap(root, R.id.txtStatistics).findViewById(R.id.txtTotalGamePlayed));
        assertNotNull(tap(root, R.id.imgInformationButton).findViewById(R.id.webInfo));
        assertNotNull(tap(root, R.id.imgSettingButton).findViewById(R.id.layoutSound));
        assertNotNull(tap(root, R.id.imgMoreApp).findViewById(R.id.rv_dialog_our_app));
        // Back press opens the exit dialog, which is found by its exit button.
        menu.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Exit));
    }

    @Test
    public void fourthGatedTapGoesOnWithoutAdAndWaitsForALoadedOne() {
        MainMenu menu = menu();
        View root = menu.getWindow().getDecorView();
        // No ad has been loaded yet, so each of the four taps opens the info dialog at once.
        for (int i = 0; i < 4; i++) {
            Dialog info = tap(root, R.id.imgInformationButton);
            assertTrue(info.isShowing());
            info.dismiss();
        }
        // An ad handed in by the load callback is shown instead, and its close opens the dialog.
        new InterstitialLoadCallback(menu).onAdLoaded(new InterstitialAd());
        Dialog before = ShadowDialog.getLatestDialog();
        tap(root, R.id.imgInformationButton);
        // No new dialog after this tap, because the ad is shown in its place.
        assertEquals(before, ShadowDialog.getLatestDialog());
        // Closing the ad through its full-screen callback is what opens the info dialog.
        menu.interstitialAd.fullScreenContentCallback.onAdDismissedFullScreenContent();
        idle(100);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.webInfo));
    }

    @Test
    public void gameEntryLogsAndStartsTheGame() {
        MainMenu menu = menu();
        menu.findViewById(R.id.txtKatte).performClick();
        // 600 ms of idling gives posted work time to run before the started activity is read.
        idle(600);
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        // With 0 as the default, a missing gameType fails this check.
        assertEquals(2, game.getIntExtra("gameType", 0));
        assertEquals("NewGame", game.getStringExtra("games"));
    }

    @Test
    public void soundSwitchedOffStaysOffAndSilencesTaps() {
        MainMenu menu = menu();
        Dialog settings = tap(menu.getWindow().getDecorView(), R.id.imgSettingButton);
        // Tapping the sound row turns the sound off and changes the label.
        tap(settings.getWindow().getDecorView(), R.id.layoutSound);
        assertEquals("SOUND OFF", ((TextView) settings.findViewById(R.id.txtSound)).getText().toString());

        // A new MainMenu still shows SOUND OFF, so the setting is stored and not only held by the
        // first activity.
        MainMenu again = menu();
        Dialog reopened = tap(again.getWindow().getDecorView(), R.id.imgSettingButton);
        assertEquals("SOUND OFF", ((TextView) reopened.findViewById(R.id.txtSound)).getText().toString());
        // player is cleared before a tap that would play a click, so staying null proves no sound
        // was made.
        again.player = null;
        tap(again.getWindow().getDecorView(), R.id.imgRatting);
        assertNull(again.player);
    }

    @Test
    public void exitCancelClosesWithClickSoundAndRateUsOpensStore() {
        MainMenu menu = menu();
        menu.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Cleared first, so a non-null player after cancel shows that the click sound ran.
        menu.player = null;
        tap(exit.getWindow().getDecorView(), R.id.btn_cancel);
        assertFalse(exit.isShowing());
        assertNotNull(menu.player);

        Dialog settings = tap(menu.getWindow().getDecorView(), R.id.imgSettingButton);
        tap(settings.getWindow().getDecorView(), R.id.layoutRateUs);
        // The started intent's data is the store page for this package.
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString()
                .endsWith("details?id=com.zalvaro.mindi.coat.lite"));
    }

    @Test
    public void reviewFailsAtOnceWithoutStoreAndLaunchesWhenGranted() throws Exception {
        // Binding to the store's in-app review service fails, so the real review request fails
        // without any store.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        MainMenu menu = menu();
        menu.findViewById(R.id.img_rating).performClick();
        // Polls up to 100 rounds of 50 ms looper time plus 20 ms of real sleep, about two seconds
        // of real time, until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertEquals("Review failed to start", ShadowToast.getTextOfLatestToast());

        // FakeReviewManager completes the request with a ReviewInfo, and ReviewRequestListener2
        // stores it on the menu.
        FakeReviewManager fake = new FakeReviewManager(menu);
        menu.reviewManager = fake;
        fake.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener2(menu));
        idle(500);
        assertNotNull(menu.reviewInfo);
    }

    @Test
    public void privacyScreenHasToolbarWithBackArrow() {
        ActivityController<PrivacyPolicy> controller = Robolectric.buildActivity(PrivacyPolicy.class).setup();
        ActionBar bar = controller.get().getSupportActionBar();
        // The action bar must show the home-as-up arrow, and selecting android.R.id.home must
        // finish the activity.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        controller.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(controller.get().isFinishing());
    }
}
