/*
 * Posted by SlotElevenClickListener 1000 ms after a play. When run, it calls playRound with
 * deckOrder index 11, read at that moment, and false.
 */
package com.zalvaro.mindi.coat.lite;

public class SlotElevenDelayedRunnable implements Runnable {
    public final SlotElevenClickListener clickListener;

    public SlotElevenDelayedRunnable(SlotElevenClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(11), false);
    }
}
