/*
 * When the previous animation ends, it moves movingCard from the stored start point to a target
 * derived from the card height and inset. X and Y run as two 80 ms animators together, the chips
 * sound plays if sound is on, and the end of the Y move hands over to LogoSlideStepListener.
 */
package app.menu.handlers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class LogoSlideInListener implements Animator.AnimatorListener {

    public final MainActivity activity;
    public LogoSlideInListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.movingCard.setVisibility(View.GONE);
        // The target x is the card height plus 25 minus cardInset, for example 120 + 25 - 10 =
        // 135; the target y is cardScaleY.
        float deltaX = activity.cardHeight + 25.0f - activity.cardInset;
        float deltaY = activity.cardScaleY;
        // for X position goal
        ObjectAnimator animatorX =
                ObjectAnimator.ofFloat(activity.movingCard, "x", activity.startX, deltaX);
        // Both animators start from the activity's startX and startY, so the card jumps back to
        // that point before each move.
        animatorX.setDuration(80);
        // for Y position goal
        activity.movingCard.setVisibility(View.VISIBLE);
        animatorX.start();
        ObjectAnimator animatorY =
                ObjectAnimator.ofFloat(activity.movingCard, "y", activity.startY, deltaY);
        animatorY.setDuration(80);
        // start animation
        animatorY.start();
        if (GameUtils.isSoundOn(activity.getApplicationContext())){
            activity.playChipsSound();
        }
        // Only the Y animator gets the listener, so the next step begins once per move and not
        // twice.
        animatorY.addListener(new LogoSlideStepListener(activity));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
