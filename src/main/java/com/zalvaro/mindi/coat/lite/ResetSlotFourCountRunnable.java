/*
 * Posted by SlotFourAnimationListener when cardsFlipped reaches 4; it zeroes cardsFlipped first so
 * the next round counts from 0, then calls animateRoundEnd.
 */
package com.zalvaro.mindi.coat.lite;

public class ResetSlotFourCountRunnable implements Runnable {

    public final SlotFourAnimationListener animationListener;

    public ResetSlotFourCountRunnable(SlotFourAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.clickListener.mainActivity.cardsFlipped = 0;
        animationListener.clickListener.mainActivity.animateRoundEnd();
    }
}
