/*
 * Handles a main menu click: it plays the drag sound when sound is on, then calls
 * MainMenu.rateApp. Each sounded click creates a new MediaPlayer in menu.player, which releases
 * itself when playback completes.
 */
package app.menu.handlers;

import app.common.GameUtils;
import android.media.MediaPlayer;
import android.view.View;

import com.zalvaro.mindi.coat.lite.MainMenu;
import com.zalvaro.mindi.coat.lite.R;

public class MenuClickListener implements View.OnClickListener {
    public final MainMenu menu;

    public MenuClickListener(MainMenu menu) {
        this.menu = menu;
    }

    /**
     * Plays the drag sound only when GameUtils.isSoundOn returns true. The rating step runs either way.
     */
    @Override
    public void onClick(View view) {
        if (GameUtils.isSoundOn(this.menu.getApplicationContext())) {
            menu.player = MediaPlayer.create(menu, R.raw.drag);
            menu.player.start();
            menu.player.setOnCompletionListener(MediaPlayer::release);
        }
        MainMenu.rateApp(this.menu);
    }
}
