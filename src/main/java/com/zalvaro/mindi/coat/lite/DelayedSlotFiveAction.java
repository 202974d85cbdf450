/*
 * Runnable that, when run, passes playRound the value held at deckOrder index 5 at that moment,
 * with false as the second argument.
 */
package com.zalvaro.mindi.coat.lite;

public class DelayedSlotFiveAction implements Runnable {

    public final FirstSlotClickListener clickListener;

    public DelayedSlotFiveAction(FirstSlotClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(5), false);
    }
}
