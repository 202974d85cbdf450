/*
 * Runs the game's start screen. It builds the menu views and animates them in, then routes taps to
 * the two games, to dialogs for statistics, rules, settings and more apps, to the privacy page and
 * to store rating. Most taps share adCounter, which lets three counted actions through before
 * later taps show the loaded interstitial instead; InterstitialLoadCallback fills interstitialAd
 * and triggers reloads. The more-apps list is fetched over Retrofit and cached in a private file,
 * with its fetch day kept in preferences, and it is refetched once a day or more has passed. Game
 * launches use request code 1000, and onResume clears the navigating guard after a game tap has
 * set returnAction.
 */
package com.zalvaro.mindi.coat.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import app.menu.handlers.FinishMenuClick;
import app.menu.handlers.DismissDialogOnClick;
import app.menu.handlers.PlaySoundDismissClick;
import app.menu.handlers.PlaySoundCloseClick;
import app.menu.handlers.SoundToggleClick;
import app.menu.handlers.MenuClickListener;
import app.menu.handlers.ReviewRequestListener2;
import app.menu.handlers.DialogFileUtils;
import app.menu.handlers.FeedbackEmailClick;
import app.menu.handlers.ReviewRequestListener;
import app.menu.handlers.DismissDialogClick;
import app.menu.handlers.PlaySoundDismissTap;
import app.menu.handlers.EmptyHolder;
import app.menu.handlers.PreferencesHolder;
import app.menu.handlers.MenuUpdateCallback;
import app.calderix.model.VideoListResponse;
import app.calderix.network.RetrofitHolder;
import app.calderix.network.VideoApi;
import app.common.GameUtils;

import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Fields are public so that the static dialog builders below and InterstitialLoadCallback, which
 * writes interstitialAd and calls loadInterstitialAd, can reach them through the activity
 * instance.
 */
public class MainMenu extends Activity {
    public static final int ZERO = 0;
    public ImageView settingButton, shareButton, infoButton, userButton, achieversButton, moreAppButton, ratingButton, privacyButton, ratingImage;
    public FirebaseAnalytics analytics;
    public ImageView userImage, logoImage;
    public Bundle analyticsParams;
    public TextView hideText, statisticsText, kateText;
    /**
     * One gradient is built in onCreate and shared by the menu labels and every dialog's paints,
     * so it must exist before any dialog opens.
     */
    public Shader goldShader;

    /**
     * Holds only the most recently created player; each sound tap makes a new MediaPlayer that
     * releases itself when playback completes.
     */
    public MediaPlayer player;
    public LinearLayout usersLayout, chipsLayout;
    /**
     * Set by InterstitialLoadCallback once a load succeeds; null means no ad is ready, and taps
     * past the limit then start a new load and carry on without an ad.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * Taps raise this only while it is below 3, so the first three counted taps pass, and from the
     * fourth on a ready ad takes the tap's place.
     */
    public int adCounter = 0;
    /**
     * Double-tap guard for the game labels: set when a game tap is accepted, and cleared either by
     * a delayed launch runnable or by onResume after returning.
     */
    public boolean navigating = false;
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    /**
     * Base URL for the startup Retrofit call; Retrofit rejects a base URL that does not end in a
     * slash.
     */
    public String versionUrl = "https://apps.example/android/version/";

    /**
     * Stays 0 if the package lookup in onCreate fails.
     */
    public int appVersionCode;
    /**
     * Its preferences field stores the day the more-apps list was last fetched; that field may be
     * null, so each read checks it first.
     */
    public PreferencesHolder cacheStore;
    /**
     * Set by the more-apps button before the dialog is built; showOurAppsDialog uses it to pick
     * the back-arrow layout, and fetchOurApps uses it to decide whether to report a missing
     * network.
     */
    public boolean openedFromOurApps;
    public TextView tryMoreAppText;
    /**
     * Assigned only when showOurAppsDialog builds its view, so it is null until then, hence the
     * null checks around it.
     */
    public ProgressBar loadingBar;
    public ArrayList<EmptyHolder.Marker> appItems;
    /**
     * The more-apps dialog last created; fetch callbacks dismiss it on failure.
     */
    public AlertDialog ourAppsDialog;
    public ArrayList<Bitmap> appIcons;
    public ListView appList;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Name of the last menu action tapped, such as hide, katte or statistic.
     */
    public String lastAction;
    public String pendingText = null;
    public boolean isOnline = false;
    /**
     * A game tap sets this to BackToHome; onResume compares it ignoring case before requesting a
     * review and clearing navigating.
     */
    public String returnAction = "";
    public String pendingLink;

    public Gson gson;
    public SimpleDateFormat dateFormat;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below must exist in this layout, or the calls made on it throw
        // NullPointerException.
        setContentView(R.layout.activity_main_menu);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        settingButton = findViewById(R.id.imgSettingButton);
        shareButton = findViewById(R.id.imgShareButton);
        userButton = findViewById(R.id.imgUserButton);
        achieversButton = findViewById(R.id.imgAchieversButton);
        infoButton = findViewById(R.id.imgInformationButton);
        moreAppButton = findViewById(R.id.imgMoreApp);
        ratingButton = findViewById(R.id.imgRatting);
        privacyButton = findViewById(R.id.imgPrivacy);
        ratingImage = findViewById(R.id.img_rating);
        // The review manager is created here and again before each review request.
        reviewManager = ReviewManagerFactory.create(MainMenu.this);
        // This preferences file is named shared; the statistics dialog reads counters from a
        // different file, myPreference.
        prefs = getSharedPreferences("shared",MODE_PRIVATE);
        cacheStore= new PreferencesHolder(MainMenu.this);

