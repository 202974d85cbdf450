/*
 * Completes the play of card13 when its y animation ends, working through the
 * ToggleClickListener's owner. The card13 view is set GONE and replaced by cardBottom, which shows
 * bgResources index 12 turned 180 degrees. The cardsFlipped counter shared with the other slots
 * goes up, and the first flip of a round stores the card's deckOrder value in selectedIndex. The
 * fourth flip schedules SlotTwelveResetRunnable. Finally, index 12 is set to -1 to mark that slot
 * as played.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class SlotTwelveFlipEndListener implements Animator.AnimatorListener {
    public final ToggleClickListener clickListener;

    public SlotTwelveFlipEndListener(ToggleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Increase the counter
        clickListener.owner.cardsFlipped++;
        clickListener.owner.cardBottom.setVisibility(View.VISIBLE);
        clickListener.owner.cardBottom.bringToFront();
        // Index 12 pairs with card13 because view names count from 1 and list indices from 0.
        clickListener.owner.cardBottom.setImageResource(clickListener.owner.bgResources.get(12));
        clickListener.owner.cardBottom.setRotation(180f);
        clickListener.owner.card13.setVisibility(View.GONE);

        if(clickListener.owner.cardsFlipped == 1) {
            // Must run before deckOrder index 12 is overwritten with -1 at the end of this method.
            clickListener.owner.selectedIndex = clickListener.owner.deckOrder.get(12);
        }

        // If 4 cards have been flipped, call animateRoundEnd
        if (clickListener.owner.cardsFlipped == 4) {
            // The fourth flip schedules the reset after 2000 ms when selectOnClick is set, otherwise
            // after 1000 ms.
            int delay = clickListener.selectOnClick ? 2000 : 1000;
            // SlotTwelveResetRunnable zeroes cardsFlipped before calling animateRoundEnd, so the
            // next round counts from one.
            new Handler().postDelayed(new SlotTwelveResetRunnable(this), delay);
        }

        clickListener.owner.deckOrder.set(12, -1);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}
    @Override
    public void onAnimationStart(Animator animation) {}
    @Override
    public void onAnimationRepeat(Animator animation) {}
}
