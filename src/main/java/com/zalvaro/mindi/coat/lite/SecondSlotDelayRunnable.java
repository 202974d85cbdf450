/*
 * Posted 1000 ms after a non-slide play of card7; passes the current slot 6 entry of deckOrder and
 * false to playRound.
 */
package com.zalvaro.mindi.coat.lite;

public class SecondSlotDelayRunnable implements Runnable {
    public final SecondSlotClickListener clickListener;

    public SecondSlotDelayRunnable(SecondSlotClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(6), false);
    }
}
