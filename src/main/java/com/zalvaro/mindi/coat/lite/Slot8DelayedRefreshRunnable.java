/*
 * Posted by Slot8ClickListener one second after a table play outside phase 2; calls playRound with
 * the id at deckOrder index 8 and false.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot8DelayedRefreshRunnable implements Runnable {
    public final Slot8ClickListener clickListener;

    public Slot8DelayedRefreshRunnable(Slot8ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(8), Boolean.FALSE);
    }
}
