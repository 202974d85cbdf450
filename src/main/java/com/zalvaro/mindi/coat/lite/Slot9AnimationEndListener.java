/*
 * Runs when card10's vertical slide to the table ends, as Slot9ClickListener attaches it. Each end
 * counts one more flipped card, shows cardBottom with background 9 turned 180 degrees, and removes
 * card10 from the layout.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public class Slot9AnimationEndListener implements Animator.AnimatorListener {
    public final Slot9ClickListener clickListener;

    public Slot9AnimationEndListener(Slot9ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        clickListener.mainActivity.cardsFlipped++;
        clickListener.mainActivity.cardBottom.setVisibility(View.VISIBLE);
        clickListener.mainActivity.cardBottom.bringToFront();
        clickListener.mainActivity.cardBottom.setImageResource(clickListener.mainActivity.bgResources.get(9));
        clickListener.mainActivity.cardBottom.setRotation(180.0f);
        clickListener.mainActivity.card10.setVisibility(View.GONE);
        // The round's first card sets selectedIndex from deckOrder index 9; the fourth posts
        // Slot9ResetCounterRunnable after 2000 ms with selectFirst, else after 1000 ms. Counts 2
        // and 3 change only the views.
        if (clickListener.mainActivity.cardsFlipped == 1) {
            clickListener.mainActivity.selectedIndex = clickListener.mainActivity.deckOrder.get(9);
        } else if (clickListener.mainActivity.cardsFlipped == 4) {
            // All four cards of the round are down
            Handler handler = new Handler();
            handler.postDelayed(new Slot9ResetCounterRunnable(this), clickListener.selectFirst ? 2000 : 1000);
        }
        // Marked -1 last, so the read at count 1 above still gets the real id.
        clickListener.mainActivity.deckOrder.set(9, -1);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
