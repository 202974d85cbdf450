/*
 * Shows a splash screen that starts the ads SDK, styles the title, and then leaves for MainMenu by
 * one of two paths chosen by connectivity at creation. When connected, it requests an app open ad
 * through AppOpenManager on API 29 and above. It then polls the static
 * AppOpenManager.isAdAvailable flag each second for up to ten seconds, either showing the ad or
 * opening the menu. When offline, it opens the menu after two seconds. openMainMenu is the shared
 * exit, and tapping any leaf view bursts the splash image once through a full-screen
 * ExplosionField overlay.
 */
package com.zalvaro.mindi.coat.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

import c.b.b.a.e.a.aq;
import c.b.b.a.e.a.ar;
import c.b.b.a.e.a.bq;
import c.b.b.a.e.a.br;
import c.b.b.a.e.a.dv;
import c.b.b.a.e.a.e50;
import c.b.b.a.e.a.hq;
import c.b.b.a.e.a.i50;
import c.b.b.a.e.a.kk;
import c.b.b.a.e.a.lt;
import c.b.b.a.e.a.mt;
import c.b.b.a.e.a.pt;
import c.b.b.a.e.a.qq;
import c.b.b.a.e.a.qt;
import c.b.b.a.e.a.rt;
import c.b.b.a.e.a.st;
import c.b.b.a.e.a.ue0;
import c.b.b.a.e.a.uu;
import c.b.b.a.e.a.vr;
import c.b.b.a.e.a.yq;
import app.menu.handlers.SplashServiceCallback;
import app.menu.handlers.AppOpenManager;

import tyrantgit.explosionfield.ExplosionField;

import app.menu.handlers.SplashResetCallback;

