/*
 * Posted by Slot9ClickListener one second after a table play outside phase 2; calls playRound with
 * the id at deckOrder index 9 and false.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot9DelayedRefreshRunnable implements Runnable {
    public final Slot9ClickListener clickListener;

    public Slot9DelayedRefreshRunnable(Slot9ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(9), Boolean.FALSE);
    }
}
