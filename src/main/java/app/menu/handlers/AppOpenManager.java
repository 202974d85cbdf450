package app.menu.handlers;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalvaro.mindi.coat.lite.SplashAcitivity;

/**
 * Holds the splash screen's app open ad: SplashServiceCallback stores a loaded ad here and sets
 * isAdAvailable, SplashResetCallback clears it once shown and dismissed.
 */
public class AppOpenManager {
    /**
     * These fields are static, so they are shared by every manager and its callbacks.
     */
    public static String adUnitId;
    public static boolean isShowingAd = false;
    public static boolean isAdAvailable = false;

    public final SplashAcitivity activity;
    /**
     * Stays null until a loaded ad is stored here.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenManager(SplashAcitivity activity) {
        this.activity = activity;
    }
}
