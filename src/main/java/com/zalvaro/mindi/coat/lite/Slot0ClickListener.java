/*
 * Plays card1, the card in slot 0 of deckOrder, in two taps counted by the activity's cardsLeft. A
 * first tap lowers a card raised from another slot and lifts card1; a second tap plays it, either
 * through slideAndReturn and flipCards or through its own rotate-and-slide animation that
 * Slot0AnimatorListener completes. For example, tapping card1, then card2, then card1 raises each
 * card in turn, because each first tap zeroes the other slots' counters. A third tap matches no
 * branch and does nothing until another slot's first tap zeroes cardsLeft.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import app.common.GameUtils;

public class Slot0ClickListener implements View.OnClickListener {
    public final MainActivity owner;
    /**
     * selectNow makes the second tap call selectCard and, through Slot0AnimatorListener, stretches
     * the end-of-trick wait to 2000 ms; slideBack picks the slideAndReturn path.
     */
    public final boolean selectNow, slideBack;
    public Slot0ClickListener(final MainActivity parentActivity, final boolean selectImmediately, final boolean slideToCenter) {
        owner = parentActivity;
        selectNow = selectImmediately;
        slideBack = slideToCenter;
    }
    @Override
    public void onClick(View v) {

        owner.cardsLeft++;
        if (owner.cardsLeft == 1) {
            // put previous card back to origin if any existing
            if (owner.previousCard != null) {
                // Both ends of this 300 ms animation are 0, so previousCard is placed at
                // translationY 0, dropping it from its -50 lift.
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
                // The other counters are zeroed only when some card was raised, so the next tap on
                // any other slot counts as a first tap; cardsLeft itself is left alone.
                owner.slot1Taps = 0;
                owner.slotTwoClicks = 0; owner.slotThreeClicks = 0; owner.slotFourClicks = 0; owner.card6TapCount = 0; owner.card7TapCount = 0;
                owner.slot7Clicks = 0; owner.slot8Clicks = 0; owner.slot9Clicks = 0; owner.slotTenClicks = 0; owner.slotElevenClicks = 0; owner.clickCount = 0;
            }
            // play card sound
            if (GameUtils.isSoundOn(owner.getApplicationContext())) {
                MainActivity.playCardSound(owner);
            }
            // lift the selected card
            ObjectAnimator animation = ObjectAnimator.ofFloat(owner.card1, "translationY", 0f, -50f);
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
        if (owner.cardsLeft == 2) {
            owner.disableCardsExcept(owner.card1);
            if(selectNow) {
                // selectCard gets slot 0's card value, read before either path can mark the slot
                // -1.
                owner.selectCard(owner.deckOrder.get(0));
            }
            if (slideBack) {
                owner.slideAndReturn(owner.card1, owner.card1ScreenX, owner.card1ScreenY, owner.spinEndX, owner.spinEndY);
                // firstCardValue takes the slot index, 0, while flipCards gets one more than it.
                owner.dealtCard = owner.card1; owner.lastSelected = owner.deckOrder.get(0); owner.firstCardValue = 0;
                owner.flipCards(1);
            } else {
                if (GameUtils.isSoundOn(owner.getApplicationContext())) {
                    MainActivity.playCardSound(owner);
                }
                owner.card1.bringToFront();
                AnimatorSet animatorSet = new AnimatorSet();
                // The AnimatorSet starts this half-turn with both slides, so all three end after
                // 500 ms; with startX 400 and cardSizeA 100, for example, card1 ends at x 300, and
                // at y it ends 60 pixels below startY.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(owner.card1, "rotation", 0f, 180f);
                rotation.setDuration(500);
                ObjectAnimator slide = ObjectAnimator.ofFloat(owner.card1, "x", owner.card1ScreenX, owner.startX - owner.cardSizeA);
                slide.setDuration(500);
                // Slot 0's value is stored under userOneName now, while it still holds the card;
                // the slot becomes -1 when the slide ends.
                owner.cardCounts.put(owner.userOneName, owner.deckOrder.get(0));
                ObjectAnimator slideY = ObjectAnimator.ofFloat(owner.card1, "y", owner.card1ScreenY, owner.startY + 60f);
                slideY.setDuration(500);
                animatorSet.play(rotation).with(slide).with(slideY);
                animatorSet.start();
                // remember the played card view
                owner.deckImage = owner.card1;
                // previousCard is cleared here, so a later first tap does not lower the played card.
                owner.previousCard = null;
                owner.card1.setOnTouchListener(null);
                // Outside phase 2 this shows computerPanelB, computerHandD and
                // computerTwoCircleZoom with dealAnimG, hides the other computer panels, hands and
                // circles, swaps shadows, cancels and resets dealAnimA through dealAnimF, and
                // queues playRound; in phase 2 none of it runs.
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
                    Handler handler = new Handler();
                    Runnable r = new Slot0DelayRunnable(this);
                    handler.postDelayed(r, 1000);
                }
                // The y slide ends together with the other two animations, so
                // Slot0AnimatorListener runs once card1 has arrived.
                slideY.addListener(new Slot0AnimatorListener(this));
            }
        }
        // A first tap makes card1 the raised card; a play leaves previousCard cleared.
        if (owner.cardsLeft == 1) {
            // Set after the lowering step has used the old value, so that step acts on the other
            // slot's card and never on card1.
            owner.previousCard = owner.card1;  // remember previous card
        }
    }
}