public class SplashAcitivity extends Activity {
    public ImageView splashImage;
    public ProgressBar progressBar;
    public TextView titleText;
    public AppOpenManager appOpenManager;
    public CountDownTimer countDownTimer;
    /**
     * Queried once in onCreate; networkInfo is a snapshot, so a connection that appears or drops
     * later does not change the chosen path.
     */
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public ExplosionField splashOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activity);

        // The overlay is added after setContentView, so it is the last child of the content frame,
        // is drawn above the whole layout, and can show the burst over every view.
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        splashOverlay = new ExplosionField(this);
        rootView.addView(splashOverlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
        );

        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        };

        // Initializes the Mobile Ads SDK once and registers the completion listener
        st settingManager = st.a();
        // d is set true before any setup work runs, so a later onCreate, such as after recreation,
        // only adds its listener, even if the first attempt threw RemoteException.
        synchronized (settingManager.b_4) {
            if (settingManager.d) {
                st.a().a.add(initListener);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                settingManager.d = true;
                st.a().a.add(initListener);
                try {
                    if (e50.b == null) {
                        e50.b = new e50();
                    }
                    e50.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c_4.o2(new rt(settingManager));
                    settingManager.c_4.C3(new i50());
                    settingManager.c_4.b();
                    settingManager.c_4.c2(null, ObjectWrapper.wrap(null));
                    dv.a(this);
                    uu<Boolean> initSetting = dv.j3;
                    // Both checks must pass before the fallback path stores a qt and posts a pt
                    // carrying this listener; otherwise nothing more happens here.
                    if (!br.d.c.a(initSetting) && !settingManager.b().endsWith("0")) {
                        c.b.b.a.b.k.e_2.f3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new qt(settingManager);
                        ue0.b.post(new pt(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    // The exception is only logged and d stays true, so initialization is not
                    // retried by later calls into this block.
                    c.b.b.a.b.k.e_2.E3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        splashImage = findViewById(R.id.imageViewSplashImage);
        LinearLayout child_root = (LinearLayout) findViewById(R.id.child_root);
        progressBar = findViewById(R.id.progresbar);
        titleText = findViewById(R.id.txtTitle);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();

        // The gradient runs vertically from y=0 to the text size in pixels, and CLAMP keeps the
        // end colors beyond that span. For example, with 48 px text the top color sits at y=0 and
        // the bottom color fills everything from y=48 down.
        Shader shader = new LinearGradient(0, 0, 0, titleText.getTextSize(), Color
                .parseColor("#ffe3a0"), Color.parseColor("#CA6925"), Shader.TileMode.CLAMP);

        titleText.getPaint().setShader(shader);
        // createFromAsset throws a RuntimeException if the font asset cannot be found, which would
        // abort onCreate.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "RobotoSlab_Regular.ttf");
        titleText.setTypeface(myTypeface);

        this.attachClickListeners(findViewById(R.id.child_root));

        if (networkInfo != null && networkInfo.isConnected()) {
            // We are connected to a network
            int sdk = Build.VERSION.SDK_INT;
            // Below API 29 no ad request is made here, yet the timer below still starts and reads
            // the shared static flag.
            if (sdk >= 29) {
                appOpenManager = new AppOpenManager(this);
                // adUnitId and isShowingAd are static, so these values are shared by every
                // AppOpenManager instance.
                AppOpenManager.adUnitId = getResources().getString(R.string.app_open_ads_id);
                AppOpenManager.isShowingAd = false;
                // Loads an app open ad only when none is loaded yet
                if (appOpenManager.appOpenAd == null) {
                    appOpenManager.loadCallback = new SplashServiceCallback(appOpenManager);
                    lt requestBuilder = new lt();
                    requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                    mt adRequest = new mt(requestBuilder);
                    // activity is the SplashAcitivity passed to the constructor, so the null check
                    // guards the context used for the whole request.
                    SplashAcitivity adContext = appOpenManager.activity;
                    String unitId = AppOpenManager.adUnitId;
                    AppOpenAd.AppOpenAdLoadCallback loadCallback = appOpenManager.loadCallback;
                    Preconditions.checkNotNull(adContext, "Context cannot be null.");
                    Preconditions.checkNotNull(unitId, "adUnitId cannot be null.");
                    i50 adapterCreator = new i50();
                    aq requestFactory = aq.a;
                    try {
                        bq adSize = bq.u();
                        yq clientFactory = ar.f.b;
                        // When the factory returns null, the load is skipped silently, no callback
                        // fires, and the timer ends by opening the menu.
                        vr adManager = (vr) new qq(clientFactory, adContext, adSize, unitId, adapterCreator).d(adContext, false);
                        hq orientation = new hq(2);
                        if (adManager != null) {
                            adManager.k1(orientation);
                            adManager.M1(new kk(loadCallback, unitId));
                            adManager.a0(requestFactory.a(adContext, adRequest));
                        }
                    } catch (RemoteException e) {
                        c.b.b.a.b.k.e_2.N3("#007 Could not call remote method.", e);
                    }
                }
            }

            // Ten-second timer that ticks once per second. Each tick checks whether an app open ad
            // has become available. The first tick that sees one shows it and cancels the timer,
            // so onFinish never runs and the main menu is not opened from here; an ad that cannot
            // be shown opens the menu at once. With no ad by the end, onFinish opens the menu.
            // Example: an ad ready after 3 s is shown on the tick near 7000 ms remaining.
            countDownTimer = new CountDownTimer(10000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // CountDownTimer calls onTick on the main thread, and the first call comes
                    // right after start, so an ad already flagged is handled almost at once.
                    if (AppOpenManager.isAdAvailable) {
                        progressBar.setVisibility(View.GONE);
                        AppOpenManager manager = appOpenManager;
                        try {
                            // An ad can be available yet already showing or not stored. Both cases
                            // skip showing and go on to the menu, as a failed load does.
                            if (!AppOpenManager.isShowingAd && manager.appOpenAd != null) {
                                Log.d("AppOpenManager", "Will show ad.");
                                SplashResetCallback showCallback = new SplashResetCallback(manager);
                                manager.appOpenAd.setFullScreenContentCallback(showCallback);
                                manager.appOpenAd.show(manager.activity);
                            } else {
                                Log.d("AppOpenManager", "Can not show ad.");
                                openMainMenu();
                            }
                        } catch (Exception e) {
                            // Any failure while showing falls back to the menu, so the user is not
                            // left on the splash.
                            e.printStackTrace();
                            openMainMenu();
                        }
                        try {
                            countDownTimer.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d("mmmm", "ads is show");
                    }
                }

                @Override
                public void onFinish() {
                    // A flagged ad was already handled in onTick, which cancels the timer, so the
                    // menu opens here only when no ad was ever flagged.
                    if (!AppOpenManager.isAdAvailable) {
                        openMainMenu();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }.start();

        } else {

            // new Handler() binds to the main looper because onCreate runs on the main thread, so
            // run executes there after 2000 ms.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over; a splash left
                    // meanwhile opens nothing.
                    if (!isDestroyed()) {
                        openMainMenu();
                        progressBar.setVisibility(View.GONE);
                    }

                }
            }, 2000);

        }

    }

    /*
     * Walks the view tree below the given view and gives every leaf view a click
     * listener that runs the overlay effect on the splash image once.
     */
    public final void attachClickListeners(View view) {
        // Only leaf views get listeners; groups are walked recursively. For example, a
        // LinearLayout holding an ImageView and a TextView gives both of those children a listener
        // and the layout itself none.
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                attachClickListeners(parent.getChildAt(i));
            }
        } else {
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The listener is removed only after explode returns, so each leaf fires
                        // the effect once; if explode throws, the listener stays and a later tap
                        // tries again.
                        splashOverlay.explode(splashImage);
                        v.setOnClickListener(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // A splash left before its ten seconds end opens no menu later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void openMainMenu() {
        Intent mainIntent = new Intent(SplashAcitivity.this, MainMenu.class); // Main Menu

        SplashAcitivity.this.startActivity(mainIntent);
        // Sets fade_in and fade_out as the transition for the switch to MainMenu, which takes
        // effect only after startActivity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The splash stays alive for 400 ms after MainMenu starts and then finishes, so Back from
        // MainMenu does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashAcitivity.this.finish();
            }
        }, 400);
    }
}
