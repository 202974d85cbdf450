/*
 * Plays card2, the card in slot 1 of deckOrder, in two taps counted by the activity's slot1Taps. A
 * first tap lowers a card raised from another slot, zeroes cardsLeft and the other counters, plays
 * the card sound when sound is on and lifts card2. A second tap plays it through slideAndReturn
 * and flipCards, or through its own rotate-and-slide animation that Slot1AnimatorListener
 * completes. Counts above 2 match no branch, so further taps do nothing until Slot0ClickListener
 * or another slot zeroes slot1Taps.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import app.common.GameUtils;

public class Slot1ClickListener implements View.OnClickListener {
    public final MainActivity owner;
    /**
     * selectNow calls selectCard on the second tap and doubles the end-of-trick wait to 2000 ms;
     * slideBack chooses the slideAndReturn path.
     */
    public final boolean selectNow, slideBack;
    public Slot1ClickListener(final MainActivity parentActivity, final boolean selectImmediately, final boolean slideToCenter) {
        owner = parentActivity;
        selectNow = selectImmediately;
        slideBack = slideToCenter;
    }
    @Override
    public void onClick(View v) {
        owner.slot1Taps++;
        if (owner.slot1Taps == 1) {
            if (owner.previousCard != null) {
                // With both ends at 0, this 300 ms animation puts previousCard back at
                // translationY 0, undoing the lift its own first tap gave it.
                ObjectAnimator animation = ObjectAnimator.ofFloat(owner.previousCard, "translationY", 0f, 0f);
                animation.setDuration(300);
                animation.start();
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // Zeroing cardsLeft and the other counters makes every other card need two fresh
                // taps; when nothing was raised they keep their values.
                owner.cardsLeft = 0;
                owner.slotTwoClicks = 0; owner.slotThreeClicks = 0; owner.slotFourClicks = 0; owner.card6TapCount = 0; owner.card7TapCount = 0;
                owner.slot7Clicks = 0; owner.slot8Clicks = 0; owner.slot9Clicks = 0; owner.slotTenClicks = 0; owner.slotElevenClicks = 0; owner.clickCount = 0;
            }
            if (GameUtils.isSoundOn(owner.getApplicationContext())) {
                MainActivity.playCardSound(owner);
            }
            // card2 rises 50 pixels over 300 ms and stays there until a later first tap on another
            // slot finds it in previousCard.
            ObjectAnimator animation = ObjectAnimator.ofFloat(owner.card2, "translationY", 0f, -50f);
            animation.setDuration(300);
            animation.start();
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        if (owner.slot1Taps == 2) {
            // disableCardsExcept is called with card2 before slot 1's value is used by selectCard
            // or either path.
            owner.disableCardsExcept(owner.card2);
            if (selectNow) {
                owner.selectCard(owner.deckOrder.get(1));
            }
            if (slideBack) {
                owner.slideAndReturn(owner.card2, owner.card2ScreenX, owner.card2ScreenY, owner.spinEndX, owner.spinEndY);
                // firstCardValue gets 1, the slot index, while flipCards gets 2, one more than it.
                owner.dealtCard = owner.card2; owner.lastSelected = owner.deckOrder.get(1); owner.firstCardValue = 1;
                owner.flipCards(2);
            } else {
                if (GameUtils.isSoundOn(owner.getApplicationContext())) {
                    MainActivity.playCardSound(owner);
                }
                owner.card2.bringToFront();
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator rotation = ObjectAnimator.ofFloat(owner.card2, "rotation", 0f, 180f);
                rotation.setDuration(500);
                // The slide ends one card width left of startX and 60 pixels below startY. It
                // starts at card2ScreenX and card2ScreenY.
                ObjectAnimator slide = ObjectAnimator.ofFloat(owner.card2, "x", owner.card2ScreenX, owner.startX - owner.cardSizeA);
                slide.setDuration(500);
                // Slot 1's value is stored under userOneName while it is still a card value;
                // Slot1AnimatorListener sets the slot to -1 when the slide ends.
                owner.cardCounts.put(owner.userOneName, owner.deckOrder.get(1));
                ObjectAnimator slideY = ObjectAnimator.ofFloat(owner.card2, "y", owner.card2ScreenY, owner.startY + 60f);
                slideY.setDuration(500);
                animatorSet.play(rotation).with(slide).with(slideY);
                animatorSet.start();
                owner.deckImage = owner.card2;
                owner.previousCard = null;
                owner.card2.setOnTouchListener(null);
                // Outside phase 2 this shows computerPanelB, computerHandD and
                // computerTwoCircleZoom with dealAnimG, hides the other computer panels, hands and
                // circles, swaps shadows, and cancels and resets dealAnimA through dealAnimF; in
                // phase 2 it is skipped and no playRound is queued from here.
                if (owner.phase != 2) {
                    owner.computerPanelB.setVisibility(View.VISIBLE); owner.computerHandD.setVisibility(View.VISIBLE);
                    owner.computerTwoShadow.setImageResource(R.mipmap.active_user_shadow);
                    owner.computerTwoCircleZoom.setVisibility(View.VISIBLE); owner.computerTwoCircleZoom.setAnimation(owner.dealAnimG);
                    owner.computerTwoCircleZoom.startAnimation(owner.dealAnimG);
                    owner.computerPanelC.setVisibility(View.INVISIBLE); owner.computerHandC.setVisibility(View.INVISIBLE);
                    owner.handDealtA.setVisibility(View.VISIBLE);
                    owner.group1Shadow.setImageResource(R.mipmap.user_shadow); owner.group1Card.setVisibility(View.INVISIBLE);
                    owner.dealAnimA.cancel(); owner.dealAnimA.reset(); owner.dealAnimB.cancel(); owner.dealAnimB.reset();
                    owner.computerOneCircle.setVisibility(View.INVISIBLE); owner.computerHandA.setVisibility(View.INVISIBLE);
                    owner.computerOneImage.setVisibility(View.VISIBLE); owner.computerOneShadow.setImageResource(R.mipmap.user_shadow);
                    owner.computerOneCircleZoom.setVisibility(View.INVISIBLE);
                    owner.dealAnimE.cancel(); owner.dealAnimE.reset(); owner.dealAnimF.cancel(); owner.dealAnimF.reset();
                    owner.computerPanelD.setVisibility(View.INVISIBLE); owner.computerHandB.setVisibility(View.INVISIBLE);
                    owner.handDealtB.setVisibility(View.VISIBLE);
                    owner.group3Shadow.setImageResource(R.mipmap.user_shadow);
                    owner.group3Card.setVisibility(View.INVISIBLE); owner.dealAnimC.cancel(); owner.dealAnimC.reset();
                    owner.dealAnimD.cancel(); owner.dealAnimD.reset();
                    // The no-argument Handler posts to the current thread's looper, so
                    // Slot1DelayRunnable runs there 1000 ms later.
                    Handler handler = new Handler();
                    Runnable r = new Slot1DelayRunnable(this);
                    handler.postDelayed(r, 1000);
                }
                // The y slide ends together with the rotation and x slide, so
                // Slot1AnimatorListener swaps card2 for cardImageView only once it has arrived.
                slideY.addListener(new Slot1AnimatorListener(this));
            }
        }
        // A first tap makes card2 the raised card; a play leaves previousCard cleared.
        if (owner.slot1Taps == 1) {
            // This check comes after the lowering step, so that step handled the other slot's card
            // and not card2.
            owner.previousCard = owner.card2;  // remember previous card
        }
    }
}
