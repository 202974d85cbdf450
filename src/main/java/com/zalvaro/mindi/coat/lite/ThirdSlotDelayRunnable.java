/*
 * Posted by Slot7ClickListener, this calls playRound with the current slot 7 entry of deckOrder
 * and false.
 */
package com.zalvaro.mindi.coat.lite;

public class ThirdSlotDelayRunnable implements Runnable {
    public final Slot7ClickListener clickListener;

    public ThirdSlotDelayRunnable(Slot7ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(7), false);
    }
}