        appItems = new ArrayList<>();
        appIcons = new ArrayList<>();
        RelativeLayout menuLayout = findViewById(R.id.menuParentLayout);
        hideText = findViewById(R.id.txtHide);
        statisticsText = findViewById(R.id.txtStatistics);
        kateText = findViewById(R.id.txtKatte);
        logoImage = findViewById(R.id.imageView_Mindilogo);
        // The logo and the three text labels start hidden and are revealed by the posted runnables
        // below; the share, user and achievers buttons stay hidden.
        logoImage.setVisibility(View.GONE);
        kateText.setVisibility(View.GONE);
        hideText.setVisibility(View.GONE);
        statisticsText.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        userButton.setVisibility(View.GONE);
        achieversButton.setVisibility(View.GONE);
        String hideTextName = "Hide";
        hideText.setText(hideTextName.toUpperCase());
        hideText.getPaint().measureText(hideTextName);
        // Starting a load at once gives an ad time to arrive before the fourth counted tap needs
        // it.
        loadInterstitialAd();
        try {
            // versionCode is read from this package's own PackageInfo; flags 0 asks for no extra
            // sections.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network type the device lacks makes getNetworkInfo return null, which counts as not
        // connected.
        if (connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            isOnline = true;
        } else {
            isOnline = false;
        }
        // Only when mobile or wifi is connected, a one-off Retrofit is built on versionUrl with a
        // Gson converter and the request is queued asynchronously; MenuUpdateCallback, given this
        // activity, handles the reply.
        if (isOnline) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(versionUrl);
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            final Retrofit retrofit = builder.build();
            VideoApi loginService = retrofit.create(VideoApi.class);
            loginService.fetchVideoList().enqueue(new MenuUpdateCallback(this));
        }

        // The gradient runs top to bottom over one line of statistics text. For a 48 px text size,
        // y 0 gets the lighter colour and y 48 the darker, and CLAMP repeats the end colours
        // beyond that band.
        goldShader = new LinearGradient(0, 0, 0, statisticsText.getTextSize(),
                Color.parseColor("#ffe3a0"), Color.parseColor("#CA6925"), Shader.TileMode.CLAMP);
        // A shader on the paint overrides the text colour, so these labels draw in the gradient.
        hideText.getPaint().setShader(goldShader);
        kateText.getPaint().setShader(goldShader);
        statisticsText.getPaint().setShader(goldShader);

        // The font must be present in assets; createFromAsset throws if the file is missing.
        Typeface type = Typeface.createFromAsset(getAssets(), "RobotoSlab_Regular.ttf");
        hideText.setTypeface(type);
        kateText.setTypeface(type);
        statisticsText.setTypeface(type);

