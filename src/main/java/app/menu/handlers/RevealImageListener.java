/*
 * When a dealing animation ends, it hides the activity's dealtCard and shows the target image view
 * in its place, with the background for the first card's value.
 */
package app.menu.handlers;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class RevealImageListener implements Animator.AnimatorListener {

    public final MainActivity activity;
    public final ImageView view;
    public RevealImageListener(MainActivity activity, ImageView iv) {
        this.activity = activity;
        view = iv;
    }
    @Override
    public void onAnimationCancel(Animator animation) {
    }
    @Override
    public void onAnimationEnd(Animator anim) {
        activity.dealtCard.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        // bgResources is looked up with firstCardValue as the key, so a card value 5 shows the
        // drawable stored for 5.
        view.setBackgroundResource(activity.bgResources.get(activity.firstCardValue));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
