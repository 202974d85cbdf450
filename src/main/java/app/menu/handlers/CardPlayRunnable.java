/*
 * Plays one card for the hand in fourthHandIndices, records it in cardCounts under
 * computerOneName, and flies it onto computerTwoCenterCard while turning it. The card is chosen as
 * in CardDealRunnable: pickCardIndex when replay is false, the given slot when it is true. When
 * the 700 ms animation ends, the shared cardsFlipped counter goes up by one. On the fourth play of
 * a round this schedules animateRoundEnd; on any other play it switches the table views for the
 * next turn and calls refreshHand. Both paths set the played slot in fourthHandIndices to -1.
 */
package app.menu.handlers;

import app.common.GameUtils;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.zalvaro.mindi.coat.lite.MainActivity;
import com.zalvaro.mindi.coat.lite.R;

public class CardPlayRunnable implements Runnable {
    public final MainActivity activity;
    public final Boolean replay;
    public final int index;

    public CardPlayRunnable(MainActivity activity, Boolean replay, int index) {
        this.activity = activity;
        this.replay = replay;
        this.index = index;
    }

    public void run() {
        int selectedIndex;
        // Reset on every run; the end listener reads it to choose the wait before animateRoundEnd,
        // 2000 ms when true and 1000 ms when false.
        this.activity.fourthHandSuitEmpty = false;
        if (!this.replay) {
            this.activity.fourthHandSuitEmpty = this.activity.isSuitEmpty(this.activity.fourthHandIndices);
            if (this.activity.fourthHandSuitEmpty) {
                // When isSuitEmpty is true for this hand, gameMode 1 calls flipCard with the
                // shared dealt-card fields, and any other mode calls chooseDominantSuit with this
                // hand and its center card view.
                if (this.activity.gameMode == 1) {
                    this.activity.flipCard(this.activity.dealtCard, this.activity.firstCardValue, this.activity.lastSelected, this.activity.currentPool);
                } else {
                    this.activity.chooseDominantSuit(this.activity.fourthHandIndices, this.activity.computerTwoCenterCard);
                }
            }
            int pickCardIndex = this.activity.pickCardIndex(this.activity.fourthHandIndices, this.activity.fourthHandSuitEmpty, this.activity.computerOneName);
            // pickCardIndex returns a card value, and indexOf turns it back into a slot. That slot
            // also picks the image from handCards. A value not in the hand gives -1, and
            // handCards.get then throws.
            selectedIndex = this.activity.fourthHandIndices.indexOf(pickCardIndex);
            this.activity.cardCounts.put(this.activity.computerOneName, pickCardIndex);
        } else {
            // On replay, index is the slot itself; cardCounts and activity.selectedIndex get the
            // card value stored in that slot.
            selectedIndex = this.index;
            this.activity.cardCounts.put(this.activity.computerOneName, this.activity.fourthHandIndices.get(selectedIndex));
            this.activity.selectedIndex = this.activity.fourthHandIndices.get(this.index);
        }
        this.activity.cardAnimatorSet = new AnimatorSet();
        // All three animators run 700 ms together. The card turns from 0 to 90 degrees while it
        // moves from (centerX, offsetY) to (startX + topMargin, startY).
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(this.activity.computerTwoCenterCard, "rotation", new float[]{0.0f, 90.0f});
        rotationAnimator.setDuration(700L);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this.activity.computerTwoCenterCard, "x", new float[]{this.activity.centerX, this.activity.startX + this.activity.topMargin});
        xAnimator.setDuration(700L);
        this.activity.computerTwoCenterCard.setVisibility(View.VISIBLE);
        this.activity.computerTwoCenterCard.bringToFront();
        this.activity.computerTwoCenterCard.setImageResource(this.activity.handCards.get(selectedIndex));
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this.activity.computerTwoCenterCard, "y", new float[]{this.activity.offsetY, this.activity.startY});
        yAnimator.setDuration(700L);
        this.activity.cardAnimatorSet.play(rotationAnimator).with(xAnimator).with(yAnimator);
        this.activity.cardAnimatorSet.start();
        if (GameUtils.isSoundOn(this.activity.getApplicationContext())) {
            MainActivity.playCardSound(this.activity);
        }
        // A final copy of the slot, so the anonymous listener can capture it.
        final int finalRand3 = selectedIndex;
        this.activity.cardAnimatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {

            }

            public void onAnimationEnd(Animator animator) {
                int[] target = new int[2];
                CardPlayRunnable.this.activity.computerTwoCenterCard.getLocationOnScreen(target);
                int finalRand4 = -1;
                int i;
                // cardsFlipped counts plays in the current round and is shared with
                // TurnEndListener. For example, three earlier plays leave it at 3, this play makes
                // it 4, and the round-end branch runs.
                CardPlayRunnable.this.activity.cardsFlipped++;
                if (CardPlayRunnable.this.activity.cardsFlipped == 4) {
                    if (CardPlayRunnable.this.activity.fourthHandSuitEmpty) {
                        i = 2000;
                    } else {
                        i = 1000;
                    }
                    // The counter is cleared only inside the delayed task, just before
                    // animateRoundEnd, so it stays at 4 for the whole 1000 or 2000 ms wait.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            CardPlayRunnable.this.activity.cardsFlipped = 0;
                            CardPlayRunnable.this.activity.animateRoundEnd();
                        }
                    }, i);
                    // The slot is marked -1 at once, before the delayed round end runs. The method
                    // then returns without changing any table views.
                    CardPlayRunnable.this.activity.fourthHandIndices.set(finalRand3, finalRand4);
                    return;
                }
                // Passed to refreshHand; it becomes true only when isSuitEmpty(deckOrder) holds
                // and gameMode is not 1.
                boolean hukumNeeded = false;
                if (CardPlayRunnable.this.activity.isSuitEmpty(CardPlayRunnable.this.activity.deckOrder)) {
                    if (CardPlayRunnable.this.activity.gameMode == 1) {
                        CardPlayRunnable.this.activity.flipCard(CardPlayRunnable.this.activity.dealtCard, CardPlayRunnable.this.activity.firstCardValue, CardPlayRunnable.this.activity.lastSelected, CardPlayRunnable.this.activity.currentPool);
                    } else {
                        // The toast shows only when hukumRequired is set; resetSlots and
                        // hukumNeeded = true follow in either case on this branch.
                        if (CardPlayRunnable.this.activity.hukumRequired) {
                            Toast.makeText(CardPlayRunnable.this.activity, "You have to through one card as Hukum Card!!", Toast.LENGTH_LONG).show();
                        }
                        CardPlayRunnable.this.activity.resetSlots();
                        hukumNeeded = true;
                    }
                }
                // Switches the table for the next turn. The group1 side becomes active with
                // active_user_shadow and dealAnimA. Both computer seats and the group3 side get
                // the plain user_shadow, and their dealAnim animations are cancelled and reset.
                CardPlayRunnable.this.activity.computerPanelC.setVisibility(View.VISIBLE);
                CardPlayRunnable.this.activity.cardImageView.setVisibility(View.VISIBLE);
                CardPlayRunnable.this.activity.group1Shadow.setImageResource(R.mipmap.active_user_shadow);
                CardPlayRunnable.this.activity.group1Card.setVisibility(View.VISIBLE);
                CardPlayRunnable.this.activity.group1Card.setAnimation(CardPlayRunnable.this.activity.dealAnimA);
                CardPlayRunnable.this.activity.group1Card.startAnimation(CardPlayRunnable.this.activity.dealAnimA);
                CardPlayRunnable.this.activity.computerOneCircle.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.computerHandA.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.computerOneImage.setVisibility(View.VISIBLE);
                CardPlayRunnable.this.activity.computerOneShadow.setImageResource(R.mipmap.user_shadow);
                CardPlayRunnable.this.activity.computerOneCircleZoom.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.dealAnimE.cancel();
                CardPlayRunnable.this.activity.dealAnimE.reset();
                CardPlayRunnable.this.activity.dealAnimF.cancel();
                CardPlayRunnable.this.activity.dealAnimF.reset();
                CardPlayRunnable.this.activity.computerPanelB.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.computerHandD.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.computerTwoImage.setVisibility(View.VISIBLE);
                CardPlayRunnable.this.activity.computerTwoShadow.setImageResource(R.mipmap.user_shadow);
                CardPlayRunnable.this.activity.computerTwoCircleZoom.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.dealAnimG.cancel();
                CardPlayRunnable.this.activity.dealAnimG.reset();
                CardPlayRunnable.this.activity.dealAnimH.cancel();
                CardPlayRunnable.this.activity.dealAnimH.reset();
                CardPlayRunnable.this.activity.computerPanelD.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.computerHandB.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.handDealtB.setVisibility(View.VISIBLE);
                CardPlayRunnable.this.activity.group3Shadow.setImageResource(R.mipmap.user_shadow);
                CardPlayRunnable.this.activity.group3Card.setVisibility(View.INVISIBLE);
                CardPlayRunnable.this.activity.dealAnimC.cancel();
                CardPlayRunnable.this.activity.dealAnimC.reset();
                CardPlayRunnable.this.activity.dealAnimD.cancel();
                CardPlayRunnable.this.activity.dealAnimD.reset();
                // The slot is cleared before refreshHand, so fourthHandIndices.get(finalRand3)
                // always gives refreshHand -1 as its first argument.
                CardPlayRunnable.this.activity.fourthHandIndices.set(finalRand3, finalRand4);
                CardPlayRunnable.this.activity.refreshHand(CardPlayRunnable.this.activity.fourthHandIndices.get(finalRand3), false,hukumNeeded);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
