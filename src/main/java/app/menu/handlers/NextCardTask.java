/*
 * Schedules CardPlayRunnable 1500 ms later with replay false, so that runnable picks its own card
 * and never reads the index passed here.
 */
package app.menu.handlers;

import android.os.Handler;


public class NextCardTask implements Runnable {
    public final TurnEndListener turnEnd;

    public NextCardTask(TurnEndListener turnEnd) {
        this.turnEnd = turnEnd;
    }

    @Override
    public void run() {
        int finalRand2 = turnEnd.cardDeal.activity.computerHand.get(turnEnd.index);
        new Handler().postDelayed(new CardPlayRunnable(turnEnd.cardDeal.activity, false, finalRand2), 1500L);
    }
}
