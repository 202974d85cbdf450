/*
 * Runnable that sets the activity's loading message to the two-second countdown text; when it
 * shows depends only on when it is run.
 */
package app.menu.handlers;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class DealCountdown2s implements Runnable {
    public final MainActivity activity;

    public DealCountdown2s(MainActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.loadingMessageText.setText("Deal starts in 2s");
    }
}
