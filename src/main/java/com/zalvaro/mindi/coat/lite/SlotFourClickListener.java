/*
 * Turns taps on card5, which holds deckOrder index 4, into a two-tap select and play. The first
 * tap raises card5 and records it as previousCard; the second tap plays it. Tap counts live on
 * MainActivity and are shared with the other slot listeners, whose first taps zero slotFourClicks
 * while a card is raised. A play either calls slideAndReturn and flipCards, or it rotates card5
 * into place, switches the side panels outside phase 2, and leaves SlotFourAnimationListener to
 * count the flip.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.common.GameUtils;

public class SlotFourClickListener implements View.OnClickListener {

    /**
     * Every counter, view and deck value this listener touches lives on this activity.
     */
    public final MainActivity mainActivity;
    /**
     * When true, the second tap first passes the slot's value to selectCard, and
     * SlotFourAnimationListener waits 2000 ms instead of 1000 before the round reset.
     */
    public final boolean selectFirst;
    /**
     * Chooses the play path on the second tap: slideAndReturn plus flipCards when true, the
     * rotate-and-move animation set when false.
     */
    public final boolean slideReturn;

    // Accept MainActivity in the constructor
    public SlotFourClickListener(MainActivity activity, boolean selectFirst, boolean slideReturn
    ) {
        this.mainActivity = activity;
        this.selectFirst = selectFirst;
        this.slideReturn = slideReturn;
    }

    /**
     * Example of the shared counters: tap card5 and slotFourClicks goes from 0 to 1. Tap card4,
     * and its first tap sees previousCard set and zeroes slotFourClicks. Tap card5 again and it
     * counts 1, a fresh first tap. Counts above 2 match no branch, so extra taps do nothing until
     * something resets the count.
     */
    @Override
    public void onClick(View view) {


        // Increment click count for slot four
        mainActivity.slotFourClicks++;

        // Check if this is the first click on slot four
        if (mainActivity.slotFourClicks == 1) {
            // The other counters are reset only while another card is raised; slotFourClicks keeps
            // its 1. With previousCard null, as after a play, nothing is zeroed.
            if (mainActivity.previousCard != null) {

                // Animating translationY from 0 to 0 over 300 ms leaves previousCard at offset 0,
                // where it sat before being raised; the listener is empty.
                ObjectAnimator moveDown = ObjectAnimator.ofFloat(mainActivity.previousCard, "translationY", 0, 0);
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
                mainActivity.slotTwoClicks = 0;
                mainActivity.slotThreeClicks = 0;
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
            // Raises card5 by animating translationY from 0 to -50 pixels over 300 ms; the
            // attached listener does nothing.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mainActivity.card5, "translationY", 0, -50f);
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

        // Second click on slot four plays the card
        if (mainActivity.slotFourClicks == 2) {
            // Second tap: disableCardsExcept is given card5 before either play path begins.
            mainActivity.disableCardsExcept(mainActivity.card5);

            // The deck value reaches selectCard before any play animation starts.
            if (selectFirst) {
                int value = mainActivity.deckOrder.get(4);
                ImageView active = mainActivity.card5;
                mainActivity.selectCard(value);
            }
            // No SlotFourAnimationListener is attached on this path, so it adds nothing to
            // cardsFlipped through this file. The value 4 stored in firstCardValue is the slot
            // index, and flipCards gets 5.
            if (slideReturn) {
                mainActivity.slideAndReturn(mainActivity.card5, mainActivity.card5ScreenX, mainActivity.card5ScreenY, mainActivity.spinEndX, mainActivity.spinEndY);
                mainActivity.dealtCard = mainActivity.card5;
                mainActivity.lastSelected = mainActivity.deckOrder.get(4);
                mainActivity.firstCardValue = 4;
                mainActivity.flipCards(5);
            } else {
                if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                    MainActivity.playCardSound(mainActivity);
                }

                mainActivity.card5.bringToFront();
                // Other effects
                AnimatorSet animatorSet = new AnimatorSet();

                // Rotation, x and y run together for 500 ms in the set: a half turn, x from
                // card5ScreenX to startX - cardSizeA, and y from card5ScreenY to startY + 60.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(mainActivity.card5, "rotation", 0f, 180f);
                rotation.setDuration(500);

                ObjectAnimator translateX = ObjectAnimator.ofFloat(mainActivity.card5, "x", mainActivity.card5ScreenX, mainActivity.startX - mainActivity.cardSizeA);
                translateX.setDuration(500);
                // The card's deck value is stored in cardCounts under userOneName as soon as the
                // play starts, before the animation ends.
                mainActivity.cardCounts.put(mainActivity.userOneName, mainActivity.deckOrder.get(4));


                ObjectAnimator translateY = ObjectAnimator.ofFloat(mainActivity.card5, "y", mainActivity.card5ScreenY, mainActivity.startY + 60f);
                translateY.setDuration(500);

                animatorSet.play(rotation).with(translateX).with(translateY);
                animatorSet.start();
                mainActivity.deckImage = mainActivity.card5;
                // Clearing previousCard stops the next first click from lowering this played card.
                mainActivity.previousCard = null;
                // Drops card5's touch listener. Its click listener stays, but slotFourClicks is
                // now 2, so later taps take neither branch.
                mainActivity.card5.setOnTouchListener(null);
                // Outside phase 2, computerPanelB, computerHandD and computerTwoCircleZoom with
                // dealAnimG become visible, and the other computer and group views are hidden or
                // swapped. DelayedSlotFourAction is also posted to call playRound one second
                // later. In phase 2 none of this runs, so playRound is not reached from here.
                if (mainActivity.phase != 2) {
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
                    // Each cancel-and-reset pair stops a view animation and returns it to its
                    // start state, so it can run again from the beginning.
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
// Wait 1 second for the animations to finish
                    new Handler().postDelayed(new DelayedSlotFourAction(this), 1000);
                }


                // translateY ends with the set, since all three animators last 500 ms.
                // SlotFourAnimationListener then counts the flip and sets deckOrder index 4 to -1.
                translateY.addListener(new SlotFourAnimationListener(this));

            }

        }
        // A first tap makes card5 the raised card; a play leaves previousCard cleared.
        if (mainActivity.slotFourClicks == 1) {
            mainActivity.previousCard = mainActivity.card5;
        }
    }
}
