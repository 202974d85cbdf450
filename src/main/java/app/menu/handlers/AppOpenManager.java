package app.menu.handlers;

import com.zalvaro.mindi.coat.lite.SplashAcitivity;

/**
 * Holds the splash screen's app open ad: SplashServiceCallback stores a loaded ad here and sets
 * isAdAvailable, SplashResetCallback clears it once shown and dismissed.
 */
public class AppOpenManager {
    public static String adUnitId;
    public static boolean isShowingAd = false;
    public static boolean isAdAvailable = false;

    public final SplashAcitivity activity;
    public c.b.b.a.a.u.a_2 appOpenAd = null;
    public c.b.b.a.a.u.a_2.a_3 loadCallback;

    public AppOpenManager(SplashAcitivity activity) {
        this.activity = activity;
    }
}
