/*
 * Posted after the fourth finished flip; it sets cardsFlipped back to 0 before animateRoundEnd, so
 * the next flip counts as the first of a new round.
 */
package com.zalvaro.mindi.coat.lite;

public class ThirdSlotResetRunnable implements Runnable {
    public final ThirdSlotAnimationListener animationListener;

    public ThirdSlotResetRunnable(ThirdSlotAnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void run() {

        animationListener.clickListener.mainActivity.cardsFlipped = 0;
        animationListener.clickListener.mainActivity.animateRoundEnd();

    }
}
