/*
 * Pops a card image into view and then reveals hukamLayout with one suit image. The view is made
 * visible, raised above its siblings, scaled to double size over 700 ms and back to normal over
 * another 700 ms. The phases are chained with withEndAction, which runs only when an animation
 * ends normally. So the layout appears about 1400 ms after run starts, and not at all if either
 * phase is cancelled.
 */
package app.menu.handlers;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.zalvaro.mindi.coat.lite.MainActivity;

public class ScaleRevealTask implements Runnable {

    public final MainActivity activity;
    public final ImageView view;

    public ScaleRevealTask(MainActivity activity, ImageView view) {

        this.activity = activity;
        this.view = view;

    }

    @Override
    public void run() {

        // The view is made visible before scaling so the whole pop is seen; scaling happens around
        // the view's pivot, which is its center unless changed elsewhere.
        view.setVisibility(View.VISIBLE);

        // Bring the view to the front
        view.bringToFront();

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        TimeInterpolator interpolator;
            // One DecelerateInterpolator serves both phases; it keeps no per-animation state, so
            // both phases slow toward their end the same way.
            interpolator = new DecelerateInterpolator();

        // Scale up, then back down
        view.animate()
                .setDuration(700)
                .scaleX(2.0f)
                .scaleY(2.0f)
                .setInterpolator(interpolator)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);

                        // Animate back to the original size
                        view.animate()
                                .setDuration(700)
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setInterpolator(interpolator)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        int[] location = new int[2];
                                        view.getLocationOnScreen(location);
                                        // The layout is shown whatever dominantSuit holds; 1 to 4
                                        // show the diamond, club, heart or spades image, and any
                                        // other value shows no suit image here.
                                        activity.hukamLayout.setVisibility(View.VISIBLE);
                                        if (activity.dominantSuit == 1) {
                                            activity.diamondHukamImage.setVisibility(View.VISIBLE);
                                        } else if (activity.dominantSuit == 2) {
                                            activity.clubHukamImage.setVisibility(View.VISIBLE);
                                        } else if (activity.dominantSuit == 3) {
                                            activity.heartHukamImage.setVisibility(View.VISIBLE);
                                        } else if (activity.dominantSuit == 4) {
                                            activity.spadesHukamImage.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                    }
                });



    }
}
