/*
 * Posted by SlotFourClickListener one second after a play of card5 outside phase 2; passes
 * playRound the value at deckOrder index 4 as it stands when this runs, with false.
 */
package com.zalvaro.mindi.coat.lite;

public class DelayedSlotFourAction implements Runnable {

    public final SlotFourClickListener clickListener;

    public DelayedSlotFourAction(SlotFourClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(4), false);
    }
}
