/*
 * Load callback for the splash app-open ad. A loaded ad is stored on the manager and marked
 * available. A failed load goes straight on to the main menu and cancels the splash countdown if
 * the network is connected.
 */
package app.menu.handlers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalvaro.mindi.coat.lite.SplashAcitivity;

public class SplashServiceCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public SplashServiceCallback(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load does not wait for the countdown; the menu opens at once.
        owner.activity.openMainMenu();
        final SplashAcitivity splash = owner.activity;
        if (splash.networkInfo.isConnected()) {
            splash.countDownTimer.cancel();
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // isAdAvailable is static, so the other AppOpenManager code sees that an ad is ready.
        owner.appOpenAd = ad;
        AppOpenManager.isAdAvailable = true;
    }
}
