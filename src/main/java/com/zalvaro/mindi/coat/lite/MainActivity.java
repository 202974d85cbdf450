package com.zalvaro.mindi.coat.lite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.common.GameUtils;
import app.menu.handlers.AnimationChainListener;
import app.menu.handlers.BackHomeClickListener;
import app.menu.handlers.CardDealRunnable;
import app.menu.handlers.CardPlayRunnable;
import app.menu.handlers.CompletionReleaser;
import app.menu.handlers.DealCountdown1s;
import app.menu.handlers.DealCountdown2s;
import app.menu.handlers.DealCountdownRunnable;
import app.menu.handlers.DealStartingText;
import app.menu.handlers.DialogDismissClickListener;
import app.menu.handlers.GameOverBackAction;
import app.menu.handlers.HideViewsAnimationListener;
import app.menu.handlers.IntroAnimationListener;
import app.menu.handlers.LayoutPositionTask;
import app.menu.handlers.LogoSlideInListener;
import app.menu.handlers.MediaReleaseListener;
import app.menu.handlers.PlayAgainClickListener;
import app.menu.handlers.ScaleRevealTask;
import app.menu.handlers.SoundCompletionReleaser;
import app.menu.handlers.ZoomInAnimationListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The game screen. Four seats play in turn: the player (firstPick, deckOrder), the seat after him
 * (centerPoolId, centerPoolCards, played by playRound), the partner opposite (group2Id,
 * computerHand, played by CardDealRunnable) and the seat before him (fourthPick,
 * fourthHandIndices, played by CardPlayRunnable). Each seat id is also its number in that order,
 * so phase, the seat that leads the trick, is compared with them directly.
 *
 * A card value is suit * 13 + rank: suits 0 diamond, 1 club, 2 heart, 3 spade (dominantSuit holds
 * them counted from 1), ranks 0 for the two up to 12 for the ace. -1 marks a card played.
 */
public class MainActivity extends Activity {

    /** The interstitial shown when the player leaves a finished game; null until one loads. */
    public static InterstitialAd interstitialAd;

    // The card faces in value order, and the rank that counts for the result.
    public static final int[] CARD_FACES = {
            R.drawable.card_d_2, R.drawable.card_d_3, R.drawable.card_d_4, R.drawable.card_d_5, R.drawable.card_d_6,
            R.drawable.card_d_7, R.drawable.card_d_8, R.drawable.card_d_9, R.drawable.card_d_10, R.drawable.card_d_j,
            R.drawable.card_d_q, R.drawable.card_d_k, R.drawable.card_d_a,
            R.drawable.card_c_2, R.drawable.card_c_3, R.drawable.card_c_4, R.drawable.card_c_5, R.drawable.card_c_6,
            R.drawable.card_c_7, R.drawable.card_c_8, R.drawable.card_c_9, R.drawable.card_c_10, R.drawable.card_c_j,
            R.drawable.card_c_q, R.drawable.card_c_k, R.drawable.card_c_a,
            R.drawable.card_h_2, R.drawable.card_h_3, R.drawable.card_h_4, R.drawable.card_h_5, R.drawable.card_h_6,
            R.drawable.card_h_7, R.drawable.card_h_8, R.drawable.card_h_9, R.drawable.card_h_10, R.drawable.card_h_j,
            R.drawable.card_h_q, R.drawable.card_h_k, R.drawable.card_h_a,
            R.drawable.card_s_2, R.drawable.card_s_3, R.drawable.card_s_4, R.drawable.card_s_5, R.drawable.card_s_6,
            R.drawable.card_s_7, R.drawable.card_s_8, R.drawable.card_s_9, R.drawable.card_s_10, R.drawable.card_s_j,
            R.drawable.card_s_q, R.drawable.card_s_k, R.drawable.card_s_a};
    /**
     * Index of the ten within a suit, because rank 0 is the two. The ten of spades is 3 * 13 + 8 =
     * 47.
     */
    public static final int TEN = 8;

    // The player's hand, the table and the four seats (the layout's ids are these names).
    public ImageView card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13;
    public ImageView cardBottom, cardImageView, cardTop, computerTwoCenterCard, computerOneCenterCard;
    public ImageView overlayView, tossCardTwo, tossCardThree, cardTopBack, movingCard, currentCard;
    public ImageView hideCardOne, hideCardTwo, hideCardThree, hideCardFour;
    public ImageView userImageTwo, computerUserImageOne, computerUserImageTwo, dummyMovedUserOneView;
    public ImageView group1Shadow, group3Shadow, computerOneShadow, computerTwoShadow;
    public ImageView group1Card, group3Card, computerOneCircleZoom, computerTwoCircleZoom;
    public ImageView computerHandA, computerHandB, computerHandC, computerHandD, handDealtA, handDealtB;
    public ImageView computerOneImage, computerTwoImage;
    public ImageView diamondHukamImage, clubHukamImage, heartHukamImage, spadesHukamImage;
    public View cardLayout, computerPanelB, computerPanelC, computerPanelD, computerOneCircle;
    public View hukamLayout, diamondHukamCenterImage;
    public TextView loadingMessageText, bottomScoreView, computerScoreText;
    public ImageView[] cards;
    public View.OnClickListener[] cardListeners;

