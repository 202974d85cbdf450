/*
 * Calls the activity's playRound with the card id read from deckOrder index 10 when it runs, and
 * false.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot10DelayedRefreshRunnable implements Runnable {
    public final SlotTenClickListener clickListener;

    public Slot10DelayedRefreshRunnable(SlotTenClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(10), Boolean.FALSE);
    }
}
