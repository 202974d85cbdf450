// Stand-in for the mobile ads SDK's ad error value.
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
    public AdError() {
    }
}
