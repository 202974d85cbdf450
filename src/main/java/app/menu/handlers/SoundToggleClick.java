/*
 * Toggles the sound setting on a click. It first plays the drag sound if sound is currently on,
 * then saves the opposite value of isSoundOn to the myPreference preferences and updates the label
 * text and icon to match.
 */
package app.menu.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.MainMenu;
import com.zalvaro.mindi.coat.lite.R;

public class SoundToggleClick implements View.OnClickListener {
    public final MainMenu menu;
    public final TextView label;
    public final ImageView icon;

    public SoundToggleClick(MainMenu menu, TextView t, ImageView i) {
        this.menu = menu;
        this.label = t;
        this.icon = i;
    }

    @Override
    public void onClick(View v) {
        // The click sound uses the state before the toggle, so switching sound off still plays it
        // and switching sound on stays silent.
        if (GameUtils.isSoundOn(menu.getApplicationContext())) {
            menu.player = MediaPlayer.create(menu, R.raw.drag);
            menu.player.start();
            menu.player.setOnCompletionListener(MediaPlayer::release);
        }
        // The setting is read again here, and this reading decides which way the value flips.
        if (GameUtils.isSoundOn(menu.getApplicationContext())) {
            SharedPreferences.Editor editor = menu.getApplicationContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isSoundOn", false);
            // commit writes synchronously, so a read right after the click sees the new value.
            editor.commit();
            label.setText("SOUND OFF");
            icon.setImageResource(R.drawable.sound_off);
        } else {
            SharedPreferences.Editor editor = menu.getApplicationContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isSoundOn", true);
            editor.commit();
            label.setText("SOUND ON");
            icon.setImageResource(R.drawable.sound_on);
        }
    }
}
