/*
 * Holds a SlotTwoClickListener; run passes the value deckOrder slot 2 holds at that moment and
 * false to the activity's playRound.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot2DelayRunnable implements Runnable {
    public final SlotTwoClickListener clickListener;
    public Slot2DelayRunnable(final SlotTwoClickListener parentListener) {
        clickListener = parentListener;
    }
    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(2), false);
    }
}
