/*
 * Measures where the game's card views sit on screen, stores the coordinates on the activity, and
 * six seconds later deals four cards from the moving card's spot to their measured places. The
 * stored pairs feed both the deal animations and the choice made when the last card lands, so
 * measuring must finish before the delayed block runs. The 6000 ms post makes sure it does. When
 * the fourth card arrives, the code may play a sound, matches activity.maxRandomSlot against four
 * ids, starts the card animation on the matching card and records the start and end points of its
 * spin. Everything here touches views, so run belongs on the UI thread.
 */
package app.menu.handlers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import app.common.GameUtils;

import com.zalvaro.mindi.coat.lite.MainActivity;
import com.zalvaro.mindi.coat.lite.R;

/**
 * A Runnable with no state of its own: every input and output is a public field of the activity
 * passed in, so those views must already exist when it runs.
 */
public class LayoutPositionTask implements Runnable {

    public final MainActivity activity;

    public LayoutPositionTask( MainActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        // getLocationOnScreen writes screen x into index 0 and screen y into index 1, in pixels;
        // if called before the views are laid out, the numbers do not match where the views
        // finally appear.
        int[] location = new int[2];

        activity.overlayView.getLocationOnScreen(location);

        // overlayX and overlayY become the first card's landing point.
        activity.overlayX = location[0];

        activity.overlayY = location[1];


        int[] location2 = new int[2];

        activity.tossCardTwo.getLocationOnScreen(location2);

        activity.tossCardTwoX = location2[0];

        // The screen y of tossCardTwo is stored in sideOffsetX, and the second card's y animation
        // below ends there.
        activity.sideOffsetX = location2[1];

        int[] location3 = new int[2];

        activity.tossCardThree.getLocationOnScreen(location3);

        activity.tossCardThreeX = location3[0];

        // tossCardThreeX and tossCardThreeY are the third card's landing point.
        activity.tossCardThreeY = location3[1];

        int[] location4 = new int[2];

        activity.cardTopBack.getLocationOnScreen(location4);

        // anchorX and anchorYPos, taken from cardTopBack, are the fourth card's landing point.
        activity.anchorX = location4[0];

        activity.anchorYPos = location4[1];

        int[] location5 = new int[2];

        activity.dummyMovedUserOneView.getLocationOnScreen(location5);

        activity.cardScale = location5[0];

        activity.cardHeightScale = location5[1];


        int[] location6 = new int[2];

        activity.cardLayout.getLocationOnScreen(location6);

        activity.baseX = location6[0];

        activity.baseY = location6[1];

        int[] location7 = new int[2];

        activity.movingCard.getLocationOnScreen(location7);

        // movingCard's position is the shared start: all four deal animations begin at
        // startX/startY, and every spin start is copied from it later.
        activity.startX = location7[0];

        activity.startY = location7[1];

        int[] location8 = new int[2];

        activity.cardBottom.getLocationOnScreen(location8);

        int destinationX = location8[0];
        int destinationY = location8[1];


        int[] location9 = new int[2];

        activity.cardTop.getLocationOnScreen(location9);

        int destinationXC = location9[0];

        int destinationYC = location9[1];

        int[] location10 = new int[2];

        activity.computerTwoCenterCard.getLocationOnScreen(location10);

        int destinationXD = location10[0];

        int destinationYD = location10[1];


        int[] location11 = new int[2];

        activity.computerOneCenterCard.getLocationOnScreen(location11);

        int destinationXE = location11[0];

        int destinationYE = location11[1];

        int[] location12 = new int[2];

        activity.userImageTwo.getLocationOnScreen(location12);

        activity.cardHeight = location12[0];

        activity.cardScaleY = location12[1];

        int[] location13 = new int[2];

        activity.computerUserImageOne.getLocationOnScreen(location13);

        activity.centerX = location13[0];

        activity.offsetY = location13[1];


        int[] location14 = new int[2];

        activity.computerUserImageTwo.getLocationOnScreen(location14);

        activity.centerY = location14[0];

        activity.cardOffsetX = location14[1];

        int[] location15 = new int[2];

        activity.bottomScoreView.getLocationOnScreen(location15);

        // The user and computer score views supply userTargetX/Y and computerTargetX/Y.
        activity.userTargetX = location15[0];

        activity.userTargetY = location15[1];


        int[] location16 = new int[2];

        activity.computerScoreText.getLocationOnScreen(location16);

        activity.computerTargetX = location16[0];

        activity.computerTargetY = location16[1];


        int[] location17 = new int[2];

        activity.hideCardOne.getLocationOnScreen(location17);

        // The four hidden-card positions are the spin end points used below: hideCardOne goes to
        // cardWidth2 and hideCardOneY, hideCardTwo to hideCardTwoX and deltaX, hideCardThree to
        // spareScale and hideCardThreeY, and hideCardFour to cardAlpha and hideCardFourY.
        activity.cardWidth2 = location17[0];

        activity.hideCardOneY = location17[1];


        int[] location18 = new int[2];

        activity.hideCardTwo.getLocationOnScreen(location18);

        activity.hideCardTwoX = location18[0];

        activity.deltaX = location18[1];

        int[] location19 = new int[2];

        activity.hideCardThree.getLocationOnScreen(location19);

        activity.spareScale = location19[0];

        activity.hideCardThreeY = location19[1];


        int[] location20 = new int[2];

        activity.hideCardFour.getLocationOnScreen(location20);

        activity.cardAlpha = location20[0];

        activity.hideCardFourY = location20[1];

        // A Handler made with no arguments binds to the calling thread's Looper, so run must be
        // called on a thread that has one, such as the main thread; the block then runs on that
        // same thread 6000 ms later.
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {

                    // The loading text is removed and the four cards are made visible before any
                    // animator starts, so the cards are seen moving from the start point.
                    activity.loadingMessageText.setVisibility(View.GONE);

                    activity.overlayView.setVisibility(View.VISIBLE);

                    activity.tossCardTwo.setVisibility(View.VISIBLE);

                    activity.tossCardThree.setVisibility(View.VISIBLE);

                    activity.cardTopBack.setVisibility(View.VISIBLE);

                    // Each card gets one ObjectAnimator on the x property and one on y, both 1000
                    // ms long and started together, so it slides straight to its target. The x
                    // target is the measured screen x minus activity.bottomMargin, while y uses
                    // the measured screen y as it is: with overlayX 400 and bottomMargin 20, the
                    // card ends at x 380.
                    ObjectAnimator kingAnimator = ObjectAnimator.ofFloat(activity.overlayView, "x", activity.startX , activity.overlayX - activity.bottomMargin );

                    kingAnimator.setDuration(1000);

                    kingAnimator.start();

                    // Kept on the activity, replacing whatever animator that field held before.
                    activity.kingAnimator = kingAnimator;

                    ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(activity.overlayView, "y", activity.startY, activity.overlayY );

                    leadAnimator.setDuration(1000);

                    leadAnimator.start();

                    activity.leadAnimator = leadAnimator;

                    // Only the y animator gets a listener; x and y share start and duration, so
                    // its end marks arrival. It is attached after start, so it can miss
                    // onAnimationStart, which is empty here, but it still receives onAnimationEnd.
                    leadAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            // On arrival the card back is replaced by the face resource at
                            // diamondCardImages index firstSlot; an index outside the list fails
                            // at this point.
                            activity.overlayView.setBackgroundResource(activity.diamondCardImages.get(activity.firstSlot));

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                    ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(activity.tossCardTwo, "x", activity.startX , activity.tossCardTwoX - activity.bottomMargin );

                    moveAnimator.setDuration(1000);

                    moveAnimator.start();

                    activity.moveAnimator = moveAnimator;

                    ObjectAnimator nextAnimator = ObjectAnimator.ofFloat(activity.tossCardTwo, "y", activity.startY, activity.sideOffsetX );

                    nextAnimator.setDuration(1000);

                    nextAnimator.start();

                    activity.nextAnimator = nextAnimator;

                    nextAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            // The second card shows the face at secondSlot, the third at thirdSlot
                            // and the fourth at fourthSlot, each set when its own y animator ends.
                            activity.tossCardTwo.setBackgroundResource(activity.diamondCardImages.get(activity.secondSlot));


                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                    ObjectAnimator outAnimator = ObjectAnimator.ofFloat(activity.tossCardThree, "x", activity.startX , activity.tossCardThreeX - activity.bottomMargin );

                    outAnimator.setDuration(1000);

                    outAnimator.start();
                    activity.outAnimator=outAnimator;

                    ObjectAnimator pileAnimator = ObjectAnimator.ofFloat(activity.tossCardThree, "y", activity.startY, activity.tossCardThreeY );

                    pileAnimator.setDuration(1000);

                    pileAnimator.start();
                    activity.pileAnimator = pileAnimator;

                    pileAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            activity.tossCardThree.setBackgroundResource(activity.diamondCardImages.get(activity.thirdSlot));

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                    // All four cards are started in this one callback, so they share the same 1000
                    // ms timeline and land together.
                    ObjectAnimator queenAnimator = ObjectAnimator.ofFloat(activity.cardTopBack, "x", activity.startX , activity.anchorX - activity.bottomMargin );

                    queenAnimator.setDuration(1000);

                    queenAnimator.start();
                    activity.queenAnimator = queenAnimator;

                    ObjectAnimator resultAnimator = ObjectAnimator.ofFloat(activity.cardTopBack, "y", activity.startY, activity.anchorYPos );

                    resultAnimator.setDuration(1000);

                    resultAnimator.start();
                    activity.resultAnimator = resultAnimator;

                    // The fourth card's arrival drives the rest: the optional sound and the choice
                    // of which card is animated next.
                    resultAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            activity.cardTopBack.setBackgroundResource(activity.diamondCardImages.get(activity.fourthSlot));


                            // The stars sound needs both GameUtils.isSoundOn and
                            // activity.soundEnabled; the player is kept in activity.starsPlayer,
                            // and StarsCompletionListener releases it when playback ends.
                            if (GameUtils.isSoundOn(activity.getApplicationContext())) {
                                if (activity.soundEnabled) {

                                    activity.starsPlayer = MediaPlayer.create(activity, R.raw.stars);
                                    activity.starsPlayer.start();
                                    activity.starsPlayer.setOnCompletionListener(new StarsCompletionListener(activity));
                                }

                            }
                            // These are four separate ifs, not an else-if chain. maxRandomSlot is
                            // compared with firstPick, group2Id, centerPoolId and fourthPick; each
                            // match copies the id into currentPool, animates that card and sets
                            // the spin points. With no match, nothing is animated and the spin
                            // fields keep their earlier values; if two ids were equal, the later
                            // branch would overwrite the earlier one's fields. For example,
                            // maxRandomSlot equal to centerPoolId picks tossCardThree, with spin
                            // end spareScale, hideCardThreeY.
                            if (activity.maxRandomSlot == activity.firstPick) {

                                activity.currentPool = activity.firstPick;

                                // startCardAnimation is called before the spin fields below are
                                // written, so anything it reads from them during this call is the
                                // values they held before.
                                activity.startCardAnimation(activity.overlayView);

                                // dealtCard changes only when gameMode is 1; in any other mode it
                                // keeps its earlier value.
                                if (activity.gameMode == 1) {
                                    activity.dealtCard = activity.hideCardOne;
                                }

                                // The spin starts at the deck point and ends at the matching
                                // hidden-card slot measured above.
                                activity.spinStartX= activity.startX;
                                activity.spinStartY= activity.startY;

                                activity.spinEndX = activity.cardWidth2;
                                activity.spinEndY = activity.hideCardOneY;

                            }
                            if (activity.maxRandomSlot == activity.group2Id) {

                                activity.currentPool = activity.group2Id;

                                activity.startCardAnimation(activity.tossCardTwo);

                                if (activity.gameMode == 1) {
                                    activity.dealtCard = activity.hideCardTwo;
                                }

                                activity.spinStartX= activity.startX;
                                activity.spinStartY= activity.startY;

                                activity.spinEndX = activity.hideCardTwoX;
                                // For the second card the end y is deltaX, which holds
                                // hideCardTwo's screen y.
                                activity.spinEndY = activity.deltaX;
                            }
                            if (activity.maxRandomSlot == activity.centerPoolId) {

                                activity.currentPool = activity.centerPoolId;

                                activity.startCardAnimation(activity.tossCardThree);

                                if (activity.gameMode == 1) {
                                    activity.dealtCard = activity.hideCardThree;
                                }

                                activity.spinStartX= activity.startX;
                                activity.spinStartY= activity.startY;

                                // spareScale holds hideCardThree's screen x.
                                activity.spinEndX = activity.spareScale;
                                activity.spinEndY = activity.hideCardThreeY;
                            }
                            if (activity.maxRandomSlot == activity.fourthPick) {

                                activity.currentPool = activity.fourthPick;

                                activity.startCardAnimation(activity.cardTopBack);

                                if (activity.gameMode == 1) {
                                    activity.dealtCard = activity.hideCardFour;
                                }

                                activity.spinStartX= activity.startX;
                                activity.spinStartY= activity.startY;

                                // cardAlpha holds hideCardFour's screen x.
                                activity.spinEndX = activity.cardAlpha;
                                activity.spinEndY = activity.hideCardFourY;

                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                }
        }, 6000);

    }
}
