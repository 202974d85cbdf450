package app.menu.handlers;

import app.common.GameUtils;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.zalvaro.mindi.coat.lite.MainActivity;

/**
 * Plays the userTwoName seat's card from computerHand onto cardTop over 400 ms. When the move
 * ends, TurnEndListener takes over.
 */
public class CardDealRunnable implements Runnable {
    public final MainActivity activity;
    public final Boolean replay;
    public final int index;

    public CardDealRunnable(MainActivity activity, Boolean replay, int index) {
        this.activity = activity;
        this.replay = replay;
        this.index = index;
    }

    /**
     * With replay false, pickCardIndex chooses the card. With replay true, index is the
     * computerHand slot to play.
     */
    public void run() {
        int selectedIndex;
        this.activity.suitEmpty = false;
        int selectedIndex1 = this.index;
        if (!this.replay) {
            MainActivity mainActivity = this.activity;
            mainActivity.suitEmpty = mainActivity.isSuitEmpty(mainActivity.computerHand);
            MainActivity mainActivity2 = this.activity;
            // When isSuitEmpty is true, mode 1 flips the dealt card and other modes choose a
            // dominant suit, both before the pick.
            if (mainActivity2.suitEmpty) {
                int i = mainActivity2.gameMode;
                if (i == 1) {
                    MainActivity mainActivity3 = this.activity;
                    mainActivity3.flipCard(mainActivity3.dealtCard, mainActivity3.firstCardValue, mainActivity3.lastSelected, mainActivity3.currentPool);
                } else {
                    mainActivity2.chooseDominantSuit(mainActivity2.computerHand, mainActivity2.cardTop);
                }
            }
            int pickCardIndex = this.activity.pickCardIndex(this.activity.computerHand, Boolean.valueOf(this.activity.suitEmpty), this.activity.userTwoName);
            // pickCardIndex returns a card value, and indexOf turns it back into a slot. That slot
            // also indexes cardImageIds, so the two lists must stay aligned.
            selectedIndex = this.activity.computerHand.indexOf(pickCardIndex);
            this.activity.cardCounts.put(Integer.valueOf(this.activity.userTwoName), Integer.valueOf(pickCardIndex));
        } else {
            this.activity.cardCounts.put(Integer.valueOf(this.activity.userTwoName), this.activity.computerHand.get(this.index));
            this.activity.selectedIndex = this.activity.computerHand.get(selectedIndex1).intValue();
            selectedIndex = selectedIndex1;
        }
        this.activity.cardAnimatorSet = new AnimatorSet();
        // Rotating 0 to 0 keeps cardTop upright while its duration still matches the x and y
        // moves.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(this.activity.cardTop, "rotation", new float[]{0.0f, 0.0f});
        rotationAnimator.setDuration(400L);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this.activity.cardTop, "x", new float[]{this.activity.cardHeight, this.activity.startX - this.activity.leftMargin});
        xAnimator.setDuration(400L);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this.activity.cardTop, "y", new float[]{this.activity.cardScaleY, this.activity.startY - this.activity.cardSizeB});
        yAnimator.setDuration(400L);
        this.activity.cardTop.setVisibility(View.VISIBLE);
        this.activity.cardTop.bringToFront();
        this.activity.cardTop.setImageResource(this.activity.cardImageIds.get(selectedIndex).intValue());
        this.activity.cardAnimatorSet.play(rotationAnimator).with(xAnimator).with(yAnimator);
        this.activity.cardAnimatorSet.start();
        if (GameUtils.isSoundOn(this.activity.getApplicationContext())) {
            MainActivity.playCardSound(this.activity);
        }
        // Adding the listener after start() still catches the end, because the 400 ms set finishes
        // later on this same thread.
        this.activity.cardAnimatorSet.addListener(new TurnEndListener(this,selectedIndex));
    }
}
