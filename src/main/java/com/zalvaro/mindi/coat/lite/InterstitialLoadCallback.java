/*
 * Receives the result of an interstitial ad load for MainMenu. A loaded ad is stored in the menu's
 * interstitialAd field and given a full-screen content callback. A failed load asks the menu to
 * start another load.
 */
package com.zalvaro.mindi.coat.lite;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.menu.handlers.MenuOptionHandler;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainMenu menu;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        menu.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new MenuOptionHandler(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        menu.loadInterstitialAd();
    }

    public InterstitialLoadCallback(MainMenu mainMenu) {
        this.menu = mainMenu;
    }
}
