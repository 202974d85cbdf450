/*
 * Chains zoom-in reveals of three player images. When the watched animation starts,
 * computerUserImageTwo is shown. When it ends, userImageTwo zooms in. When that zoom ends,
 * computerUserImageOne zooms in. Each finished step plays the player-in sound if sound is on. Each
 * step is started from the previous step's end callback, with no timers, so the images always
 * appear in this order.
 */
package app.menu.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.MainActivity;
import com.zalvaro.mindi.coat.lite.R;

/**
 * Handles zoom-in animation for user and computer images.
 */
public class ZoomInAnimationListener implements Animation.AnimationListener {

    public final MainActivity activity;

    public ZoomInAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // This image becomes visible as soon as the watched animation begins, before any of the
        // chained steps.
        activity.computerUserImageTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Sound is checked again at every step, so turning it off mid-sequence silences only the
        // later steps.
        if (GameUtils.isSoundOn(activity.getApplicationContext())) {
            MainActivity.playPlayerInSound(activity);
        }

        activity.userImageTwo.setVisibility(View.VISIBLE);
        // Each view gets a newly loaded Animation, so it can carry its own listener for the next
        // link in the chain.
        Animation secondImageAnimation = AnimationUtils.loadAnimation(
                activity.getApplicationContext(),
                R.anim.user_loading_zoom_in
        );
        activity.userImageTwo.setAnimation(secondImageAnimation);
        activity.userImageTwo.startAnimation(secondImageAnimation);

        // When userImageTwo's zoom ends, the third image is revealed.
        secondImageAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (GameUtils.isSoundOn(activity.getApplicationContext())) {
                    MainActivity.playPlayerInSound(activity);
                }

                activity.computerUserImageOne.setVisibility(View.VISIBLE);
                Animation computerImageOneAnimation = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(),
                        R.anim.user_loading_zoom_in
                );
                activity.computerUserImageOne.setAnimation(computerImageOneAnimation);
                activity.computerUserImageOne.startAnimation(computerImageOneAnimation);

                // Last link: its end only plays the sound and starts nothing further.
                computerImageOneAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (GameUtils.isSoundOn(activity.getApplicationContext())) {
                            MainActivity.playPlayerInSound(activity);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
