/*
 * Finishes a card reveal when the zoom animation started by ZoomInEndListener ends. The parent
 * listener supplies slot, index, value, view and owner; slot chooses which of four owner lists
 * receives value at index, and the card view and its matching hidden-card overlay are then set
 * GONE. Each branch also shows hukamLayout with the suit image chosen by dominantSuit. Only the
 * branch where slot equals firstPick goes on to call startSpin for the card.
 */
package com.zalvaro.mindi.coat.lite;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ZoomEndListener implements Animation.AnimationListener
    {
    /**
     * Holds every input the callback reads; this class stores nothing of its own.
     */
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
        // Slots are tested in the same order as in ZoomInEndListener; a slot equal to none of
        // firstPick, group2Id, centerPoolId or fourthPick leaves all state unchanged.
        if (parent.slot == parent.owner.firstPick)  // Human hand card.
        {
            // Writes value into deckOrder at index before the card view is hidden.
            parent.owner.deckOrder.set(parent.index, parent.value);

            parent.view.setVisibility(View.GONE);
            ImageView v = parent.view;

            float setX = 0;
            float setY = 0;
            boolean matched = true;

            // Compares the view by identity against the thirteen hand card views; matched stays
            // true only when it is one of them, e.g. card5 takes setX and setY from card5ScreenX
            // and card5ScreenY.
            if      (v == parent.owner.card1 ) { setX = parent.owner.card1ScreenX ;  setY = parent.owner.card1ScreenY;  }
            else if (v == parent.owner.card2 ) { setX = parent.owner.card2ScreenX ;  setY = parent.owner.card2ScreenY;  }
            else if (v == parent.owner.card3 ) { setX = parent.owner.card3ScreenX ;  setY = parent.owner.card3ScreenY;  }
            else if (v == parent.owner.card4 ) { setX = parent.owner.card4ScreenX ;  setY = parent.owner.card4ScreenY;  }
            else if (v == parent.owner.card5 ) { setX = parent.owner.card5ScreenX ;  setY = parent.owner.card5ScreenY;  }
            else if (v == parent.owner.card6 ) { setX = parent.owner.card6ScreenX ;  setY = parent.owner.card6ScreenY;  }
            else if (v == parent.owner.card7 ) { setX = parent.owner.card7ScreenX ;  setY = parent.owner.card7ScreenY;  }
            else if (v == parent.owner.card8 ) { setX = parent.owner.card8ScreenX ;  setY = parent.owner.card8ScreenY;  }
            else if (v == parent.owner.card9 ) { setX = parent.owner.card9ScreenX ;  setY = parent.owner.card9ScreenY;  }
            else if (v == parent.owner.card10) { setX = parent.owner.card10ScreenX;  setY = parent.owner.card10ScreenY; }
            else if (v == parent.owner.card11) { setX = parent.owner.card11ScreenX;  setY = parent.owner.card11ScreenY; }
            else if (v == parent.owner.card12) { setX = parent.owner.card12ScreenX;  setY = parent.owner.card12ScreenY; }
            else if (v == parent.owner.card13) { setX = parent.owner.card13ScreenX;  setY = parent.owner.card13ScreenY; }
            else                               { matched = false; }

            // startSpin receives the view only when it is one of the thirteen hand cards; any
            // other view is just hidden.
            if (matched)
            {
                parent.owner.startSpin(v);
            }

            // dominantSuit 1 to 4 selects the diamond, club, heart or spades image; any other
            // value leaves hukamLayout and the suit images as they were.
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

            // In this branch hideCardOne is removed only after the suit image is shown; the other
            // branches remove their overlay first.
            parent.owner.hideCardOne.setVisibility(View.GONE);
        }

        else if (parent.slot == parent.owner.group2Id)
        {
            // For group2Id the value goes into computerHand; the view and hideCardTwo are both set
            // GONE, and the same four-way suit display follows.
            parent.owner.computerHand.set(parent.index, parent.value);

            parent.view.setVisibility(View.GONE);

            parent.owner.hideCardTwo.setVisibility(View.GONE);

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
            // Same steps as the group2Id branch, writing centerPoolCards and removing
            // hideCardThree.
            parent.owner.centerPoolCards.set(parent.index, parent.value);
            parent.view.setVisibility(View.GONE);

            parent.owner.hideCardThree.setVisibility(View.GONE);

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
            // Same steps again, writing fourthHandIndices and removing hideCardFour.
            parent.owner.fourthHandIndices.set(parent.index, parent.value);
            parent.view.setVisibility(View.GONE);

            parent.owner.hideCardFour.setVisibility(View.GONE);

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
