/*
 * Finishes the play of card7 when its move animation ends. It adds one to cardsFlipped, shows
 * cardBottom turned 180 degrees with bgResources image 6, hides card7 and sets slot 6 of deckOrder
 * to -1. On the first finished flip it records the slot's deck value as selectedIndex. On the
 * fourth it posts SecondSlotResetRunnable after 1000 ms, or 2000 ms with autoSelect.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class SecondSlotAnimationListener implements Animator.AnimatorListener {
    public final SecondSlotClickListener clickListener;

    public SecondSlotAnimationListener(SecondSlotClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        clickListener.mainActivity.cardsFlipped++;
        clickListener.mainActivity.cardBottom.setVisibility(View.VISIBLE);
        clickListener.mainActivity.cardBottom.bringToFront();
        clickListener.mainActivity.cardBottom.setImageResource(clickListener.mainActivity.bgResources.get(6));
        clickListener.mainActivity.cardBottom.setRotation(180);
        clickListener.mainActivity.card7.setVisibility(View.GONE);

        if (clickListener.mainActivity.cardsFlipped == 1) {
            // This runs before deckOrder.set(6, -1), so the real value is captured rather than -1.
            clickListener.mainActivity.selectedIndex = clickListener.mainActivity.deckOrder.get(6);
        } else if (clickListener.mainActivity.cardsFlipped == 4) {
            int delay = clickListener.autoSelect ? 2000 : 1000;
            new Handler().postDelayed(new SecondSlotResetRunnable(SecondSlotAnimationListener.this), delay);
        }
        clickListener.mainActivity.deckOrder.set(6, -1);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
