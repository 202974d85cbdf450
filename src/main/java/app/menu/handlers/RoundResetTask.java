/*
 * Clears the shared cardsFlipped counter and then calls animateRoundEnd; TurnEndListener posts it
 * after a round's fourth play.
 */
package app.menu.handlers;

public class RoundResetTask implements Runnable {
    public final TurnEndListener turnEnd;

    public RoundResetTask(TurnEndListener turnEnd) {
        this.turnEnd = turnEnd;
    }

    @Override
    public void run() {
        turnEnd.cardDeal.activity.cardsFlipped = 0;
        turnEnd.cardDeal.activity.animateRoundEnd();
    }
}
