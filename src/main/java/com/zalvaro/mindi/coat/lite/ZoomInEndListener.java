/*
 * Runs when a card's flip animator ends and starts the second stage of the reveal. The card is
 * brought to the front, any running yield, bid or cut animators on the owner are cancelled, and a
 * zoom_in_hukam view animation starts with a new card face. slot picks the image list and the
 * target view, and a ZoomEndListener built from this object completes the reveal when the zoom
 * ends.
 */
package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.ArrayList;

public class ZoomInEndListener implements Animator.AnimatorListener {
    /**
     * Compared with owner.firstPick, group2Id, centerPoolId and fourthPick; index selects the face
     * image here, and ZoomEndListener later writes value back at that index.
     */
    public final int slot;
    public final ImageView view;
    public final int index;
    public final int value;
    public final MainActivity owner;

    public ZoomInEndListener(MainActivity activity, int slot, ImageView view, int index, int value)
        {
        this.owner = activity;
        this.slot = slot;
        this.view = view;
        this.index = index;
        this.value = value;
        }

    @Override
    public void onAnimationEnd(Animator animation)
        {
        // Bring the card being flipped to the front.
        if (slot == owner.firstPick)  // Human hand card.
        {
            owner.hideCardOne.setRotation(360);
            owner.hideCardOne.bringToFront();
        }
        else
        {
            view.setRotation(360);
            view.bringToFront();
        }

        if (owner.yieldAnimator != null && owner.yieldAnimator.isRunning())
        {
            owner.yieldAnimator.cancel();
        }

        if (owner.bidAnimator != null && owner.bidAnimator.isRunning())
        {
            owner.bidAnimator.cancel();
        }

        if (owner.cutAnimator != null && owner.cutAnimator.isRunning())
        {
            owner.cutAnimator.cancel();
        }

        Animation zoomAnimation = AnimationUtils.loadAnimation(owner, R.anim.zoom_in_hukam);

        if (slot == owner.firstPick)  // Human hand card.
        {
            // Each slot reads its face from a different owner list at index: bgResources,
            // cardImageIds, secondHandCards or handCards.
            owner.hideCardOne.setBackgroundResource(owner.bgResources.get(index));
            owner.hideCardOne.setAnimation(zoomAnimation);
            owner.hideCardOne.startAnimation(zoomAnimation);
        }
        else if (slot == owner.group2Id)
        {
            view.setBackgroundResource(owner.cardImageIds.get(index));
            view.setAnimation(zoomAnimation);
            view.startAnimation(zoomAnimation);
        }
        else if (slot == owner.centerPoolId)
        {
            view.setBackgroundResource(owner.secondHandCards.get(index));
            view.setAnimation(zoomAnimation);
            view.startAnimation(zoomAnimation);
        }
        else if (slot == owner.fourthPick)
        {
            view.setBackgroundResource(owner.handCards.get(index));
            view.setAnimation(zoomAnimation);
            view.startAnimation(zoomAnimation);
        }

        // Set after startAnimation; a view animation begins on a later frame, so the listener
        // still gets its end. If slot matches none of the four, no zoom is started and
        // ZoomEndListener never runs.
        zoomAnimation.setAnimationListener(new ZoomEndListener(this));
        }

    @Override
    public void onAnimationCancel(Animator animation)
        {
        }

    @Override
    public void onAnimationRepeat(Animator animation)
        {
        }

    @Override
    public void onAnimationStart(Animator animation)
        {
        }
    }
