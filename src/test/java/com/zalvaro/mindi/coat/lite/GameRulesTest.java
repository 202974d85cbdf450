package com.zalvaro.mindi.coat.lite;

import static com.zalvaro.mindi.coat.lite.GameTest.pass;
import static com.zalvaro.mindi.coat.lite.GameTest.play;
import static com.zalvaro.mindi.coat.lite.GameTest.playable;
import static com.zalvaro.mindi.coat.lite.GameTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The rules of the menu's info dialog, through the game screen's own methods and listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class GameRulesTest extends Phone {
    // Card values: suit * 13 + rank, rank 0 the two ... 8 the ten ... 12 the ace.
    static final int D = 0, C = 13, H = 26, S = 39;
    static final int TEN = 8, KING = 11, ACE = 12;

    /** Replaces a hand (and its faces) by the given cards, -1 filling the rest. */
    static void hand(ArrayList<Integer> hand, ArrayList<Integer> faces, int... cards) {
        // An empty slot (-1) cannot index CARD_FACES, so its face is taken from card 0; this keeps
        // the hand and its faces 13 long and aligned index for index.
        hand.clear();
        faces.clear();
        for (int i = 0; i < 13; i++) {
            hand.add(i < cards.length ? cards[i] : -1);
            faces.add(MainActivity.CARD_FACES[i < cards.length ? cards[i] : 0]);
        }
    }

    /** Shows the hand as the intro does after the deal. */
    static MainActivity shown(MainActivity game) {
        for (View card : game.cards) card.setVisibility(View.VISIBLE);
        return game;
    }

    /** Puts the cards of a trick on the table, seats 1 to 4, led by the given seat. */
    static void trick(MainActivity game, int leader, int... cards) {
        // The seat that led the trick is held in game.phase.
        game.phase = leader;
        game.cardCounts.clear();
        for (int seat = 1; seat <= cards.length; seat++) {
            // A negative card leaves its seat off the table. For example, trick(game, 4, -1, -1,
            // -1, H + KING) shows only seat 4's king.
            if (cards[seat - 1] >= 0) game.cardCounts.put(seat, cards[seat - 1]);
        }
    }

    @Test
    public void thePlayerMustFollowSuitAndOnlyHisLegalCardsPlay() {
        MainActivity game = shown(start(1));
        hand(game.deckOrder, game.bgResources, D + 2, H + 3, C + 4, H + ACE, S + 5);
        trick(game, 4, -1, -1, -1, H + KING);
        game.refreshHand(-1, false, false);
        List<View> legal = playable(game);
        // Hearts were led, so only card2 (H + 3) and card4 (H + ACE) follow suit.
        assertEquals(List.of(game.card2, game.card4), legal);
        // A tap on a card of another suit plays nothing.
        play(game.card1);
        assertFalse(game.cardCounts.containsKey(game.userOneName));
        play(game.card4);
        assertEquals(H + ACE, (int) game.cardCounts.get(game.userOneName));

        // Without the led suit any card may be played; leading, any card too.
        hand(game.deckOrder, game.bgResources, D + 2, C + 4, S + 5);
        trick(game, 4, -1, -1, -1, H + KING);
        game.refreshHand(-1, false, false);
        assertEquals(3, playable(game).size());
        // No cards on the table: the player leads.
        trick(game, 1);
        game.refreshHand(-1, false, false);
        assertEquals(3, playable(game).size());
    }

    @Test
    public void computerSeatsPlayLegalCardsAndTheTrickGoesToTrumpElseTheHighestOfTheLedSuit() {
        MainActivity game = start(2);
        ArrayList<Integer> seat4 = new ArrayList<>(List.of(D + ACE, H + 2, S + KING));
        trick(game, 1, H + 5);
        // Hearts were led and H + 2 is seat 4's only heart.
        assertEquals(H + 2, game.pickCardIndex(seat4, false, 4));
        trick(game, 1, C + 5);
        // Seat 4 holds no club, so any card of its hand is legal.
        assertTrue(seat4.contains(game.pickCardIndex(seat4, true, 4)));

        // No trump: the king of the led hearts beats the off-suit ace; the ten goes with the trick,
        // and the player, who won it, leads the next.
        trick(game, 2, H + KING, H + 5, S + ACE, H + TEN);
        game.animateRoundEnd();
        assertEquals(1, game.phase);
        assertEquals(1, game.tricksWon[0]);
        assertEquals(1, game.tensWon[0]);
        // The next trick starts only after time passes.
        pass(1000);
        assertTrue(game.playerTurn);
        // Spades trump: the lowest spade beats the led ace, the higher of two spades wins.
        game.dominantSuit = 4;
        trick(game, 1, H + ACE, S + 2, H + KING, D + 3);
        // Seat 2's S + 2 is the only trump on the table.
        assertEquals(2, game.trickWinner());
        trick(game, 1, H + ACE, S + 2, H + KING, S + 3);
        game.animateRoundEnd();
        // Seat 4's S + 3 beats seat 2's S + 2; seats 2 and 4 count in index 1.
        assertEquals(4, game.phase);
        assertEquals(1, game.tricksWon[1]);
        // Seat 4 leads the next trick at once, alone on the table.
        pass(1000);
        assertEquals(List.of(4), new ArrayList<>(game.cardCounts.keySet()));
        assertTrue(game.fourthHandIndices.contains(game.cardCounts.get(4)));
    }

    @Test
    public void trumpIsSetAsEachModeSays() {
        // Hide: the card set aside is turned up when a seat first cannot follow, and goes back.
        MainActivity game = start(1);
        game.currentPool = 4;
        // Seat 4 won the toss, and hideCardFour shows the card it set aside.
        game.dealtCard = game.hideCardFour;
        game.showGroup(4);
        // While the card is aside, its slot in seat 4's hand reads -1.
        int aside = game.lastSelected, slot = game.firstCardValue;
        assertEquals(-1, (int) game.fourthHandIndices.get(slot));
        // Adding 13 and 26 always changes the suit. For example, if the card aside is 5
        // (diamonds), the led card is 18 (clubs) and seat 2 holds 31 and 44: no club.
        int led = (aside + 13) % 52;
        hand(game.centerPoolCards, game.secondHandCards, (led + 13) % 52, (led + 26) % 52);
        trick(game, 1, led);
        game.playRound(-1, false);
        assertEquals(MainActivity.suitOf(aside), game.dominantSuit);
        // The turned-up card returns to its slot only once the animation has run.
        pass(2500);
        assertEquals(aside, (int) game.fourthHandIndices.get(slot));
        assertEquals(View.VISIBLE, game.hukamLayout.getVisibility());
        assertEquals(View.GONE, game.hideCardFour.getVisibility());
        View[] suits = {game.diamondHukamImage, game.clubHukamImage, game.heartHukamImage, game.spadesHukamImage};
        assertEquals(View.VISIBLE, suits[game.dominantSuit - 1].getVisibility());

        // Katte: the first card played by a computer seat that cannot follow names the trump ...
        game = start(2);
        hand(game.centerPoolCards, game.secondHandCards, C + 2, C + 3, S + 4);
        trick(game, 1, H + 5);
        game.playRound(-1, false);
        assertEquals(MainActivity.suitOf(game.cardCounts.get(2)), game.dominantSuit);
        // 2 is clubs.
        assertEquals(2, game.dominantSuit);
        pass(2500);
        assertEquals(View.VISIBLE, game.clubHukamImage.getVisibility());
        // ... even while its partner wins the trick: it plays the trump it names, not a ten.
        game = start(2);
        hand(game.centerPoolCards, game.secondHandCards, D + 2, D + 3, S + TEN);
        // Seat 1's king leads the clubs, and seat 2 has no club to follow with.
        trick(game, 4, C + 4, -1, -1, C + KING);
        game.playRound(-1, false);
        assertEquals(1, game.dominantSuit);
        assertEquals(D + 2, (int) game.cardCounts.get(2));

        // ... or by the player, whose card's suit is trump; a later card off suit changes nothing.
        game = shown(start(2));
        hand(game.deckOrder, game.bgResources, D + 2, S + 4, S + 9);
        trick(game, 4, -1, -1, -1, H + 5);
        game.refreshHand(-1, true, true);
        play(game.card2);
        assertEquals(4, game.dominantSuit);
        trick(game, 4, -1, -1, -1, C + 5);
        game.refreshHand(-1, false, true);
        // card1 is D + 2, played off suit to the clubs.
        play(game.card1);
        assertEquals(4, game.dominantSuit);
    }

    @Test
    public void resultGoesByTensThenTricksAndAllFourTensAreACoat() {
        MainActivity game = start(1);
        // The totals add up over the cases, so each one is checked against a running sum.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // tens us : them, tricks us : them, won, coat taken, coat given
        int[][] cases = {{3, 1, 5, 8, 1, 0, 0}, {1, 3, 9, 4, 0, 0, 0}, {2, 2, 7, 6, 1, 0, 0},
                {2, 2, 6, 7, 0, 0, 0}, {4, 0, 6, 7, 1, 1, 0}, {0, 4, 12, 1, 0, 0, 1}};
        int won = 0, taken = 0, given = 0;
        for (int[] c : cases) {
            game.tensWon = new int[]{c[0], c[1]};
            game.tricksWon = new int[]{c[2], c[3]};
            game.showGameOver();
            won += c[4];
            taken += c[5];
            given += c[6];
            String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtResult)).getText().toString();
            assertTrue(text, text.startsWith(c[4] == 1 ? "You won" : "You lost"));
            assertEquals(won, prefs.getInt("totalGameWon", 0));
            assertEquals(taken, prefs.getInt("totalCotTaken", 0));
            assertEquals(given, prefs.getInt("totalCotGiven", 0));
        }
        assertEquals(cases.length, prefs.getInt("totalGamePlayed", 0));
        assertEquals(cases.length - won, prefs.getInt("totalGameLoss", 0));
    }
}
