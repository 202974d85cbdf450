/*
 * Completes a play from slot 1 when the vertical slide that Slot1ClickListener attached it to
 * ends. onAnimationEnd hides card2, shows cardImageView, counts the card in cardsFlipped and sets
 * slot 1 of deckOrder to -1. The fourth count posts a Slot1ResetRunnable after 1000 ms, or after
 * 2000 ms with selectNow.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class Slot1AnimatorListener implements Animator.AnimatorListener {
    public final Slot1ClickListener clickListener;
    public Slot1AnimatorListener(Slot1ClickListener parentListener) {
        clickListener = parentListener;
    }
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The first card played sets selectedIndex, and the fourth one schedules clearing of the
        // trick.
        clickListener.owner.cardsFlipped++;
        clickListener.owner.cardImageView.setVisibility(View.VISIBLE);
        clickListener.owner.cardImageView.bringToFront();
        // Entry 1 of bgResources goes with slot 1; the 180-degree rotation matches where the
        // rotation animation left card2.
        clickListener.owner.cardImageView.setImageResource(clickListener.owner.bgResources.get(1));
        clickListener.owner.cardImageView.setRotation(180f);
        clickListener.owner.card2.setVisibility(View.GONE);
        if(clickListener.owner.cardsFlipped == 1) {
            clickListener.owner.selectedIndex = clickListener.owner.deckOrder.get(1);
        } else if (clickListener.owner.cardsFlipped == 4) {
            int wait = 1000;
            if(clickListener.selectNow) {
                wait = 2000;
            }
            Handler handler = new Handler();
            Runnable r = new Slot1ResetRunnable(this);
            handler.postDelayed(r, wait);
        }
        // Must follow the cardsFlipped == 1 check, which reads slot 1 before it turns into -1.
        clickListener.owner.deckOrder.set(1, -1);   // remove card from deck
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
