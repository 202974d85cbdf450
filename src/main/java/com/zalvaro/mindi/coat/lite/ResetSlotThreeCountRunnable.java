/*
 * Posted by SlotThreeAnimationListener when cardsFlipped reaches 4; it zeroes cardsFlipped first
 * so the next round counts from 0, then calls animateRoundEnd on MainActivity.
 */
package com.zalvaro.mindi.coat.lite;

public class ResetSlotThreeCountRunnable implements Runnable {

    public final SlotThreeAnimationListener animationListener;

    public ResetSlotThreeCountRunnable(SlotThreeAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.clickListener.mainActivity.cardsFlipped = 0;
        animationListener.clickListener.mainActivity.animateRoundEnd();
    }
}
