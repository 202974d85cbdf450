// Stand-in for the mobile ads SDK's load error value (an ad error raised by a failed load).
package com.google.android.gms.ads;

/**
 * Carries no code, message or response info, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
    public LoadAdError() {
    }
}
