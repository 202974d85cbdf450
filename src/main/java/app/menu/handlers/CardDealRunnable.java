/*
 * Plays one card for the hand in computerHand, records it in cardCounts under userTwoName, and
 * animates it onto the table with cardTop. When replay is false, the activity's pickCardIndex
 * chooses the card, sometimes after a suit-empty step. When replay is true, the caller's index is
 * the slot. A TurnEndListener on the animation then moves the turn on, reading the suitEmpty flag
 * that this runnable leaves on the activity.
 */
package app.menu.handlers;

import app.common.GameUtils;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class CardDealRunnable implements Runnable {
    public final MainActivity activity;
    public final Boolean replay;
    public final int index;

    public CardDealRunnable(MainActivity activity, Boolean replay, int index) {
        this.activity = activity;
        this.replay = replay;
        this.index = index;
    }

    public void run() {
        int selectedIndex;
        // Reset on every run, so a replay never keeps the previous turn's value; TurnEndListener
        // reads it to choose a 2000 or 1000 ms round-end delay.
        this.activity.suitEmpty = false;
        if (!this.replay) {
            this.activity.suitEmpty = this.activity.isSuitEmpty(this.activity.computerHand);
            if (this.activity.suitEmpty) {
                if (this.activity.gameMode == 1) {
                    this.activity.flipCard(this.activity.dealtCard, this.activity.firstCardValue, this.activity.lastSelected, this.activity.currentPool);
                } else {
                    this.activity.chooseDominantSuit(this.activity.computerHand, this.activity.cardTop);
                }
            }
            int pickCardIndex = this.activity.pickCardIndex(this.activity.computerHand, this.activity.suitEmpty, this.activity.userTwoName);
            // pickCardIndex returns a card value, and indexOf turns it back into a slot. That slot
            // also indexes cardImageIds, so the two lists must stay aligned.
            selectedIndex = this.activity.computerHand.indexOf(pickCardIndex);
            this.activity.cardCounts.put(this.activity.userTwoName, pickCardIndex);
        } else {
            // On replay, index is the slot itself; cardCounts and activity.selectedIndex get the
            // card value stored in that slot, not the slot number.
            this.activity.cardCounts.put(this.activity.userTwoName, this.activity.computerHand.get(this.index));
            this.activity.selectedIndex = this.activity.computerHand.get(this.index);
            selectedIndex = this.index;
        }
        this.activity.cardAnimatorSet = new AnimatorSet();
        // The rotation runs from 0 to 0, so the card does not turn; the set plays all three 400 ms
        // animators together.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(this.activity.cardTop, "rotation", new float[]{0.0f, 0.0f});
        rotationAnimator.setDuration(400L);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this.activity.cardTop, "x", new float[]{this.activity.cardHeight, this.activity.startX - this.activity.leftMargin});
        xAnimator.setDuration(400L);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this.activity.cardTop, "y", new float[]{this.activity.cardScaleY, this.activity.startY - this.activity.cardSizeB});
        yAnimator.setDuration(400L);
        this.activity.cardTop.setVisibility(View.VISIBLE);
        this.activity.cardTop.bringToFront();
        this.activity.cardTop.setImageResource(this.activity.cardImageIds.get(selectedIndex));
        this.activity.cardAnimatorSet.play(rotationAnimator).with(xAnimator).with(yAnimator);
        this.activity.cardAnimatorSet.start();
        if (GameUtils.isSoundOn(this.activity.getApplicationContext())) {
            MainActivity.playCardSound(this.activity);
        }
        // Adding the listener after start still works, because the end callback comes 400 ms later
        // on the main thread.
        this.activity.cardAnimatorSet.addListener(new TurnEndListener(this,selectedIndex));
    }
}
