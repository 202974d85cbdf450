/*
 * Slot1AnimatorListener posts this after a trick's fourth card; run zeroes cardsFlipped before
 * calling animateRoundEnd, so the next trick counts from 1.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot1ResetRunnable implements Runnable {   // resets the played-card count once four cards are down
    public final Slot1AnimatorListener animatorListener;
    public Slot1ResetRunnable(final Slot1AnimatorListener parentListener) {
        animatorListener = parentListener;
    }
    @Override
    public void run() {
        animatorListener.clickListener.owner.cardsFlipped = 0;
        animatorListener.clickListener.owner.animateRoundEnd();
    }
}
