/*
 * Carries out the action that was waiting behind an interstitial ad after the ad is closed. If the
 * activity's gameOverReason is game_over, it finishes the activity. Otherwise
 * GameUtils.pendingAction selects the action: PlayAgain relaunches the same activity marked
 * OldGame, and BackHome finishes it. State is read from the activity and from static GameUtils
 * fields. Every path then clears the used ad and loads a new one.
 */
package app.menu.handlers;

import android.app.ActivityOptions;
import android.content.Intent;
import android.media.MediaPlayer;

import app.common.GameUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zalvaro.mindi.coat.lite.MainActivity;
import com.zalvaro.mindi.coat.lite.R;

/**
 * Ad lifecycle callback; the real work happens in onAdDismissedFullScreenContent(), when the ad
 * is closed.
 */
public class GameOverBackAction extends FullScreenContentCallback
{ 
    /**
     * The load callback that created this handler; its activity field gives access to the game
     * screen.
     */
    public final MainActivity.InterstitialLoadCallback owner;
    public GameOverBackAction(MainActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onAdShowedFullScreenContent() {
    }
    @Override
    public void onAdImpression() {
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
    @Override
    public void onAdClicked() {
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // gameOverReason is checked before pendingAction. After finishing, it is set to the string
        // "null", so a later dismissal is not treated as game over again.
        if(owner.activity.gameOverReason.equalsIgnoreCase("game_over") && owner.activity.gameOverReason == "game_over"){
            owner.activity.finish();
            owner.activity.gameOverReason = "null";
        }else if(GameUtils.pendingAction.equalsIgnoreCase("PlayAgain")){
            // Sound only decides whether the drag sound plays; both branches restart the game in
            // the same way.
            if(GameUtils.isSoundOn(GameUtils.appContext)){
                GameUtils.mediaPlayer = MediaPlayer.create(GameUtils.appContext,R.raw.drag);
                GameUtils.mediaPlayer.start();
                GameUtils.mediaPlayer.setOnCompletionListener(MediaPlayer::release);

                // Restarting means finishing this screen and starting it again with its own
                // intent, with games set to OldGame and fade animations.
                owner.activity.finish();
                Intent i=owner.activity.getIntent();
                i.putExtra("games","OldGame");
                ActivityOptions opt = ActivityOptions.makeCustomAnimation(owner.activity, R.anim.fade_in, R.anim.fade_out);
                owner.activity.startActivity(i,opt.toBundle());

            }else{
                owner.activity.finish();
                Intent i=owner.activity.getIntent();
                i.putExtra("games","OldGame");
                ActivityOptions opt = ActivityOptions.makeCustomAnimation(owner.activity, R.anim.fade_in, R.anim.fade_out);
                owner.activity.startActivity(i,opt.toBundle());
            }

        }else if(GameUtils.pendingAction.equalsIgnoreCase("BackHome")){
            // BackHome only finishes the activity, which returns to whatever screen is underneath.
            owner.activity.finish();
        }
        // This runs after every branch, including when nothing matches, so an interstitial that
        // was shown once is never reused.
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
    }
}
