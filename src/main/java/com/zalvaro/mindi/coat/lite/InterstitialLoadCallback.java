package com.zalvaro.mindi.coat.lite;

import c.b.b.a.a.m;
import c.b.b.a.a.z.a_2;
import c.b.b.a.a.z.b_2;
import app.menu.handlers.MenuOptionHandler;

/**
 * Receives interstitial load results for MainMenu.
 */
public class InterstitialLoadCallback extends b_2 {
    public final MainMenu menu;

    @Override
    public void b(Object loadedAd) {
        a_2 interstitialAd = (a_2) loadedAd;
        menu.interstitialAd = interstitialAd;
        // Attaches a handler to the loaded ad before it is used.
        interstitialAd.b(new MenuOptionHandler(this));
    }

    @Override
    public void a(m loadAdError) {
        // Retries straight away on any load failure, with no limit or delay.
        menu.loadInterstitialAd();
    }

    public InterstitialLoadCallback(MainMenu mainMenu) {
        this.menu = mainMenu;
    }
}
