/*
 * Finishes a played card12 when its y slide ends. The view is hidden and replaced by cardBottom,
 * which shows bgResources index 11 turned 180 degrees to match the slide's end rotation. The
 * cardsFlipped count shared with the other slot listeners goes up, and the first flip of a round
 * stores that card in selectedIndex. The fourth flip posts SlotElevenResetRunnable after 2000 ms
 * when longDelay is set, otherwise 1000 ms.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class SlotElevenFlipEndListener implements Animator.AnimatorListener {
    public final SlotElevenClickListener clickListener;

    public SlotElevenFlipEndListener(SlotElevenClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Increase the counter
        clickListener.mainActivity.cardsFlipped++;
        clickListener.mainActivity.cardBottom.setVisibility(View.VISIBLE);
        clickListener.mainActivity.cardBottom.bringToFront();
        clickListener.mainActivity.cardBottom.setImageResource(clickListener.mainActivity.bgResources.get(11));
        clickListener.mainActivity.cardBottom.setRotation(180f);
        clickListener.mainActivity.card12.setVisibility(View.GONE);

        if(clickListener.mainActivity.cardsFlipped == 1) {
            // This read must come before index 11 is set to -1 at the end of this method, or
            // selectedIndex would get -1.
            clickListener.mainActivity.selectedIndex = clickListener.mainActivity.deckOrder.get(11);
        }

        // If 4 cards have been flipped, call animateRoundEnd
        if (clickListener.mainActivity.cardsFlipped == 4) {
            int delay = clickListener.longDelay ? 2000 : 1000;
            new Handler().postDelayed(new SlotElevenResetRunnable(this), delay);
        }

        // -1 marks slot 11 as played; for example, the runnable posted 1000 ms after the play then
        // reads -1 if this has already run.
        clickListener.mainActivity.deckOrder.set(11, -1);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}
    @Override
    public void onAnimationStart(Animator animation) {}
    @Override
    public void onAnimationRepeat(Animator animation) {}
}
