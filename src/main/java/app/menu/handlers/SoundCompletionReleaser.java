/*
 * Frees the finished MediaPlayer's resources on completion, after which that player cannot be
 * started again; the activity argument is not kept.
 */
package app.menu.handlers;

import android.media.MediaPlayer;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class SoundCompletionReleaser implements MediaPlayer.OnCompletionListener {
    public SoundCompletionReleaser(MainActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
