// Stand-in for a view library's "explode" overlay: a view laid over the content that animates
// another view away (shake, then shrink and fade) and hides it. No particles.
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import java.util.Random;

/**
 * Has no attach2Window, unlike the library's class, so it must be created and added to a window by
 * hand.
 */
public class ExplosionField extends View {
    private final Random random = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    /** Shakes the view for 150 ms; from 100 ms it shrinks to 0 and fades out in 150 ms; then hides it. */
    public void explode(final View view) {
        final float amplitude = 2f * getResources().getDisplayMetrics().density;
        ValueAnimator shake = ValueAnimator.ofFloat(0f, 1f);
        shake.setDuration(150);
        shake.addUpdateListener(animation -> {
            view.setTranslationX((random.nextFloat() - 0.5f) * 2f * amplitude);
            view.setTranslationY((random.nextFloat() - 0.5f) * 2f * amplitude);
        });
        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            }
        });

        ObjectAnimator vanish = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
        vanish.setStartDelay(100);
        vanish.setDuration(150);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(shake, vanish);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        set.start();
    }
}
