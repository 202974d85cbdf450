package com.zalvaro.mindi.coat.lite;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import c.b.b.a.a.z.a_2;

/**
 * Second stage after ZoomInEndListener: stores the revealed value in that seat's list, hides the
 * temporary views and shows the trump indicator.
 */
public class ZoomEndListener implements Animation.AnimationListener
    {
    public final ZoomInEndListener parent;

    public ZoomEndListener(ZoomInEndListener parent)
        {
        this.parent = parent;
        }

    @Override
    public void onAnimationStart(Animation animation)
        {
        }

    @Override
    public void onAnimationEnd(Animation animation)
        {
        if (parent.slot == parent.owner.firstPick)  // Human hand card.
        {
            // Writes value into deckOrder at index, replacing what sat there for the human seat.
            parent.owner.deckOrder.set(parent.index, parent.value);

            parent.view.setVisibility(View.GONE);
            ImageView v = parent.view;

            // Stays at 0 unless the view matches one of card1..card13.
            float setX = 0;
            float setY = 0;
            boolean matched = true;

            // The view is matched by reference against each card slot; the resulting coordinates
            // are not passed on, only whether a match was found.
            if      (v == parent.owner.card1 ) { setX = parent.owner.card1X ;  setY = parent.owner.card1Y;  }
            else if (v == parent.owner.card2 ) { setX = parent.owner.card2X ;  setY = parent.owner.card2Y;  }
            else if (v == parent.owner.card3 ) { setX = parent.owner.card3X ;  setY = parent.owner.card3Y;  }
            else if (v == parent.owner.card4 ) { setX = parent.owner.card4X ;  setY = parent.owner.card4Y;  }
            else if (v == parent.owner.card5 ) { setX = parent.owner.card5X ;  setY = parent.owner.card5Y;  }
            else if (v == parent.owner.card6 ) { setX = parent.owner.card6X ;  setY = parent.owner.card6Y;  }
            else if (v == parent.owner.card7 ) { setX = parent.owner.card7X ;  setY = parent.owner.card7Y;  }
            else if (v == parent.owner.card8 ) { setX = parent.owner.card8X ;  setY = parent.owner.card8Y;  }
            else if (v == parent.owner.card9 ) { setX = parent.owner.card9X ;  setY = parent.owner.card9Y;  }
            else if (v == parent.owner.card10) { setX = parent.owner.card10X;  setY = parent.owner.card10Y; }
            else if (v == parent.owner.card11) { setX = parent.owner.card11X;  setY = parent.owner.sideOffsetY; }
            else if (v == parent.owner.card12) { setX = parent.owner.card12X;  setY = parent.owner.card12Y; }
            else if (v == parent.owner.card13) { setX = parent.owner.anchorY;  setY = parent.owner.card13Y; }
            else                               { matched = false; }

            // startSpin is called only when the view is one of the thirteen hand cards.
            if (matched)
            {
                parent.owner.startSpin(v);
            }

            a_2 ad = MainActivity.interstitialAd;

            // dominantSuit 1 to 4 picks one suit image; any other value leaves the trump layout
            // hidden.
            if (parent.owner.dominantSuit == 1)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.diamondHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 2)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.clubHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 3)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.heartHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 4)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.spadesHukamImage.setVisibility(View.VISIBLE);
            }

            // The overlay is hidden only after the trump image is shown, so the seat shows no gap
            // in between.
            parent.owner.hideCardOne.setVisibility(View.GONE);
        }

        else if (parent.slot == parent.owner.group2Id)
        {
            // The same step repeats for each computer seat, each writing into its own list at
            // index.
            parent.owner.computerHand.set(parent.index, parent.value);

            parent.view.setVisibility(View.GONE);

            parent.owner.hideCardTwo.setVisibility(View.GONE);

            a_2 ad = MainActivity.interstitialAd;

            if (parent.owner.dominantSuit == 1)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.diamondHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 2)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.clubHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 3)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.heartHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 4)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.spadesHukamImage.setVisibility(View.VISIBLE);
            }
        }

        else if (parent.slot == parent.owner.centerPoolId)
        {
            parent.owner.centerPoolCards.set(parent.index, parent.value);
            parent.view.setVisibility(View.GONE);

            parent.owner.cardImage.setVisibility(View.GONE);

            a_2 ad = MainActivity.interstitialAd;

            if (parent.owner.dominantSuit == 1)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.diamondHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 2)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.clubHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 3)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.heartHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 4)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.spadesHukamImage.setVisibility(View.VISIBLE);
            }
        }

        else if (parent.slot == parent.owner.fourthPick)
        {
            parent.owner.fourthHandIndices.set(parent.index, parent.value);
            parent.view.setVisibility(View.GONE);

            parent.owner.hideCardFour.setVisibility(View.GONE);

            a_2 ad = MainActivity.interstitialAd;

            if (parent.owner.dominantSuit == 1)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.diamondHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 2)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.clubHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 3)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.heartHukamImage.setVisibility(View.VISIBLE);
            }
            else if (parent.owner.dominantSuit == 4)
            {
                parent.owner.hukamLayout.setVisibility(View.VISIBLE);

                parent.owner.spadesHukamImage.setVisibility(View.VISIBLE);
            }
        }
        }

    @Override
    public void onAnimationRepeat(Animation animation)
        {
        }
    }
