/*
 * Second leg of the card move. It animates movingCard from the stored start point to a target near
 * the activity's center over 100 ms, plays the chips sound if sound is on, and on the Y end passes
 * control to an AnimationCounterListener, which decides whether another move follows.
 */
package app.menu.handlers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class LogoSlideStepListener implements Animator.AnimatorListener {

    public final MainActivity activity;
    public LogoSlideStepListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.movingCard.setVisibility(View.GONE);
        // The target x is centerX plus 10 minus cardInset and the target y is offsetY plus 20, for
        // example 300 + 10 - 10 = 300 and 50 + 20 = 70.
        float deltaX = activity.centerX + 10.0f - activity.cardInset;
        float deltaY = activity.offsetY + 20.0f;
        // for X position goal
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(activity.movingCard, "x", activity.startX, deltaX);
        animatorX.setDuration(100);
        // for Y position goal
        activity.movingCard.setVisibility(View.VISIBLE);
        animatorX.start();
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(activity.movingCard, "y", activity.startY, deltaY);
        animatorY.setDuration(100);
        // start animation
        animatorY.start();
        if (GameUtils.isSoundOn(activity.getApplicationContext())){
            activity.playChipsSound();
        }
        // A new counter is made for each move, but the count itself is kept in the activity's
        // shared animationCount, so it carries over between moves.
        AnimationCounterListener counter = new AnimationCounterListener(activity);
        animatorY.addListener(counter);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
