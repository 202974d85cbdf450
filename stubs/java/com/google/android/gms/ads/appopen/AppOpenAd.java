// Stand-in for the mobile ads SDK's app-open ad and its load callback. No ad is ever loaded here;
// a test may create one and hand it to the code's load callback itself.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Can be created with new and has no static load, unlike the SDK's abstract AppOpenAd.
 */
public class AppOpenAd {
    /** The callback set by setFullScreenContentCallback; a test may call it to dismiss the ad. */
    public FullScreenContentCallback fullScreenContentCallback;

    public AppOpenAd() {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad: reports it as shown; dismissal is left to the test. */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public AppOpenAdLoadCallback() {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
