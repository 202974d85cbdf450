/*
 * Releases a MediaPlayer when playback ends; LayoutPositionTask registers it on
 * activity.starsPlayer, and the activity argument is not stored.
 */
package app.menu.handlers;

import android.media.MediaPlayer;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class StarsCompletionListener implements MediaPlayer.OnCompletionListener {
    public StarsCompletionListener(MainActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
