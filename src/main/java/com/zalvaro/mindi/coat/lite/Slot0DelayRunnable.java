/*
 * Posted 1000 ms after card1 is played; run passes deckOrder's slot 0 value as it stands then and
 * false to playRound.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot0DelayRunnable implements Runnable {
    public final Slot0ClickListener clickListener;
    public Slot0DelayRunnable(final Slot0ClickListener parentListener) {
        clickListener = parentListener;
    }
    @Override
    public void run() {
        clickListener.owner.playRound(clickListener.owner.deckOrder.get(0), false);
    }
}
