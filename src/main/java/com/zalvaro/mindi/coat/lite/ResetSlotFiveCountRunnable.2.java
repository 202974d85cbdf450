package com.zalvaro.mindi.coat.lite;

/**
 * Runs after the fourth card of a round has landed.
 */
public class ResetSlotFiveCountRunnable implements Runnable {
    public final FirstSlotAnimationListener animationListener;

    public ResetSlotFiveCountRunnable(FirstSlotAnimationListener listener) {
        this.animationListener = listener;
    }

    public void run() {
        // Reset counter and animate end of round
        animationListener.clickListener.mainActivity.cardsFlipped = 0;
        animationListener.clickListener.mainActivity.animateRoundEnd();
    }
}
