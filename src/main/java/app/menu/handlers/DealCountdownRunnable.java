/*
 * Runnable that, when run, sets the activity's loading message to a fixed "Deal starts in 3s"
 * text.
 */
package app.menu.handlers;

import com.zalvaro.mindi.coat.lite.MainActivity;

/**
 * Handles deal countdown message updates.
 */
public class DealCountdownRunnable implements Runnable {

    public final MainActivity activity;

    public DealCountdownRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Changes a view, so this must run on the UI thread, for example when posted to a
        // main-thread Handler.
        activity.loadingMessageText.setText("Deal starts in 3s");
    }
}
