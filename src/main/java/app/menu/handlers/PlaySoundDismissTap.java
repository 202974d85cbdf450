/*
 * Click listener that plays the drag sound when sound is enabled and then dismisses the dialog it
 * was given, so the sound still plays after the dialog closes.
 */
package app.menu.handlers;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.MainMenu;
import com.zalvaro.mindi.coat.lite.R;

public class PlaySoundDismissTap implements View.OnClickListener {
    public final MainMenu menu;
    public final Dialog dialog;
    public PlaySoundDismissTap(MainMenu menu, Dialog d) {
        this.menu = menu;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        if (GameUtils.isSoundOn(menu.getApplicationContext())){
            menu.player = MediaPlayer.create(menu,R.raw.drag);
            menu.player.start();
            // Each click makes a new player and releases it after its single play.
            menu.player.setOnCompletionListener(MediaPlayer::release);
        }
        dialog.dismiss();
    }
}