    // Turn pulses (A player, C/D partner, E/F seat before the player, G/H seat after him) and the
    // toss winner's blink.
    public Animation dealAnimA, dealAnimB, dealAnimC, dealAnimD, dealAnimE, dealAnimF, dealAnimG, dealAnimH;
    public Animation cardAnimation;
    public ObjectAnimator kingAnimator, leadAnimator, moveAnimator, nextAnimator, outAnimator, pileAnimator,
            queenAnimator, resultAnimator, zoomAnimator, aceAnimator, yieldAnimator, bidAnimator, cutAnimator;
    public AnimatorSet cardAnimatorSet;
    public MediaPlayer starsPlayer;

    // Each seat's hand of card values, and its faces slot for slot.
    public ArrayList<Integer> deckOrder = new ArrayList<>(), centerPoolCards = new ArrayList<>(),
            computerHand = new ArrayList<>(), fourthHandIndices = new ArrayList<>();
    public ArrayList<Integer> bgResources = new ArrayList<>(), secondHandCards = new ArrayList<>(),
            cardImageIds = new ArrayList<>(), handCards = new ArrayList<>();
    /** The thirteen diamonds, the faces of the toss cards. */
    public ArrayList<Integer> diamondCardImages = new ArrayList<>();
    /** Seat id to the card it played in the current trick. */
    public HashMap<Integer, Integer> cardCounts = new HashMap<>();

    // Seats, numbered in the order of play.
    public int firstPick = 1, centerPoolId = 2, group2Id = 3, fourthPick = 4;
    public int userOneName = 1, userTwoName = 3, computerOneName = 4;
    /** 1 Hide (the set-aside card makes trump), 2 Katte (the first card that cannot follow suit). */
    public int gameMode;
    /** "NewGame" from the menu, "OldGame" on a replay; either starts a fresh deal. */
    public String games;
    public int phase, currentPool, maxRandomSlot, firstSlot, secondSlot, thirdSlot, fourthSlot;
    /** Trump: 0 none yet, 1 diamond, 2 club, 3 heart, 4 spades. */
    public int dominantSuit;
    public int cardsFlipped, animationCount, firstCardValue, lastSelected, selectedIndex;
    public ImageView dealtCard, deckImage, previousCard;
    /** hukumRequired: Katte, until the card that names trump has been played. */
    public boolean suitEmpty, fourthHandSuitEmpty, hukumRequired, soundEnabled, playerTurn;
    public String gameOverReason = "null";
    /** Tricks and tens taken by the player's team [0] and the other team [1]. */
    public int[] tricksWon = new int[2], tensWon = new int[2];
    public int tricksPlayed;

    // Tap counter of each hand card, card1 to card13.
    public int cardsLeft, slot1Taps, slotTwoClicks, slotThreeClicks, slotFourClicks, card6TapCount, card7TapCount,
            slot7Clicks, slot8Clicks, slot9Clicks, slotTenClicks, slotElevenClicks, clickCount;

    // Screen positions, read once laid out (LayoutPositionTask, IntroAnimationListener).
    public float card1ScreenX, card1ScreenY, card2ScreenX, card2ScreenY, card3ScreenX, card3ScreenY, card4ScreenX,
            card4ScreenY, card5ScreenX, card5ScreenY, card6ScreenX, card6ScreenY, card7ScreenX, card7ScreenY,
            card8ScreenX, card8ScreenY, card9ScreenX, card9ScreenY, card10ScreenX, card10ScreenY, card11ScreenX,
            card11ScreenY, card12ScreenX, card12ScreenY, card13ScreenX, card13ScreenY;
    public float startX, startY, spinStartX, spinStartY, spinEndX, spinEndY;
    public float overlayX, overlayY, tossCardTwoX, sideOffsetX, tossCardThreeX, tossCardThreeY, anchorX, anchorYPos;
    public float cardScale, cardHeightScale, baseX, baseY, cardHeight, cardScaleY, centerX, offsetY, centerY,
            cardOffsetX;
    public float userTargetX, userTargetY, computerTargetX, computerTargetY;
    public float cardWidth2, hideCardOneY, hideCardTwoX, deltaX, spareScale, hideCardThreeY, cardAlpha, hideCardFourY;
    public float scaleY, winnerY;
    // Offsets of the played cards from the deck, in pixels like the hand listeners' 60.
    public float bottomMargin = 0, leftMargin = 0, topMargin = 60, cardInset = 5, cardSizeA = 0, cardSizeB = 60;

