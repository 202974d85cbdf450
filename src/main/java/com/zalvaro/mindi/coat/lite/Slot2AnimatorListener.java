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
        // The first card played sets selectedIndex, and the fourth schedules the reset.
        clickListener.mainActivity.cardsFlipped++;
        clickListener.mainActivity.cardImageView.setVisibility(View.VISIBLE);
        clickListener.mainActivity.cardImageView.bringToFront();
        // bgResources index 2 holds slot 2's face image, rotated 180 degrees to match the turned
        // card.
        clickListener.mainActivity.cardImageView.setImageResource(clickListener.mainActivity.bgResources.get(2));
        clickListener.mainActivity.cardImageView.setRotation(180f);
        clickListener.mainActivity.card3.setVisibility(View.GONE);
        if(clickListener.mainActivity.cardsFlipped == 1) {
            clickListener.mainActivity.selectedIndex = clickListener.mainActivity.deckOrder.get(2);
        } else if (clickListener.mainActivity.cardsFlipped == 4) {
            // The wait is 1 s, or 2 s when selectFirst is set, before the trick is cleared.
            int wait = 1000;
            if (clickListener.selectFirst) {
                wait = 2000;
            }
               Handler handler = new Handler();
                Runnable r = new Slot2ResetRunnable(this);
                handler.postDelayed(r, wait);
        }
        // -1 marks slot 2 as empty. This runs after selectedIndex has already been read.
        clickListener.mainActivity.deckOrder.set(2, -1);   // remove card from deck
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
