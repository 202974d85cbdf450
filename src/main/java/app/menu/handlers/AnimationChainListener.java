/*
 * Listens for the end of a view animation and then restarts the activity's shared cardAnimation on
 * currentCard, so that the next step of a card sequence follows the one that just finished.
 */
package app.menu.handlers;

import android.view.animation.Animation;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class AnimationChainListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public AnimationChainListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // Start next step
        activity.currentCard.setAnimation(activity.cardAnimation);
        // setAnimation attaches the animation to the card and startAnimation runs it at once; the
        // start and repeat callbacks do nothing.
        activity.currentCard.startAnimation(activity.cardAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