    public Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The application context is kept, not the activity, so it outlives this screen.
        GameUtils.appContext = getApplicationContext();
        // A missing extra means Hide (1).
        gameMode = getIntent().getIntExtra("gameType", 1);
        games = getIntent().getStringExtra("games");
        soundEnabled = true;
        // In Katte there is no trump until a player cannot follow suit.
        hukumRequired = gameMode != 1;

        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        card4 = findViewById(R.id.card4);
        card5 = findViewById(R.id.card5);
        card6 = findViewById(R.id.card6);
        card7 = findViewById(R.id.card7);
        card8 = findViewById(R.id.card8);
        card9 = findViewById(R.id.card9);
        card10 = findViewById(R.id.card10);
        card11 = findViewById(R.id.card11);
        card12 = findViewById(R.id.card12);
        card13 = findViewById(R.id.card13);
        cardBottom = findViewById(R.id.cardBottom);
        cardImageView = findViewById(R.id.cardImageView);
        cardTop = findViewById(R.id.cardTop);
        computerTwoCenterCard = findViewById(R.id.computerTwoCenterCard);
        computerOneCenterCard = findViewById(R.id.computerOneCenterCard);
        overlayView = findViewById(R.id.overlayView);
        tossCardTwo = findViewById(R.id.tossCardTwo);
        tossCardThree = findViewById(R.id.tossCardThree);
        cardTopBack = findViewById(R.id.cardTopBack);
        movingCard = findViewById(R.id.movingCard);
        currentCard = findViewById(R.id.currentCard);
        hideCardOne = findViewById(R.id.hideCardOne);
        hideCardTwo = findViewById(R.id.hideCardTwo);
        hideCardThree = findViewById(R.id.hideCardThree);
        hideCardFour = findViewById(R.id.hideCardFour);
        userImageTwo = findViewById(R.id.userImageTwo);
        computerUserImageOne = findViewById(R.id.computerUserImageOne);
        computerUserImageTwo = findViewById(R.id.computerUserImageTwo);
        dummyMovedUserOneView = findViewById(R.id.dummyMovedUserOneView);
        group1Shadow = findViewById(R.id.group1Shadow);
        group3Shadow = findViewById(R.id.group3Shadow);
        computerOneShadow = findViewById(R.id.computerOneShadow);
        computerTwoShadow = findViewById(R.id.computerTwoShadow);
        group1Card = findViewById(R.id.group1Card);
        group3Card = findViewById(R.id.group3Card);
        computerOneCircleZoom = findViewById(R.id.computerOneCircleZoom);
        computerTwoCircleZoom = findViewById(R.id.computerTwoCircleZoom);
        computerHandA = findViewById(R.id.computerHandA);
        computerHandB = findViewById(R.id.computerHandB);
        computerHandC = findViewById(R.id.computerHandC);
        computerHandD = findViewById(R.id.computerHandD);
        handDealtA = findViewById(R.id.handDealtA);
        handDealtB = findViewById(R.id.handDealtB);
        computerOneImage = findViewById(R.id.computerOneImage);
        computerTwoImage = findViewById(R.id.computerTwoImage);
        diamondHukamImage = findViewById(R.id.diamondHukamImage);
        clubHukamImage = findViewById(R.id.clubHukamImage);
        heartHukamImage = findViewById(R.id.heartHukamImage);
        spadesHukamImage = findViewById(R.id.spadesHukamImage);
        cardLayout = findViewById(R.id.cardLayout);
        computerPanelB = findViewById(R.id.computerPanelB);
        computerPanelC = findViewById(R.id.computerPanelC);
        computerPanelD = findViewById(R.id.computerPanelD);
        computerOneCircle = findViewById(R.id.computerOneCircle);
        hukamLayout = findViewById(R.id.hukamLayout);
        diamondHukamCenterImage = findViewById(R.id.diamondHukamCenterImage);
        loadingMessageText = findViewById(R.id.loadingMessageText);
        bottomScoreView = findViewById(R.id.bottomScoreView);
        computerScoreText = findViewById(R.id.computerScoreText);
        // The order matches deckOrder and bgResources, so index i of each is the same card slot.
        cards = new ImageView[]{card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13};

        // Shuffle the pack and deal thirteen to each seat, each hand sorted by suit and rank.
        ArrayList<Integer> pack = new ArrayList<>();
        for (int i = 0; i < 52; i++) {
            pack.add(i);
        }
        // One shuffle of all 52 values gives four disjoint hands of 13.
        Collections.shuffle(pack, random);
        deal(pack.subList(0, 13), deckOrder, bgResources);
        deal(pack.subList(13, 26), centerPoolCards, secondHandCards);
        deal(pack.subList(26, 39), computerHand, cardImageIds);
        deal(pack.subList(39, 52), fourthHandIndices, handCards);

        // The hand listeners: in Katte the player's card goes through selectCard, where a card
        // that cannot follow suit makes trump. None sets a card aside by hand (slide path).
        boolean select = gameMode != 1;
        cardListeners = new View.OnClickListener[]{
                new Slot0ClickListener(this, select, false), new Slot1ClickListener(this, select, false),
                new SlotTwoClickListener(this, select, false), new SlotThreeClickListener(this, select, false),
                new SlotFourClickListener(this, select, false), new FirstSlotClickListener(this, select, false),
                new SecondSlotClickListener(this, select, false), new Slot7ClickListener(this, select, false),
                new Slot8ClickListener(this, select, false), new Slot9ClickListener(this, select, false),
                new SlotTenClickListener(this, select, false), new SlotElevenClickListener(this, select, false),
                new ToggleClickListener(this, select, false)};
        // Every card stays off until flipCards shows the hand and refreshHand enables the legal
        // cards.
        disableImageSlots();

