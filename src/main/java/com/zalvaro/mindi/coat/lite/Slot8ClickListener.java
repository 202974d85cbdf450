/*
 * Handles taps on the hand card view card9, whose deck id sits at deckOrder index 8, and keeps the
 * tap count in slot8Clicks on the shared activity. A first tap snaps any raised card back, zeroes
 * the other slots' counters and lifts card9; a second tap plays it. With slideBack the play calls
 * slideAndReturn and flipCards. Otherwise card9 turns onto the table, Slot8AnimationEndListener
 * handles the end of the slide, and outside phase 2 Slot8DelayedRefreshRunnable calls playRound
 * one second later.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import app.common.GameUtils;

public class Slot8ClickListener implements View.OnClickListener {
    /**
     * Activity whose public fields hold the deck, the views and every slot's tap counter.
     */
    public final MainActivity mainActivity;
    /**
     * When true, the second tap sends card9 out and back with slideAndReturn instead of laying it
     * on the table.
     */
    public final boolean slideBack;
    /**
     * When true, the second tap passes card9's deck id to selectCard before either play path.
     */
    public final boolean selectFirst;

    /**
     * Parameter order is selectFirst then slideBack, the reverse of the field order.
     */
    public Slot8ClickListener(MainActivity activity, boolean shouldSelectFirst, boolean shouldSlideBack) {
        this.mainActivity = activity;
        this.selectFirst = shouldSelectFirst;
        this.slideBack = shouldSlideBack;
    }

    @Override
    public void onClick(View v) {
        mainActivity.slot8Clicks++;
        // The first tap lifts the card, the second tap plays it
        if (mainActivity.slot8Clicks == 1) {
            if (mainActivity.previousCard != null) {
                // Animating from 0 to 0 snaps the earlier raised card's translationY back to 0,
                // undoing its lift of 50.
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mainActivity.previousCard, "translationY", new float[]{0.0f, 0.0f});
                objectAnimatorY.setDuration(300);
                objectAnimatorY.start();
                objectAnimatorY.addListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animation) {
                    }

                    public void onAnimationEnd(Animator animation) {
                    }

                    public void onAnimationCancel(Animator animation) {
                    }

                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // Zeroes all other slots' counters while slot8Clicks stays at 1. Example: slot 7
                // raised card8 (slot7Clicks 1), then a slot 8 tap lowers card8 and zeroes
                // slot7Clicks, so slot 7 needs two taps again.
                mainActivity.cardsLeft = 0;
                mainActivity.slotTwoClicks = 0;
                mainActivity.slotThreeClicks = 0;
                mainActivity.slotFourClicks = 0;
                mainActivity.card6TapCount = 0;
                mainActivity.card7TapCount = 0;
                mainActivity.slot7Clicks = 0;
                mainActivity.slot1Taps = 0;
                mainActivity.slot9Clicks = 0;
                mainActivity.slotTenClicks = 0;
                mainActivity.slotElevenClicks = 0;
                mainActivity.clickCount = 0;
            }
            if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                MainActivity.playCardSound(mainActivity);
            }
            // Lifts card9 by 50 over 300 ms so it shows as the chosen card.
            ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(mainActivity.card9, "translationY", new float[]{0.0f, -50.0f});
            objectAnimatorY2.setDuration(300);
            objectAnimatorY2.start();
            objectAnimatorY2.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // Only the exact second tap plays the card. Later taps only update previousCard below.
        if (mainActivity.slot8Clicks == 2) {
            // Passes card9 to disableCardsExcept before either play path runs.
            mainActivity.disableCardsExcept(mainActivity.card9);
            if (selectFirst) {
                int i = mainActivity.deckOrder.get(8);
                mainActivity.selectCard(i);
            }
            if (slideBack) {
                mainActivity.slideAndReturn(mainActivity.card9, mainActivity.card9ScreenX, mainActivity.card9ScreenY, mainActivity.spinEndX, mainActivity.spinEndY);
                // firstCardValue gets the slot index 8, while flipCards gets the view number 9,
                // one higher.
                mainActivity.dealtCard = mainActivity.card9;
                mainActivity.lastSelected = mainActivity.deckOrder.get(8);
                mainActivity.firstCardValue = 8;
                mainActivity.flipCards(9);
            } else {
                if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                    MainActivity.playCardSound(mainActivity);
                }
                mainActivity.card9.bringToFront();
                AnimatorSet cardGatherSet = new AnimatorSet();
                // Turns card9 180 degrees while the two slides run; the set plays all three
                // together for 500 ms.
                ObjectAnimator cardRotate = ObjectAnimator.ofFloat(mainActivity.card9, "rotation", new float[]{0.0f, 180.0f}).setDuration(500);
                // Slides from card9ScreenX to startX minus cardSizeA, which is the table spot for
                // this player's card.
                ObjectAnimator cardSlideHorizontal = ObjectAnimator.ofFloat(mainActivity.card9, "x", new float[]{mainActivity.card9ScreenX, mainActivity.startX - mainActivity.cardSizeA}).setDuration(500);
                // Stores card9's deck id under userOneName before the animation has run.
                mainActivity.cardCounts.put(mainActivity.userOneName, mainActivity.deckOrder.get(8));
                ObjectAnimator cardSlideVertical = ObjectAnimator.ofFloat(mainActivity.card9, "y", new float[]{mainActivity.card9ScreenY, mainActivity.startY + 60.0f}).setDuration(500);
                cardGatherSet.play(cardRotate).with(cardSlideHorizontal).with(cardSlideVertical);
                cardGatherSet.start();
                mainActivity.deckImage = mainActivity.card9;
                // Cleared so that a later first tap on another slot does not try to lower a card
                // already on the table.
                mainActivity.previousCard = null;
                mainActivity.card9.setOnTouchListener(null);
                // Outside phase 2, the opponent panels, shadows and hand images are switched and
                // deal animations A to F are cancelled and reset.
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
                    // Handler() binds to the UI thread's looper, so the refresh runs there one
                    // second later, after the 500 ms play animation.
                    new Handler().postDelayed(new Slot8DelayedRefreshRunnable(this), 1000);
                }
                // Attached in every phase, so flip counting happens even in phase 2, where no
                // refresh is posted.
                cardSlideVertical.addListener(new Slot8AnimationEndListener(this));
            }
        }
        // A first tap makes card9 the raised card; a play leaves previousCard cleared.
        if (mainActivity.slot8Clicks == 1) {
            mainActivity.previousCard = mainActivity.card9;
        }
    }
}
