/*
 * Finishes the play of card8 when its move animation ends, for a Slot7ClickListener. It adds one
 * to cardsFlipped, shows cardBottom turned 180 degrees with bgResources image 7, hides card8 and
 * sets slot 7 of deckOrder to -1. The first finished flip copies slot 7's deck value into
 * selectedIndex. The fourth posts ThirdSlotResetRunnable after a delay chosen by selectFirst.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class ThirdSlotAnimationListener implements Animator.AnimatorListener {
    public final Slot7ClickListener clickListener;

    public ThirdSlotAnimationListener(Slot7ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        clickListener.mainActivity.cardsFlipped++;
        clickListener.mainActivity.cardBottom.setVisibility(View.VISIBLE);
        clickListener.mainActivity.cardBottom.bringToFront();
        clickListener.mainActivity.cardBottom.setImageResource(clickListener.mainActivity.bgResources.get(7));
        clickListener.mainActivity.cardBottom.setRotation(180);
        clickListener.mainActivity.card8.setVisibility(View.GONE);

        if (clickListener.mainActivity.cardsFlipped == 1) {
            // Slot 7 is read before it is overwritten with -1 at the end of this method.
            clickListener.mainActivity.selectedIndex = clickListener.mainActivity.deckOrder.get(7);
        } else if (clickListener.mainActivity.cardsFlipped == 4) {
            // selectFirst waits 2000 ms, otherwise 1000 ms.
            int delayMillis = clickListener.selectFirst ? 2000 : 1000;
            new Handler().postDelayed(new ThirdSlotResetRunnable(ThirdSlotAnimationListener.this), delayMillis);
        }
        clickListener.mainActivity.deckOrder.set(7, -1);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
