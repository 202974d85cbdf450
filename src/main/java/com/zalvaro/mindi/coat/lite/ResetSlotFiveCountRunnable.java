/*
 * Runnable that zeroes MainActivity's cardsFlipped, reached through the animation listener's click
 * listener, and then calls animateRoundEnd, so the count is already 0 when that runs.
 */
package com.zalvaro.mindi.coat.lite;

public class ResetSlotFiveCountRunnable implements Runnable {

    public final FirstSlotAnimationListener animationListener;

    public ResetSlotFiveCountRunnable(FirstSlotAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.clickListener.mainActivity.cardsFlipped = 0;
        animationListener.clickListener.mainActivity.animateRoundEnd();
    }
}
