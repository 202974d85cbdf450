/*
 * Counts finished card moves in the activity's shared animationCount. After each end it either
 * sends the moving card to its next target or, on the sixth end, hides the card and slides the
 * view out.
 */
package app.menu.handlers;

import android.animation.Animator;
import android.view.View;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class AnimationCounterListener implements Animator.AnimatorListener {
    public final MainActivity activity;
    public AnimationCounterListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The count is incremented before the comparison, so with a count starting at zero, ends
        // one to five call moveCardToTarget and the sixth stops the loop.
        if (++activity.animationCount == 6) {
            activity.movingCard.setVisibility(View.GONE);
            int pool = activity.currentPool;
            activity.animateSlideOut();
        } else {
            activity.moveCardToTarget();
        }
    }
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
