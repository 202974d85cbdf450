/*
 * Delayed task built from a ToggleClickListener; when run, it calls playRound on that listener's
 * owner with deckOrder index 12, read at that moment, and false.
 */
package com.zalvaro.mindi.coat.lite;

public class SlotTwelveDelayedRunnable implements Runnable {
    public final ToggleClickListener clickListener;

    public SlotTwelveDelayedRunnable(ToggleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.owner.playRound(clickListener.owner.deckOrder.get(12), false);
    }
}
