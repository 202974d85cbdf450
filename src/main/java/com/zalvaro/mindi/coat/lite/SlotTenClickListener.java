/*
 * Handles taps on the card11 view, which pairs with index 10 in deckOrder and bgResources, using
 * mainActivity.slotTenClicks to tell a first tap from a second. The first tap lowers whichever
 * card previousCard holds, zeroes the other slots' tap counters and lifts card11 by 50 px. The
 * second tap plays it, either through slideAndReturn and flipCards(11) or by animating it onto the
 * table here. That local path records the card in cardCounts and, outside phase 2, passes the turn
 * on and posts Slot10DelayedRefreshRunnable. SlotTenFlipEndListener then finishes the flip.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import app.common.GameUtils;

public class SlotTenClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;
    /**
     * When true, the play also calls selectCard, and the flip-end listener waits 2000 ms rather
     * than 1000 ms after the fourth flip.
     */
    public final boolean longDelay;
    /**
     * Selects the slideAndReturn path (true) or the local slide, rotate and flip path (false).
     */
    public final boolean slideToTarget;

    public SlotTenClickListener(MainActivity mainActivity, boolean longDelay, boolean slideToTarget) {
        this.mainActivity = mainActivity;
        this.longDelay = longDelay;
        this.slideToTarget = slideToTarget;
    }

    @Override
    public void onClick(View v) {
        // Shared on mainActivity so other slot listeners can reset it; once past 2 no branch
        // matches, and taps are ignored until a reset.
        mainActivity.slotTenClicks += 1;

        if(mainActivity.slotTenClicks == 1) {
            // previousCard is another card still lifted by its first tap. It is lowered, and the
            // listed counters, including slotElevenClicks, are cleared so that slot starts over at
            // a first tap; slotTenClicks stays at its new value of 1.
            if (mainActivity.previousCard != null) {
                // A 0 to 0 translationY animation over 300 ms returns the earlier card to its
                // resting height.
                ObjectAnimator previousAnimator = ObjectAnimator.ofFloat(mainActivity.previousCard, "translationY", 0f, 0f);
                previousAnimator.setDuration(300); // Animation duration in ms
                previousAnimator.start();
                previousAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}
                    @Override
                    public void onAnimationEnd(Animator animation) {}
                    @Override
                    public void onAnimationCancel(Animator animation) {}
                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                });

                mainActivity.cardsLeft = 0;
                mainActivity.slotTwoClicks = 0;
                mainActivity.slotThreeClicks = 0;
                mainActivity.slotFourClicks = 0;
                mainActivity.card6TapCount = 0;
                mainActivity.card7TapCount = 0;
                mainActivity.slot7Clicks = 0;
                mainActivity.slot8Clicks = 0;
                mainActivity.slot9Clicks = 0;

                mainActivity.slot1Taps = 0;
                mainActivity.slotElevenClicks = 0;
                mainActivity.clickCount = 0;
            }

            if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                MainActivity.playCardSound(mainActivity);
            }

            // Moves card11 up 50 px to mark it as chosen; another slot's first tap lowers it again
            // through previousCard.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mainActivity.card11, "translationY", 0f, -50f);
            animator.setDuration(300); // Animation duration in ms
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationEnd(Animator animation) {}
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
        }

        // Animate this card
        if (mainActivity.slotTenClicks == 2) {
            // The card is now being played, so every card but card11 stops accepting taps.
            mainActivity.disableCardsExcept(mainActivity.card11);

            if(longDelay) {
                // Index 10 belongs to card11 because the view names count from 1 and deckOrder
                // counts from 0.
                mainActivity.selectCard(mainActivity.deckOrder.get(10));
            }

            if (slideToTarget) {
                // Use slideAndReturn to move the card and return it
                mainActivity.slideAndReturn(mainActivity.card11, mainActivity.card11ScreenX, mainActivity.card11ScreenY, mainActivity.spinEndX, mainActivity.spinEndY);

                // Records the played view, its deckOrder value and its slot index 10 for code
                // elsewhere in mainActivity.
                mainActivity.dealtCard = mainActivity.card11;
                mainActivity.lastSelected = mainActivity.deckOrder.get(10);
                mainActivity.firstCardValue = 10;

                // flipCards is given the 1-based number 11, not the index 10.
                mainActivity.flipCards(11);
            } else {
                if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                    MainActivity.playCardSound(mainActivity);
                }

                // Keeps card11 drawn on top while it crosses the other cards.
                mainActivity.card11.bringToFront();
                AnimatorSet slideDown = new AnimatorSet();
                ObjectAnimator o = ObjectAnimator.ofFloat(mainActivity.card11, "rotation", 0f, 180f);
                o.setDuration(500);

                // All three animators run 500 ms together, ending with the card rotated 180
                // degrees at (startX - cardSizeA, startY + 60).
                ObjectAnimator x = ObjectAnimator.ofFloat(mainActivity.card11, "x", mainActivity.card11ScreenX, mainActivity.startX - mainActivity.cardSizeA);
                x.setDuration(500);
                // Recorded now, because SlotTenFlipEndListener overwrites index 10 with -1 when
                // the slide finishes.
                mainActivity.cardCounts.put(mainActivity.userOneName, mainActivity.deckOrder.get(10));

                ObjectAnimator y = ObjectAnimator.ofFloat(mainActivity.card11, "y", mainActivity.card11ScreenY, mainActivity.startY + 60);
                y.setDuration(500);

                slideDown.play(o).with(x).with(y);
                slideDown.start();

                mainActivity.deckImage = mainActivity.card11;

                // previousCard is cleared so that a later first tap does not try to drop this
                // card.
                mainActivity.previousCard = null;
                // The played card no longer reacts to touch once its listener is removed.
                mainActivity.card11.setOnTouchListener(null);

                // Unless phase is 2, the turn indicators change: the computer-two panel and its
                // dealAnimG zoom appear, the other panels are hidden, and deal animations A to F
                // are cancelled and reset.
                if(mainActivity.phase != 2) {
                    mainActivity.computerPanelB.setVisibility(View.VISIBLE);
                    mainActivity.computerHandD.setVisibility(View.VISIBLE);
                    mainActivity.computerTwoShadow.setImageResource(R.mipmap.active_user_shadow);
                    mainActivity.computerTwoCircleZoom.setVisibility(View.VISIBLE);

                    mainActivity.computerTwoCircleZoom.setAnimation(mainActivity.dealAnimG);
                    mainActivity.computerTwoCircleZoom.startAnimation(mainActivity.dealAnimG);

                    mainActivity.computerPanelC.setVisibility(View.INVISIBLE);
                    mainActivity.cardImageView.setVisibility(View.INVISIBLE);
                    mainActivity.handDealtA.setVisibility(View.VISIBLE);
                    mainActivity.group1Shadow.setImageResource(R.mipmap.user_shadow);
                    mainActivity.group1Card.setVisibility(View.INVISIBLE);

                    mainActivity.dealAnimA.cancel();
                    mainActivity.dealAnimA.reset();

                    mainActivity.dealAnimB.cancel();
                    mainActivity.dealAnimB.reset();

                    mainActivity.computerOneCircle.setVisibility(View.INVISIBLE);
                    mainActivity.computerHandA.setVisibility(View.INVISIBLE);
                    mainActivity.computerOneImage.setVisibility(View.VISIBLE);
                    mainActivity.computerOneShadow.setImageResource(R.mipmap.user_shadow);
                    mainActivity.computerOneCircleZoom.setVisibility(View.INVISIBLE);

                    mainActivity.dealAnimE.cancel();
                    mainActivity.dealAnimE.reset();

                    mainActivity.dealAnimF.cancel();
                    mainActivity.dealAnimF.reset();

                    mainActivity.computerPanelD.setVisibility(View.INVISIBLE);
                    mainActivity.computerHandB.setVisibility(View.INVISIBLE);
                    mainActivity.handDealtB.setVisibility(View.VISIBLE);
                    mainActivity.group3Shadow.setImageResource(R.mipmap.user_shadow);
                    mainActivity.group3Card.setVisibility(View.INVISIBLE);

                    mainActivity.dealAnimC.cancel();
                    mainActivity.dealAnimC.reset();

                    mainActivity.dealAnimD.cancel();
                    mainActivity.dealAnimD.reset();

                    // Scheduled on this thread's looper to run 1000 ms later with this listener.
                    new Handler().postDelayed(new Slot10DelayedRefreshRunnable(this), 1000);
                }

                // Set an onAnimationEnd listener to flip the card after it arrives at the destination
                y.addListener(new SlotTenFlipEndListener(this));
            }

        }
        // A first tap makes card11 the raised card; a play leaves previousCard cleared.
        if (mainActivity.slotTenClicks == 1) {
            mainActivity.previousCard = mainActivity.card11;
        }
    }

}
