package com.zalvaro.mindi.coat.lite;

/**
 * Posted once four cards have flipped.
 */
public class SlotTwelveResetRunnable implements Runnable {
    public final SlotTwelveFlipEndListener flipListener;

    public SlotTwelveResetRunnable(SlotTwelveFlipEndListener flipListener) {
        this.flipListener = flipListener;
    }

    @Override
    public void run() {
        // The counter is zeroed before animateRoundEnd() runs, so the next round counts from one.
        flipListener.clickListener.owner.cardsFlipped = 0;
        flipListener.clickListener.owner.animateRoundEnd();
    }
}
