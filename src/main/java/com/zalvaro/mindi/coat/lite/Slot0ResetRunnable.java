/*
 * Slot0AnimatorListener posts this after a trick's fourth card; run zeroes cardsFlipped first, so
 * counting restarts at 1, then calls animateRoundEnd.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot0ResetRunnable implements Runnable {   // resets the played-card count once four cards are down
    public final Slot0AnimatorListener animatorListener;
    public Slot0ResetRunnable(final Slot0AnimatorListener parentListener) {
        animatorListener = parentListener;
    }
    @Override
    public void run() {
        animatorListener.clickListener.owner.cardsFlipped = 0;
        animatorListener.clickListener.owner.animateRoundEnd();
    }
}
