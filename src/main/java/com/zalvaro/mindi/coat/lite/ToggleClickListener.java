/*
 * Handles taps on card13 in two steps driven by the owner's shared clickCount. The first tap
 * lowers any previously raised card, zeroes the owner's click counters and lifts card13. The
 * second tap plays it: either it hands off to the owner's slideAndReturn and flipCards, or it runs
 * its own spin-and-move animation, records the card under userOneName and, outside phase 2,
 * switches panel visibility and deal animations. Apart from the two flags and the owner reference,
 * every value this listener reads and writes lives on MainActivity.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.common.GameUtils;

public class ToggleClickListener implements View.OnClickListener
    {
    /**
     * When true, the second tap also calls owner.selectCard with card13's deck value.
     */
    final boolean selectOnClick;
    /**
     * Picks how the second tap plays the card: true delegates to slideAndReturn and flipCards,
     * false runs the inline spin animation and panel updates.
     */
    private final boolean dealAnimated;

    public ToggleClickListener(MainActivity activity, boolean selectOnClick, boolean dealAnimated)
        {
        this.owner = activity;
        this.selectOnClick = selectOnClick;
        this.dealAnimated = dealAnimated;
        }

    final MainActivity owner;

    @Override
    public void onClick(View v)
        {
            // clickCount lives on the owner and is never reset here, so only its values 1 and 2 do
            // anything; a third tap falls through every branch.
            owner.clickCount++;

            if (owner.clickCount == 1)
            {
                if (owner.previousCard != null)
                {
                    // Animates the earlier raised card's translationY to 0, undoing a lift such as
                    // the -50 applied to card13 below.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(owner.previousCard, "translationY", 0, 0);
                    anim.setDuration(300);
                    anim.start();

                    anim.addListener(new Animator.AnimatorListener() {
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

                    // Zeroes cardsLeft and eleven click and tap counters on the owner; this runs
                    // only when an earlier card was raised.
                    owner.cardsLeft        = 0;

                    owner.slotTwoClicks        = 0;
                    owner.slotThreeClicks        = 0;
                    owner.slotFourClicks        = 0;
                    owner.card6TapCount        = 0;

                    owner.card7TapCount        = 0;
                    owner.slot7Clicks        = 0;
                    owner.slot8Clicks        = 0;
                    owner.slot9Clicks        = 0;

                    owner.slotTenClicks        = 0;
                    owner.slotElevenClicks        = 0;
                    owner.slot1Taps        = 0;
                }

                if (GameUtils.isSoundOn(owner.getApplicationContext()))
                {
                    MainActivity.playCardSound(owner);
                }

                // Raises card13 by 50 pixels over 300 ms; previousCard is pointed at it at the end
                // of onClick.
                ObjectAnimator anim = ObjectAnimator.ofFloat(owner.card13, "translationY", 0, -50);
                anim.setDuration(300);
                anim.start();

                anim.addListener(new Animator.AnimatorListener() {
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

            if (owner.clickCount == 2)
            {
                // Second tap: every card except card13 is disabled before it is played.
                owner.disableCardsExcept(owner.card13);

                if (selectOnClick)
                {
                    // deckOrder index 12 is the position used for card13 here and in both play
                    // paths below.
                    int n = owner.deckOrder.get(12);
                    ImageView picked = owner.card13;
                    owner.selectCard(n);
                }

                if (dealAnimated)
                {
                    owner.slideAndReturn(owner.card13, owner.card13ScreenX, owner.card13ScreenY, owner.spinEndX, owner.spinEndY);
                    owner.dealtCard    = owner.card13;
                    owner.lastSelected = owner.deckOrder.get(12);
                    // firstCardValue gets card13's deckOrder index 12, not the card value stored
                    // there.
                    owner.firstCardValue = 12;
                    owner.flipCards(13);
                }
                else
                {
                    if (GameUtils.isSoundOn(owner.getApplicationContext()))
                    {
                        MainActivity.playCardSound(owner);
                    }

                    owner.card13.bringToFront();

                    AnimatorSet spinAnimator = new AnimatorSet();

                    // Rotation, x and y run together for 500 ms, so card13 turns 180 degrees while
                    // moving from its laid-out position to startX minus cardSizeA across and
                    // startY plus 60 down.
                    ObjectAnimator deckSpin = ObjectAnimator.ofFloat(owner.card13, "rotation", 0f, 180f);
                    deckSpin.setDuration(500);

                    ObjectAnimator deckMoveX = ObjectAnimator.ofFloat(owner.card13, "x", owner.card13ScreenX, owner.startX - owner.cardSizeA);
                    deckMoveX.setDuration(500);

                    // Stores card13's deck value in cardCounts under userOneName.
                    owner.cardCounts.put(owner.userOneName, owner.deckOrder.get(12));

                    ObjectAnimator deckMoveY = ObjectAnimator.ofFloat(owner.card13, "y", owner.card13ScreenY, owner.startY + 60);
                    deckMoveY.setDuration(500);

                    spinAnimator.play(deckSpin).with(deckMoveX).with(deckMoveY);
                    spinAnimator.start();

                    owner.deckImage = owner.card13;
                    // Clearing previousCard keeps a later first tap from lowering the played card.
                    owner.previousCard = null;

                    // Removing the touch listener stops further touch handling on the played card.
                    owner.card13.setOnTouchListener(null);

                    // In any phase other than 2, the second computer panel is made active (shown,
                    // active shadow, zoom circle running dealAnimG), while the other three groups
                    // get their active views hidden, the plain shadow restored and their deal
                    // animations stopped.
                    if (owner.phase != 2)
                    {
                        owner.computerPanelB.setVisibility(View.VISIBLE);
                        owner.computerHandD.setVisibility(View.VISIBLE);

                        owner.computerTwoShadow.setImageResource(R.mipmap.active_user_shadow);
                        owner.computerTwoCircleZoom.setVisibility(View.VISIBLE);

                        owner.computerTwoCircleZoom.setAnimation(owner.dealAnimG);
                        owner.computerTwoCircleZoom.startAnimation(owner.dealAnimG);

                        owner.computerPanelC.setVisibility(View.INVISIBLE);
                        owner.cardImageView.setVisibility(View.INVISIBLE);
                        owner.handDealtA.setVisibility(View.VISIBLE);
                        owner.group1Shadow.setImageResource(R.mipmap.user_shadow);
                        owner.group1Card.setVisibility(View.INVISIBLE);
                        // cancel stops each view animation and reset returns it to its initial
                        // state, so it can later start again from the beginning.
                        owner.dealAnimA.cancel();
                        owner.dealAnimA.reset();
                        owner.dealAnimB.cancel();
                        owner.dealAnimB.reset();

                        owner.computerOneCircle.setVisibility(View.INVISIBLE);
                        owner.computerHandA.setVisibility(View.INVISIBLE);
                        owner.computerOneImage.setVisibility(View.VISIBLE);
                        owner.computerOneShadow.setImageResource(R.mipmap.user_shadow);
                        owner.computerOneCircleZoom.setVisibility(View.INVISIBLE);
                        owner.dealAnimE.cancel();
                        owner.dealAnimE.reset();
                        owner.dealAnimF.cancel();
                        owner.dealAnimF.reset();

                        owner.computerPanelD.setVisibility(View.INVISIBLE);
                        owner.computerHandB.setVisibility(View.INVISIBLE);
                        owner.handDealtB.setVisibility(View.VISIBLE);
                        owner.group3Shadow.setImageResource(R.mipmap.user_shadow);
                        owner.group3Card.setVisibility(View.INVISIBLE);
                        owner.dealAnimC.cancel();
                        owner.dealAnimC.reset();
                        owner.dealAnimD.cancel();
                        owner.dealAnimD.reset();

                        // Runs SlotTwelveDelayedRunnable one second later on the thread that
                        // handled the tap.
                        new Handler().postDelayed(new SlotTwelveDelayedRunnable(this), 1000);
                    }

                    // Attached after the set has started; the end callback still arrives because
                    // the animation finishes on later frames.
                    deckMoveY.addListener(new SlotTwelveFlipEndListener(this));
                }
            }

            // A first tap makes card13 the raised card; a play leaves previousCard cleared.
            if (owner.clickCount == 1)
            {
                // Assigned after the clickCount == 1 block so that block still sees the older card
                // in previousCard; assigning first would make the block reset card13 itself.
                owner.previousCard = owner.card13;
            }
        }
    }
