/*
 * Posted by Slot1ClickListener 1000 ms after a play; run passes deckOrder's current slot 1 value
 * and false to playRound.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot1DelayRunnable implements Runnable {
    public final Slot1ClickListener clickListener;
    public Slot1DelayRunnable(final Slot1ClickListener parentListener) {
        clickListener = parentListener;
    }
    @Override
    public void run() {
        clickListener.owner.playRound(clickListener.owner.deckOrder.get(1), false);
    }
}
