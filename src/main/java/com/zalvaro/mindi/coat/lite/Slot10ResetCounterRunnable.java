/*
 * Zeroes the activity's cardsFlipped count, then calls animateRoundEnd, so flip counting starts
 * over; the activity is reached through the listener's click listener.
 */
package com.zalvaro.mindi.coat.lite;

public class Slot10ResetCounterRunnable implements Runnable {
    public final SlotTenFlipEndListener animationEndListener;

    public Slot10ResetCounterRunnable(SlotTenFlipEndListener listener) {
        this.animationEndListener = listener;
    }

    @Override
    public void run() {
        animationEndListener.clickListener.mainActivity.cardsFlipped = 0;
        animationEndListener.clickListener.mainActivity.animateRoundEnd();
    }
}
