/*
 * Animator listener that, when the animation it watches ends, reveals hideCardOne, hides the given
 * card view and then moves that view from one point to another. The move uses two 100 ms
 * ObjectAnimators on the x and y properties. They start from the stored start values rather than
 * from where the view is now, and the view is already GONE, so the move is not seen.
 */
package app.menu.handlers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class ViewFlyListener implements Animator.AnimatorListener  {

    public final MainActivity activity;
    public final ImageView view;
    public final float startX, endX, startY, endY;

    public ViewFlyListener(MainActivity activity, ImageView view,float startX,float endX,float startY,float endY) {
        this.activity = activity;
        this.view = view;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // hideCardOne is shown no matter which view this listener was built for.
        activity.hideCardOne.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Starting at startX/startY means the view jumps to that point on the first frame even if
        // it ended elsewhere; with startX 50 and endX 300, x is set to 50 and then slides to 300.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, "x", startX, endX);
        xAnimator.setDuration(100);
        xAnimator.start();
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "y", startY, endY);
        yAnimator.setDuration(100);
        yAnimator.start();
        yAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int newX = location[0];
                int newY = location[1];
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
