/*
 * Performs the menu action that was waiting behind an interstitial ad once the ad is closed,
 * chosen by the menu's lastAction string. Two actions start a game, gameType 1 for hide and 2 for
 * katte, after a 500 ms delay; others open the statistics, info or settings dialog, or the privacy
 * policy screen. In every case it then resets adCounter, drops the used ad and loads a new one.
 */
package app.menu.handlers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;

import app.common.GameUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zalvaro.mindi.coat.lite.MainActivity;
import com.zalvaro.mindi.coat.lite.MainMenu;
import com.zalvaro.mindi.coat.lite.InterstitialLoadCallback;
import com.zalvaro.mindi.coat.lite.PrivacyPolicy;
import com.zalvaro.mindi.coat.lite.R;

/**
 * Its owner is the interstitial load callback, which exposes the MainMenu through its menu field.
 */
public class MenuOptionHandler extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public MenuOptionHandler(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {}

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {};

    @Override
    public void onAdDismissedFullScreenContent() {
        // lastAction is compared ignoring case; a value that matches no branch skips straight to
        // the ad reset below.
        if (owner.menu.lastAction.equalsIgnoreCase("hide")) {
            if (GameUtils.isSoundOn(owner.menu.getApplicationContext())) {
                owner.menu.player = MediaPlayer.create(owner.menu, R.raw.drag);
                owner.menu.player.start();
                owner.menu.player.setOnCompletionListener(MediaPlayer::release);
            }
            // The 500 ms delay lets the drag sound start before the game screen opens; the Handler
            // uses the current thread's looper.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    // navigating is cleared just before the launch, so the menu can accept another
                    // navigation afterwards.
                    owner.menu.navigating = false;
                    Intent i = new Intent(owner.menu, MainActivity.class);
                    i.putExtra("gameType", 1);
                    i.putExtra("games", "NewGame");
                    // The game is started for a result with request code 1000, so the menu can
                    // react when it returns.
                    owner.menu.startActivityForResult(i, 1000);
                }
            };
            handler.postDelayed(r, 500L);
        } else if (owner.menu.lastAction.equalsIgnoreCase("katte")) {
            if (GameUtils.isSoundOn(owner.menu.getApplicationContext())) {
                owner.menu.player = MediaPlayer.create(owner.menu, R.raw.drag);
                owner.menu.player.start();
                owner.menu.player.setOnCompletionListener(MediaPlayer::release);
            }
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    owner.menu.navigating = false;
                    Intent i = new Intent(owner.menu, MainActivity.class);
                    // Same launch as the hide branch, except gameType is 2.
                    i.putExtra("gameType", 2);
                    i.putExtra("games", "NewGame");
                    owner.menu.startActivityForResult(i, 1000);
                }
            };
            handler.postDelayed(r, 500L);
        } else if (owner.menu.lastAction.equalsIgnoreCase("statistic")) {
            // The three dialog actions open at once, with no sound or delay.
            MainMenu.showStatisticsDialog(owner.menu);
        } else if (owner.menu.lastAction.equalsIgnoreCase("app_info")) {
            MainMenu.showInfoDialog(owner.menu);
        } else if (owner.menu.lastAction.equalsIgnoreCase("app_setting")) {
            MainMenu.showSettingsDialog(owner.menu);
        } else if (owner.menu.lastAction.equalsIgnoreCase("privacy_policy")) {
            // The privacy policy screen is started as a plain activity, not for a result.
            Intent i = new Intent(owner.menu, PrivacyPolicy.class);
            owner.menu.startActivity(i);
        }
        // This runs after every branch, so the ad count starts again from zero and a fresh
        // interstitial is requested.
        owner.menu.adCounter = 0;
        owner.menu.interstitialAd = null;
        owner.menu.loadInterstitialAd();
    }
}
