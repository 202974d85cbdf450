/*
 * Releases a MediaPlayer when its playback completes; the constructor takes an activity but does
 * not store it.
 */
package app.menu.handlers;

import android.media.MediaPlayer;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class MediaReleaseListener implements MediaPlayer.OnCompletionListener {
    public MediaReleaseListener(MainActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
