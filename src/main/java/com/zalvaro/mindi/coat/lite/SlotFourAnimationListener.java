/*
 * Completes a card5 play when its y animation ends. It adds one to the shared cardsFlipped count,
 * hides card5, and shows cardBottom with image 4 of bgResources turned 180 degrees, then acts on
 * the new count. Android calls onAnimationEnd after a cancel as well, so a cancelled play is
 * counted too.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class SlotFourAnimationListener implements Animator.AnimatorListener {

    public final SlotFourClickListener clickListener;

    public SlotFourAnimationListener(SlotFourClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // increments card flipped count
        clickListener.mainActivity.cardsFlipped++;

        // Show the played card on the bottom image
        clickListener.mainActivity.cardBottom.setVisibility(View.VISIBLE);
        clickListener.mainActivity.cardBottom.bringToFront();
        clickListener.mainActivity.cardBottom.setImageResource(clickListener.mainActivity.bgResources.get(4));
        clickListener.mainActivity.cardBottom.setRotation(180);
        clickListener.mainActivity.card5.setVisibility(View.GONE);
        // Only counts 1 and 4 trigger anything. For example, a flip taking cardsFlipped from 2 to
        // 3 just swaps the images and clears the slot.
        if (clickListener.mainActivity.cardsFlipped == 1) {
            clickListener.mainActivity.selectedIndex = clickListener.mainActivity.deckOrder.get(4);
            clickListener.mainActivity.playButtonsOn();

        } else if (clickListener.mainActivity.cardsFlipped == 4) {
            // The round reset waits 2000 ms if the click listener has selectFirst set, else 1000
            // ms.
            int iDelay;
            if (clickListener.selectFirst) {
                iDelay = 2000;
            } else {
                iDelay = 1000;
            }

            new Handler().postDelayed(new ResetSlotFourCountRunnable(this), iDelay);
        }
        // Marks slot 4 as played with -1, after selectedIndex has already copied its value.
        clickListener.mainActivity.deckOrder.set(4, -1);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
