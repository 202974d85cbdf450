/*
 * Completes a played card11 once its y animator ends. The view is set GONE and cardBottom takes
 * its place, showing bgResources index 10 rotated 180 degrees like the card it replaces. The
 * cardsFlipped counter shared with the other slot listeners goes up, and the first flip in a round
 * saves that card in selectedIndex. The fourth flip posts Slot10ResetCounterRunnable after 2000 ms
 * when longDelay is set, or 1000 ms otherwise.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class SlotTenFlipEndListener implements Animator.AnimatorListener {
    public final SlotTenClickListener clickListener;

    public SlotTenFlipEndListener(SlotTenClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Increase the counter
        clickListener.mainActivity.cardsFlipped++;
        clickListener.mainActivity.cardBottom.setVisibility(View.VISIBLE);
        clickListener.mainActivity.cardBottom.bringToFront();
        clickListener.mainActivity.cardBottom.setImageResource(clickListener.mainActivity.bgResources.get(10));
        clickListener.mainActivity.cardBottom.setRotation(180f);
        clickListener.mainActivity.card11.setVisibility(View.GONE);

        if(clickListener.mainActivity.cardsFlipped == 1) {
            // Read while index 10 still holds the card value; the -1 written at the end of this
            // method would otherwise be stored.
            clickListener.mainActivity.selectedIndex = clickListener.mainActivity.deckOrder.get(10);
        }

        // If 4 cards have been flipped, call c
        if (clickListener.mainActivity.cardsFlipped == 4) {
            int delay = clickListener.longDelay ? 2000 : 1000;
            new Handler().postDelayed(new Slot10ResetCounterRunnable(this), delay);
        }

        // -1 marks slot 10 as already played.
        clickListener.mainActivity.deckOrder.set(10, -1);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}
    @Override
    public void onAnimationStart(Animator animation) {}
    @Override
    public void onAnimationRepeat(Animator animation) {}
}
