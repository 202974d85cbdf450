/*
 * Handles taps on card6 as a two-tap play: the first tap raises the card 50 px and makes it
 * MainActivity.previousCard, and the second plays it. In slide mode the play goes through
 * slideAndReturn and flipCards. Otherwise the card is rotated and moved to the pile here, and a
 * FirstSlotAnimationListener on the y animator finishes the play. All state is kept in shared
 * MainActivity fields, so the tap counters and previousCard tie this listener to the other slot
 * listeners, which clear each other's counters.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.common.GameUtils;

public class FirstSlotClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    /**
     * When true, the second tap also calls selectCard with card6's deck value, and the fourth
     * finished flip waits 2000 ms instead of 1000 ms.
     */
    public final boolean autoSelect;
    /**
     * Chooses between the slideAndReturn path and the rotate-and-move animation below on the
     * second tap.
     */
    public final boolean slideMode;

    @Override
    public void onClick(View view) {
        // Only counts 1 and 2 act below, so a third or later tap does nothing until another slot's
        // first tap, as in SecondSlotClickListener, sets this counter back to 0.
        mainActivity.card6TapCount = mainActivity.card6TapCount + 1;


        if (mainActivity.card6TapCount == 1) {
            // Another card is still raised from an earlier first tap, so its translationY is
            // animated to 0 and the other slots' tap counters are zeroed. That card then needs two
            // fresh taps, while card6TapCount stays at 1 for this tap.
            if (mainActivity.previousCard != null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mainActivity.previousCard, "translationY", 0, 0f);
                animator.setDuration(300); // animate for 300 milliseconds
                animator.start();
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                mainActivity.cardsLeft = 0;
                mainActivity.slot1Taps = 0;
                mainActivity.slotTwoClicks = 0;
                mainActivity.slotThreeClicks = 0;
                mainActivity.slotFourClicks = 0;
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
            // Lifts card6 by 50 px over 300 ms as the visible sign that it is chosen.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mainActivity.card6, "translationY", 0, -50f);
            animator.setDuration(300); // animate for 300 milliseconds
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        if (mainActivity.card6TapCount == 2) {
            mainActivity.disableCardsExcept(mainActivity.card6);
            if (autoSelect) {
                // Slot 5 is read while it still holds card6's value; FirstSlotAnimationListener
                // sets it to -1 later.
                int autoSelectIndex = mainActivity.deckOrder.get(5);
                ImageView autoSelectCard = mainActivity.card6;
                mainActivity.selectCard(autoSelectIndex);
            }

            if (slideMode) {
                // flipCards receives the card number 6, while firstCardValue keeps the slot index
                // 5 that deckOrder.get(5) uses.
                mainActivity.slideAndReturn(mainActivity.card6, mainActivity.card6ScreenX, mainActivity.card6ScreenY, mainActivity.spinEndX, mainActivity.spinEndY);
                mainActivity.dealtCard = mainActivity.card6;
                mainActivity.lastSelected = mainActivity.deckOrder.get(5);
                mainActivity.firstCardValue = 5;
                mainActivity.flipCards(6);
            } else {
                if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                    MainActivity.playCardSound(mainActivity);
                }
                mainActivity.card6.bringToFront();
                // Rotation to 180 degrees and the x and y moves start from card6's stored screen
                // position and run together for 500 ms; x ends at startX - cardSizeA and y at
                // startY + 60.
                AnimatorSet rotate = new AnimatorSet();
                ObjectAnimator mTranslateX = ObjectAnimator.ofFloat(mainActivity.card6, "rotation",
                        0, 180f);
                mTranslateX.setDuration(500);
                ObjectAnimator mTranslateX2 = ObjectAnimator.ofFloat(mainActivity.card6, "x",
                        mainActivity.card6ScreenX, mainActivity.startX - mainActivity.cardSizeA);
                mTranslateX2.setDuration(500);
                // Stores the played deck value under userOneName before the animation end clears
                // slot 5.
                mainActivity.cardCounts.put(mainActivity.userOneName, mainActivity.deckOrder.get(5));
                ObjectAnimator mTranslateY = ObjectAnimator.ofFloat(mainActivity.card6, "y",
                        mainActivity.card6ScreenY, mainActivity.startY + 60);
                mTranslateY.setDuration(500);
                rotate.play(mTranslateX).with(mTranslateX2).with(mTranslateY);
                rotate.start();
                mainActivity.deckImage = mainActivity.card6;
                // previousCard is cleared so a later first tap does not pull a played card back
                // down.
                mainActivity.previousCard = null;
                mainActivity.card6.setOnTouchListener(null);
                // Except in phase 2, this starts dealAnimG on the computerTwo views and hides the
                // markers around group1, computerOne and group3. It also cancels and resets
                // dealAnimA to dealAnimF so they can be started again, and runs
                // DelayedSlotFiveAction 1000 ms later.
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

                    new Handler().postDelayed(new DelayedSlotFiveAction(FirstSlotClickListener.this), 1000);
                }
                // Only the y animator gets this listener; it has the same 500 ms duration as the
                // others, so its end marks the end of the whole move.
                mTranslateY.addListener(new FirstSlotAnimationListener(FirstSlotClickListener.this));
            }

        }
        // A first tap makes card6 the raised card; a play leaves previousCard cleared.
        if (mainActivity.card6TapCount == 1) {
            mainActivity.previousCard = mainActivity.card6;
        }
    }

    /**
     * Both flags are final, so switching modes needs a new listener.
     */
    public FirstSlotClickListener(MainActivity mainActivity, boolean autoSelect, boolean slideMode) {
        this.mainActivity = mainActivity;
        this.autoSelect = autoSelect;
        this.slideMode = slideMode;
    }
}
