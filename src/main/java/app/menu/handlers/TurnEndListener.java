/*
 * Runs when a card played by CardDealRunnable finishes its animation. Unless phase is 4, it posts
 * NextCardTask after 1000 ms. It then increments the shared cardsFlipped counter. On the fourth
 * play it posts RoundResetTask, after 2000 ms if CardDealRunnable set suitEmpty and after 1000 ms
 * if not. On any other play it shows computerOneCircle and computerHandA with the active shadow,
 * and hides or resets the views of the other seats. Last, the played slot in computerHand is set
 * to -1.
 */
package app.menu.handlers;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.zalvaro.mindi.coat.lite.R;

public class TurnEndListener implements Animator.AnimatorListener {
    public final CardDealRunnable cardDeal;
    public final int index;

    @Override
    public void onAnimationStart(Animator animation) {

    }

    public TurnEndListener(CardDealRunnable cardDeal, int index) {
        this.cardDeal = cardDeal;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int[] target = new int[2];
        int i;
        cardDeal.activity.cardTop.getLocationOnScreen(target);
        // The post happens before the counter check, so NextCardTask is queued even on the fourth
        // play unless phase is 4.
        if (cardDeal.activity.phase != 4) {
            new Handler().postDelayed(new NextCardTask(this),1000L);
        }
        cardDeal.activity.cardsFlipped++;
        if (cardDeal.activity.cardsFlipped == 4) {
            if (cardDeal.activity.suitEmpty) {
                i = 2000;
            } else {
                i = 1000;
            }
            new Handler().postDelayed(new RoundResetTask(this), i);
        } else {
            cardDeal.activity.computerOneCircle.setVisibility(View.VISIBLE);
            cardDeal.activity.computerHandA.setVisibility(View.VISIBLE);
            cardDeal.activity.computerOneShadow.setImageResource(R.mipmap.active_user_shadow);
            cardDeal.activity.computerOneCircleZoom.setVisibility(View.VISIBLE);
            cardDeal.activity.computerOneCircleZoom.setAnimation( cardDeal.activity.dealAnimE);
            cardDeal.activity.computerOneCircleZoom.startAnimation( cardDeal.activity.dealAnimE);
            cardDeal.activity.computerPanelC.setVisibility(View.INVISIBLE);
            cardDeal.activity.cardImageView.setVisibility(View.INVISIBLE);
            cardDeal.activity.handDealtA.setVisibility(View.VISIBLE);
            cardDeal.activity.group1Shadow.setImageResource(R.mipmap.user_shadow);
            cardDeal.activity.group1Card.setVisibility(View.INVISIBLE);
            cardDeal.activity.dealAnimA.cancel();
            cardDeal.activity.dealAnimA.reset();
            cardDeal.activity.dealAnimB.cancel();
            cardDeal.activity.dealAnimB.reset();
            cardDeal.activity.computerPanelB.setVisibility(View.INVISIBLE);
            cardDeal.activity.computerHandD.setVisibility(View.INVISIBLE);
            cardDeal.activity.computerTwoImage.setVisibility(View.VISIBLE);
            cardDeal.activity.computerTwoShadow.setImageResource(R.mipmap.user_shadow);
            cardDeal.activity.computerTwoCircleZoom.setVisibility(View.INVISIBLE);
            cardDeal.activity.dealAnimG.cancel();
            cardDeal.activity.dealAnimG.reset();
            cardDeal.activity.dealAnimH.cancel();
            cardDeal.activity.dealAnimH.reset();
            cardDeal.activity.computerPanelD.setVisibility(View.INVISIBLE);
            cardDeal.activity.computerHandB.setVisibility(View.INVISIBLE);
            cardDeal.activity.handDealtB.setVisibility(View.VISIBLE);
            cardDeal.activity.group3Shadow.setImageResource(R.mipmap.user_shadow);
            cardDeal.activity.group3Card.setVisibility(View.INVISIBLE);
            cardDeal.activity.dealAnimC.cancel();
            cardDeal.activity.dealAnimC.reset();
            cardDeal.activity.dealAnimD.cancel();
            cardDeal.activity.dealAnimD.reset();
        }
         // This runs after NextCardTask was posted but before it runs 1000 ms later on the same
         // thread, so that task reads -1 from this slot.
         cardDeal.activity.computerHand.set(index, -1);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
