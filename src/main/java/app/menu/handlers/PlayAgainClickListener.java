/*
 * Handles a play-again click: it records the pending action and plays the drag sound when sound is
 * on. It then either shows the loaded interstitial ad or restarts the current activity with the
 * extra "games" set to "OldGame".
 */
package app.menu.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.MainActivity;
import com.zalvaro.mindi.coat.lite.R;

public final class PlayAgainClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public PlayAgainClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {


        // pendingAction is set before either path runs, so code run after the ad can tell this was a
        // replay.
        GameUtils.pendingAction = "PlayAgain";
        if (GameUtils.isSoundOn(this.activity.getApplicationContext())) {
            GameUtils.mediaPlayer = MediaPlayer.create(this.activity, R.raw.drag);
            GameUtils.mediaPlayer.start();
            GameUtils.mediaPlayer.setOnCompletionListener(MediaPlayer::release);

        }
        if (MainActivity.interstitialAd != null) {

            // With an ad loaded, the ad is shown and the dialog closed; the activity is neither
            // finished nor restarted on this path.
            MainActivity.interstitialAd.show(activity);
            dialog.dismiss();

        } else {

            if (GameUtils.isSoundOn(this.activity)) {
                // The click sound started above stops here, so it plays once.
                GameUtils.mediaPlayer.release();
                // A new player starts the drag sound again from the beginning; it is stored in the
                // shared field and released on completion.
                GameUtils.mediaPlayer = MediaPlayer.create(this.activity, R.raw.drag);
                GameUtils.mediaPlayer.start();
                GameUtils.mediaPlayer.setOnCompletionListener(MediaPlayer::release);

            }
            dialog.dismiss();

            activity.finish();
            // finish runs first, then the same Intent is reused: its earlier extras stay, and
            // "games" is overwritten with "OldGame" before the activity is started again.
            final Intent iget = activity.getIntent();

            iget.putExtra("games", "OldGame");

            activity.startActivity(iget);
        }



    }
}
