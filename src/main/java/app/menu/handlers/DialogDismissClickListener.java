/*
 * Click handler that plays the drag sound when sound is on, then dismisses the dialog it was built
 * with.
 */
package app.menu.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.R;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (GameUtils.isSoundOn(this.activity)) {
            // The player goes into the shared GameUtils.mediaPlayer field, replacing any earlier
            // reference there, and releases itself when playback ends.
            GameUtils.mediaPlayer = MediaPlayer.create(this.activity, R.raw.drag);
            GameUtils.mediaPlayer.start();
            GameUtils.mediaPlayer.setOnCompletionListener(MediaPlayer::release);

        }
        dialog.dismiss();
    }
}
