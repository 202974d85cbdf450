/*
 * Turns taps on card3, which holds deckOrder index 2, into a two-tap select and play. The first
 * tap raises card3 and records it as previousCard; the second tap plays it. Tap counts live on
 * MainActivity and are shared with the other slot listeners, whose first taps zero slotTwoClicks
 * while a card is raised. A play either calls slideAndReturn and flipCards, or it rotates card3
 * into place, switches the side panels outside phase 2, posts Slot2DelayRunnable, and attaches
 * Slot2AnimatorListener to the move.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.common.GameUtils;

public class SlotTwoClickListener implements View.OnClickListener {

    /**
     * Every counter, view and deck value this listener touches lives on this activity.
     */
    public final MainActivity mainActivity;
    /**
     * When true, the second tap passes the slot's value to selectCard before either play path
     * runs; Slot2AnimatorListener also receives this listener and can read it.
     */
    public final boolean selectFirst;
    /**
     * Chooses the play path on the second tap: slideAndReturn plus flipCards when true, the
     * rotate-and-move animation set when false.
     */
    public final boolean slideReturn;

    // Accept MainActivity in the constructor
    public SlotTwoClickListener(MainActivity activity, boolean selectFirst, boolean slideReturn) {
        this.mainActivity = activity;
        this.selectFirst = selectFirst;
        this.slideReturn = slideReturn;
    }

    /**
     * Example of the shared counters: tap card3 and slotTwoClicks goes from 0 to 1. Tap card5, and
     * its first tap sees previousCard set and zeroes slotTwoClicks. Tap card3 again and it counts
     * 1, a fresh first tap. Counts above 2 match no branch, so extra taps do nothing until
     * something resets the count.
     */
    @Override
    public void onClick(View view) {
        // Increment click count for slot two
        mainActivity.slotTwoClicks++;

        // Check if this is the first click on slot two
        if (mainActivity.slotTwoClicks == 1) {

            // The other counters are reset only while another card is raised; slotTwoClicks keeps
            // its 1. With previousCard null, as after a play, nothing is zeroed.
            if (mainActivity.previousCard != null) {

                // Animating translationY from 0 to 0 over 300 ms leaves previousCard at offset 0,
                // where it sat before being raised; the listener is empty.
                ObjectAnimator moveDown = ObjectAnimator.ofFloat(mainActivity.previousCard, "translationY",  0, 0);
                moveDown.setDuration(300);
                moveDown.start();
                moveDown.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });

                // Zeroes every other slot's tap counter along with cardsLeft and clickCount, so a
                // card half-selected elsewhere needs two taps again.
                mainActivity.cardsLeft = 0;
                mainActivity.slot1Taps = 0;
                mainActivity.slotThreeClicks = 0;
                mainActivity.slotFourClicks = 0;
                mainActivity.card6TapCount = 0;
                mainActivity.card7TapCount = 0;
                mainActivity.slot7Clicks = 0;
                mainActivity.slot8Clicks = 0;
                mainActivity.slot9Clicks = 0;
                mainActivity.slotTenClicks = 0;
                mainActivity.slotElevenClicks = 0;
                mainActivity.clickCount = 0;
            }

            if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                MainActivity.playCardSound(mainActivity);
            }
            // Raises card3 by animating translationY from 0 to -50 pixels over 300 ms; the
            // attached listener does nothing.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mainActivity.card3, "translationY", 0, -50f);
            scaleX.setDuration(300);
            scaleX.start();
            scaleX.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }

        // Second click on slot two plays the card
        if (mainActivity.slotTwoClicks == 2) {
            // Second tap: disableCardsExcept is given card3 before either play path begins.
            mainActivity.disableCardsExcept(mainActivity.card3);

            // The deck value at index 2 reaches selectCard before any play animation starts.
            if (selectFirst) {
                int value = mainActivity.deckOrder.get(2);
                ImageView active = mainActivity.card3; // for index 2
                mainActivity.selectCard(value);
            }
            if (slideReturn) {
                // The slideReturn path animates through slideAndReturn and flipCards instead of
                // the rotation set. No Slot2AnimatorListener is attached, so this path is not
                // counted in cardsFlipped.
                mainActivity.slideAndReturn(mainActivity.card3, mainActivity.card3ScreenX, mainActivity.card3ScreenY, mainActivity.spinEndX, mainActivity.spinEndY);
                mainActivity.dealtCard = mainActivity.card3;
                mainActivity.lastSelected = mainActivity.deckOrder.get(2);
                mainActivity.firstCardValue = 2;
                mainActivity.flipCards(3);
            } else {
                if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                    MainActivity.playCardSound(mainActivity);
                }

                // Brought to front so card3 draws over the other hand cards while it turns and
                // moves.
                mainActivity.card3.bringToFront();
                // Other effects
                AnimatorSet animatorSet = new AnimatorSet();

                // Rotation, x and y run together for 500 ms in the set: a half turn, x from
                // card3ScreenX to startX - cardSizeA, and y from card3ScreenY to startY + 60.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(mainActivity.card3, "rotation", 0f, 180f);
                rotation.setDuration(500);

                ObjectAnimator translateX = ObjectAnimator.ofFloat(mainActivity.card3, "x", mainActivity.card3ScreenX, mainActivity.startX - mainActivity.cardSizeA);
                translateX.setDuration(500);
                // The card's deck value is stored in cardCounts under userOneName as soon as the
                // play starts, before the animation ends.
                mainActivity.cardCounts.put(mainActivity.userOneName, mainActivity.deckOrder.get(2));


                ObjectAnimator translateY = ObjectAnimator.ofFloat(mainActivity.card3, "y", mainActivity.card3ScreenY, mainActivity.startY + 60f);
                translateY.setDuration(500);

                animatorSet.play(rotation).with(translateX).with(translateY);
                animatorSet.start();
                mainActivity.deckImage = mainActivity.card3;
                // With previousCard cleared, the next slot's first tap skips the lowering step and
                // does not zero the other counters, so card3, now played, is not moved back.
                mainActivity.previousCard = null;
                mainActivity.card3.setOnTouchListener(null);
                // Outside phase 2, computerPanelB, computerHandD and computerTwoCircleZoom with
                // dealAnimG become visible, and the other computer and group views are hidden or
                // swapped. Slot2DelayRunnable is also posted for one second later. In phase 2 none
                // of this runs.
                if (mainActivity.phase != 2) {
                    mainActivity.computerPanelB.setVisibility(View.VISIBLE);
                    mainActivity.computerHandD.setVisibility(View.VISIBLE);
                    mainActivity.computerTwoShadow.setImageResource(R.mipmap.active_user_shadow); // Explicitly set the image
                    mainActivity.computerTwoCircleZoom.setVisibility(View.VISIBLE);
                    mainActivity.computerTwoCircleZoom.setAnimation(mainActivity.dealAnimG);
                    mainActivity.computerTwoCircleZoom.startAnimation(mainActivity.dealAnimG);
                    mainActivity.computerPanelC.setVisibility(View.INVISIBLE);
                    mainActivity.cardImageView.setVisibility(View.INVISIBLE);
                    mainActivity.handDealtA.setVisibility(View.VISIBLE);
                    mainActivity.group1Shadow.setImageResource(R.mipmap.user_shadow); // Explicitly set the image
                    mainActivity.group1Card.setVisibility(View.INVISIBLE);
                    // Each cancel-and-reset pair stops a view animation and returns it to its
                    // start state, so it can run again from the beginning.
                    mainActivity.dealAnimA.cancel();
                    mainActivity.dealAnimA.reset();
                    mainActivity.dealAnimB.cancel();
                    mainActivity.dealAnimB.reset();
                    mainActivity.computerOneCircle.setVisibility(View.INVISIBLE);
                    mainActivity.computerHandA.setVisibility(View.INVISIBLE);
                    mainActivity.computerOneImage.setVisibility(View.VISIBLE);
                    mainActivity.computerOneShadow.setImageResource(R.mipmap.user_shadow); // Explicitly set the image
                    mainActivity.computerOneCircleZoom.setVisibility(View.INVISIBLE);
                    mainActivity.dealAnimE.cancel();
                    mainActivity.dealAnimE.reset();
                    mainActivity.dealAnimF.cancel();
                    mainActivity.dealAnimF.reset();
                    mainActivity.computerPanelD.setVisibility(View.INVISIBLE);
                    mainActivity.computerHandB.setVisibility(View.INVISIBLE);
                    mainActivity.handDealtB.setVisibility(View.VISIBLE);
                    mainActivity.group3Shadow.setImageResource(R.mipmap.user_shadow); // Explicitly set the image
                    mainActivity.group3Card.setVisibility(View.INVISIBLE);
                    mainActivity.dealAnimC.cancel();
                    mainActivity.dealAnimC.reset();
                    mainActivity.dealAnimD.cancel();
                    mainActivity.dealAnimD.reset();
// Wait 1 second for the animations to finish
                    new Handler().postDelayed(new Slot2DelayRunnable(this), 1000);
                }


                // Slot2AnimatorListener is attached to translateY, which ends with the whole set
                // because all three animators last 500 ms.
                translateY.addListener(new Slot2AnimatorListener(this));

            }
        }
        // A first tap makes card3 the raised card; a play leaves previousCard cleared.
        if (mainActivity.slotTwoClicks == 1) {
            mainActivity.previousCard = mainActivity.card3;
        }
    }
}
