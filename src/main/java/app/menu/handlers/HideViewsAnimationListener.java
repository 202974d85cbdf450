/*
 * Runs when a view animation ends. It hides the overlay, the toss cards, the top card back and the
 * current card, shows the moving card, and starts its move to the first target.
 */
package app.menu.handlers;

import android.view.View;
import android.view.animation.Animation;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class HideViewsAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public HideViewsAnimationListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hide views and proceed to next step
        activity.overlayView.setVisibility(View.GONE);
        activity.tossCardTwo.setVisibility(View.GONE);
        activity.tossCardThree.setVisibility(View.GONE);
        activity.cardTopBack.setVisibility(View.GONE);
        activity.currentCard.setVisibility(View.GONE);
        // movingCard must be visible before moveCardToTarget, because that move is what the
        // AnimationCounterListener chain repeats.
        activity.movingCard.setVisibility(View.VISIBLE);
        activity.moveCardToTarget();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
