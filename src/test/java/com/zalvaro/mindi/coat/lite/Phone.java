package com.zalvaro.mindi.coat.lite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** What the phone gives every test: a media player that plays the app's sounds, and time. */
public abstract class Phone {

    @Before
    public void sounds() {
        // Robolectric's media player fails on a data source that has no media info, so every
        // source gets an empty one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static void idle(long millis) {
        // Advances the looper clock and runs the delayed tasks that fall due, without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
