/*
 * Handles taps on card7 as a two-tap play. The first tap raises the card 50 px and records it as
 * previousCard, lowering any card raised by another slot. The second tap plays it, either through
 * slideAndReturn and flipCards or through a 500 ms rotate-and-move to the pile, ending in
 * SecondSlotAnimationListener. Every bit of game state is read from and written to the shared
 * MainActivity, including other slots' counters.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.common.GameUtils;

public class SecondSlotClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    /**
     * If true, the second tap also calls selectCard with slot 6's deck value, and the round reset
     * after the fourth flip waits 2000 ms.
     */
    public final boolean autoSelect;
    /**
     * Selects the slideAndReturn path instead of the rotate-and-move animation.
     */
    public final boolean slideMode;

    @Override
    public void onClick(View view) {
        // Only the values 1 and 2 trigger anything; further taps are ignored until a first tap on
        // another slot, such as card6, zeroes this counter.
        mainActivity.card7TapCount = mainActivity.card7TapCount + 1;

        if (mainActivity.card7TapCount == 1) {
            // A different card is still raised: its translationY goes to 0 over 300 ms and the
            // other slots' counters, card6TapCount among them, are cleared. card7TapCount is kept
            // so this tap still counts as 1.
            if (mainActivity.previousCard != null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mainActivity.previousCard, "translationY", 0, 0f);
                animator.setDuration(300);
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
                mainActivity.card6TapCount = 0;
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
            // Lifts card7 50 px over 300 ms to show it is the chosen card.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mainActivity.card7, "translationY", 0, -50f);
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

        if (mainActivity.card7TapCount == 2) {
            mainActivity.disableCardsExcept(mainActivity.card7);

            if (autoSelect) {
                // Slot 6 still holds card7's deck value here; it becomes -1 only when
                // SecondSlotAnimationListener runs.
                int autoSelectIndex = mainActivity.deckOrder.get(6);
                ImageView autoSelectCard = mainActivity.card7;
                mainActivity.selectCard(autoSelectIndex);
            }

            if (slideMode) {
                // flipCards gets the card number 7, while firstCardValue stores the slot index 6
                // that deckOrder uses.
                mainActivity.slideAndReturn(mainActivity.card7, mainActivity.card7ScreenX, mainActivity.card7ScreenY, mainActivity.spinEndX, mainActivity.spinEndY);
                mainActivity.dealtCard = mainActivity.card7;
                mainActivity.lastSelected = mainActivity.deckOrder.get(6);
                mainActivity.firstCardValue = 6;
                mainActivity.flipCards(7);
            } else {
                if (GameUtils.isSoundOn(mainActivity.getApplicationContext())) {
                    MainActivity.playCardSound(mainActivity);
                }
                mainActivity.card7.bringToFront();
                AnimatorSet rotate = new AnimatorSet();
                // The three animators share a 500 ms duration: rotation 0 to 180, x from
                // card7ScreenX to startX - cardSizeA, and y from card7ScreenY to startY + 60.
                ObjectAnimator mTranslateX = ObjectAnimator.ofFloat(mainActivity.card7, "rotation",
                        0, 180f);
                mTranslateX.setDuration(500);
                ObjectAnimator mTranslateX2 = ObjectAnimator.ofFloat(mainActivity.card7, "x",
                        mainActivity.card7ScreenX, mainActivity.startX - mainActivity.cardSizeA);
                mTranslateX2.setDuration(500);
                // Records the deck value under userOneName while slot 6 is still filled.
                mainActivity.cardCounts.put(mainActivity.userOneName, mainActivity.deckOrder.get(6));
                ObjectAnimator mTranslateY = ObjectAnimator.ofFloat(mainActivity.card7, "y",
                        mainActivity.card7ScreenY, mainActivity.startY + 60);
                mTranslateY.setDuration(500);
                rotate.play(mTranslateX).with(mTranslateX2).with(mTranslateY);
                rotate.start();
                mainActivity.deckImage = mainActivity.card7;
                // previousCard is cleared so a played card is not lowered later.
                mainActivity.previousCard = null;
                mainActivity.card7.setOnTouchListener(null);
                // Outside phase 2, this shows the computerTwo views with dealAnimG running and
                // hides the markers around group1, computerOne and group3. It resets dealAnimA
                // through dealAnimF after cancelling them, then posts SecondSlotDelayRunnable for
                // 1000 ms later.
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

                    new Handler().postDelayed(new SecondSlotDelayRunnable(SecondSlotClickListener.this), 1000);
                }
                // The y animator's end stands for the end of the whole 500 ms set, since all three
                // share that duration.
                mTranslateY.addListener(new SecondSlotAnimationListener(SecondSlotClickListener.this));
            }
        }

        // A first tap makes card7 the raised card; a play leaves previousCard cleared.
        if (mainActivity.card7TapCount == 1) {
            mainActivity.previousCard = mainActivity.card7;
        }
    }

    /**
     * The flags are final for this listener's lifetime.
     */
    public SecondSlotClickListener(MainActivity mainActivity, boolean autoSelect, boolean slideMode) {
        this.mainActivity = mainActivity;
        this.autoSelect = autoSelect;
        this.slideMode = slideMode;
    }
}