        /**
         * Set User Profile Image
         */
        userImage = findViewById(R.id.imgUser);
        Bitmap bitmapIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.userone);
        // The profile bitmap is passed to GameUtils with corner radius 25 before being shown.
        userImage.setImageBitmap(GameUtils.getRoundedCornerBitmap(bitmapIcon, 25));

        usersLayout = (LinearLayout) findViewById(R.id.layoutUsers);
        chipsLayout = (LinearLayout) findViewById(R.id.layoutChips);

        // Both layouts stay hidden; nothing in this class shows them again.
        usersLayout.setVisibility(View.GONE);
        chipsLayout.setVisibility(View.GONE);

        // Each reveal is posted 10 ms ahead on the main thread, so it runs after onCreate returns.
        // Posts with equal delays run in posting order, so the logo, Hide, Katte and Statistics
        // appear in that order, and the logo also starts its fall_down animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                logoImage.setVisibility(View.VISIBLE);
                final Animation myAnim = AnimationUtils.loadAnimation(MainMenu.this, R.anim.fall_down);
                logoImage.setAnimation(myAnim);
            }
        }, 10);


        ratingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewManager = ReviewManagerFactory.create(MainMenu.this);
                // The review request completes asynchronously; ReviewRequestListener2 receives the
                // finished task together with this activity.
                reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener2(MainMenu.this));
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideText.setVisibility(View.VISIBLE);
            }
        }, 10);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                kateText.setVisibility(View.VISIBLE);
            }
        }, 10);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                statisticsText.setVisibility(View.VISIBLE);
            }
        }, 10);

        // Hide-game tap, ignored while navigating is set. It logs analytics and then takes one of
        // three paths: below the limit it counts the tap and launches MainActivity with gameType 1
        // after 500 ms; at the limit with an ad ready, the ad replaces the launch; at the limit
        // with no ad, it reloads and launches anyway.
        hideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!navigating) {
                    navigating = true;
                    returnAction = "BackToHome";

                    analyticsParams = new Bundle();
                    // The event is logged as select_content, with a content type that names the
                    // game.
                    analyticsParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Play Hide Game");

                    analytics.logEvent("select_content", analyticsParams);
                    lastAction = "hide";
                    // Example: with adCounter at 2 this tap raises it to 3 and launches; the next
                    // tap sees 3 and takes the ad branch.
                    if (adCounter < 3) {
                        adCounter += 1;
                        if (GameUtils.isSoundOn(getApplicationContext())) {
                            player = MediaPlayer.create(MainMenu.this, R.raw.drag);
                            player.start();
                            // The player releases itself on completion; the method reference fits
                            // OnCompletionListener's single MediaPlayer parameter.
                            player.setOnCompletionListener(MediaPlayer::release);
                        }
                        // The launch is deferred 500 ms on the main thread; request code 1000 is
                        // the value onActivityResult matches.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // Clearing the guard as the launch starts lets the menu accept
                                // taps again without waiting for onResume.
                                navigating = false;
                                final Intent intent = new Intent(MainMenu.this, MainActivity.class);
                                intent.putExtra("gameType", 1);
                                intent.putExtra("games", "NewGame");
                                startActivityForResult(intent, 1000);
                            }
                        }, 500);
                    } else {
                        // Showing the ad replaces the launch on this tap; navigating stays set
                        // until the activity resumes and onResume sees BackToHome.
                        if (interstitialAd != null) {
                            interstitialAd.show(MainMenu.this);
                        } else {
                            // No ad is ready, so a load is requested for a later tap and the
                            // normal launch goes ahead.
                            loadInterstitialAd();
                            if (GameUtils.isSoundOn(getApplicationContext())) {
                                player = MediaPlayer.create(MainMenu.this, R.raw.drag);
                                player.start();
                                player.setOnCompletionListener(MediaPlayer::release);
                            }

                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    final Intent intent = new Intent(MainMenu.this, MainActivity.class);
                                    intent.putExtra("gameType", 1);
                                    intent.putExtra("games", "NewGame");
                                    startActivityForResult(intent, 1000);
                                }
                            }, 500);
                        }
                    }
                }
            }
        });

        // Katte-game tap: the same guard, counter and ad rules as the Hide label, but launching
        // with gameType 2 and logging Play Katte Game.
        kateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!navigating) {
                    navigating = true;
                    returnAction = "BackToHome";
                    analyticsParams = new Bundle();

                    // set content type to indicate which type of content is selected
                    analyticsParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Play Katte Game");
                    // log the event
                    analytics.logEvent("select_content", analyticsParams);

                    lastAction = "katte";

                    if (adCounter < 3) {
                        adCounter += 1;

                        if (GameUtils.isSoundOn(getApplicationContext())) {
                            player = MediaPlayer.create(MainMenu.this, R.raw.drag);
                            player.start();
                            player.setOnCompletionListener(MediaPlayer::release);
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                final Intent intent = new Intent(MainMenu.this, MainActivity.class);
                                intent.putExtra("gameType", 2);
                                intent.putExtra("games", "NewGame");
                                startActivityForResult(intent, 1000);
                            }
                        }, 500);
                    } else {
                        if (interstitialAd != null) {
                            interstitialAd.show(MainMenu.this);
                        } else {
                            loadInterstitialAd();
                            if (GameUtils.isSoundOn(getApplicationContext())) {
                                player = MediaPlayer.create(MainMenu.this, R.raw.drag);
                                player.start();
                                player.setOnCompletionListener(MediaPlayer::release);
                            }

                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    navigating = false;
                                    final Intent intent = new Intent(MainMenu.this, MainActivity.class);
                                    intent.putExtra("gameType", 2);
                                    intent.putExtra("games", "NewGame");
                                    startActivityForResult(intent, 1000);
                                }
                            }, 500);
                        }
                    }
                }
            }
        });

        // Info, settings and statistics taps share the counter. Below 3 they count and open their
        // dialog. At 3 or more, a ready ad is shown and the early return skips the dialog;
        // otherwise a reload starts and the dialog opens.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastAction = "app_info";
                if (adCounter < 3) {
                    adCounter += 1;
                } else {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainMenu.this);
                        return;
                    } else {
                        loadInterstitialAd();
                    }
                }

                showInfoDialog(MainMenu.this);
            }
        });
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastAction = "app_setting";
                if (adCounter < 3) {
                    adCounter += 1;
                } else {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainMenu.this);
                        return;
                    } else {
                        loadInterstitialAd();
                    }
                }
                showSettingsDialog(MainMenu.this);
            }
        });

        statisticsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastAction = "statistic";
                if (adCounter < 3) {
                    adCounter += 1;
                } else {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainMenu.this);
                        return;
                    } else {
                        loadInterstitialAd();
                    }
                }

                showStatisticsDialog(MainMenu.this);
            }
        });

        // The sound plays before the ad check. PrivacyPolicy then opens unless a ready ad is shown
        // in its place.
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameUtils.isSoundOn(getApplicationContext())) {
                    player = MediaPlayer.create(MainMenu.this, R.raw.drag);
                    player.start();
                    player.setOnCompletionListener(MediaPlayer::release);
                }
                lastAction = "privacy_policy";
                if (adCounter < 3) {
                    adCounter += 1;

                    Intent intent = new Intent(MainMenu.this, PrivacyPolicy.class);
                    startActivity(intent);
                } else {
                    if (interstitialAd != null) {
                        interstitialAd.show(MainMenu.this);
                    } else {
                        loadInterstitialAd();
                        Intent intent = new Intent(MainMenu.this, PrivacyPolicy.class);
                        startActivity(intent);
                    }
                }
            }
        });

        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This must be set before showOurAppsDialog reads it to choose the back-arrow
                // layout.
                openedFromOurApps = true;
                if (GameUtils.isSoundOn(getApplicationContext())) {
                    player = MediaPlayer.create(MainMenu.this, R.raw.drag);
                    player.start();
                    player.setOnCompletionListener(MediaPlayer::release);
                }

                // A stored fetch day means a cached list exists, so the dialog opens even offline;
                // without one, a network is required.
                String fetchedDate = null;
                if (cacheStore.preferences != null) {
                    fetchedDate = cacheStore.preferences.getString("our_apps_fetched_date",null);
                }

                if(fetchedDate != null){
                    showOurAppsDialog();
                }else {
                    if (GameUtils.isNetworkAvailable(MainMenu.this)) {
                        showOurAppsDialog();
                        // loadingBar and tryMoreAppText are assigned inside showOurAppsDialog, so
                        // these calls must come after it.
                        loadingBar.setVisibility(View.VISIBLE);
                        tryMoreAppText.setVisibility(View.GONE);

                    } else {
                        Toast.makeText(MainMenu.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GameUtils.isSoundOn(getApplicationContext())) {
                    player = MediaPlayer.create(MainMenu.this, R.raw.drag);
                    player.start();
                    player.setOnCompletionListener(MediaPlayer::release);
                }
                rateApp(MainMenu.this);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate. It acts only once a
        // game tap has set returnAction, and then requests a review flow for ReviewRequestListener
        // and reopens the game labels to taps.
        if (returnAction.equalsIgnoreCase("BackToHome")) {
            reviewManager = ReviewManagerFactory.create(MainMenu.this);
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this));
            navigating = false;
        }
    }

    /**
     * Shows a full-screen, untitled, transparent dialog with five lifetime counters read from the
     * myPreference preferences; a counter that was never written shows 0. It takes the menu as a
     * parameter to reach its player, goldShader and statisticsText.
     */
    public static void showStatisticsDialog(MainMenu mainMenu) {
        if (GameUtils.isSoundOn(mainMenu.getApplicationContext())) {
            mainMenu.player = MediaPlayer.create(mainMenu, R.raw.drag);
            mainMenu.player.start();
            mainMenu.player.setOnCompletionListener(MediaPlayer::release);
        }
        final Dialog dialog = new Dialog(mainMenu);
        // requestFeature must come before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.statistics_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        // The close icon gets a DismissDialogClick built with the menu and this dialog.
        imgClose.setOnClickListener(new DismissDialogClick(mainMenu, dialog));

        Typeface type = Typeface.createFromAsset(mainMenu.getAssets(), "RobotoSlab_Regular.ttf");

        final TextView totalGamePlayed = (TextView) dialog.findViewById(R.id.txtTotalGamePlayed);
        final TextView totalGameWon = (TextView) dialog.findViewById(R.id.txtTotalGameWon);
        final TextView totalGameLoss = (TextView) dialog.findViewById(R.id.txtTotalGameLoss);
        final TextView totalCotGiven = (TextView) dialog.findViewById(R.id.txtTotalCotGiven);
        final TextView totalCotTaken = (TextView) dialog.findViewById(R.id.txtTotalCotTaken);

        final TextView txtStatTitle = (TextView) dialog.findViewById(R.id.txtStat_Title);
        final TextView txtStatPlayed = (TextView) dialog.findViewById(R.id.txtGame_played);
        final TextView txtStatWon = (TextView) dialog.findViewById(R.id.txt_won);
        final TextView txtStatLoss = (TextView) dialog.findViewById(R.id.txtLoss);
        final TextView txtStatCotGiven = (TextView) dialog.findViewById(R.id.txtCot_Given);
        final TextView txtStatCotTaken = (TextView) dialog.findViewById(R.id.txtCot_Taken);

        txtStatPlayed.getPaint().setShader(mainMenu.goldShader);
        txtStatWon.getPaint().setShader(mainMenu.goldShader);
        txtStatLoss.getPaint().setShader(mainMenu.goldShader);
        txtStatCotGiven.getPaint().setShader(mainMenu.goldShader);
        txtStatCotTaken.getPaint().setShader(mainMenu.goldShader);

        txtStatTitle.getPaint().setShader(mainMenu.goldShader);
        txtStatTitle.setTypeface(type);

        // The numbers use their own gradient, whose axis runs from (2, 0) to (0, text size), a
        // slight tilt away from vertical.
        Shader textShader = new LinearGradient(2, 0, 0, mainMenu.statisticsText.getTextSize(),
                Color.parseColor("#ffe3a0"), Color.parseColor("#CA6925"), Shader.TileMode.CLAMP);

        totalGamePlayed.setTypeface(type);
        totalGamePlayed.getPaint().setShader(textShader);
        // Each count is a separate lookup in the myPreference file, and a missing key yields the
        // default 0.
        int playedCount = mainMenu.getApplicationContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE).getInt("totalGamePlayed", 0);
        totalGamePlayed.setText(String.valueOf(playedCount));

        totalGameWon.setTypeface(type);
        totalGameWon.getPaint().setShader(textShader);
        int gameWon = mainMenu.getApplicationContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE).getInt("totalGameWon", 0);
        totalGameWon.setText(String.valueOf(gameWon));

        totalGameLoss.setTypeface(type);
        totalGameLoss.getPaint().setShader(textShader);
        int gameLoss = mainMenu.getApplicationContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE).getInt("totalGameLoss", 0);
        totalGameLoss.setText(String.valueOf(gameLoss));

        totalCotGiven.setTypeface(type);
        totalCotGiven.getPaint().setShader(textShader);
        int gameCotGiven = mainMenu.getApplicationContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE).getInt("totalCotGiven", 0);
        totalCotGiven.setText(String.valueOf(gameCotGiven));

        totalCotTaken.setTypeface(type);
        totalCotTaken.getPaint().setShader(textShader);
        int gameCotTaken = mainMenu.getApplicationContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE).getInt("totalCotTaken", 0);
        totalCotTaken.setText(String.valueOf(gameCotTaken));

        dialog.show();
    }

    /**
     * Shows the game rules as static HTML in a WebView, inside the same full-screen, transparent,
     * untitled dialog style; the close icon gets a PlaySoundCloseClick.
     */
    public static void showInfoDialog(MainMenu mainMenu) {
        Typeface type = Typeface.createFromAsset(mainMenu.getAssets(), "RobotoSlab_Regular.ttf");

        if (GameUtils.isSoundOn(mainMenu.getApplicationContext())) {
            mainMenu.player = MediaPlayer.create(mainMenu, R.raw.drag);
            mainMenu.player.start();
            mainMenu.player.setOnCompletionListener(MediaPlayer::release);
        }
        final Dialog dialog = new Dialog(mainMenu);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        TextView infoTitle = (TextView) dialog.findViewById(R.id.txtInfoTitle);

        infoTitle.setTypeface(type);
        infoTitle.getPaint().setShader(mainMenu.goldShader);
        imgClose.setOnClickListener(new PlaySoundCloseClick(mainMenu, dialog));

        WebView webView = (WebView) dialog.findViewById(R.id.webInfo);
        // The whole rules page is one inline string, and its styling uses only CSS inside it.
        String data = "<html><body style=\"background: #55000c; color: #EED8ED;\">" +
                "<h2 style=\"font-family: RobotoSlab-Bold; font-size:22px\" id=\"players\">\n" +
                "Players and Cards\n" +
                "</h2>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    There are four players in two teams, partners sitting opposite. Deal and play are anticlockwise.\n" +
                "</p>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    A standard international 52-card pack is used. The cards of each suit rank from high to low A-K-Q-J-10-9-8-7-6-5-4-3-2.\n" +
                "</p>\n" +
                "<h2 style=\"font-family: RobotoSlab-Bold\" id=\"deal\">\n" +
                "The Deal and Making Trumps\n" +
                "</h2>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    The first dealer is chosen by drawing cards from a shuffled pack - it can be agreed that the player who draws the highest or the lowest card deals. The\n" +
                "    cards drawn can also be used to determine the partnerships, the players who draw the highest cards forming a team against the players who draw the lowest\n" +
                "    cards. Subsequently the dealer is always a member of the losing team of the previous deal - see winning.\n" +
                "</p>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    The dealer shuffles and deals 13 cards to each player: first a batch of five to each and the remainder in batches of four.\n" +
                "</p>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    There are several different methods for choosing the trump suit (<em>hukum</em>) - the players should decide before the start of a session which will be\n" +
                "    used. Here are three possibilities:\n" +
                "</p>\n" +
                "<ol>\n" +
                "    <li style=\"font-family: RobotoSlab-Light; font-size:12px\">\n" +
                "\tAfter the dealer shuffles the cards the player to right randomly draws a card and displays it to all the players. That suit (hearts, spades, diamonds\n" +
                "\tor clubs) is trump for the deal. The randomly selected card is returned to pack and then the dealer deals the cards.\n" +
                "    </li>\n" +
                "    &nbsp;&nbsp;&nbsp;&nbsp;\n" +
                "    <li style=\"font-family: RobotoSlab-Light; font-size:12px\">\n" +
                "\t<strong>Band hukum</strong>\n" +
                "\t(closed tump). The player to dealer's right selects a card from his or her hand and places it on the table face down. During the play, as soon as a\n" +
                "\tplayer is unable to follow suit, the card set aside is revealed and its suit is trump for the deal. The revealed trump card is returned to the owner's\n" +
                "\thand.\n" +
                "    </li>\n" +
                "    &nbsp;&nbsp;&nbsp;&nbsp;\n" +
                "    <li style=\"font-family: RobotoSlab-Light; font-size:12px\">\n" +
                "\t<strong>Cut hukum</strong>\n" +
                "\t. Play begins without choosing a trump suit. The first time that a player is unable to follow suit, the suit of the card that he or she chooses to play\n" +
                "\tbecomes trump for the deal. (Playing a trump on a plain suit lead is known as cutting.)\n" +
                "    </li>\n" +
                "</ol>\n" +
                "<h2 style=\"font-family: RobotoSlab-Bold; font-size:22px\" id=\"play\">\n" +
                "The Play\n" +
                "</h2>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    The player to dealer's right begins by leading any card to the first trick. Players must follow suit if possible; a player who is unable to follow suit may\n" +
                "    play any card. A trick that contains no trumps is won by the highest card of the suit led. If any trumps are played, the highest trump wins. The winner of\n" +
                "    the trick gathers the cards, adds them to the pile of tricks won by his or her team, and leads to the next trick.\n" +
                "</p>\n" +
                "<h2 style=\"font-family: RobotoSlab-Bold; font-size:22px\" id=\"scoring\">\n" +
                "Scoring\n" +
                "</h2>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    The side that has three or four tens in its tricks wins the deal. If each side has two tens, then the winners are the team that won seven or more tricks.\n" +
                "</p>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "Winning by capturing all four tens is known as <strong>mendikot</strong>. Taking all thriteen tricks is a <strong>52-card mendikot </strong>or<strong> whitewash</strong>.\n" +
                "</p>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    There seems to be no formal method of scoring. The aim is simply to win as often as possible, a win by mendikot being regarded as better than an ordinary\n" +
                "    win.\n" +
                "</p>\n" +
                "<p style=\"font-family: RobotoSlab-Regular; font-size:14px\">\n" +
                "    The result determines which member of the losing team should deal next, as follows:\n" +
                "</p>\n" +
                "<ul>\n" +
                "    <li style=\"font-family: RobotoSlab-Light; font-size:12px\">\n" +
                "\tIf the dealer's team loses, the same player continues to deal unless they lose a whitewash (all 13 tricks), in which case the deal passes to the\n" +
                "\tdealer's partner.\n" +
                "    </li>\n" +
                "    &nbsp;&nbsp;&nbsp;&nbsp;\n" +
                "    <li style=\"font-family: RobotoSlab-Light; font-size:12px\">\n" +
                "\tIf the dealer's team wins, the turn to deal passes to the right.\n" +
                "    </li>\n" +
                "</ul>\n" +
                "</body></html>";
        // A null base URL gives the page about:blank as its base; the string is declared as UTF-8
        // HTML, and no history URL is recorded.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        dialog.show();
    }

    /**
     * Opens the settings dialog. The sound row reflects GameUtils.isSoundOn as the dialog opens
     * and hands its label and icon to SoundToggleClick; feedback goes to FeedbackEmailClick, and
     * rate-us goes to MenuClickListener built with the menu.
     */
    public static void showSettingsDialog(MainMenu mainMenu) {
        if (GameUtils.isSoundOn(mainMenu.getApplicationContext())) {
            mainMenu.player = MediaPlayer.create(mainMenu, R.raw.drag);
            mainMenu.player.start();
            mainMenu.player.setOnCompletionListener(MediaPlayer::release);
        }
        LinearLayout soundLayout;
        LinearLayout feedbackLayout;
        LinearLayout ratelayout;

        final Dialog dialog = new Dialog(mainMenu);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.setting_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new PlaySoundDismissClick(mainMenu, dialog));

        ImageView imgSound = (ImageView) dialog.findViewById(R.id.imgSound);
        final TextView txtSound = (TextView) dialog.findViewById(R.id.txtSound);
        final TextView txtFeedback = (TextView) dialog.findViewById(R.id.txtFeedback);
        final TextView txtRateUs = (TextView) dialog.findViewById(R.id.txtRatUs);
        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);

        Typeface type = Typeface.createFromAsset(mainMenu.getAssets(), "RobotoSlab_Regular.ttf");
        txtSound.setTypeface(type);
        txtFeedback.setTypeface(type);
        txtRateUs.setTypeface(type);
        txtTitle.setTypeface(type);

        txtSound.getPaint().setShader(mainMenu.goldShader);
        txtFeedback.getPaint().setShader(mainMenu.goldShader);
        txtRateUs.getPaint().setShader(mainMenu.goldShader);
        txtTitle.getPaint().setShader(mainMenu.goldShader);

        // The label and icon mirror the stored sound setting at the moment the dialog opens.
        if (GameUtils.isSoundOn(mainMenu.getApplicationContext())) {
            txtSound.setText("SOUND ON");
            imgSound.setImageResource(R.drawable.sound_on);
        } else {
            txtSound.setText("SOUND OFF");
            imgSound.setImageResource(R.drawable.sound_off);
        }

        soundLayout = (LinearLayout) dialog.findViewById(R.id.layoutSound);
        soundLayout.setOnClickListener(new SoundToggleClick(mainMenu, txtSound, imgSound));

        feedbackLayout = (LinearLayout) dialog.findViewById(R.id.layoutFeedback);
        feedbackLayout.setOnClickListener(new FeedbackEmailClick(mainMenu));

        ratelayout = (LinearLayout) dialog.findViewById(R.id.layoutRateUs);
        ratelayout.setOnClickListener(new MenuClickListener(mainMenu));

        dialog.show();
    }

    /**
     * Post-increment returns the counter's value from before the increment; for example, a counter
     * of 2 returns 2 and is left at 3.
     */
    public static int incrementAdCounter(MainMenu mainMenu) {
        return mainMenu.adCounter++;
    }

    /**
     * Opens this app's store page. It lists every activity that can view the market URI and
     * targets the first one from the com.android.vending package directly. If none matches, it
     * opens the same page over https in whatever handles that URL.
     */
    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        boolean marketFound = false;
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context passed in is
                // not an activity.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rateIntent.setComponent(componentName);
                context.startActivity(rateIntent);
                marketFound = true;
                break;
            }
        }
        if (!marketFound) {
            // This fallback is reached when no resolved activity belongs to that package.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(webIntent);
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent with the given recipients and subject. It then pins
     * the last handler whose package ends in .gm or whose class name contains gmail; with no
     * match, the system resolves the intent and may show a chooser. startActivity throws
     * ActivityNotFoundException if nothing handles ACTION_SEND.
     */
    public void sendFeedbackEmail(String[] recievers, String subject) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recievers);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");
        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        startActivity(emailIntent);
    }

    /**
     * The load is asynchronous and uses the unit id from string resources. Each call makes a new
     * request and callback, and InterstitialLoadCallback later stores the ad or calls this method
     * again after a failure.
     */
    public final void loadInterstitialAd(){
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ads_id),new AdRequest(new AdRequest.Builder()),new InterstitialLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the game launches, which use request code 1000, are examined.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                boolean adShow = data.getBooleanExtra("isAdShow",false);
            }
        }
    }

    /**
     * Downloads app_list.json when a network is active. The body is decoded, parsed, written to
     * our_apps.txt, and the fetch day is saved as dd/MM/yyyy text, which showOurAppsDialog later
     * parses to judge freshness. With no network, an error is shown only when the fetch came from
     * the more-apps button.
     */
    public final void fetchOurApps() {
        final boolean[] isConnected = {false};
        try {
            // getActiveNetworkInfo returns null when no network is active; the catch covers a null
            // ConnectivityManager as well.
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected[0] = activeNetwork != null && activeNetwork.isConnected();
        }catch (NullPointerException e){
            isConnected[0] = false;
        }

        if (isConnected[0]) {
            try {
                if (loadingBar != null)
                    loadingBar.setVisibility(View.VISIBLE);
            }catch(Exception e){
                e.printStackTrace();
            }
            // The shared Retrofit in RetrofitHolder is built on first use with the apps base URL
            // and reused by later fetches.
            if (RetrofitHolder.retrofit == null) {
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://apps.example/android/");
                builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                RetrofitHolder.retrofit = builder.build();
            }
            VideoApi apiService = RetrofitHolder.retrofit.create(VideoApi.class);
            // enqueue runs the request asynchronously, so these callbacks run after fetchOurApps
            // has returned.
            apiService.fetchFile("app_list.json")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response2) {
                            try {
                                // Retrofit leaves body null for an unsuccessful HTTP status, which
                                // takes the else branch.
                                if (response2.body() != null) {
                                    String responseString;
                                    ResponseBody responseDate = response2.body();
                                    // read the whole body, decoded with the charset declared by the response
                                    BufferedSource source = responseDate.source();
                                    try {
                                        // The charset comes from the Content-Type header when it
                                        // names one, and UTF-8 otherwise; bomAwareCharset lets a
                                        // leading byte-order mark override that choice and
                                        // consumes it.
                                        MediaType contentType = responseDate.contentType();
                                        Charset charset = Util.UTF_8;
                                        if (contentType != null) {
                                            String charsetName = contentType.charset() != null ? contentType.charset().name() : null;
                                            if (charsetName != null) {
                                                charset = Charset.forName(charsetName);
                                            }
                                        }
                                        responseString = source.readString(Util.bomAwareCharset(source, charset));
                                    } finally {
                                        // The source is closed even when reading throws, and
                                        // errors while closing are swallowed.
                                        Util.closeQuietly(source);
                                    }
                                    // Parsing comes first: if it throws, neither the file nor the
                                    // fetch day is written, so the cache keeps its previous
                                    // contents.
                                    parseAppList(responseString);
                                    DialogFileUtils.writeFile(MainMenu.this, "our_apps.txt", responseString);
                                    PreferencesHolder store = cacheStore;
                                    // The day is stored at day precision as dd/MM/yyyy text, the
                                    // same pattern showOurAppsDialog parses back.
                                    String fetchedDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    SharedPreferences preferences = store.preferences;
                                    if (preferences != null) {
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("our_apps_fetched_date", fetchedDate);
                                        editor.commit();
                                    }

                                } else {
                                    // The empty string parses to no result, so parseAppList throws
                                    // NullPointerException at its requireNonNull, and the catch
                                    // below handles it.
                                    parseAppList("");
                                }
                            } catch (Exception e) {
                                // Any failure above hides the loading bar; the dialog is dismissed
                                // only if hiding the bar itself throws.
                                try{
                                    if (loadingBar != null)
                                        loadingBar.setVisibility(View.GONE);
                                }catch (Exception e1){
                                    e1.printStackTrace();
                                    if (ourAppsDialog != null && ourAppsDialog.isShowing()) {
                                        ourAppsDialog.dismiss();
                                    }
                                }
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On a network or conversion failure, the bar is hidden, the dialog
                            // dismissed and a toast shown, but only when loadingBar has been
                            // assigned; any exception there is printed.
                            try {
                                if (loadingBar != null) {
                                    loadingBar.setVisibility(View.GONE);
                                    ourAppsDialog.dismiss();
                                    Toast.makeText(MainMenu.this, "Please check internet connection", Toast.LENGTH_SHORT).show();

                                }
                            }catch (Exception e1){
                                e1.printStackTrace();
                            }
                            // A fresh network check decides whether the network error dialog is
                            // also shown.
                            if (!GameUtils.isNetworkAvailable(MainMenu.this)) {
                                DialogFileUtils.showNetworkError(MainMenu.this);
                                loadingBar.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else {
            if (openedFromOurApps) {
                if(ourAppsDialog != null && ourAppsDialog.isShowing()){
                    ourAppsDialog.dismiss();
                }
                DialogFileUtils.showNetworkError(MainMenu.this);
            }
        }
    }

    /**
     * Parses jData as a single EmptyHolder JSON document the way Gson's fromJson does: it reads
     * leniently, treats empty input as no result, wraps read errors in JsonSyntaxException and
     * rejects text left after the value. It then hides the loading bar and requires a non-null
     * result, so empty input ends in NullPointerException, which callers rely on to skip caching.
     */
    public final void parseAppList(String jData) {

        // A new Gson is created on every call and kept in the gson field.
        gson = new Gson();
        Object parsed = null;
        if (jData != null) {
            JsonReader jsonReader = new JsonReader(new StringReader(jData));
            // The reader ends up lenient for the read and is set back to strict in the finally
            // block.
            jsonReader.setLenient(false);
            boolean isEmpty = true;
            jsonReader.setLenient(true);
            try {
                // peek forces the first token. On empty input it throws EOFException while isEmpty
                // is still true, which leaves parsed null instead of failing.
                jsonReader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(TypeToken.get(EmptyHolder.class)).read(jsonReader);
            } catch (EOFException ex) {
                // an empty document yields no result
                if (!isEmpty) {
                    throw new JsonSyntaxException(ex);
                }
            } catch (IllegalStateException ex) {
                // Wrong token types and other read errors become JsonSyntaxException, so callers
                // see one unchecked type.
                throw new JsonSyntaxException(ex);
            } catch (IOException ex) {
                throw new JsonSyntaxException(ex);
            } finally {
                jsonReader.setLenient(false);
            }
            if (parsed != null) {
                try {
                    // After the value, anything but end of document is rejected; for example, two
                    // objects back to back throw JsonIOException.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException ex) {
                    throw new JsonSyntaxException(ex);
                } catch (IOException ex) {
                    throw new JsonIOException(ex);
                }
            }
        }
        // Primitives.wrap returns a non-primitive class unchanged, so this is a checked cast of
        // parsed to EmptyHolder, and a null parsed casts to null.
        Class wrappedType = Primitives.wrap(EmptyHolder.class);
        EmptyHolder holder = (EmptyHolder) (wrappedType != null ? wrappedType : EmptyHolder.class).cast(parsed);
        try{
            if (loadingBar != null)
                loadingBar.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

        Objects.requireNonNull(holder);
        DialogFileUtils.showNetworkError(MainMenu.this);

    }

    /**
     * Builds the more-apps AlertDialog and decides where its list comes from. With a stored fetch
     * day it reads our_apps.txt, parses it, and refetches only if that day is at least one day
     * back; with none it fetches at once. It also assigns loadingBar, tryMoreAppText and appList
     * for later code, and wires the buttons to dismiss the dialog or open the developer page.
     */
    public void showOurAppsDialog() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(MainMenu.this,
                R.style.Theme_AppCompat_DayNight_Dialog_Alert);

        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.our_app_dialog, null);
        alertbox.setView(dialogView);
        final TextView tv_exist = (TextView) dialogView.findViewById(R.id.tv_exist);
        LinearLayout ll_btn = (LinearLayout) dialogView.findViewById(R.id.ll_btn);
        appList = (ListView) dialogView.findViewById(R.id.rv_dialog_our_app);
        ImageView iv_back = (ImageView) dialogView.findViewById(R.id.iv_back);
        // These views are replaced each time the dialog is built, so later updates act on the
        // newest dialog.
        loadingBar = (ProgressBar) dialogView.findViewById(R.id.pbLoading);

        tryMoreAppText = (TextView) dialogView.findViewById(R.id.txttryourApp);
        tryMoreAppText.setText("Try Our More App");
        // Opened from the more-apps button, the dialog shows a back arrow; otherwise it shows the
        // button row and the tv_exist text instead.
        if (openedFromOurApps) {
            iv_back.setVisibility(View.VISIBLE);
            ll_btn.setVisibility(View.GONE);
            tv_exist.setVisibility(View.GONE);
        }else {
            iv_back.setVisibility(View.GONE);
            ll_btn.setVisibility(View.VISIBLE);
            tv_exist.setVisibility(View.VISIBLE);
        }
        appList.setVisibility(View.VISIBLE);

        String
                fetchedDate = null;
        if (cacheStore.preferences != null) {
            fetchedDate = cacheStore.preferences.getString("our_apps_fetched_date",null);
        }
        if(fetchedDate != null){
            String responseString = "";
            try {
                // This opens the private file written by fetchOurApps. If the file is missing, the
                // exception is printed and responseString stays empty, so no parse happens.
                InputStream inputStream = MainMenu.this.openFileInput("our_apps.txt");

                if ( inputStream != null ) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String receiveString;
                    StringBuilder stringBuilder = new StringBuilder();

                    // readLine drops line breaks, so the cached text is rebuilt as a single line,
                    // which still parses as the same JSON.
                    while ( (receiveString = bufferedReader.readLine()) != null ) {
                        stringBuilder.append(receiveString);
                    }

                    inputStream.close();
                    responseString = stringBuilder.toString();
                }
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only non-empty cached text is parsed.
            if(!TextUtils.isEmpty(responseString)) {
                parseAppList(responseString);
            }

            // diff stays 0 if either date fails to parse, and that skips the refetch.
            int diff = 0;
            {

                // Both dates pass through dd/MM/yyyy, so each becomes midnight of its day and the
                // difference is in whole days; a day stored one day earlier gives 86,400,000 ms,
                // so diff is 1 and hours, minutes and seconds are 0.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate = df.format(c.getTime());

                SimpleDateFormat simpleDateFormat
                        = new SimpleDateFormat("dd/MM/yyyy");
                try {

                    // parsing the string to date object
                    Date startDate
                            = simpleDateFormat.parse(fetchedDate);
                    Date endDate
                            = simpleDateFormat.parse(formattedDate);

                    // determining the time difference
                    long difference
                            = endDate.getTime() - startDate.getTime();
                    System.out.println("startDate : " + startDate);
                    System.out.println("endDate : " + endDate);
                    System.out.println("different : " + difference);
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms per day, which still fits in int before
                    // it divides the long difference.
                    long differenceDates = difference / (24 * 60 * 60 * 1000);
                    diff = (int) differenceDates;

                    long hours = difference % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long min = difference % (60 * 60 * 1000) / (60 * 1000);

                    long differenceSeconds = difference % (60 * 60 * 1000) % (60 * 1000) / 1000;
                    System.out.printf("%d days, %d hours, %d minutes, %d seconds%n",
                            differenceDates, hours, min, differenceSeconds);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // A cache one or more days old is refreshed asynchronously, and the dialog still opens
            // now with what was read.
            if(diff>=1){
                fetchOurApps();
            }
        }else {
            fetchOurApps();
        }

        // The dialog is created after the fetch has been queued; the fetch callbacks run later, by
        // which time ourAppsDialog is assigned.
        ourAppsDialog = alertbox.create();
        ourAppsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ourAppsDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ourAppsDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ourAppsDialog.dismiss();
            }
        });

        // This button dismisses the dialog first and then opens the developer page in whatever
        // handles the VIEW intent.
        dialogView.findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ourAppsDialog.dismiss();


                Intent viewIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                startActivity(viewIntent);
            }
        });
        ourAppsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        ourAppsDialog.show();

        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                Objects.requireNonNull(appItems.get(position));
                viewIntent.setData(Uri.parse(null));
                startActivity(viewIntent);
            }

        });

    }

    @Override
    public void onBackPressed() {
        // The dialog uses the full Theme_AppCompat theme, and its window background is then made
        // transparent so that only the layout's own drawing shows.
        final Dialog exitDialog = new Dialog(MainMenu.this, R.style.Theme_AppCompat);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtExitTitle = (TextView) exitDialog.findViewById(R.id.txt_Exit_Title);
        TextView txtMsg = (TextView) exitDialog.findViewById(R.id.txtMsg);
        TextView txtCancel = (TextView) exitDialog.findViewById(R.id.btn_cancel);
        TextView txtExit = (TextView) exitDialog.findViewById(R.id.btn_Exit);
        ImageView imgClose = (ImageView) exitDialog.findViewById(R.id.imgClose);

        Typeface type = Typeface.createFromAsset(getAssets(), "RobotoSlab_Regular.ttf");
        txtExitTitle.setTypeface(type);
        txtMsg.setTypeface(type);
        txtCancel.setTypeface(type);
        txtExit.setTypeface(type);


        txtExitTitle.getPaint().setShader(goldShader);
        txtMsg.getPaint().setShader(goldShader);
        txtCancel.getPaint().setShader(goldShader);
        txtExit.getPaint().setShader(goldShader);

        txtCancel.setOnClickListener(new PlaySoundDismissTap(MainMenu.this, exitDialog));
        txtExit.setOnClickListener(new FinishMenuClick(MainMenu.this));
        imgClose.setOnClickListener(new DismissDialogOnClick(MainMenu.this, exitDialog));

        exitDialog.show();
    }

}
