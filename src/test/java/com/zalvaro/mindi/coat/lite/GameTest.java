/*
 * Drives the game activity under Robolectric with the choreographer paused, so frames, animators
 * and posted messages move only when pass() advances the main looper's clock in 16 ms steps.
 * start() opens the game with the extras the menu sends, and playable() and play() stand in for a
 * person tapping cards. face() reads which drawable resource a card image was built from. The
 * tests check the deal, toss, first turn, whole games, the saved totals, the result dialogs, back
 * press and the interstitial path. GameRulesTest reuses these static helpers through static
 * imports.
 */
package com.zalvaro.mindi.coat.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.common.GameUtils;

/** The game screen as the menu opens it: countdown, toss, deal, play to the end, result and dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class GameTest extends Phone {

    /** Lets the phone's time pass frame by frame, so animators and view animations run on time. */
    static void pass(long millis) {
        // Time goes in whole 16 ms steps, so the total can overshoot by up to 15 ms: pass(300)
        // runs 19 steps, t = 0 to 288, which is 304 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Opens the game with the extras the menu sends; frames follow the clock. */
    static MainActivity start(int gameType) {
        // While the choreographer is paused, frame callbacks wait for the looper clock instead of
        // firing at once, which keeps the countdown, deal and card animations on the times the
        // assertions expect.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("gameType", gameType).putExtra("games", "NewGame");
        // setup() takes the activity through create, start and resume to visible, so its views are
        // laid out and the countdown is already scheduled when it returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * A card counts as playable only if it is shown, enabled and has a click listener, which is
     * how the game marks the cards the player may tap on his turn.
     */
    static List<View> playable(MainActivity game) {
        List<View> cards = new ArrayList<>();
        for (ImageView card : game.cards) {
            if (card.isShown() && card.isEnabled() && card.hasOnClickListeners()) cards.add(card);
        }
        return cards;
    }

    /** Two taps: the first lifts the card, the second plays it. */
    static void play(View card) {
        card.performClick();
        // The 300 ms pause lets the lift finish before the second tap, which plays the card.
        pass(300);
        card.performClick();
        pass(300);
    }

    static int face(ImageView view) {
        // Gives the resource id the drawable was created from, so a card view can be compared with
        // an entry of a face list such as bgResources.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachModeCountsDownTossesDealsAndReachesTheFirstTurn() {
        // Mode 1 is Hide and mode 2 is Katte, and each gets a fresh activity.
        for (int mode = 1; mode <= 2; mode++) {
            MainActivity game = start(mode);
            assertEquals(mode, game.gameMode);
            // The two lists pair up by seat: hands.get(s).get(i) is a card value and
            // faces.get(s).get(i) must be CARD_FACES of that value.
            List<ArrayList<Integer>> hands = List.of(game.deckOrder, game.centerPoolCards, game.computerHand, game.fourthHandIndices);
            List<ArrayList<Integer>> faces = List.of(game.bgResources, game.secondHandCards, game.cardImageIds, game.handCards);
            HashSet<Integer> pack = new HashSet<>();
            for (int seat = 0; seat < 4; seat++) {
                assertEquals(13, hands.get(seat).size());
                pack.addAll(hands.get(seat));
                for (int i = 0; i < 13; i++) {
                    assertEquals(MainActivity.CARD_FACES[hands.get(seat).get(i)], (int) faces.get(seat).get(i));
                }
            }
            // Four hands of 13 that give 52 distinct values show a full pack with no card dealt
            // twice; this is checked before any time passes.
            assertEquals(52, pack.size());

            // Three seconds into the countdown the message reads three seconds left, and the
            // seats' pictures are already shown.
            pass(3000);
            assertEquals("Deal starts in 3s", game.loadingMessageText.getText().toString());
            assertEquals(View.VISIBLE, game.computerUserImageOne.getVisibility());
            pass(5000);
            // The toss: four diamonds, the highest names the seat that leads.
            assertEquals(View.GONE, game.loadingMessageText.getVisibility());
            int[] toss = {game.firstSlot, game.secondSlot, game.thirdSlot, game.fourthSlot};
            int[] seats = {game.firstPick, game.group2Id, game.centerPoolId, game.fourthPick};
            int best = 0;
            // Only a strictly higher toss card replaces the best, so on a tie the earlier seat in
            // this order is the one expected.
            for (int i = 1; i < 4; i++) if (toss[i] > toss[best]) best = i;
            assertEquals(seats[best], game.maxRandomSlot);
            assertEquals(game.maxRandomSlot, game.currentPool);

            pass(6000);
            // Dealt: the hand is face up; in Hide the toss winner has one card set aside face down.
            assertEquals(game.currentPool, game.phase);
            int setAside = 0;
            // Counts the hands holding -1, the empty slot of the card set aside: exactly one in
            // Hide and none in Katte.
            for (ArrayList<Integer> hand : hands) setAside += hand.contains(-1) ? 1 : 0;
            assertEquals(mode == 1 ? 1 : 0, setAside);
            for (int i = 0; i < 13; i++) {
                // The set-aside slot is skipped, as it holds no card to show.
                if (game.deckOrder.get(i) >= 0) {
                    assertEquals(View.VISIBLE, game.cards[i].getVisibility());
                    assertEquals((int) game.bgResources.get(i), face(game.cards[i]));
                }
            }
            // In Hide the face-down card sits at the toss winner's place: hideCardOne when the
            // player won the toss, otherwise the view that dealtCard refers to.
            if (mode == 1) assertEquals(View.VISIBLE, (game.currentPool == game.firstPick ? game.hideCardOne : game.dealtCard).getVisibility());

            // At most 200 waits of 100 ms, 20 s of game time, so a turn that never comes fails the
            // assertion instead of looping forever.
            for (int t = 0; t < 200 && !game.playerTurn; t++) pass(100);
            assertTrue(game.playerTurn);
            assertFalse(playable(game).isEmpty());
        }
    }

    @Test
    public void aPlayedCardStaysOnTheTableWhenTheNextTurnLiftsACard() {
        MainActivity game = start(2);
        for (int t = 0; t < 300 && !game.playerTurn; t++) pass(100);
        View played = playable(game).get(0);
        play(played);
        pass(500);
        // Records where the played card rests on the table, so the next turn's lift can be checked
        // against it with no tolerance.
        float y = played.getY();
        for (int t = 0; t < 300 && !game.playerTurn; t++) pass(100);
        playable(game).get(0).performClick();
        pass(300);
        assertEquals(y, played.getY(), 0f);
    }

    @Test
    public void wholeGamesEndWithTheResultTheTotalsAndTheirDialogs() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        for (int mode = 1; mode <= 2; mode++) {
            MainActivity game = start(mode);
            Dialog over = null;
            // Stops at the first shown dialog that has a play-again button, which marks the
            // game-over dialog.
            for (int t = 0; t < 3000 && over == null; t++) {
                pass(100);
                // Always plays the first playable card, which is a legal one because playable()
                // lists only the cards the game enabled.
                if (game.playerTurn) play(playable(game).get(0));
                Dialog latest = ShadowDialog.getLatestDialog();
                if (latest != null && latest.isShowing() && latest.findViewById(R.id.btnPlayAgain) != null) over = latest;
            }
            assertNotNull(over);
            assertEquals(13, game.tricksPlayed);
            assertEquals(13, game.tricksWon[0] + game.tricksWon[1]);
            assertEquals(4, game.tensWon[0] + game.tensWon[1]);
            assertTrue(game.dominantSuit >= 1 && game.dominantSuit <= 4);
            assertTrue(game.gameOverReason == "game_over");
            // The player's side wins with more than two tens, or with exactly two and more than
            // six tricks: two tens and seven tricks win, two tens and six tricks lose.
            boolean won = game.tensWon[0] > 2 || game.tensWon[0] == 2 && game.tricksWon[0] > 6;
            // The totals build up across both modes in this test, so after mode m exactly m games
            // are counted.
            assertEquals(mode, prefs.getInt("totalGamePlayed", 0));
            assertEquals(mode, prefs.getInt("totalGameWon", 0) + prefs.getInt("totalGameLoss", 0));
            String result = ((TextView) over.findViewById(R.id.txtResult)).getText().toString();
            assertTrue(result, result.startsWith(won ? "You won" : "You lost"));

            if (mode == 1) {
                // Play again: the same game type, dealt anew.
                over.findViewById(R.id.btnPlayAgain).performClick();
                assertTrue(game.isFinishing());
                Intent again = shadowOf(game).getNextStartedActivity();
                assertEquals("OldGame", again.getStringExtra("games"));
                assertEquals(1, again.getIntExtra("gameType", 0));
                // pendingAction is static in GameUtils, so it stays set after the game activity
                // finishes.
                assertEquals("PlayAgain", GameUtils.pendingAction);
            } else {
                over.findViewById(R.id.btnBackHome).performClick();
                assertTrue(game.isFinishing());
                assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
                assertTrue(shadowOf(game).getResultIntent().getBooleanExtra("isAdShow", false));
            }
        }
        // Back in the menu, the statistics show both games.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        pass(200);
        menu.findViewById(R.id.txtStatistics).performClick();
        pass(200);
        TextView played = ShadowDialog.getLatestDialog().findViewById(R.id.txtTotalGamePlayed);
        assertEquals("2", played.getText().toString());
    }

    @Test
    public void backPressAsksAndALoadedAdEndsTheFinishedGameWhenClosed() {
        MainActivity game = start(2);
        // Back opens a confirm dialog; cancel closes it and leaves the game running.
        game.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnCancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(game.isFinishing());

        game.tensWon[0] = 3;
        game.tensWon[1] = 1;
        game.showGameOver();
        Dialog over = ShadowDialog.getLatestDialog();
        // Calling the load callback by hand stores an ad in the static
        // MainActivity.interstitialAd, which the play-again button then shows.
        new MainActivity.InterstitialLoadCallback(game).onAdLoaded(new InterstitialAd());
        over.findViewById(R.id.btnPlayAgain).performClick();
        // The ad is shown instead of the restart; once closed, the finished game is left.
        assertFalse(over.isShowing());
        assertFalse(game.isFinishing());
        // Closing the ad finishes the game, sets gameOverReason to the text "null" and clears the
        // static ad.
        MainActivity.interstitialAd.fullScreenContentCallback.onAdDismissedFullScreenContent();
        assertTrue(game.isFinishing());
        assertEquals("null", game.gameOverReason);
        assertEquals(null, MainActivity.interstitialAd);

        game = start(1);
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBackHome).performClick();
        assertTrue(game.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
    }
}
