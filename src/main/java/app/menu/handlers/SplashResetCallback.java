/*
 * Tracks the app-open ad shown on the splash screen. It sets the shared isShowingAd flag while the
 * ad is on screen. When the ad is closed it clears the ad and the flag, opens the main menu, and
 * cancels the splash countdown if the network is connected.
 */
package app.menu.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalvaro.mindi.coat.lite.SplashAcitivity;

public class SplashResetCallback extends FullScreenContentCallback {
    public final AppOpenManager owner;

    public SplashResetCallback(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isShowingAd is static and shared by all AppOpenManager code.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismissed ad is dropped so that it is not shown a second time.
        owner.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        owner.activity.openMainMenu();
        final SplashAcitivity splash = owner.activity;
        // The countdown is cancelled only when networkInfo reports a connection; otherwise it
        // keeps running.
        if (splash.networkInfo.isConnected()) {
            splash.countDownTimer.cancel();
        }
    }
}
