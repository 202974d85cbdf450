/*
 * Finishes a play from slot 0 when the vertical slide that Slot0ClickListener attached this
 * listener to ends. onAnimationEnd hides card1 and shows the shared cardImageView in its place. It
 * counts the card in cardsFlipped and sets slot 0 of deckOrder to -1.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class Slot0AnimatorListener implements Animator.AnimatorListener {
    public final Slot0ClickListener clickListener;
    public Slot0AnimatorListener(final Slot0ClickListener parentListener) {
        clickListener = parentListener;
    }
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // cardsFlipped counts the cards played in the current trick. The first card played fixes
        // selectedIndex, and the fourth one schedules the reset.
        clickListener.owner.cardsFlipped++;
        // cardImageView takes bgResources entry 0 at 180 degrees, the angle the rotation animation
        // left card1 at, so the swap shows no turn.
        clickListener.owner.cardImageView.setVisibility(View.VISIBLE);
        clickListener.owner.cardImageView.bringToFront();
        clickListener.owner.cardImageView.setImageResource(clickListener.owner.bgResources.get(0));
        clickListener.owner.cardImageView.setRotation(180f);
        clickListener.owner.card1.setVisibility(View.GONE);
        if(clickListener.owner.cardsFlipped == 1) {
            clickListener.owner.selectedIndex = clickListener.owner.deckOrder.get(0);
        } else if (clickListener.owner.cardsFlipped == 4) {
            int wait = 1000;
            if(clickListener.selectNow) {
                wait = 2000;
            }
            Handler handler = new Handler();
            Runnable r = new Slot0ResetRunnable(this);
            handler.postDelayed(r, wait);
        }
        // This stays last so the cardsFlipped == 1 branch reads slot 0 while it still holds the
        // card, before it becomes -1.
        clickListener.owner.deckOrder.set(0, -1);   // remove card from deck
    }
    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
