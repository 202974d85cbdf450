// Stand-in for the mobile ads SDK's interstitial ad. Loads never fill; a test may create one and
// hand it to the code's load callback itself.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Can be created with new, unlike the SDK's abstract InterstitialAd.
 */
public class InterstitialAd {
    /** The callback set by setFullScreenContentCallback; a test may call it to dismiss the ad. */
    public FullScreenContentCallback fullScreenContentCallback;

    public InterstitialAd() {
    }

    /** Loads an interstitial: no fill, so the callback is never called. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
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
}
