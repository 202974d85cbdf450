/*
 * Finishes the play of card6 when its flip-and-move animation ends. It counts the finished flip,
 * shows cardBottom turned 180 degrees with the image at bgResources index 5, hides card6, and
 * empties slot 5 of deckOrder. The first finished flip of a round stores the slot's deck value as
 * selectedIndex. The fourth posts ResetSlotFiveCountRunnable after 1000 ms, or 2000 ms with
 * autoSelect.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class FirstSlotAnimationListener implements Animator.AnimatorListener {
    public final FirstSlotClickListener clickListener;

    public FirstSlotAnimationListener(FirstSlotClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // When animation ends increment count
        clickListener.mainActivity.cardsFlipped++;

        clickListener.mainActivity.cardBottom.setVisibility(View.VISIBLE);
        clickListener.mainActivity.cardBottom.bringToFront();
        clickListener.mainActivity.cardBottom.setImageResource(clickListener.mainActivity.bgResources.get(5));
        clickListener.mainActivity.cardBottom.setRotation(180);
        clickListener.mainActivity.card6.setVisibility(View.GONE);
        // Card flipping logic
        if (clickListener.mainActivity.cardsFlipped == 1) {
            // This reads slot 5 before the set(5, -1) below; if the two steps were swapped,
            // selectedIndex would be -1.
            clickListener.mainActivity.selectedIndex = clickListener.mainActivity.deckOrder.get(5);
        } else if (clickListener.mainActivity.cardsFlipped == 4) {
            int delayMillis = clickListener.autoSelect ? 2000 : 1000;
            new Handler().postDelayed(new ResetSlotFiveCountRunnable(FirstSlotAnimationListener.this), delayMillis);
        }
        // A slot holding -1 marks a card that has already been played.
        clickListener.mainActivity.deckOrder.set(5, -1);

    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
