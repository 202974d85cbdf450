/*
 * Runs after the fourth finished flip's delay; cardsFlipped returns to 0 first, so the next
 * round's first flip again sets selectedIndex, then animateRoundEnd runs.
 */
package com.zalvaro.mindi.coat.lite;

public class SecondSlotResetRunnable implements Runnable {
    public final SecondSlotAnimationListener animationListener;

    public SecondSlotResetRunnable(SecondSlotAnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void run() {
        animationListener.clickListener.mainActivity.cardsFlipped = 0;
        animationListener.clickListener.mainActivity.animateRoundEnd();
    }
}
