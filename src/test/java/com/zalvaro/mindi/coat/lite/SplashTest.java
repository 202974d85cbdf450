/*
 * Checks when SplashAcitivity moves on to MainMenu. Online it waits 10 s for an app-open ad, and
 * offline it waits 2 s. When an ad has loaded it moves on when the ad is closed, and when the
 * static AppOpenManager.isAdAvailable is already set it moves on at the first tick.
 * assertMenuOpenedAfter brackets the expected time by half a second on either side. The static
 * flag is reset after each test because it outlives the activity that set it.
 */
package com.zalvaro.mindi.coat.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.menu.handlers.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends Phone {

    @After
    public void noAdLeft() {
        AppOpenManager.isAdAvailable = false;
    }

    /**
     * For 10000 ms, this checks that nothing has started at 9500 ms of looper time and that the
     * menu has started by 10500 ms.
     */
    static void assertMenuOpenedAfter(SplashAcitivity splash, long millis) {
        idle(millis - 500);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(1000);
        assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineSplashWaitsTenSecondsForAnAdThenOpensMenu() {
        assertMenuOpenedAfter(Robolectric.buildActivity(SplashAcitivity.class).setup().get(), 10000);
    }

    @Test
    public void offlineSplashOpensMenuAfterTwoSeconds() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is what makes the splash see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertMenuOpenedAfter(Robolectric.buildActivity(SplashAcitivity.class).setup().get(), 2000);
    }

    @Test
    public void loadedAppOpenAdIsShownAndItsCloseOpensMenu() {
        SplashAcitivity splash = Robolectric.buildActivity(SplashAcitivity.class).setup().get();
        AppOpenAd ad = new AppOpenAd();
        // The loaded ad is handed straight to the manager's load callback.
        splash.appOpenManager.loadCallback.onAdLoaded(ad);
        idle(1000);
        // A second later nothing has started, because the ad is being shown.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ad.fullScreenContentCallback.onAdDismissedFullScreenContent();
        // No idling is needed, because closing the ad starts the menu at once.
        assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adFlagLeftFromAnEarlierSplashWithNoAdOpensMenuAtTheFirstTick() {
        // The flag says an ad exists, yet none was loaded, and the splash still reaches the menu
        // within the first second.
        AppOpenManager.isAdAvailable = true;
        SplashAcitivity splash = Robolectric.buildActivity(SplashAcitivity.class).setup().get();
        idle(1000);
        assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOnSplashViewPlaysTheEffectOnce() {
        SplashAcitivity splash = Robolectric.buildActivity(SplashAcitivity.class).setup().get();
        View title = splash.findViewById(R.id.txtTitle);
        title.performClick();
        idle(1000);
        assertTrue(splash.splashImage.getVisibility() != View.VISIBLE);
        // The click hides the splash image and removes its own listener, so a second tap cannot
        // replay the effect.
        assertFalse(title.hasOnClickListeners());
    }
}
