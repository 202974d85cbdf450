/*
 * Runs when an intro animation ends and sets up the table for the first turn. It shows the
 * thirteen card slot views, moves cardBottom into place over 100 ms, and calls showGroup at once.
 * It then schedules three delayed tasks. At 1000 ms the first records each slot's screen position.
 * At 1500 ms the second either flies a random card out for the firstPick seat in gameMode 1 or
 * calls flipCards(0). At 6000 ms the third calls onSeatTurn for currentPool. The 1500 ms task
 * needs the positions recorded at 1000 ms, because it passes them to ViewFlyListener.
 */
package app.menu.handlers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.zalvaro.mindi.coat.lite.MainActivity;

import java.util.Random;

public class IntroAnimationListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public IntroAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // All thirteen slots become visible here, before the 1000 ms task reads their screen
        // positions.
        activity.card1.setVisibility(View.VISIBLE);
        activity.card2.setVisibility(View.VISIBLE);
        activity.card3.setVisibility(View.VISIBLE);
        activity.card4.setVisibility(View.VISIBLE);
        activity.card5.setVisibility(View.VISIBLE);
        activity.card6.setVisibility(View.VISIBLE);
        activity.card7.setVisibility(View.VISIBLE);
        activity.card8.setVisibility(View.VISIBLE);
        activity.card9.setVisibility(View.VISIBLE);
        activity.card10.setVisibility(View.VISIBLE);
        activity.card11.setVisibility(View.VISIBLE);
        activity.card12.setVisibility(View.VISIBLE);
        activity.card13.setVisibility(View.VISIBLE);
        // Each 100 ms animator is started on its own, not as a set. Together they move cardBottom
        // from (scaleY, winnerY) to (startX - cardSizeA, startY + cardSizeB) and finish at the
        // same time.
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(activity.cardBottom, "x", new float[]{activity.scaleY, activity.startX - activity.cardSizeA});
        anim2.setDuration(100L);
        anim2.start();
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(activity.cardBottom, "y", new float[]{activity.winnerY, activity.startY + activity.cardSizeB});
        anim3.setDuration(100L);
        anim3.start();
        // Every callback of this listener is empty, so no step waits on cardBottom's move.
        anim3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Handler() binds to the looper of the thread running this callback, so every delayed task
        // runs on that same thread. onSeatTurn comes 6000 ms from now, after both the 1000 ms and
        // 1500 ms tasks.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.onSeatTurn(activity.currentPool);
            }
        }, 6000L);


        // Runs at once, before any of the delayed tasks.
        activity.showGroup(activity.currentPool);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A card flies only in gameMode 1 when currentPool equals firstPick. Other seats
                // in gameMode 1 get flipCards(0) and then disableImageSlots. Other modes call
                // flipCards(0) and skip disableImageSlots only for the firstPick seat.
                if (activity.gameMode == 1) {
                    if (activity.currentPool == activity.firstPick) {
                        // random is a slot number from 0 to deckOrder.size() - 1, and ret is the
                        // card value in that slot. For example, with 13 cards, random 4 picks
                        // card5 and its recorded card5ScreenX and card5ScreenY.
                        int random = new Random().nextInt(activity.deckOrder.size());
                        int ret = activity.deckOrder.get(random);
                        ImageView imageView = null;
                        float slotX = 0.0f;
                        float slotY = 0.0f;
                        // Maps slots 0 to 12 onto card1 to card13, together with the screen
                        // position the 1000 ms task recorded for that view.
                        if (random == 0) {
                            imageView = activity.card1;
                            slotX = activity.card1ScreenX;
                            slotY = activity.card1ScreenY;
                        } else if (random == 1) {
                            imageView = activity.card2;
                            slotX = activity.card2ScreenX;
                            slotY = activity.card2ScreenY;
                        } else if (random == 2) {
                            imageView = activity.card3;
                            slotX = activity.card3ScreenX;
                            slotY = activity.card3ScreenY;
                        } else if (random == 3) {
                            imageView = activity.card4;
                            slotX = activity.card4ScreenX;
                            slotY = activity.card4ScreenY;
                        } else if (random == 4) {
                            imageView = activity.card5;
                            slotX = activity.card5ScreenX;
                            slotY = activity.card5ScreenY;
                        } else if (random == 5) {
                            imageView = activity.card6;
                            slotX = activity.card6ScreenX;
                            slotY = activity.card6ScreenY;
                        } else if (random == 6) {
                            imageView = activity.card7;
                            slotX = activity.card7ScreenX;
                            slotY = activity.card7ScreenY;
                        } else if (random == 7) {
                            imageView = activity.card8;
                            slotX = activity.card8ScreenX;
                            slotY = activity.card8ScreenY;
                        } else if (random == 8) {
                            imageView = activity.card9;
                            slotX = activity.card9ScreenX;
                            slotY = activity.card9ScreenY;
                        } else if (random == 9) {
                            imageView = activity.card10;
                            slotX = activity.card10ScreenX;
                            slotY = activity.card10ScreenY;
                        } else if (random == 10) {
                            imageView = activity.card11;
                            slotX = activity.card11ScreenX;
                            slotY = activity.card11ScreenY;
                        } else if (random == 11) {
                            imageView = activity.card12;
                            slotX = activity.card12ScreenX;
                            slotY = activity.card12ScreenY;
                        } else if (random == 12) {
                            imageView = activity.card13;
                            slotX = activity.card13ScreenX;
                            slotY = activity.card13ScreenY;
                        } else {
                            slotX = activity.spinEndX;
                            slotY = activity.spinEndY;
                        }
                        // The card flies from the spin start point to the spin end point. The end
                        // point and the slot position slotX/slotY go to ViewFlyListener.
                        imageView.setVisibility(View.VISIBLE);
                        activity.zoomAnimator = ObjectAnimator.ofFloat(imageView, "x", new float[]{activity.spinStartX, activity.spinEndX});
                        activity.zoomAnimator.setDuration(1000L);
                        activity.zoomAnimator.start();
                        activity.aceAnimator = ObjectAnimator.ofFloat(imageView, "y", new float[]{activity.spinStartY, activity.spinEndY});
                        activity.aceAnimator.setDuration(1000L);
                        activity.aceAnimator.start();
                        // hideCardOne turns from 0 to 358 degrees every 2500 ms at a steady rate.
                        // A repeat count of -1 is ValueAnimator.INFINITE, so it keeps spinning
                        // until other code cancels yieldAnimator.
                        activity.yieldAnimator = ObjectAnimator.ofFloat(activity.hideCardOne, "rotation", new float[]{0.0f, 358.0f});
                        activity.yieldAnimator.setDuration(2500L);
                        activity.yieldAnimator.setInterpolator(new LinearInterpolator());
                        activity.yieldAnimator.setRepeatCount(-1);
                        activity.yieldAnimator.start();
                        // ViewFlyListener goes on the y animator, which has the same 1000 ms
                        // duration as the x animator, so it is notified when the card reaches the
                        // spin end point.
                        ObjectAnimator flyAnimator = activity.aceAnimator;
                        final ImageView dealtCard = imageView;
                        ViewFlyListener vfxListener = new ViewFlyListener(activity, dealtCard, activity.spinEndX, slotX, activity.spinEndY, slotY);
                        flyAnimator.addListener(vfxListener);
                        // The card view, its value (lastSelected) and its slot (firstCardValue)
                        // are stored on the activity; the flipCard calls in the card runnables
                        // pass these same fields back.
                        activity.dealtCard = dealtCard;
                        activity.lastSelected = ret;
                        activity.firstCardValue = random;
                        // flipCards gets the slot plus one, so slot 0 sends 1; every other path
                        // sends 0.
                        activity.flipCards(random + 1);
                        return;
                    }
                    activity.flipCards(0);
                } else {
                    activity.flipCards(0);
                    if (activity.currentPool == activity.firstPick) {
                        return;
                    }
                }
                activity.disableImageSlots();
            }
        }, 1500L);
        // Record the on-screen position of every card once the layout has settled
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Each slot's screen x and y are read with getLocationOnScreen into a fresh
                // two-element array and stored in the matching cardNScreenX and cardNScreenY
                // fields.
                int[] iArr = new int[2];
                activity.card1.getLocationOnScreen(iArr);
                activity.card1ScreenX = iArr[0];
                activity.card1ScreenY = iArr[1];
                int[] iArr2 = new int[2];
                activity.card2.getLocationOnScreen(iArr2);
                activity.card2ScreenX = iArr2[0];
                activity.card2ScreenY = iArr2[1];
                int[] iArr3 = new int[2];
                activity.card3.getLocationOnScreen(iArr3);
                activity.card3ScreenX = iArr3[0];
                activity.card3ScreenY = iArr3[1];
                int[] iArr4 = new int[2];
                activity.card4.getLocationOnScreen(iArr4);
                activity.card4ScreenX = iArr4[0];
                activity.card4ScreenY = iArr4[1];
                int[] iArr5 = new int[2];
                activity.card5.getLocationOnScreen(iArr5);
                activity.card5ScreenX = iArr5[0];
                activity.card5ScreenY = iArr5[1];
                int[] iArr6 = new int[2];
                activity.card6.getLocationOnScreen(iArr6);
                activity.card6ScreenX = iArr6[0];
                activity.card6ScreenY = iArr6[1];
                int[] iArr7 = new int[2];
                activity.card7.getLocationOnScreen(iArr7);
                activity.card7ScreenX = iArr7[0];
                activity.card7ScreenY = iArr7[1];
                int[] iArr8 = new int[2];
                activity.card8.getLocationOnScreen(iArr8);
                activity.card8ScreenX = iArr8[0];
                activity.card8ScreenY = iArr8[1];
                int[] iArr9 = new int[2];
                activity.card9.getLocationOnScreen(iArr9);
                activity.card9ScreenX = iArr9[0];
                activity.card9ScreenY = iArr9[1];
                int[] iArr10 = new int[2];
                activity.card10.getLocationOnScreen(iArr10);
                activity.card10ScreenX = iArr10[0];
                activity.card10ScreenY = iArr10[1];
                int[] iArr11 = new int[2];
                activity.card11.getLocationOnScreen(iArr11);
                activity.card11ScreenX = iArr11[0];
                activity.card11ScreenY = iArr11[1];
                int[] iArr12 = new int[2];
                activity.card12.getLocationOnScreen(iArr12);
                activity.card12ScreenX = iArr12[0];
                activity.card12ScreenY = iArr12[1];
                int[] iArr13 = new int[2];
                activity.card13.getLocationOnScreen(iArr13);
                activity.card13ScreenX = iArr13[0];
                activity.card13ScreenY = iArr13[1];
                int[] iArr14 = new int[2];
                activity.hukamLayout.getLocationOnScreen(iArr14);
                int i = iArr14[0];
                int i2 = iArr14[1];
                int[] iArr15 = new int[2];
                activity.diamondHukamCenterImage.getLocationOnScreen(iArr15);
                int i3 = iArr15[0];
                int i4 = iArr15[1];
            }
        }, 1000L);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
