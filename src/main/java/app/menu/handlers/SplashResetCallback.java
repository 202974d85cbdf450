package app.menu.handlers;

import com.zalvaro.mindi.coat.lite.SplashAcitivity;

/**
 * Show callbacks for the splash ad; isShowingAd is true from display until dismissal.
 */
public class SplashResetCallback extends c.b.b.a.a.l {
    public final AppOpenAdManager owner;

    public SplashResetCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void e() {
        AppOpenAdManager.isShowingAd = true;
    }

    @Override
    public void c(c.b.b.a.a.a_2 adError) {
    }

    @Override
    public void b() {
        // Clearing the ad and the flag first keeps a dismissed ad from being shown again.
        owner.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        owner.splashActivity.openNextScreen();
        final SplashAcitivity a = owner.splashActivity;
        // The timer is cancelled only when connected, so it cannot open the next screen a second
        // time.
        if (a.networkInfo.isConnected()) {
            a.countDownTimer.cancel();
        }
    }
}
