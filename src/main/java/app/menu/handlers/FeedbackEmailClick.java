/*
 * On a click it plays the drag sound when sound is enabled, then asks the menu to open a feedback
 * email with a fixed recipient and subject.
 */
package app.menu.handlers;

import android.media.MediaPlayer;
import android.view.View;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.MainMenu;
import com.zalvaro.mindi.coat.lite.R;

public class FeedbackEmailClick implements View.OnClickListener {
    public final MainMenu menu;

    public FeedbackEmailClick(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        if (GameUtils.isSoundOn(menu.getApplicationContext())) {
            menu.player = MediaPlayer.create(menu, R.raw.drag);
            menu.player.start();
            // A new player is created for each click and released when its one play ends, so
            // players do not pile up.
            menu.player.setOnCompletionListener(MediaPlayer::release);
        }

        menu.sendFeedbackEmail(new String[]{"feedback@support.example"}, "Mindi Coat Lite Feedback");
    }
}
