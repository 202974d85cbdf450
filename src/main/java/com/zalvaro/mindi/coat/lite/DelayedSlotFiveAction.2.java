package com.zalvaro.mindi.coat.lite;

/**
 * Runs playRound with slot 5's current deck value, with false as the second argument.
 */
public class DelayedSlotFiveAction implements Runnable {
    public final FirstSlotClickListener clickListener;

    public DelayedSlotFiveAction(FirstSlotClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        // The value is read when run, not when the action is posted, so a -1 written by the end
        // listener before then is what gets passed.
        clickListener.mainActivity.playRound(clickListener.mainActivity.deckOrder.get(5), false);
    }
}
