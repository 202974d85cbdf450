/*
 * Posted by SlotThreeClickListener one second after a play of card4 outside phase 2; passes
 * playRound the value at deckOrder index 3 as it stands when this runs, with false.
 */
package com.zalvaro.mindi.coat.lite;

public class DelayedSlotThreeAction implements Runnable {

    public final SlotThreeClickListener clickListener;

    public DelayedSlotThreeAction(SlotThreeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {


        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(3),  false);
    }
}
