/*
 * Slot2AnimatorListener posts this after a trick's fourth card; run zeroes mainActivity's
 * cardsFlipped before animateRoundEnd, so the next trick counts from 1.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot2ResetRunnable implements Runnable {   // resets the played-card count once four cards are down
    public final Slot2AnimatorListener animatorListener;
    public Slot2ResetRunnable(final Slot2AnimatorListener parentListener) {
        animatorListener = parentListener;
    }
    @Override
    public void run() {
        animatorListener.clickListener.mainActivity.cardsFlipped = 0;
        animatorListener.clickListener.mainActivity.animateRoundEnd();
    }
}