        dealAnimA = AnimationUtils.loadAnimation(this, R.anim.deal_pulse);
        dealAnimB = AnimationUtils.loadAnimation(this, R.anim.deal_pulse);
        dealAnimC = AnimationUtils.loadAnimation(this, R.anim.deal_pulse);
        dealAnimD = AnimationUtils.loadAnimation(this, R.anim.deal_pulse);
        dealAnimE = AnimationUtils.loadAnimation(this, R.anim.deal_pulse);
        dealAnimF = AnimationUtils.loadAnimation(this, R.anim.deal_pulse);
        dealAnimG = AnimationUtils.loadAnimation(this, R.anim.deal_pulse);
        dealAnimH = AnimationUtils.loadAnimation(this, R.anim.deal_pulse);
        cardAnimation = AnimationUtils.loadAnimation(this, R.anim.card_animation);
        cardAnimation.setAnimationListener(new AnimationChainListener(this));

        // The toss: four different diamonds, the highest starts the game.
        ArrayList<Integer> toss = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            diamondCardImages.add(CARD_FACES[i]);
            toss.add(i);
        }
        // The values are a permutation of 0 to 12, so the four toss cards never tie.
        Collections.shuffle(toss, random);
        firstSlot = toss.get(0);
        secondSlot = toss.get(1);
        thirdSlot = toss.get(2);
        fourthSlot = toss.get(3);
        int highest = Collections.max(toss.subList(0, 4));
        if (highest == firstSlot) {
            maxRandomSlot = firstPick;
        } else if (highest == secondSlot) {
            maxRandomSlot = group2Id;
        } else if (highest == thirdSlot) {
            maxRandomSlot = centerPoolId;
        } else {
            maxRandomSlot = fourthPick;
        }

        // The players come in one after another while the deal counts down.
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.user_loading_zoom_in);
        zoomIn.setAnimationListener(new ZoomInAnimationListener(this));
        computerUserImageTwo.setAnimation(zoomIn);
        computerUserImageTwo.startAnimation(zoomIn);
        Handler handler = new Handler();
        // The countdown steps are one second apart, from 2.5 s to 5.5 s.
        handler.postDelayed(new DealCountdownRunnable(this), 2500);
        handler.postDelayed(new DealCountdown2s(this), 3500);
        handler.postDelayed(new DealCountdown1s(this), 4500);
        handler.postDelayed(new DealStartingText(this), 5500);
        // Runs after the first layout, so the positions it reads are real; the toss follows 6 s
        // later.
        movingCard.post(new LayoutPositionTask(this));

        // Loading starts with the game, so an ad can be ready when the player leaves at the end.
        loadInterstitialAd();
    }

    /** Fills a hand with the given cards, sorted, and its face list slot for slot. */
    public void deal(List<Integer> dealt, ArrayList<Integer> hand, ArrayList<Integer> faces) {
        // hand and faces must start empty. addAll appends, so a second call would mix two hands.
        hand.addAll(dealt);
        Collections.sort(hand);
        // After sorting, faces.get(i) is the face of hand.get(i), for every slot.
        for (int value : hand) {
            faces.add(CARD_FACES[value]);
        }
    }

    public static int suitOf(int value) {
        // Counted from 1 to match dominantSuit. Example: 40 / 13 + 1 = 4, spade; 40 % 13 = 1, the
        // three.
        return value / 13 + 1;
    }

    public static int rankOf(int value) {
        return value % 13;
    }

    /** 0 for the player and his partner, 1 for the other two seats. */
    public int teamOf(int seat) {
        // Seats 1 and 3 are partners. Seats 2 and 4 are the other team.
        return seat == firstPick || seat == group2Id ? 0 : 1;
    }

    /** The card that leads the current trick, or -1 before the leader has played. */
    public int ledCard() {
        // cardCounts is keyed by seat, and phase is the leading seat, so the leader's entry is the
        // led card.
        Integer led = cardCounts.get(phase);
        return led == null ? -1 : led;
    }

    /** Orders the cards of a trick: trumps above the led suit, the other suits never win. */
    public int strength(int value, int led) {
        // dominantSuit 0 matches no suit, so before trump is named no card counts as trump.
        if (suitOf(value) == dominantSuit) {
            return 100 + rankOf(value);
        }
        // Example, hearts led with no trump: the heart king (37) scores 11, a club ace scores -1
        // and never wins.
        return suitOf(value) == suitOf(led) ? rankOf(value) : -1;
    }

    /** The seat whose card wins the trick so far. */
    public int trickWinner() {
        int led = ledCard();
        // This must only be called after the leader has played. best starts at its card, and a
        // missing entry would fail to unbox.
        int best = phase;
        for (int seat = 1; seat <= 4; seat++) {
            Integer card = cardCounts.get(seat);
            // The comparison is strict. Off-suit cards all score -1 and cannot displace the
            // leader, whose card is at least 0.
            if (card != null && strength(card, led) > strength(cardCounts.get(best), led)) {
                best = seat;
            }
        }
        return best;
    }

    /** True when a card has been led and the hand has none of its suit. */
    public boolean isSuitEmpty(ArrayList<Integer> hand) {
        int led = ledCard();
        // No card led yet: any hand can "follow".
        if (led < 0) {
            return false;
        }
        for (int value : hand) {
            // The value >= 0 check is required. -1 / 13 + 1 is 1 in Java, so without it a played
            // slot would count as a diamond.
            if (value >= 0 && suitOf(value) == suitOf(led)) {
                return false;
            }
        }
        return true;
    }

    /** The cards of the hand that may be played: the led suit if the hand has it, else any. */
    public ArrayList<Integer> legalCards(ArrayList<Integer> hand) {
        boolean follow = !isSuitEmpty(hand);
        int led = ledCard();
        ArrayList<Integer> legal = new ArrayList<>();
        for (int value : hand) {
            // Played slots (-1) are never legal. A hand with no cards left gives an empty list.
            if (value >= 0 && (led < 0 || !follow || suitOf(value) == suitOf(led))) {
                legal.add(value);
            }
        }
        return legal;
    }

    /**
     * A computer seat's card, as a value from its hand. Leading, its highest card outside trump.
     * Following, a ten when the partner wins the trick (unless it names trump now), else the
     * cheapest card that wins, else its lowest card, keeping tens back.
     */
    public int pickCardIndex(ArrayList<Integer> hand, boolean suitEmpty, int seat) {
        ArrayList<Integer> legal = legalCards(hand);
        int led = ledCard();
        int pick = -1;
        // Leading: the highest rank outside trump. Among equal ranks the lower suit is kept,
        // because the comparison is strict.
        if (led < 0) {
            for (int value : legal) {
                if (suitOf(value) != dominantSuit && (pick < 0 || rankOf(value) > rankOf(pick))) {
                    pick = value;
                }
            }
            // A hand of only trumps leads its cheapest card. lowestCard needs at least one legal
            // card.
            return pick >= 0 ? pick : lowestCard(legal);
        }
        int winner = trickWinner();
        // Katte: the seat that has just named trump plays it, its cheapest trump winning here.
        boolean naming = hukumRequired && dominantSuit != 0;
        if (naming) {
            hukumRequired = false;
        }
        // The seat has not played yet, so a winner on its own team is the partner.
        if (teamOf(winner) == teamOf(seat) && !naming) {
            for (int value : legal) {
                // A ten that does not overtake the partner goes onto his trick. An off-suit ten
                // scores -1, so it always qualifies.
                if (rankOf(value) == TEN && strength(value, led) < strength(cardCounts.get(winner), led)) {
                    return value;
                }
            }
            return lowestCard(legal);
        }
        int best = strength(cardCounts.get(winner), led);
        for (int value : legal) {
            // Keeps the card with the lowest strength that still beats the current winner.
            if (strength(value, led) > best && (pick < 0 || strength(value, led) < strength(pick, led))) {
                pick = value;
            }
        }
        return pick >= 0 ? pick : lowestCard(legal);
    }

    /** The lowest card outside trump, a ten only when nothing else is left. */
    public int lowestCard(ArrayList<Integer> legal) {
        // legal must not be empty.
        int pick = legal.get(0);
        for (int value : legal) {
            if (cost(value) < cost(pick)) {
                pick = value;
            }
        }
        return pick;
    }

    private int cost(int value) {
        // Examples of cost: a plain two is 0, a plain ace 12, a plain ten 50, a trump two 100, a
        // trump ten 150.
        return (suitOf(value) == dominantSuit ? 100 : 0) + (rankOf(value) == TEN ? 50 : rankOf(value));
    }

    /**
     * The seat after the player plays its card onto computerOneCenterCard; then the partner
     * follows, or the trick ends if this was its fourth card. value is the player's slot, already
     * -1 by now (his card is in cardCounts), and the computer seat always picks its own card.
     */
    public void playRound(int value, boolean replay) {
        // Trump must be revealed or named before pickCardIndex, so the pick already sees it.
        boolean empty = isSuitEmpty(centerPoolCards);
        if (empty) {
            if (gameMode == 1) {
                // In Hide, flipCard does nothing once trump is known. The card put aside is
                // identified by firstCardValue (its slot) and lastSelected (its value).
                flipCard(dealtCard, firstCardValue, lastSelected, currentPool);
            } else {
                chooseDominantSuit(centerPoolCards, computerOneCenterCard);
            }
        }
        final int pick = pickCardIndex(centerPoolCards, empty, centerPoolId);
        // Card values are unique, so indexOf finds the one slot. secondHandCards holds that slot's
        // face.
        final int slot = centerPoolCards.indexOf(pick);
        // The card is recorded before the animation, so trickWinner and the following seats
        // already see it.
        cardCounts.put(centerPoolId, pick);
        computerOneCenterCard.setVisibility(View.VISIBLE);
        computerOneCenterCard.bringToFront();
        computerOneCenterCard.setImageResource(secondHandCards.get(slot));
        cardAnimatorSet = new AnimatorSet();
        cardAnimatorSet.play(ObjectAnimator.ofFloat(computerOneCenterCard, "rotation", 0f, 90f))
                .with(ObjectAnimator.ofFloat(computerOneCenterCard, "x", centerY, startX - topMargin))
                .with(ObjectAnimator.ofFloat(computerOneCenterCard, "y", cardOffsetX, startY));
        cardAnimatorSet.setDuration(500);
        // A trick in which this seat could not follow waits 2 s before ending instead of 1.
        final boolean longWait = empty;
        cardAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The slot is marked played only once the card has reached the table.
                centerPoolCards.set(slot, -1);
                // Counts the cards of the current trick. At 4 the trick ends and the counter goes
                // back to 0.
                cardsFlipped++;
                if (cardsFlipped == 4) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            cardsFlipped = 0;
                            animateRoundEnd();
                        }
                    }, longWait ? 2000 : 1000);
                } else {
                    // The partner (seat 3) plays after this seat.
                    new Handler().postDelayed(new CardDealRunnable(MainActivity.this, false, -1), 1000);
                }
            }
        });
        cardAnimatorSet.start();
        // The preference is read on every play, so a change in the settings applies at once.
        if (GameUtils.isSoundOn(getApplicationContext())) {
            playCardSound(this);
        }
    }

    /**
     * Four cards are down: the best card takes the trick for its team, with the tens in it, and
     * its seat leads the next trick. After the thirteenth the game is over.
     */
    public void animateRoundEnd() {
        // The winner must be read before cardCounts is cleared.
        final int winner = trickWinner();
        int team = teamOf(winner);
        tricksWon[team]++;
        // cardCounts holds only the four cards of this trick, so each ten is counted once.
        for (int value : cardCounts.values()) {
            if (rankOf(value) == TEN) {
                tensWon[team]++;
            }
        }
        // An empty map makes ledCard return -1 until the next leader plays.
        cardCounts.clear();
        // The trick's winner leads the next trick.
        phase = winner;
        tricksPlayed++;
        cardImageView.setImageDrawable(null);
        cardBottom.setVisibility(View.INVISIBLE);
        cardTop.setVisibility(View.INVISIBLE);
        computerTwoCenterCard.setVisibility(View.INVISIBLE);
        computerOneCenterCard.setVisibility(View.INVISIBLE);
        bottomScoreView.setText("Us: " + tricksWon[0] + " tricks, " + tensWon[0] + " tens");
        computerScoreText.setText("Them: " + tricksWon[1] + " tricks, " + tensWon[1] + " tens");
        if (tricksPlayed == 13) {
            showGameOver();
            // The game ends here, so no further trick is led.
            return;
        }
        // The normal pause before the next lead. A reveal on the last trick waits 2.5 s instead.
        int wait = 500;
        // A Hide trump still face down at the last trick: its owner has no other card left, so
        // he cannot follow and it is turned up, back into his hand before anyone plays.
        if (gameMode == 1 && dominantSuit == 0 && tricksPlayed == 12) {
            flipCard(dealtCard, firstCardValue, lastSelected, currentPool);
            wait = 2500;
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                leadFrom(winner);
            }
        }, wait);
    }

    /** Starts a trick from the given seat. */
    public void leadFrom(int seat) {
        // Seat ids follow the order of play: 1 player, 2 after him, 3 partner, 4 before him.
        if (seat == firstPick) {
            refreshHand(-1, false, false);
        } else if (seat == centerPoolId) {
            playRound(-1, false);
        } else if (seat == group2Id) {
            new CardDealRunnable(this, false, -1).run();
        } else {
            new CardPlayRunnable(this, false, -1).run();
        }
    }

    /** Six seconds after the hand is shown, the seat that won the toss leads the first trick. */
    public void onSeatTurn(int pool) {
        // The player's cards are already enabled by flipCards.
        if (pool != firstPick) {
            leadFrom(pool);
        }
    }

    /**
     * Called when the hand is shown: the toss winner leads the first trick. In Hide a computer
     * seat that won the toss sets one of its cards aside face down on its hidden-card spot.
     */
    public void showGroup(int pool) {
        // phase marks the leader of the first trick.
        phase = pool;
        if (gameMode == 1 && pool != firstPick) {
            ArrayList<Integer> hand = pool == centerPoolId ? centerPoolCards : pool == group2Id ? computerHand : fourthHandIndices;
            // firstCardValue holds the slot and lastSelected the value of the card put aside.
            // flipCard takes them in that order.
            firstCardValue = random.nextInt(hand.size());
            lastSelected = hand.get(firstCardValue);
            // A -1 slot is neither legal nor counted for suit until the card is turned up.
            hand.set(firstCardValue, -1);
            dealtCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the player's cards face up and lets him play. slotNumber counts from 1 and names the
     * card set aside face down (Hide), which leaves the hand until the trump is revealed; 0 sets
     * none aside.
     */
    public void flipCards(int slotNumber) {
        if (slotNumber > 0) {
            // Example: slotNumber 3 clears deckOrder index 2, and cards[2] keeps its back.
            deckOrder.set(slotNumber - 1, -1);
        }
        for (int i = 0; i < cards.length; i++) {
            // With slotNumber 0 the test never matches, so every card is turned up.
            if (i != slotNumber - 1) {
                cards[i].setImageResource(bgResources.get(i));
            }
        }
        refreshHand(-1, false, false);
    }

    /**
     * The player's turn: only the cards the rules allow can be played. value and slide come from
     * CardPlayRunnable and are not needed; a player who cannot follow suit (hukumNeeded) may play
     * any card, which the suit check already allows.
     */
    public void refreshHand(int value, boolean slide, boolean hukumNeeded) {
        playerTurn = true;
        ArrayList<Integer> legal = legalCards(deckOrder);
        for (int i = 0; i < cards.length; i++) {
            // Played slots hold -1, which legal never contains, so they stay off.
            setCardEnabled(i, legal.contains(deckOrder.get(i)));
        }
    }

    public void setCardEnabled(int slot, boolean enabled) {
        cards[slot].setEnabled(enabled);
        // The listener is removed too, so a disabled card cannot be played by a tap.
        cards[slot].setOnClickListener(enabled ? cardListeners[slot] : null);
        cards[slot].setAlpha(enabled ? 1f : 0.6f);
    }

    /** The player plays this card: no other can be played until his next turn. */
    public void disableCardsExcept(ImageView card) {
        playerTurn = false;
        for (int i = 0; i < cards.length; i++) {
            // Passing null turns every card off.
            if (cards[i] != card) {
                setCardEnabled(i, false);
            }
        }
    }

    public void disableImageSlots() {
        disableCardsExcept(null);
    }

    /** Katte: the first card played by a player who cannot follow suit makes its suit trump. */
    public void selectCard(int value) {
        int led = ledCard();
        // Trump is named only once: in Katte, before any trump, after a card was led, and by an
        // off-suit card.
        if (gameMode != 1 && dominantSuit == 0 && led >= 0 && suitOf(value) != suitOf(led)) {
            dominantSuit = suitOf(value);
            hukumRequired = false;
            // Cards in the first three slots show on cardImageView, the rest on cardBottom.
            ImageView played = deckOrder.indexOf(value) < 3 ? cardImageView : cardBottom;
            // After the card has reached the table and shows its face.
            new Handler().postDelayed(new ScaleRevealTask(this, played), 600);
        }
    }

    /** Katte: a computer seat that cannot follow suit makes its longest suit trump and plays it. */
    public void chooseDominantSuit(ArrayList<Integer> hand, ImageView seatView) {
        if (dominantSuit != 0) {
            return;
        }
        // Indexed by suit from 1 to 4. Index 0 stays unused.
        int[] count = new int[5];
        for (int value : hand) {
            if (value >= 0) {
                count[suitOf(value)]++;
            }
        }
        int suit = 1;
        for (int s = 2; s <= 4; s++) {
            // The comparison is strict, so a tie keeps the lower suit. Clubs 4 and spades 4 gives
            // clubs. A hand with no cards gives diamonds.
            if (count[s] > count[suit]) {
                suit = s;
            }
        }
        dominantSuit = suit;
        new Handler().postDelayed(new ScaleRevealTask(this, seatView), 800);
    }

    /**
     * Hide: the first time a player cannot follow suit, the card set aside is turned up and its
     * suit is trump; ZoomInEndListener and ZoomEndListener show it and put it back into its
     * owner's hand at index.
     */
    public void flipCard(ImageView view, int index, int value, int pool) {
        // Only the first reveal counts. Later calls do nothing.
        if (dominantSuit != 0) {
            return;
        }
        dominantSuit = suitOf(value);
        // The player's card put aside is shown on hideCardOne, a computer seat's card on the view
        // passed in.
        ImageView shown = pool == firstPick ? hideCardOne : view;
        // The scale goes 1 to 0 and back to 1 in 400 ms, which looks like a flip.
        ObjectAnimator flip = ObjectAnimator.ofFloat(shown, "scaleX", 1f, 0f, 1f);
        flip.setDuration(400);
        flip.addListener(new ZoomInEndListener(this, pool, view, index, value));
        flip.start();
    }

    /** The player's trump card comes back into his hand. */
    public void startSpin(ImageView card) {
        // firstCardValue is the slot of the card put aside, so its face is taken from bgResources.
        card.setImageResource(bgResources.get(firstCardValue));
        card.setVisibility(View.VISIBLE);
        ObjectAnimator spin = ObjectAnimator.ofFloat(card, "rotation", 0f, 360f);
        spin.setDuration(500);
        spin.start();
        // refreshHand enables from deckOrder. The card returned is playable only once its slot
        // holds its value again.
        if (playerTurn) {
            refreshHand(-1, false, false);
        }
    }

    /** Drops a raised card and clears every tap count, so the next tap on any card lifts it. */
    public void resetSlots() {
        // Clears every slot's tap counter, not only the raised card's.
        cardsLeft = slot1Taps = slotTwoClicks = slotThreeClicks = slotFourClicks = card6TapCount = card7TapCount = 0;
        slot7Clicks = slot8Clicks = slot9Clicks = slotTenClicks = slotElevenClicks = clickCount = 0;
        if (previousCard != null) {
            previousCard.setTranslationY(0);
            previousCard = null;
        }
    }

    /** Moves a card to the given point and back. */
    public void slideAndReturn(ImageView card, float fromX, float fromY, float toX, float toY) {
        // Three keyframes over 1 s: the card reaches the target halfway and is back at the start
        // at the end.
        ObjectAnimator x = ObjectAnimator.ofFloat(card, "x", fromX, toX, fromX);
        x.setDuration(1000);
        x.start();
        ObjectAnimator y = ObjectAnimator.ofFloat(card, "y", fromY, toY, fromY);
        y.setDuration(1000);
        y.start();
    }

    /** Called when the player's card 4 or 5 leads; the table has no play buttons to turn on. */
    public void playButtonsOn() {
    }

    /** The toss winner's card blinks, then the toss cards go and the deal begins. */
    public void startCardAnimation(View tossCard) {
        // The blink copy is placed over the winning toss card, so the card seems to blink where it
        // lies.
        currentCard.setX(tossCard.getX());
        currentCard.setY(tossCard.getY());
        currentCard.setVisibility(View.VISIBLE);
        currentCard.bringToFront();
        currentCard.setAnimation(cardAnimation);
        currentCard.startAnimation(cardAnimation);
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom_in_hukam);
        zoom.setAnimationListener(new HideViewsAnimationListener(this));
        tossCard.startAnimation(zoom);
    }

    /** One deal round: a card from the deck to the player, then on to the others. */
    public void moveCardToTarget() {
        // The toss is over: the winner's blink stops chaining.
        cardAnimation.setAnimationListener(null);
        currentCard.clearAnimation();
        // A card flight takes 100 ms. LogoSlideInListener continues the deal when the y animation
        // ends.
        ObjectAnimator x = ObjectAnimator.ofFloat(movingCard, "x", startX, cardScale);
        x.setDuration(100);
        x.start();
        ObjectAnimator y = ObjectAnimator.ofFloat(movingCard, "y", startY, cardHeightScale);
        y.setDuration(100);
        y.addListener(new LogoSlideInListener(this));
        y.start();
    }

    /** After the deal the hand slides up into view. */
    public void animateSlideOut() {
        // cardBottom's position is saved in scaleY and winnerY before the hand moves.
        scaleY = cardBottom.getX();
        winnerY = cardBottom.getY();
        // The hand starts one layout height down and slides up to its own place.
        ObjectAnimator slide = ObjectAnimator.ofFloat(cardLayout, "translationY", cardLayout.getHeight(), 0f);
        slide.setDuration(500);
        slide.addListener(new IntroAnimationListener(this));
        slide.start();
    }

    /** After the thirteenth trick: the result, the totals for the statistics and the dialog. */
    public void showGameOver() {
        gameOverReason = "game_over";
        // Three or four tens win; at two tens each, seven or more tricks.
        boolean won = tensWon[0] >= 3 || (tensWon[0] == 2 && tricksWon[0] >= 7);
        SharedPreferences preferences = getSharedPreferences("myPreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Missing counters start at 0.
        editor.putInt("totalGamePlayed", preferences.getInt("totalGamePlayed", 0) + 1);
        String total = won ? "totalGameWon" : "totalGameLoss";
        editor.putInt(total, preferences.getInt(total, 0) + 1);
        // All four tens is a coat: taken by the player's team, or given to the other.
        if (tensWon[0] == 4) {
            editor.putInt("totalCotTaken", preferences.getInt("totalCotTaken", 0) + 1);
        } else if (tensWon[1] == 4) {
            editor.putInt("totalCotGiven", preferences.getInt("totalCotGiven", 0) + 1);
        }
        // apply writes the counters in the background and does not wait.
        editor.apply();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.game_over_dialog);
        // The dialog cannot be cancelled, so the game is left only through its two buttons.
        dialog.setCancelable(false);
        TextView result = dialog.findViewById(R.id.txtResult);
        result.setText((won ? "You won" : "You lost") + (tensWon[0] == 4 || tensWon[1] == 4 ? " by a coat" : "")
                + "\nTens " + tensWon[0] + " : " + tensWon[1] + ", tricks " + tricksWon[0] + " : " + tricksWon[1]);
        dialog.findViewById(R.id.btnPlayAgain).setOnClickListener(new PlayAgainClickListener(this, dialog));
        dialog.findViewById(R.id.btnBackHome).setOnClickListener(new BackHomeClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the screen. Only the dialog's BackHome
        // button leaves it.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.back_dialog);
        dialog.findViewById(R.id.btnBackHome).setOnClickListener(new BackHomeClickListener(this, dialog));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    public static void playCardSound(MainActivity activity) {
        // A new player is created for every card played.
        MediaPlayer player = MediaPlayer.create(activity, R.raw.card);
        player.setOnCompletionListener(new CompletionReleaser(activity));
        player.start();
    }

    public static void playPlayerInSound(MainActivity activity) {
        MediaPlayer player = MediaPlayer.create(activity, R.raw.player_in);
        player.setOnCompletionListener(new MediaReleaseListener(activity));
        player.start();
    }

    public void playChipsSound() {
        MediaPlayer player = MediaPlayer.create(this, R.raw.chips);
        player.setOnCompletionListener(new SoundCompletionReleaser(this));
        player.start();
    }

    public final void loadInterstitialAd() {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ads_id), new AdRequest(new AdRequest.Builder()), new InterstitialLoadCallback(this));
    }

    /**
     * Receives interstitial load results for the game screen; a loaded ad, once closed, goes on
     * through GameOverBackAction.
     */
    public static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final MainActivity activity;

        public InterstitialLoadCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd loadedAd) {
            // The ad is kept in a static field, so it outlives this callback.
            interstitialAd = loadedAd;
            interstitialAd.setFullScreenContentCallback(new GameOverBackAction(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Loads again after every failure, so interstitialAd stays null only while loads keep
            // failing.
            activity.loadInterstitialAd();
        }
    }
}
