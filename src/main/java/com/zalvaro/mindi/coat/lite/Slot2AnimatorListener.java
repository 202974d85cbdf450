package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

/**
 * Runs when slot 2's played card reaches the table: it shows the card face and counts one more
 * card down.
 */
public class Slot2AnimatorListener implements Animator.AnimatorListener {
    public final SlotTwoClickListener clickListener;
    public Slot2AnimatorListener(SlotTwoClickListener parentListener) {
        clickListener = parentListener;
    }
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The first card played sets firstPlayedCard, and the fourth schedules the reset.
        clickListener.owner.cardsFlipped++;
        clickListener.owner.cardImageView.setVisibility(View.VISIBLE);
        clickListener.owner.cardImageView.bringToFront();
        // bgResources index 2 holds slot 2's face image, rotated 180 degrees to match the turned
        // card.
        clickListener.owner.cardImageView.setImageResource(clickListener.owner.bgResources.get(2));
        clickListener.owner.cardImageView.setRotation(180f);
        clickListener.owner.card3.setVisibility(View.GONE);
        if(clickListener.owner.cardsFlipped == 1) {
            clickListener.owner.firstPlayedCard = clickListener.owner.deckOrder.get(2);
        } else if (clickListener.owner.cardsFlipped == 4) {
            // The wait is 1 s, or 2 s when selectNow is set, before the trick is cleared.
            int wait = 1000;
            if (clickListener.selectNow) {
                wait = 2000;
            }
               Handler handler = new Handler();
                Runnable r = new Slot2ResetRunnable(this);
                handler.postDelayed(r, wait);
        }
        // -1 marks slot 2 as empty. This runs after firstPlayedCard has already been read.
        clickListener.owner.deckOrder.set(2, -1);   // remove card from deck
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
