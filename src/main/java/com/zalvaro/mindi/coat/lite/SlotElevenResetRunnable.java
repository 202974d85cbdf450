package com.zalvaro.mindi.coat.lite;

/**
 * Posted once four cards have flipped.
 */
public class SlotElevenResetRunnable implements Runnable {
    public final SlotElevenFlipEndListener flipListener;

    public SlotElevenResetRunnable(SlotElevenFlipEndListener flipListener) {
        this.flipListener = flipListener;
    }

    @Override
    public void run() {
        // The counter is zeroed before animateRoundEnd() runs, so the next round counts from one.
        flipListener.clickListener.mainActivity.cardsFlipped = 0;
        flipListener.clickListener.mainActivity.animateRoundEnd();
    }
}
