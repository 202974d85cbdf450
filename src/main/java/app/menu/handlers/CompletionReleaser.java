/*
 * Completion listener that releases the MediaPlayer once playback ends; the activity passed in is
 * not kept.
 */
package app.menu.handlers;

import android.media.MediaPlayer;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class CompletionReleaser implements MediaPlayer.OnCompletionListener {
    public CompletionReleaser(MainActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
