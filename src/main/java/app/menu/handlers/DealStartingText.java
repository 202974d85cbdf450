/*
 * Runnable that sets the activity's loading message to the deal-starting text; when it shows
 * depends only on when it is run.
 */
package app.menu.handlers;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class DealStartingText implements Runnable {
    public final MainActivity activity;

    public DealStartingText(MainActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.loadingMessageText.setText("Deal start...");
    }
}
