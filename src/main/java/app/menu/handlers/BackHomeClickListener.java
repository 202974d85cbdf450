package app.menu.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import app.common.GameUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zalvaro.mindi.coat.lite.MainActivity;
import com.zalvaro.mindi.coat.lite.R;

/**
 * Handles the back-home button: shows the interstitial ad if one is loaded,
 * otherwise closes the dialog and finishes the activity with a result.
 */
public final class BackHomeClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public BackHomeClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Recorded before either branch runs, so it is set whether or not an ad is shown.
        GameUtils.pendingAction = "BackHome";

        if (GameUtils.isSoundOn(activity.getApplicationContext())) {
            GameUtils.mediaPlayer = MediaPlayer.create(activity, R.raw.drag);
            GameUtils.mediaPlayer.start();
            GameUtils.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        }

            // When an interstitial is loaded, only show(activity) runs; the dialog stays open and
            // the activity is not finished on that path.
            InterstitialAd interstitialAd = MainActivity.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            } else {
                if (GameUtils.isSoundOn(activity)) {
                    // The click sound started above stops here, so it plays once.
                    GameUtils.mediaPlayer.release();
                    GameUtils.mediaPlayer = MediaPlayer.create(activity, R.raw.drag);
                    GameUtils.mediaPlayer.start();
                    GameUtils.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                }

                dialog.dismiss();

                // The result always carries isAdShow=true, and is set only when no interstitial
                // was loaded.
                Intent intent = new Intent();
                intent.putExtra("isAdShow", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
    }
}
