/*
 * Runs the app's ad lifecycle, from start-up to each later screen. initAds initializes analytics,
 * Firebase and the Mobile Ads SDK, and signs in anonymously when there is no user. fetchAdModel
 * then reads the "V2" database node once, and AdModelValueListener copies its values into
 * SharedPreferences. showSplash races a splash app-open or interstitial ad against an optional
 * timeout, and showNextScreen preloads interstitials, may show a cross-promotion dialog and hands
 * over through StartUpListener. Later screens call the static entry points, which go through
 * MyAdsManager; its methods share the static counters, flags, handlers and loading dialog declared
 * here and in it. AppOpenManager shows app-open ads on foreground return, and the messaging
 * service posts incoming notifications.
 */
package com.app.dialer.iosphonedialer.utils;


import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.dialer.iosphonedialer.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.icall.callscreen.icalldialer.R;

import dialoglistener.InterstitialReadyDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import loaderlistener.InterstitialLoadDialogListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Holds only static state and static entry points; every nested type reads or writes the static
 * fields below, so they act as one process-wide ad session.
 */
public class AdsManager {
    /**
     * Supplies default values wherever a preference key may be absent; the remote values go into
     * preferences, not into this object, so its fields keep their initial values after initAds
     * replaces it.
     */
    public static AdModel adModel;

    /**
     * showSplash, loadBanner and the MyAdsManager methods read this without a null check, so one
     * of the initAds overloads, or a lazy path such as Utils or showNextScreen, has to create it
     * first.
     */
    public static AppPreference appPreference;
    /**
     * Created by showNextScreen or initAds(Context); while it is null, each show entry point
     * resumes its caller at once and each load entry point does nothing.
     */
    public static MyAdsManager myAdsManager;

    /**
     * Starts at -1 so that the first increment in showCommonInterstitial() gives 0, which is a multiple of any
     * interval. initAds resets it.
     */
    public static int interstitialShowCount = -1;
    /**
     * Counts common interstitials shown, incremented in loadInterstitial's
     * onAdShowedFullScreenContent; showCommonInterstitial stops showing once it reaches
     * key_allowed_play, and only initAds(Context, StartUpListener) resets it.
     */
    public static int adShownCount = 0;
    /**
     * showNextScreen calls this without a null check, so initAds(Context, StartUpListener) must
     * have set it before the splash flow ends.
     */
    public static StartUpListener startUpListener;
    /**
     * When true, showStartAd uses showCommonInterstitial() and the common interstitial instead of the start
     * interstitial.
     */
    public static boolean isStartAdPending = false;
    /**
     * When true, the next showCommonInterstitial() or showStartAd call passes through without an ad and clears it.
     */
    public static boolean isFirstAdPending = true;
    /**
     * Held from a successful splash load until the ad shows; a failed load clears it.
     */
    public static InterstitialAd splashInterstitialAd;
    /**
     * Held from a successful splash app-open load until that ad is dismissed.
     */
    public static AppOpenAd splashAppOpenAd;
    /**
     * Created at most once, in showSplash, because its constructor registers for lifecycle
     * callbacks and a second instance would register again.
     */
    public static AppOpenManager appOpenManager;
    /**
     * Timeout handler for the splash ad; it stays null when key_splash_loading_delay is 0, and the
     * timeout clears it when it fires.
     */
    public static Handler splashHandler;
    /**
     * Whichever of the timeout, a load failure or a load success finds this true proceeds; the
     * timeout and the success path clear it themselves, and showNextScreen clears it on every
     * other path.
     */
    public static boolean isSplashPending = true;

    /**
     * True while a MyAdsManager interstitial is on screen; AppOpenManager.onStart checks it so an
     * app-open ad never shows over an interstitial.
     */
    public static boolean isAdShowing;

    /**
     * Resetting both counters here means each start-up begins the interval and the cap over. On
     * the sign-in path context is cast to AppCompatActivity, so a plain Context works only when a
     * user already exists.
     */
    public static void initAds(Context context, StartUpListener startUpListener) {
        AdsManager.interstitialShowCount = -1;
        AdsManager.adShownCount = 0;
        AdsManager.startUpListener = startUpListener;
        if (appPreference == null) {
            appPreference = new AppPreference(context.getApplicationContext());
        }
        adModel = new AdModel();
        FirebaseAnalytics.getInstance(context.getApplicationContext());
        FirebaseApp.initializeApp(context.getApplicationContext());
        // Mobile Ads SDK initialization
        MobileAds.initialize(context.getApplicationContext(), NoOpListener.INSTANCE);
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = auth.getCurrentUser();
        // Any existing user, anonymous or not, skips sign-in and goes straight to the remote
        // fetch.
        if (currentUser != null) {
            AdsManager.fetchAdModel(context);
        } else {
            // Anonymous sign-in, then the splash flow continues on cancel or failure
            Task<AuthResult> task = auth.signInAnonymously();
            // Listeners bound to an activity are removed when it stops, so a sign-in result that
            // arrives after that reaches none of them.
            AppCompatActivity activity = (AppCompatActivity) context;
            AdsStatusListener completeListener = new AdsStatusListener(context);
            {
                task.addOnCompleteListener(activity, completeListener);
            }
            {
                final OnCanceledListener canceledListener = new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        // Without the remote fetch, the splash runs on the preference values
                        // stored by an earlier launch, or on defaults on a first launch.
                        AdsManager.showSplash(context);
                    }
                };
                task.addOnCanceledListener(activity, canceledListener);
            }
            {
                // Empty: a successful sign-in starts no fetch from this listener.
                final OnSuccessListener<AuthResult> successListener = new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult result) {
                    }
                };
                task.addOnSuccessListener(activity, successListener);
            }
            {
                final OnFailureListener failureListener = new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exc) {
                        // A failed sign-in behaves like a cancelled one: the remote config is
                        // skipped and the splash runs on stored values.
                        AdsManager.showSplash(context);
                    }
                };
                task.addOnFailureListener(activity, failureListener);
            }
        }
    }

    /**
     * Fetches only when the active network reports both available and connected; otherwise the
     * splash runs on stored values. The listener it registers removes itself after the first
     * result, so each call is a one-shot read.
     */
    public static void fetchAdModel(Context context) {
        // getActiveNetworkInfo returns null when there is no network, and the null check below
        // treats that as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
            // The config lives under the "V2" child of the default database root, and the snapshot
            // is mapped onto AdModel.
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("V2");

            // Register the value listener on the "V2" node
            AdModelValueListener valueListener = new AdModelValueListener(reference, context);
            reference.addValueEventListener(valueListener);
        } else {
            showSplash(context);
        }
    }

    /**
     * A one-shot listener: it copies each remote AdModel field into its preference key, then
     * detaches and moves on to the splash. It keeps reference only so that it can remove itself.
     */
    private static class AdModelValueListener implements ValueEventListener {

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // An empty node or a null mapping skips all writes but still moves on to the splash.
            AdModel models = dataSnapshot.getValue(AdModel.class);

            // Each write gets its own apply(); apply updates the in-memory preferences at once, so
            // the reads further down and in showSplash already see the new values.
            if (models != null) {
                // An empty ad unit id stored here later disables that ad type: the load and show
                // methods check for empty before requesting.
                AdsManager.appPreference.sharedPreferences.edit().putString("key_id_app_open", models.adIdOpen).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_id_splash", models.adIdSplash).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_id_splash_app_open", models.adIdSplashOpen).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_id_start_interstitial", models.adIdStart).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_id_interstitial", models.adIdInter).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_id_banner", models.adIdBanner).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_id_native", models.adIdNative).apply();

                AdsManager.appPreference.sharedPreferences.edit().putString("key_dev_email", models.bDevEmail).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_dev_name", models.bDevName).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_policy_url", models.bPolicy).apply();
                AdsManager.appPreference.sharedPreferences.edit().putString("key_cross_msg", models.bMsg).apply();
                // Utils.checkVersion compares this with 5; a larger value blocks the app behind an
                // update dialog.
                AdsManager.appPreference.sharedPreferences.edit().putInt("key_app_version_code", models.bVersionCode).apply();

                // Seconds showSplash waits for its ad before moving on; 0 means the splash has no
                // timeout.
                AdsManager.appPreference.sharedPreferences.edit().putInt("key_splash_loading_delay", models.cSplashLoadingDelay).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_is_preload", models.cIsPreloadAds).apply();
                // Seconds a preload-mode caller waits for a missing interstitial;
                // showCommonInterstitial treats 0 as a switch to load-on-demand mode.
                AdsManager.appPreference.sharedPreferences.edit().putInt("key_interstitial_loading_delay", models.cInterLoadingDelay).apply();

                // "key_id_showicon" holds the ad interval that showCommonInterstitial() uses; "key_allowed_play" holds
                // the cap on shown common interstitials.
                AdsManager.appPreference.sharedPreferences.edit().putInt("key_id_showicon", models.dAdsCount).apply();
                AdsManager.appPreference.sharedPreferences.edit().putInt("key_allowed_play", models.dAllowedPlay).apply();
                // Master switch read by isPlayVideo() and by the MyAdsManager show paths; false
                // suppresses every ad type.
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_playVideo", models.dPlayVideo).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_allow_back", models.dAllowBack).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_is_splash_open", models.dIsSplashOpen).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_show_start", models.dShowStart).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_show_start_ad", models.dShowStartA).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_is_exit_dialog", models.dIsExitDialog).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_show_exit", models.dShowExit).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_skip_first_interstitial", models.dSkipFirstInter).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_show_loader", models.dShowLoader).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_allow_back_count", models.dAllowBackCount).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_allow_show_start_inter_aggressively", models.dAllowAggressiveStartInter).apply();
                AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_allow_show_common_inter_aggressively", models.dAllowAggressiveCommonInter).apply();

                // Re-read from the value just written, so the first-ad skip follows the remote
                // setting for this session; the default true applies only if the key were absent.
                AdsManager.isFirstAdPending = AdsManager.appPreference.sharedPreferences.getBoolean("key_skip_first_interstitial", true);

                // With preload off, both waits are overwritten to 20 seconds. The splash timeout
                // in showSplash uses this value, while the on-demand interstitial paths use their
                // own fixed 7 seconds.
                if (!models.cIsPreloadAds) {
                    AdsManager.appPreference.sharedPreferences.edit().putInt("key_splash_loading_delay", 20).apply();
                    AdsManager.appPreference.sharedPreferences.edit().putInt("key_interstitial_loading_delay", 20).apply();
                }
            }
            // Detaching before showSplash stops a later change to the node from running the splash
            // flow again.
            reference.removeEventListener(this);
            AdsManager.showSplash(context);
        }

        /**
         * A denied or failed read is handled like being offline: detach and continue on the stored
         * values.
         */
        @Override
        public void onCancelled(DatabaseError error) {
            reference.removeEventListener(this);
            AdsManager.showSplash(context);
        }

        private final DatabaseReference reference;
        private final Context context;

        AdModelValueListener(DatabaseReference reference, Context context) {
            this.reference = reference;
            this.context = context;
        }
    }

    /**
     * With ads on, arms an optional timeout and loads either a splash app-open ad
     * (key_is_splash_open) or a splash interstitial. The first of timeout, load failure, or the
     * loaded ad's dismissal or show failure calls showNextScreen. With ads off it moves on at
     * once. The app-open path casts context to Activity and the interstitial path to
     * AppCompatActivity.
     */
    public static void showSplash(Context context) {

        if (appPreference.isPlayVideo()) {
            if (appOpenManager == null) {
                // Created here so app-open ads can appear on later foreground returns;
                // AppOpenManager skips SplashActivity itself.
                appOpenManager = new AppOpenManager((Application) context.getApplicationContext());
            }
            // Set again on every run so this splash has a fresh race between timeout and ad.
            AdsManager.isSplashPending = true;
            // Example: a stored value of 5 posts a 5000 ms timeout; 0 or a negative value posts
            // none, leaving only the ad callbacks to move on.
            final int interval = appPreference.sharedPreferences.getInt("key_splash_loading_delay", 0);
            if (interval > 0) {
                splashHandler = new Handler(Looper.getMainLooper());
                splashHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nulling the handler tells later callbacks there is nothing to cancel,
                        // and clearing the flag keeps an ad that loads after this from being
                        // shown.
                        splashHandler = null;
                        isSplashPending = false;
                        showNextScreen(context);
                    }
                }, interval * 1000L);
            }
            if (appPreference.sharedPreferences.getBoolean("key_is_splash_open", false)) {
                String splashAppOpenId = appPreference.sharedPreferences.getString("key_id_splash_app_open", "");
                // With no splash app-open id, the load is skipped and the timeout cancelled, so
                // showNextScreen runs once, from here.
                if (splashAppOpenId == null || splashAppOpenId.isEmpty()) {
                    if (splashHandler != null) {
                        splashHandler.removeCallbacksAndMessages(null);
                    }
                    showNextScreen(context);
                    return;
                }
                AdRequest adRequest = new AdRequest.Builder().build();

                AppOpenAd.load(context, splashAppOpenId, adRequest, 1, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load cancels the timeout and moves on at once, unless the
                        // timeout has already moved on.
                        if (splashHandler != null) {
                            // removeCallbacksAndMessages(null) drops every pending runnable on
                            // this handler, which here is only the timeout.
                            splashHandler.removeCallbacksAndMessages(null);
                        }
                        if (AdsManager.isSplashPending) {
                            showNextScreen(context);
                        }
                    }


                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Kept in a static field so the dismissal callback can clear it once the
                        // ad is done.
                        splashAppOpenAd = ad;
                        splashAppOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                /* Called when fullscreen content is dismissed. */
                                splashAppOpenAd = null;
                                // This ad only shows when the load won the race and cancelled the
                                // timeout, so dismissal is the single hand-off to the next screen.
                                showNextScreen(context);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                /* Called when fullscreen content failed to show. */
                                if (splashHandler != null) {
                                    splashHandler.removeCallbacksAndMessages(null);
                                }
                                showNextScreen(context);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                /* Called when fullscreen content is shown. */
                            }

                        });
                        // Cancelled before the pending check, so the timeout cannot fire while the
                        // ad is on screen and start the next screen under it.
                        if (splashHandler != null) {
                            splashHandler.removeCallbacksAndMessages(null);
                        }
                        // If the timeout has already moved on, the loaded ad is kept but never
                        // shown.
                        if (AdsManager.isSplashPending) {
                            AdsManager.isSplashPending = false;
                            splashAppOpenAd.show((Activity) context);
                        }

                    }
                });
            } else {
                String splashInterId = appPreference.sharedPreferences.getString("key_id_splash", "");
                if (splashInterId == null || splashInterId.isEmpty()) {
                    if (splashHandler != null) {
                        splashHandler.removeCallbacksAndMessages(null);
                    }
                    showNextScreen(context);
                    return;
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, splashInterId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no interstitial behind; the pending check below
                        // prevents a second showNextScreen if the timeout already ran.
                        splashInterstitialAd = null;
                        if (splashHandler != null) {
                            splashHandler.removeCallbacksAndMessages(null);
                        }
                        if (AdsManager.isSplashPending) {
                            showNextScreen(context);
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stored before show(); onAdShowedFullScreenContent later clears it so the
                        // ad cannot be shown again.
                        splashInterstitialAd = ad;
                        splashInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // Reached only when the ad was shown after winning the race, so this
                            // is the single hand-off to the next screen.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                /* Called when fullscreen content is dismissed. */
                                showNextScreen(context);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                if (splashHandler != null) {
                                    splashHandler.removeCallbacksAndMessages(null);
                                }
                                showNextScreen(context);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                /* Called when fullscreen content is shown. */
                                splashInterstitialAd = null;
                            }
                        });
                        // Cancelled before the show for the same reason as on the app-open path:
                        // the timeout must not also call showNextScreen.
                        if (splashHandler != null) {
                            splashHandler.removeCallbacksAndMessages(null);
                        }
                        if (AdsManager.isSplashPending) {
                            AdsManager.isSplashPending = false;
                            // Unlike the app-open path, this cast needs an AppCompatActivity.
                            splashInterstitialAd.show((AppCompatActivity) context);
                        }
                    }
                });
            }
        } else {
            // With ads off the splash ends at once, with no timeout and no ad load.
            showNextScreen(context);
        }
    }

    /**
     * Builds a banner whose size follows the container: width is the container's laid-out width in
     * dp, or the screen width before layout, and height comes from width bands, clamped to between
     * 50 dp and the smaller of 90 dp and 15% of the screen height. The AdView enters
     * container_banner only once loaded, and nothing happens until myAdsManager exists.
     */
    public static void loadBanner(final AppCompatActivity context) {
        if (myAdsManager != null) {
            // context must be an activity whose layout holds container_banner; it is used below
            // without a null check.
            ViewGroup adContainerView = context.findViewById(R.id.container_banner);
            if (appPreference.isPlayVideo()) {
                final String bannerId = appPreference.sharedPreferences.getString("key_id_banner", "");
                // An empty banner id hides the container instead of requesting.
                if (bannerId == null || bannerId.isEmpty()) {
                    adContainerView.setVisibility(View.GONE);
                    return;
                }
                final AdView adView = new AdView(context);
                Display display = context.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = adContainerView.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Example: a container 1080 px wide at density 2.75 gives 392 dp.
                int adWidth = (int) (adWidthPixels / density);

                // The default BANNER is replaced below; it is kept only if no branch runs, while
                // missing resources give INVALID.
                AdSize adSize = AdSize.BANNER;
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Resources resources = applicationContext.getResources();
                if (resources == null) {
                    adSize = AdSize.INVALID;
                } else {
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    if (displayMetrics == null
                            || resources.getConfiguration() == null) {
                        adSize = AdSize.INVALID;
                    } else {
                        // Example: a screen 2340 px tall at density 2.75 gives 851 dp.
                        int deviceHeight = Math.round(
                                displayMetrics.heightPixels / displayMetrics.density);
                        // 15% of 851 dp is 128, so the cap stays at 90 dp; only screens under
                        // about 600 dp tall bring the cap below 90.
                        int maxHeight =
                                Math.min(
                                        90,
                                        Math.round(deviceHeight * 0.15f));
                        int calculatedHeight;
                        // Bands: above 655 dp the height scales a 728x90 shape, 633 to 655 is
                        // fixed at 81, 527 to 632 scales 468x60, 433 to 526 is fixed at 68, and
                        // anything narrower scales 320x50. Example: 392 dp gives round(392 / 320 *
                        // 50) = round(61.25) = 61.
                        if (adWidth > 655) {
                            calculatedHeight = Math.round(
                                    (adWidth / 728f) *
                                            90);
                        } else if (adWidth > 632) {
                            calculatedHeight = 81;
                        } else if (adWidth > 526) {
                            calculatedHeight = Math.round(
                                    (adWidth / 468f) *
                                            60);
                        } else if (adWidth > 432) {
                            calculatedHeight = 68;
                        } else {
                            calculatedHeight = Math.round(
                                    (adWidth / 320f) *
                                            50);
                        }
                        // Example: for 392 dp, min(61, 90) = 61 and max(61, 50) = 61, so the size
                        // is 392x61 dp; when the cap is under 50, the outer max still yields 50.
                        int height =
                                Math.max(
                                        Math.min(
                                                calculatedHeight,
                                                maxHeight),
                                        50);
                        adSize = new AdSize(adWidth, height);
                    }
                }
                adView.setAdSize(adSize);
                adView.setAdUnitId(bannerId);
                adView.setAdListener(new AdListener() {

                    // A failed load changes nothing; the container keeps whatever content and
                    // visibility it had.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    @Override
                    public void onAdLoaded() {
                        // Added only after a successful load; removeAllViews drops any earlier
                        // banner so the container never holds two.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        adContainerView.removeAllViews();
                        adContainerView.addView(adView, layoutParams);
                    }
                });
                // The listener is set before loadAd, so no load result can arrive without a
                // listener to receive it.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            } else {
                adContainerView.setVisibility(View.GONE);
            }
        }
    }

    public static void showNextScreen(Context context) {
        // Ends the splash stage. It creates shared objects if needed, preloads ads when
        // "key_is_preload" is on, then either shows the cross-promotion dialog or calls
        // startUpListener.onStartUpFinished(). context must be an AppCompatActivity.
        if (adModel == null) {
            adModel = new AdModel();
        }
        if (myAdsManager == null) {
            myAdsManager = new MyAdsManager(context.getApplicationContext());
        }
        // Preload mode decides here which ads to fetch before the first screen; in load-on-demand
        // mode nothing is fetched until a show call.
        if (appPreference.sharedPreferences.getBoolean("key_is_preload", true)) {
            // This local shadows the static isFirstAdPending; only the static isStartAdPending is
            // changed below.
            boolean isFirstAdPending = appPreference.sharedPreferences.getBoolean("key_skip_first_interstitial", true);
            boolean isStartAdToshow = appPreference.sharedPreferences.getBoolean("key_show_start", true);
            boolean isStartAdShown = appPreference.sharedPreferences.getBoolean("key_show_start_ad", false);
            // The start ad counts as already shown only if start ads are enabled at all.
            if (!isStartAdToshow) {
                isStartAdShown = false;
            }
            // Example: with the skip on and no start ad shown yet, no start interstitial is
            // preloaded and isStartAdPending is set, so the first showStartAd call goes through
            // showCommonInterstitial instead.
            if (!isFirstAdPending || isStartAdShown) {
                myAdsManager.loadStartInterstitial(context);
            }
            if (isFirstAdPending && !isStartAdShown) {
                isStartAdPending = true;
            }
            // The common interstitial is preloaded in every preload-mode start, whatever the
            // start-ad decision.
            myAdsManager.loadInterstitial(context);
        }
        // Cleared here as well, so a splash load failure arriving after this does not run this
        // method a second time.
        isSplashPending = false;
        AppCompatActivity activity = (AppCompatActivity) context;

        boolean crossPromoShown = false;
        if (appPreference == null) {
            appPreference = new AppPreference(activity.getApplicationContext());
        }
        // An empty key_cross_msg skips the cross-promotion entirely and the start-up finishes
        // directly.
        if (!appPreference.sharedPreferences.getString("key_cross_msg", "").isEmpty()) {
            boolean crossPromoFail = false;
            String msg = "";
            String adMsg;
            try {
                adMsg = appPreference.sharedPreferences.getString("key_cross_msg", "");
                // A stored value under 3 characters cannot hold anything between the two
                // characters stripped below and counts as a failure.
                if (adMsg.length() < 3) {
                    crossPromoFail = true;
                } else {
                    // Drops the first and last character before parsing, so the stored value must
                    // carry one extra character at each end around the JSON array.
                    adMsg = adMsg.substring(1, adMsg.length() - 1);
                    JSONArray msgArr = new JSONArray(adMsg);
                    if (msgArr.length() < 1) {
                        crossPromoFail = true;
                    } else {
                        // Only the first array item is read; a missing "message" or "pkg" throws
                        // JSONException, which counts as a failure and skips the dialog.
                        JSONObject item = msgArr.getJSONObject(0);
                        msg = item.getString("message");
                        // Kept in a static field, where the OK button's listener can reach the
                        // package to promote.
                        Utils.crossPromoPackage = item.getString("pkg");
                    }
                }
            } catch (JSONException e) {
                crossPromoFail = true;
                e.printStackTrace();
            }
            if (!crossPromoFail) {
                // The dialog uses the device default dialog theme and the app name with an ad
                // marker as its title.
                new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog).setTitle(activity.getString(R.string.app_name) + "- (Ad)").setMessage(msg).setCancelable(false).setPositiveButton("OK", new PlayStoreRedirectClickListener(activity)).setIcon(android.R.drawable.ic_dialog_alert).show();
                crossPromoShown = true;
            }

        }
        // When the dialog is shown, startUpListener.onStartUpFinished() is not called here. The dialog cannot be
        // cancelled, so only its OK button leads on.
        if (!crossPromoShown) {
            startUpListener.onStartUpFinished();
        }
    }

    /**
     * shows back interstitial ad if needed
     *
     * @param context
     * @param internalAdListener
     */
    public static void showBackInterstitial(AppCompatActivity context, InternalAdListener internalAdListener) {
        // Before myAdsManager exists, the caller continues at once with no ad and no counter
        // change.
        if (myAdsManager != null) {
            // The adModel fallbacks here are never null: myAdsManager exists only after its
            // constructor has created adModel. When "key_allow_back_count" is true, back presses
            // that show no ad still move interstitialShowCount toward the next showCommonInterstitial() ad.
            boolean allowCount = appPreference.sharedPreferences.getBoolean("key_allow_back_count", adModel.dAllowBackCount);
            // The adModel fields only supply defaults for keys that were never written.
            if (appPreference.sharedPreferences.getBoolean("key_playVideo", adModel.dPlayVideo)) {
                // With "key_allow_back" set, back presses go through showCommonInterstitial() like any other counted
                // call.
                if (appPreference.sharedPreferences.getBoolean("key_allow_back", adModel.dAllowBack)) {
                    myAdsManager.showCommonInterstitial(context, internalAdListener);
                } else {
                    // Example: with the count at 1 and an interval of 3, a back press that shows
                    // nothing still moves it to 2, so the next showCommonInterstitial call lands
                    // on 3 and shows.
                    if (allowCount) {
                        AdsManager.interstitialShowCount++;
                    }
                    internalAdListener.onAdFlowEnded();
                }
            } else {
                if (allowCount) {
                    AdsManager.interstitialShowCount++;
                }
                internalAdListener.onAdFlowEnded();
            }
        } else {
            internalAdListener.onAdFlowEnded();
        }
    }

    /**
     * shows start interstitial ad if needed
     *
     * @param context
     * @param internalAdListener
     */
    public static void showStartAd(AppCompatActivity context, InternalAdListener internalAdListener) {
        // Before myAdsManager exists, the start screen continues at once with no ad.
        if (myAdsManager != null) {
            // The start call takes one of three routes: a counted common-interstitial call while
            // isStartAdPending is set, the start interstitial once the first-ad skip is spent, and
            // otherwise no ad while the skip is spent here.
            if (isStartAdPending) {
                myAdsManager.showCommonInterstitial(context, internalAdListener);
            } else if (!isFirstAdPending) {
                // Written before showStartInterstitial runs, because that method ignores the start
                // id unless this key is true. showNextScreen also reads it on later launches to
                // preload the start ad. The count advance keeps the start ad in the same sequence
                // as showCommonInterstitial().
                appPreference.sharedPreferences.edit().putBoolean("key_show_start_ad", true).apply();
                interstitialShowCount++;
                MyAdsManager.showStartInterstitial(myAdsManager, context, internalAdListener);
            } else {
                // Spends the first-ad skip, so the next showCommonInterstitial() call counts normally.
                isFirstAdPending = false;
                internalAdListener.onAdFlowEnded();
            }
        } else {
            internalAdListener.onAdFlowEnded();
        }
    }

    /**
     * shows interstitial ad if set interval
     *
     * @param context
     * @param internalAdListener
     */
    public static void showAdOrContinue(AppCompatActivity context, InternalAdListener internalAdListener) {
        // The shared path for ordinary screens: a counted showCommonInterstitial call, or an
        // immediate resume before myAdsManager exists.
        if (myAdsManager != null) {
            myAdsManager.showCommonInterstitial(context, internalAdListener);
        } else {
            internalAdListener.onAdFlowEnded();
        }
    }

    /**
     * Loads native ad into the activity's native ad container
     *
     * @param context
     */
    public static void loadNativeInto(AppCompatActivity context) {
        // Looks up container_native_item in the activity's layout and does nothing before
        // myAdsManager exists.
        if (myAdsManager != null) {
            ViewGroup container = context.findViewById(R.id.container_native_item);
            MyAdsManager.loadNativeAd(myAdsManager, context, container);
        }
    }

    /**
     * Loads native ad into given container
     *
     * @param context
     */
    public static void loadNativeAdIn(AppCompatActivity context, ViewGroup container) {
        // The same as loadNativeInto, but with a container the caller chooses.
        if (myAdsManager != null) {

            MyAdsManager.loadNativeAd(myAdsManager, context, container);
        }
    }

    // The names callers use for the flows above.
    public static void showInterstitial(AppCompatActivity context, InternalAdListener listener) {
        showAdOrContinue(context, listener);
    }

    public static void showFragmentInterstitial(AppCompatActivity context, InternalAdListener listener) {
        showAdOrContinue(context, listener);
    }

    public static void showAd(AppCompatActivity context, InternalAdListener listener) {
        showAdOrContinue(context, listener);
    }

    public static void showSettingsAd(AppCompatActivity context, InternalAdListener listener) {
        showAdOrContinue(context, listener);
    }

    public static void showInterstitialAd(AppCompatActivity context, InternalAdListener listener) {
        showAdOrContinue(context, listener);
    }

    public static void showAdWithDialog(AppCompatActivity context, InternalAdListener listener) {
        showAdOrContinue(context, listener);
    }

    /**
     * Despite its name, this runs the counted common-interstitial flow, not showSplash's splash
     * ad.
     */
    public static void splashInterstitialAd(AppCompatActivity context, InternalAdListener listener) {
        showAdOrContinue(context, listener);
    }

    /**
     * Fills the given container with the item native-ad layout, by the same path as
     * loadNativeAdIn.
     */
    public static void loadNativeAd(AppCompatActivity context, ViewGroup container) {
        loadNativeAdIn(context, container);
    }

    /**
     * Same banner flow as loadBanner, including its need for container_banner in the activity.
     */
    public static void loadBannerAd(AppCompatActivity context) {
        loadBanner(context);
    }

    /**
     * For screens opened without the splash: makes the preferences and the ad manager exist.
     */
    public static void initAds(Context context) {
        // Unlike the two-argument overload, this resets no counters and fetches nothing, so ad ids
        // come from preferences stored by an earlier launch.
        if (appPreference == null) {
            appPreference = new AppPreference(context.getApplicationContext());
        }
        if (myAdsManager == null) {
            myAdsManager = new MyAdsManager(context.getApplicationContext());
        }
    }

    /**
     * Anonymous sign-in completed: read the remote config. A failed or cancelled sign-in already
     * moves on to the splash through initAds' own listeners.
     */
    public static void onTaskSuccess(Context context) {
        // Runs the same network check and one-shot read as a launch with an existing user.
        fetchAdModel(context);
    }

    public static void onTaskFailure(Context context) {
    }

    //region //////////////////////////////////////////////////////////////  INNER CLASSES ////////////////////////////////////////////////
    public interface StartUpListener {
        /**
         * showNextScreen calls this; by default it forwards to onStartUpComplete, so an
         * implementer may override either one, and overriding this one bypasses onStartUpComplete.
         */
        default void onStartUpFinished() { onStartUpComplete(); }

        default void onStartUpComplete() {}
    }

    /**
     * Shows an app-open ad whenever the whole process returns to the foreground, on the activity
     * last started or resumed. It keeps one ad for up to 4 hours and loads a new one after each
     * dismissal or when none is fresh.
     */
    public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
        public final Application application;
        public AppOpenAd appOpenAd = null;
        /**
         * Static, so it is shared by every instance; it is set while the ad is on screen so
         * onStart does not show it a second time.
         */
        public static boolean isAppOpenShowing;
        /**
         * Updated by the activity callbacks below; onStart shows the ad on whichever activity this
         * holds.
         */
        public Activity currentActivity;
        /**
         * Wall-clock millis of the last successful load; isAdFresh measures the ad's age from it.
         */
        public long loadTime = 0;

        /**
         * Constuctor for managing app open ad
         *
         * @param application
         */
        public AppOpenManager(Application application) {
            this.application = application;
            // Activity callbacks keep currentActivity up to date, and the process observer makes
            // onStart run on each return to the foreground.
            this.application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        /**
         * App open ad load
         */
        public void loadAd() {
            // A fresh held ad is not replaced; a stale one stays in appOpenAd until a new load
            // succeeds over it.
            if (isAdFresh()) {
                return;
            }
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // The full-screen callback is set on the new ad before it can be shown, so
                    // isAppOpenShowing tracks it from the first show.
                    AppOpenManager.this.appOpenAd = ad;
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            isAppOpenShowing = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Nulled before loadAd so isAdFresh returns false and the reload is
                            // not skipped.
                            appOpenAd = null;
                            isAppOpenShowing = false;
                            // Loads at once so the next foreground return has an ad ready.
                            loadAd();
                        }

                        // A failed show changes nothing, so the same ad is offered again on the
                        // next foreground return while it is still fresh.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }
                    });
                    // Set only on success; a failed load leaves the previous time and ad in place.
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            };
            String appOpenId = appPreference.sharedPreferences.getString("key_id_app_open", "");
            // With no app-open id, no load starts and app-open ads never appear.
            if (appOpenId == null || appOpenId.isEmpty()) {
                return;
            }
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(application, appOpenId, request, 1, loadCallback);
        }

        /**
         * isAdFresh  = true means ad is not older than 4 hours
         *
         * @return
         */
        public boolean isAdFresh() {
            if (appOpenAd == null) {
                return false;
            }
            // 4 * 3600 * 1000 = 14,400,000 ms, which fits in an int. Example: an ad loaded 3 hours
            // ago is fresh, one loaded 5 hours ago is not.
            boolean adFresh = (new Date()).getTime() - this.loadTime < (4 * 3600 * 1000);
            return adFresh;
        }

        /**
         * Shows the app open ad, or loads a new one when none can be shown.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            // No app-open ad while an interstitial from loadInterstitial() or loadStartInterstitial() is on screen.
            if (AdsManager.isAdShowing) {
                return;
            }
            // The splash screen shows its own ad through showSplash.
            if (currentActivity instanceof SplashActivity) {
                return;
            }
            // A fresh ad is shown; otherwise this start only loads one, which can appear no
            // earlier than the next foreground return.
            if (!isAppOpenShowing && isAdFresh()) {
                appOpenAd.show(currentActivity);
            } else {
                loadAd();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Both start and resume update it, so it tracks the activity in the foreground.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared when any activity is destroyed, even a background one; the next start or
            // resume sets it again.
            currentActivity = null;
        }
    }

    /**
     * Wraps one private preferences file named after the app_name string; sharedPreferences and
     * prefs refer to the same object.
     */
    public static class AppPreference {
        public final SharedPreferences sharedPreferences;
        public final SharedPreferences prefs;

        /**
         * @param context constructor for app preferences
         */
        public AppPreference(Context context) {
            // Every AppPreference instance opens this same file, so values written through one are
            // seen by the others.
            this.sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
            this.prefs = sharedPreferences;
        }

        /**
         * @return play video ads from preferences
         */
        public boolean isPlayVideo() {
            // Defaults to true, so ads stay on until a remote value says otherwise.
            return sharedPreferences.getBoolean("key_playVideo", true);
        }
    }

    /**
     * DataSnapshot.getValue maps the node's children onto these public fields by name and needs
     * the no-argument constructor; a missing child leaves the initial value, and the same values
     * serve as defaults in preference reads.
     */
    public static class AdModel implements Serializable {
        public String adIdOpen = "";
        public String adIdSplash = "";
        public String adIdSplashOpen = "";
        public String adIdStart = "";
        public String adIdInter = "";
        public String adIdBanner = "";
        public String adIdNative = "";
        public String bPolicy = "";
        public String bDevEmail = "";
        public String bDevName = "";
        public String bMsg = "";
        /**
         * Equal to the threshold in Utils.checkVersion, so the default never triggers the update
         * dialog.
         */
        public int bVersionCode = 5;
        /**
         * 0 means the splash has no timeout, as read in showSplash.
         */
        public int cSplashLoadingDelay = 0;
        /**
         * Seconds a preload-mode caller waits for an interstitial still loading.
         */
        public int cInterLoadingDelay = 5;
        public boolean cIsPreloadAds = true;
        /**
         * Interval for showCommonInterstitial: with 3, counted calls 0, 3, 6 and so on are due.
         */
        public int dAdsCount = 3;
        /**
         * Cap on common interstitials per start-up, compared with adShownCount.
         */
        public int dAllowedPlay = 8;
        public boolean dPlayVideo = true;
        public boolean dAllowBack = false;
        public boolean dIsSplashOpen = false;
        public boolean dShowStart = true;
        public boolean dShowStartA = false;
        public boolean dIsExitDialog = true;
        public boolean dShowExit = true;
        public boolean dSkipFirstInter = true;
        public boolean dShowLoader = true;
        public boolean dAllowBackCount = false;
        public boolean dAllowAggressiveStartInter = false;
        public boolean dAllowAggressiveCommonInter = false;
        public AdModel() {

        }


    }

    public static class Keys {

    }

    public static class Utils {
        /**
         * Static so the Yes and No listeners can dismiss it; each showExitDialog call replaces it.
         */
        public static Dialog exitDialog;
        /**
         * Filled from the first cross-promotion item in showNextScreen.
         */
        public static String crossPromoPackage = "";

        /**
         * @param context checks if app is up to date as per app preferences
         *
         * @return
         */
        public static boolean checkVersion(AppCompatActivity context) {
            // Returns true when the stored code is 5 or less, which includes a missing key.
            // Otherwise it shows a non-cancellable dialog and returns false; both of its buttons
            // end with finishAffinity, and Update first tries to open the store page.
            if (appPreference == null) {
                appPreference = new AppPreference(context.getApplicationContext());
            }
            int newVersion = appPreference.sharedPreferences.getInt("key_app_version_code", 5);
            if (newVersion > 5) {
                new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog).setTitle("Update Your App").setMessage("New App Version is Available on Play Store, Please Update to access this app.").setCancelable(false).setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.icall.callscreen.icalldialer");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // A device with no app that can open the store address gets a toast,
                            // and the app still closes.
                            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                        context.finishAffinity();
                    }
                }).setNegativeButton("Exit", new FinishAffinityClickListener(context)).setIcon(android.R.drawable.ic_dialog_alert).show();
                return false;
            }
            return true;
        }

        /**
         * prepares the exit dialog with a native ad
         *
         * @param context
         */
        public static void showExitDialog(final AppCompatActivity context) {
            // Builds the dialog and starts its native ad load; nothing here calls show(), so the
            // dialog appears only when the caller shows Utils.exitDialog.
            exitDialog = new Dialog(context, R.style.FullWidthDialog);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancellable, so only the two buttons close it.
            exitDialog.setCancelable(false);
            exitDialog.setContentView(R.layout.dialog_exit);
            TextView textNo = exitDialog.findViewById(R.id.iv_no);
            TextView textYes = exitDialog.findViewById(R.id.iv_yes);
            ViewGroup adContainer = exitDialog.findViewById(R.id.container_native_view);
            MyAdsManager adsManager = AdsManager.myAdsManager;
            if (adsManager != null) {
                // Skipped before myAdsManager exists, which leaves the container empty.
                MyAdsManager.loadNativeAdInExitDialog(adsManager, context, adContainer);
            }
            textNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.exitDialog.dismiss();
                }
            });
            textYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing the task's activities first means the app is already closing when
                    // the dialog goes away.
                    context.finishAffinity();
                    Utils.exitDialog.dismiss();
                }
            });
        }

        public static void openPrivacyPolicy(Context context) {
            // Same behavior as open(): both lead to identical policy-opening code.
            openPolicy(context);
        }

        public static void open(Context context) {
            openPolicyAlt(context);
        }

        /**
         * Opens this app's store page.
         */
        public static void rateApp(Context context) {
            // Uses the running app's package name, unlike checkVersion's fixed store address.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            // NEW_TASK lets this start from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * opens the developer apps store page
         *
         * @param context
         */
        public static void openDevStore(Context context) {

            if (appPreference == null) {
                appPreference = new AppPreference(context.getApplicationContext());
            }
            // The publisher name feeds a store search; with none stored the user gets a toast
            // instead.
            String devName = appPreference.sharedPreferences.getString("key_dev_name", "");
            if(devName.isEmpty())
            {
                Toast.makeText(context, "No more apps to show.", Toast.LENGTH_SHORT).show();
            }
            else{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:" + devName));
                context.startActivity(intent);
            }
        }

        /**
         * opens privacy policy of app
         *
         * @param context
         */
        public static void openPolicy(Context context) {
            // Any exception, including an address no app can open, is only logged and the call
            // returns.
            try {
                if (appPreference == null) {
                    appPreference = new AppPreference(context.getApplicationContext());
                }
                String devPolicy = appPreference.sharedPreferences.getString("key_policy_url", "");
                if(devPolicy.isEmpty())
                {
                    Toast.makeText(context, "No policy URL found.", Toast.LENGTH_SHORT).show();
                }
                else{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Uri.parse does not validate the string; a value the system cannot open fails
                    // at startActivity and lands in the catch.
                    intent.setData(Uri.parse(devPolicy));
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * opens privacy policy of app
         * @param context
         */
        public static void openPolicyAlt(Context context) {
            try {
                if (appPreference == null) {
                    appPreference = new AppPreference(context.getApplicationContext());
                }
                String devPolicy = appPreference.sharedPreferences.getString("key_policy_url", "");
                if(devPolicy.isEmpty())
                {
                    Toast.makeText(context, "No policy URL found.", Toast.LENGTH_SHORT).show();
                }
                else{

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(devPolicy));
                    context.startActivity(intent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each ad flow ends by calling onAdFlowEnded, which runs all five hooks in order, so an
     * implementer that overrides any one of them is resumed through it, and overriding several
     * runs each.
     */
    public interface InternalAdListener {
        /**
         * generalised callback for all kinds of ad load listeners for showinterstitialAd
         */
        default void onAdFlowEnded() { onAdClosed(); onAdFinished(); onAdDone(); onAdComplete(); onAdDismissed(); }

        // Implementers name their callback with one of these; onAdFlowEnded() reaches it.
        default void onAdClosed() {}
        default void onAdFinished() {}
        default void onAdDone() {}
        default void onAdComplete() {}
        default void onAdDismissed() {}
    }

    /**
     * Does no work and reports success; actionOnService enqueues it for each message with a data
     * payload.
     */
    public static class MyWorker extends Worker {

        public MyWorker(
                Context context,
                WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            return Result.success();
        }

    }

    public static class MyFirebaseMessagingService extends FirebaseMessagingService {

        @Override
        public void onNewToken(String token) {

        }

        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {
            // A message may carry both a data payload and a notification; each part is handled on
            // its own.
            if (remoteMessage.getData().size() > 0) {
                actionOnService();

            }
            if (remoteMessage.getNotification() != null) {
                String messageBody = remoteMessage.getNotification().getBody();
                sendNotification(messageBody);
            }
        }

        private void actionOnService() {
            // OneTimeWorkRequest.from builds a request with no constraints, so the worker can run
            // as soon as WorkManager schedules it.
            OneTimeWorkRequest workRequest = OneTimeWorkRequest.from(MyWorker.class);
            WorkManager.getInstance(getApplicationContext()).enqueue(workRequest);
        }

        /**
         * Create and show a simple notification containing the received FCM message.
         *
         * @param messageBody FCM message body received.
         */
        private void sendNotification(String messageBody) {

            // The channel id must match the channel created below for the notification to appear
            // on API 26 and later.
            String channelId = "xBrowserNotificationChannel";
            Intent intent = new Intent(this, SplashActivity.class);
            // A tap restarts the app at the splash in a cleared task, so the whole start-up flow
            // runs again.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setTicker(getString(R.string.app_name));
            // Replaced below by the current time.
            builder.setWhen(0);
            builder.setAutoCancel(false);
            builder.setContentTitle(messageBody);
            builder.setContentText(messageBody);
            builder.setContentIntent(pendingIntent);
            builder.setSound(defaultSoundUri);
            //to show lines
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

            // The result equals System.currentTimeMillis(); the catch would leave 0 only if the
            // parse failed.
            String date = String.valueOf(System.currentTimeMillis());
            long timeInMillis;
            try {
                timeInMillis = new Date(Long.parseLong(date)).getTime();
            } catch (Exception ex) {
                timeInMillis = 0;
            }
            builder.setWhen(timeInMillis);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setPriority(0);

            // Channels exist only from API 26; the channel is created before the first post.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Creating a channel that already exists updates it instead of failing, so this
                // runs on every message.
                NotificationManager manager = getSystemService(NotificationManager.class);
                manager.createNotificationChannel(new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Every message uses notification id 0, so each new one replaces the last.
            NotificationManagerCompat.from(this).notify(0, builder.build());


        }
    }

    /**
     * Holds one common and one start interstitial and the state of the ad flow in progress: the
     * caller to resume, a loading dialog, a timeout handler and a waiting flag. A show call sets
     * the flag and posts a timeout; loadInterstitial or loadStartInterstitial shows the ad if it
     * arrives while the flag is set, and the timeout resumes the caller otherwise. Later calls
     * overwrite these fields, so only the latest flow of each kind is tracked.
     */
    public static class MyAdsManager {
        /**
         * Each holds at most one loaded ad; the load methods return early while one is held.
         */
        public InterstitialAd interstitialAd, startInterstitialAd;
        /**
         * Timeout handlers; load and show callbacks cancel them with
         * removeCallbacksAndMessages(null) so the timeout does not also resume the caller.
         */
        public Handler startHandler = null, interstitialHandler = null;
        /**
         * The callers resumed by the ad callbacks in loadStartInterstitial and loadInterstitial.
         */
        public InternalAdListener startAdListener = null, interstitialAdListener = null;
        /**
         * Shared by both flows; each new show call replaces it, and callbacks dismiss whichever
         * dialog it holds.
         */
        public ShowAdMessageDialog loadingDialog = null;
        /**
         * True while a start caller waits on a load; a load that arrives while it is set shows the
         * ad at once.
         */
        public boolean isStartAdWaiting = false;
        /**
         * The common-interstitial counterpart of isStartAdWaiting.
         */
        public boolean isInterstitialAdWaiting = false;
        /**
         * Retry budget for consecutive common-interstitial failures, used only in loadInterstitial().
         */
        public int interstitialRetriesLeft = 3;

        /**
         * loads the native Ad in exit dialog and shows the same
         *
         * @param context
         * @param containerNative
         */
        public static void loadNativeAdInExitDialog(MyAdsManager myAdsManager, final AppCompatActivity context, final ViewGroup containerNative) {
            // With ads off or no native id, the container is hidden; otherwise
            // NativeAdLoadedListener receives the ad together with the context and container, and
            // a failed load empties the container.
            if (appPreference.isPlayVideo()) {
                final String nativeAdId = appPreference.sharedPreferences.getString("key_id_native", "");
                if (nativeAdId == null || nativeAdId.isEmpty()) {
                    containerNative.setVisibility(View.GONE);
                } else {
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeAdId);
                    adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(context, containerNative));
                    adLoaderBuilder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                containerNative.removeAllViews();
                            }
                        });
                    adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                    AdLoader adLoader = adLoaderBuilder.build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            } else {
                containerNative.setVisibility(View.GONE);
            }
        }

        /**
         * Start screen: the start interstitial when due, then the listener.
         */
        public static void showInterstitial(MyAdsManager myAdsManager, AppCompatActivity context, InternalAdListener listener) {
            // The myAdsManager argument is ignored; showStartAd works on the static instance.
            showStartAd(context, listener);
        }

        /**
         * shows interstitial ad for start
         *
         * @param context
         * @param listener listener for result of ad
         */
        public static void showStartInterstitial(MyAdsManager myAdsManager, AppCompatActivity context,
                                                 InternalAdListener listener) {
            // Stored first so loadStartInterstitial()'s callbacks can resume this caller even when the ad shows later.
            myAdsManager.startAdListener = listener;
            String adId = appPreference.sharedPreferences.getString("key_id_start_interstitial", "");
            if (!appPreference.sharedPreferences.getBoolean("key_show_start_ad", false)) {
                adId = "";
            }
            // adModel supplies only the default here; it exists once any MyAdsManager has been
            // constructed.
            if (!appPreference.sharedPreferences.getBoolean("key_playVideo", adModel.dPlayVideo)
                    || adId == null || adId.isEmpty()) {
                listener.onAdFlowEnded();
            } else if (appPreference.sharedPreferences.getBoolean("key_is_preload", true)) {
                // Read up front but used only when no start ad is held yet.
                int delay = appPreference.sharedPreferences.getInt("key_interstitial_loading_delay", 5);
                // A preloaded ad is ready: show it after a 1-second loader, or at once when the
                // loader is off. The caller is resumed from loadStartInterstitial()'s callbacks, not here.
                if (myAdsManager.startInterstitialAd != null) {
                    // With the loader on, the dialog stays for 1 second before the ad shows; the
                    // caller is resumed later by the ad's own callbacks.
                    if (appPreference.sharedPreferences.getBoolean("key_show_loader", true)) {
                        myAdsManager.loadingDialog = new ShowAdMessageDialog(context, AdMessageDialogInterstitialListener.INSTANCE);
                        myAdsManager.loadingDialog.show();
                        myAdsManager.startHandler = new Handler(Looper.getMainLooper());
                        myAdsManager.startHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (myAdsManager.loadingDialog != null && myAdsManager.loadingDialog.isShowing()) {
                                    myAdsManager.loadingDialog.dismiss();
                                }
                                // Checked again because a showing ad clears the field, so the
                                // delay cannot show it twice.
                                if (myAdsManager.startInterstitialAd != null) {
                                    myAdsManager.startInterstitialAd.show(context);
                                }
                            }
                        }, 1000L);
                    } else {
                        if (myAdsManager.startInterstitialAd != null) {
                            myAdsManager.startInterstitialAd.show(context);
                        }
                    }
                } else {
                    // As in showCommonInterstitial(), a load is started here, since none may be under way after a
                    // failed one. The ad shows only if a load finishes while isStartAdWaiting is
                    // set. Otherwise the caller continues after "key_interstitial_loading_delay"
                    // seconds; a value of 5 gives 5000 ms.
                    myAdsManager.loadStartInterstitial(context);
                    myAdsManager.loadingDialog = new ShowAdMessageDialog(context, AdMessageDialogAdListener.INSTANCE);
                    myAdsManager.loadingDialog.show();
                    // Set after the load starts; with an ad held, loadStartInterstitial returned
                    // before seeing it, so only a load that finishes later shows.
                    myAdsManager.isStartAdWaiting = true;
                    myAdsManager.startHandler = new Handler(Looper.getMainLooper());
                    myAdsManager.startHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (myAdsManager.loadingDialog != null && myAdsManager.loadingDialog.isShowing()) {
                                myAdsManager.loadingDialog.dismiss();
                            }
                            myAdsManager.isStartAdWaiting = false;
                            listener.onAdFlowEnded();
                        }
                    }, delay * 1000L);
                }
            } else {

                // Load-on-demand start path.
                myAdsManager.loadingDialog = new ShowAdMessageDialog(context, AdMessageDialogRewardListener.INSTANCE);
                myAdsManager.loadingDialog.show();
                // Set before loadStartInterstitial() runs, so an ad already held is shown after 1 second instead of
                // being ignored.
                myAdsManager.isStartAdWaiting = true;
                // With an ad already held, this schedules it to show after 1 second and cancels
                // the 7-second cap below.
                myAdsManager.loadStartInterstitial(context);

                // In preload mode a held ad does not go through this timer.
                myAdsManager.startHandler = new Handler(Looper.getMainLooper());
                // Fixed 7-second cap in load-on-demand mode. loadStartInterstitial() cancels this timer when the load
                // arrives.
                myAdsManager.startHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (myAdsManager.loadingDialog != null && myAdsManager.loadingDialog.isShowing()) {
                            myAdsManager.loadingDialog.dismiss();
                        }
                        myAdsManager.isStartAdWaiting = false;
                        listener.onAdFlowEnded();
                    }
                }, 1000 * 7);
            }
        }

        /**
         * Same flow as loadNativeAdInExitDialog, but NativeAdItemLoadedListener fills the
         * container with the item layout.
         */
        public static void loadNativeAd(MyAdsManager myAdsManager, final AppCompatActivity context, final ViewGroup container) {
            if (appPreference.isPlayVideo()) {
                final String nativeAdId = appPreference.sharedPreferences.getString("key_id_native", "");
                if (nativeAdId == null || nativeAdId.isEmpty()) {
                    container.setVisibility(View.GONE);
                } else {
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeAdId);
                    adLoaderBuilder.forNativeAd(new NativeAdItemLoadedListener(context, container));
                    adLoaderBuilder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                container.removeAllViews();
                            }
                        });
                    adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                    AdLoader adLoader = adLoaderBuilder.build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            } else {
                container.setVisibility(View.GONE);
            }
        }

        /**
         * Populates a {@link NativeAdView} object with data from a given {@link NativeAd}.
         *
         * @param nativeAd the object containing the ad's assets
         * @param adView   the view to be populated
         */
        public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            // The price and store views are optional in the layout and registered only when
            // present; the other asset ids are used without null checks, so the inflated layout
            // must contain them.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            if (adView.findViewById(R.id.ad_price) != null) {
                adView.setPriceView(adView.findViewById(R.id.ad_price));
            }
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            if (adView.findViewById(R.id.ad_store) != null) {
                adView.setStoreView(adView.findViewById(R.id.ad_store));
            }
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            // The headline is guaranteed to be in every native ad.
            TextView headlineView = (TextView) adView.getHeadlineView();
            String headline;
            headline = nativeAd.getHeadline();
            headlineView.setText(headline);
            // The media view is optional here, so layouts without ad_media still work.
            if (adView.getMediaView() != null) {
                MediaView mediaView = adView.getMediaView();
                mediaView.setMediaContent(nativeAd.getMediaContent());
            }

            // These assets aren't guaranteed to be in every native ad, so it's important to
            // check before trying to display them.
            String body;
            body = nativeAd.getBody();
            if (body == null) {
                // INVISIBLE keeps the body's space in the layout, unlike the icon, which is set to
                // GONE.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                TextView bodyView = (TextView) adView.getBodyView();
                String bodyText;
                bodyText = nativeAd.getBody();
                bodyView.setText(bodyText);
            }

            String callToAction;
            callToAction = nativeAd.getCallToAction();
            if (callToAction == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                Button callToActionView = (Button) adView.getCallToActionView();
                String callToActionText;
                callToActionText = nativeAd.getCallToAction();
                callToActionView.setText(callToActionText);
            }

            // A missing icon collapses its view, so the layout closes the gap.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Hidden first and shown only when the ad supplies a price.
            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.GONE);
                String price;
                price = nativeAd.getPrice();
                if (price != null) {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                }
            }


            if (adView.getStoreView() != null) {
                adView.getStoreView().setVisibility(View.GONE);
                String store;
                store = nativeAd.getStore();
                if (store != null) {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                }
            }

            // The rating is a boxed Double, so null means the ad has none.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            String advertiser;
            advertiser = nativeAd.getAdvertiser();
            if (advertiser == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                TextView advertiserView = (TextView) adView.getAdvertiserView();
                String advertiserText = nativeAd.getAdvertiser();
                advertiserView.setText(advertiserText);
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd);
        }

        /**
         * @param context initialises ad managers
         */
        public MyAdsManager(Context context) {
            // Only creates missing shared objects; a new instance holds no ads and has its full
            // retry budget.
            if (adModel == null) {
                adModel = new AdModel();
            }
            if (appPreference == null) {
                appPreference = new AppPreference(context);
            }
        }

        /**
         * loads interstitial ad
         *
         * @param context
         */
        public final void loadInterstitial(Context context) {
            // Loads into interstitialAd, shows it at once to a waiting caller, and on failure
            // retries while interstitialRetriesLeft is above 0, each retry a full new load. The
            // budget returns to 3 only when a loaded ad is shown to a waiting caller.
            String mInterstitialId = appPreference.sharedPreferences.getString("key_id_interstitial", "");
            if (mInterstitialId.isEmpty()) {
                interstitialAd = null;
                return;
            }
            // A held ad is never reloaded. If a caller is waiting, the ad is shown after 1 second,
            // and context must then be an Activity for the cast. Its show cancels the caller's
            // timeout, which the ad's callbacks replace.
            if (interstitialAd != null) {
                // context must be an Activity for the cast below whenever a caller is waiting.
                if (isInterstitialAdWaiting) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isInterstitialAdWaiting = false;
                            if (interstitialHandler != null) {
                                interstitialHandler.removeCallbacksAndMessages(null);
                            }
                            interstitialAd.show((Activity) context);
                        }
                    }, 1000);
                }
                return;
            }
            AdRequest request = new AdRequest.Builder().build();
            // The load uses the application context, but the show below needs the activity passed
            // in.
            InterstitialAd.load(context.getApplicationContext(), mInterstitialId, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;

                    // Example: with 3 left, four failures in a row make loads 1 to 4 and leave 0,
                    // so no further retry starts until a show to a waiting caller resets the
                    // budget.
                    if (interstitialRetriesLeft > 0) {
                        interstitialRetriesLeft--;
                        loadInterstitial(context);
                    }

                    // In aggressive mode the counter steps back one, so the next showCommonInterstitial() call lands on
                    // the same multiple and tries again. It never drops below the initial -1.
                    // Example: a failure at count 3 sets it to 2, and the next call brings it back
                    // to 3.
                    if (appPreference.sharedPreferences.getBoolean("key_allow_show_common_inter_aggressively", false)) {
                        interstitialShowCount--;
                        if (interstitialShowCount < -1)
                            interstitialShowCount = -1;
                    }

                    // Only in load-on-demand mode is a caller blocked on this load, so only then
                    // are the dialog closed, the timeout cancelled and the waiting caller resumed
                    // here, once: a failed retry finds no caller waiting. In preload mode, showCommonInterstitial()'s
                    // timer resumes the caller.
                    if (!appPreference.sharedPreferences.getBoolean("key_is_preload", true)) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (interstitialHandler != null) {
                            interstitialHandler.removeCallbacksAndMessages(null);
                        }
                        if (interstitialAdListener != null && isInterstitialAdWaiting) {
                            isInterstitialAdWaiting = false;
                            interstitialAdListener.onAdFlowEnded();
                        }
                    }
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    // The callback is set before any show, so adShownCount and isAdShowing track
                    // every show of this ad.
                    interstitialAd = ad;
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Counted on show, so the cap in showCommonInterstitial applies to ads
                            // actually displayed.
                            adShownCount++;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // Keeps AppOpenManager from showing over this ad when the app returns
                            // from the ad's own screens.
                            isAdShowing = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // Cleared before loadInterstitial() runs; otherwise the reload below would see the
                            // used ad and return without loading.
                            interstitialAd = null;
                            // In load-on-demand mode nothing reloads here; the next due
                            // showCommonInterstitial call starts a load.
                            if (appPreference.sharedPreferences.getBoolean("key_is_preload", true)) {
                                loadInterstitial(context);
                            }
                            // Resumed after the reload starts, so the next screen opens while a
                            // fresh ad loads.
                            if (interstitialAdListener != null) {
                                interstitialAdListener.onAdFlowEnded();
                            }
                            // Cleared last, after the caller has been resumed.
                            isAdShowing = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            isAdShowing = false;
                            // Cleared as on dismissal, so the retry loads a new ad rather than
                            // finding this one held.
                            interstitialAd = null;

                            if (interstitialRetriesLeft > 0) {
                                interstitialRetriesLeft--;
                                loadInterstitial(context);
                            }

                            if (appPreference.sharedPreferences.getBoolean("key_allow_show_common_inter_aggressively", false)) {
                                interstitialShowCount--;
                                if (interstitialShowCount < -1)
                                    interstitialShowCount = -1;
                            }


                            // The caller waits on this show in either mode, so it is resumed here.
                            if (!appPreference.sharedPreferences.getBoolean("key_is_preload", true)) {
                                if (interstitialHandler != null) {
                                    interstitialHandler.removeCallbacksAndMessages(null);
                                }
                            }
                            if (interstitialAdListener != null) {
                                interstitialAdListener.onAdFlowEnded();
                            }
                        }

                    });

                    // Cancelled on every successful load, before the waiting check, so a pending
                    // timeout cannot resume the caller as well.
                    if (interstitialHandler != null) {
                        interstitialHandler.removeCallbacksAndMessages(null);
                    }
                    if (isInterstitialAdWaiting) {
                        // A successful show to a waiting caller restores the full retry budget.
                        interstitialRetriesLeft = 3;
                        interstitialAd.show((Activity) context);
                        // Cleared after show() so a later load does not show to a caller already
                        // served.
                        isInterstitialAdWaiting = false;
                    }
                }
            });
        }

        /**
         * loads the start interstitial ad
         *
         * @param context
         */
        public final void loadStartInterstitial(Context context) {
            // Same pattern as loadInterstitial() for the start interstitial, but with no retries and no counter
            // changes.
            String mInterstitialStartId = appPreference.sharedPreferences.getString("key_id_start_interstitial", "");
            // With no start id, any held start ad is dropped and nothing loads.
            if (mInterstitialStartId.isEmpty()) {
                startInterstitialAd = null;
                return;
            }
            // A held ad is not reloaded; with a caller waiting it shows after 1 second and its
            // timeout is cancelled.
            if (startInterstitialAd != null) {
                if (isStartAdWaiting) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isStartAdWaiting = false;
                            if (startHandler != null) {
                                startHandler.removeCallbacksAndMessages(null);
                            }
                            startInterstitialAd.show((Activity) context);
                        }
                    }, 1000);
                }
                return;
            }
            AdRequest request = new AdRequest.Builder().build();
            // Unlike loadInterstitial, the load itself uses the context passed in.
            InterstitialAd.load(context, mInterstitialStartId, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Failed loads are not retried; the next showStartAd call decides what to try.
                    startInterstitialAd = null;
                    // In aggressive mode a failure keeps showStartAd on the start-interstitial
                    // path, so the next call tries it again. Otherwise later start calls go
                    // through showCommonInterstitial() and the common interstitial.
                    if (appPreference.sharedPreferences.getBoolean("key_allow_show_start_inter_aggressively", false)) {
                        isStartAdPending = false;
                    } else {
                        isStartAdPending = true;
                    }
                    // As in loadInterstitial(), only load-on-demand mode has a caller blocked on this load.
                    if (!appPreference.sharedPreferences.getBoolean("key_is_preload", true)) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (startHandler != null) {
                            startHandler.removeCallbacksAndMessages(null);
                        }
                        if (startAdListener != null) {
                            startAdListener.onAdFlowEnded();
                        }
                    }
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    startInterstitialAd = ad;
                    startInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared on show, so a start ad never shows twice; nothing reloads it
                            // here.
                            startInterstitialAd = null;
                            isAdShowing = true;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // After one start interstitial has been dismissed, showStartAd routes
                            // every later call through showCommonInterstitial().
                            isStartAdPending = true;
                            // The caller is resumed before the dialog is dismissed and isAdShowing
                            // cleared.
                            if (startAdListener != null) {
                                startAdListener.onAdFlowEnded();
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            isAdShowing = false;
                            startInterstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // Follows the same aggressive-mode rule as a failed load.
                            if (appPreference.sharedPreferences.getBoolean("key_allow_show_start_inter_aggressively", false)) {
                                isStartAdPending = false;
                            } else {
                                isStartAdPending = true;
                            }
                            isAdShowing = false;
                            startAdListener.onAdFlowEnded();
                        }

                    });
                    // Cancels the start timeout whether or not a caller is waiting.
                    if (startHandler != null) {
                        startHandler.removeCallbacksAndMessages(null);
                    }
                    // With no caller waiting, the ad stays held for the next
                    // showStartInterstitial.
                    if (isStartAdWaiting) {
                        startInterstitialAd.show((Activity) context);
                        isStartAdWaiting = false;
                    }
                }
            });
        }

        /**
         * shows the interstitial ad when it is due
         *
         * @param context
         * @param internalAdListener
         */
        public final void showCommonInterstitial(final AppCompatActivity context, InternalAdListener internalAdListener) {
            // Stored before any early return, so the load and show callbacks in loadInterstitial() resume this
            // caller. A later showCommonInterstitial() call overwrites it, and only the most recent caller is resumed.
            this.interstitialAdListener = internalAdListener;

            // The first call after isFirstAdPending is set passes through with no ad and leaves
            // interstitialShowCount alone. The listener runs before the flag is cleared, so a showCommonInterstitial()
            // call made synchronously from inside it is also skipped.
            if (isFirstAdPending) {
                internalAdListener.onAdFlowEnded();
                isFirstAdPending = false;
            } else {
                interstitialShowCount++;
                // From here every call is counted. Ads off, an interval of 0, a count off the
                // interval, the cap reached or an empty id each resume the caller at once with no
                // ad.
                if (appPreference.sharedPreferences.getBoolean("key_playVideo", adModel.dPlayVideo)) {
                    // Example: with an interval of 3, counting from -1 gives 0, 1, 2, 3, 4, 5, 6,
                    // so counted calls 1, 4 and 7 are due (counts 0, 3 and 6).
                    int showAdCount = appPreference.sharedPreferences.getInt("key_id_showicon", adModel.dAdsCount);
                    // 0 turns common interstitials off, and returning here also keeps the modulo
                    // below from dividing by zero.
                    if (showAdCount == 0) {
                        internalAdListener.onAdFlowEnded();
                        return;
                    }
                    // showBackInterstitial and showStartAd also advance interstitialShowCount, and
                    // failures in aggressive mode step it back. So the calls that land on a
                    // multiple are not always every n-th call to showCommonInterstitial().
                    if (interstitialShowCount % showAdCount == 0) {
                        int totalAllowedCount = appPreference.sharedPreferences.getInt("key_allowed_play", adModel.dAllowedPlay);
                        // Example: with a cap of 8, once 8 ads have shown every due call passes
                        // through, and the held ad is dropped.
                        if (adShownCount >= totalAllowedCount) {
                            interstitialAd = null;
                            internalAdListener.onAdFlowEnded();
                            return;
                        }

                        final String mInterstitialId = appPreference.sharedPreferences.getString("key_id_interstitial", "");
                        if (mInterstitialId == null || mInterstitialId.isEmpty()) {
                            internalAdListener.onAdFlowEnded();
                            return;
                        }

                        final int delay = appPreference.sharedPreferences.getInt("key_interstitial_loading_delay", 5);
                        // A delay of 0 writes preload off, so this call and all later ones take
                        // the load-on-demand path until the remote config rewrites the key.
                        if (delay == 0) {
                            appPreference.sharedPreferences.edit().putBoolean("key_is_preload", false).apply();
                        }

                        // The apply() above updates memory at once, so this read already sees a
                        // preload switch-off.
                        if (appPreference.sharedPreferences.getBoolean("key_is_preload", true)) {
                            // A held ad is shown; the caller is then resumed from its dismiss or
                            // show-failure callback in loadInterstitial, not here.
                            if (interstitialAd != null) {
                                // With the loader on, the dialog stays for 1 second before the ad
                                // shows.
                                if (appPreference.sharedPreferences.getBoolean("key_show_loader", true)) {
                                    loadingDialog = new ShowAdMessageDialog(context, InterstitialReadyDialogListener.INSTANCE);
                                    loadingDialog.show();
                                    interstitialHandler = new Handler(Looper.getMainLooper());
                                    interstitialHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            interstitialAd.show(context);

                                        }
                                    }, 1000);
                                } else {
                                    interstitialAd.show(context);
                                }
                            } else {
                                // The waiting flag set below is what makes loadInterstitial()'s load callback
                                // show the ad as soon as it arrives. If the delay timer fires
                                // first, the flag is cleared and the caller continues without an
                                // ad.
                                loadInterstitial(context);

                                // The dialog stays up until the ad shows or the delay timer fires.
                                loadingDialog = new ShowAdMessageDialog(context, AdMessageDialogListener.INSTANCE);
                                loadingDialog.show();

                                isInterstitialAdWaiting = true;
                                interstitialHandler = new Handler(Looper.getMainLooper());

                                // Example: a delay of 5 resumes the caller after 5000 ms if no ad
                                // has shown by then.
                                interstitialHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        isInterstitialAdWaiting = false;
                                        internalAdListener.onAdFlowEnded();
                                    }
                                }, delay * 1000L);
                            }
                        } else {
                            // Load-on-demand path, which always waits up to 7 seconds.
                            // isInterstitialAdWaiting is set before loadInterstitial() runs: if an ad is already
                            // held, loadInterstitial() then schedules it to show after 1 second instead of
                            // returning silently.
                            loadingDialog = new ShowAdMessageDialog(context, InterstitialLoadDialogListener.INSTANCE);
                            loadingDialog.show();

                            // Set before loadInterstitial() runs: if an ad is already held, it
                            // then shows after 1 second instead of being ignored.
                            isInterstitialAdWaiting = true;
                            loadInterstitial(context);
                            interstitialHandler = new Handler(Looper.getMainLooper());

                            interstitialHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }

                                    isInterstitialAdWaiting = false;
                                    // By now the waiting flag is false, so this loadInterstitial() call can only
                                    // start a load for a later call and shows nothing now.
                                    loadInterstitial(context);
                                    // The caller is resumed after the cap whether or not that late
                                    // load succeeds.
                                    internalAdListener.onAdFlowEnded();
                                }
                            }, 1000 * 7);
                        }
                    } else {
                        internalAdListener.onAdFlowEnded();
                    }
                } else {
                    internalAdListener.onAdFlowEnded();
                }

            }
        }
    }

    /**
     * A non-cancellable "Loading Ad.." dialog built in code: a 230x230 rounded dark box centered
     * in the window, with a white spinner above the text. DialogListener declares no methods, so
     * the listener passed in is only stored; each flow dismisses the dialog itself.
     */
    public static class ShowAdMessageDialog extends Dialog {

        public final DialogListener listener;

        public interface DialogListener {

        }

        /**
         * The layout is built in onCreate, which runs on the first show().
         */
        public ShowAdMessageDialog(Context context, DialogListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Eight radii, an x and a y for each corner, all 15 px.
            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{15, 15, 15, 15, 15, 15, 15, 15}, null, null));
            drawable.getPaint().setColor(Color.parseColor("#292929"));

            RelativeLayout container = new RelativeLayout(getContext());
            // Sizes here and below are raw pixels, not dp, so the box looks smaller on dense
            // screens.
            RelativeLayout.LayoutParams containerLP = new RelativeLayout.LayoutParams(230, 230);
            containerLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            container.setBackground(drawable);

            LinearLayout adDialogLayout = new LinearLayout(getContext());
            RelativeLayout.LayoutParams linLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            linLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            adDialogLayout.setPadding(20, 20, 20, 20);
            adDialogLayout.setOrientation(LinearLayout.VERTICAL);


            ProgressBar loadingImage = new ProgressBar(getContext());
            // The spinner is 32x32 px and centered horizontally above the text.
            LinearLayout.LayoutParams imgLP = new LinearLayout.LayoutParams(32, 32);
            loadingImage.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            imgLP.gravity = Gravity.CENTER_HORIZONTAL;
            adDialogLayout.addView(loadingImage, imgLP);


            TextView loadingText = new AppCompatTextView(getContext(), null);
            LinearLayout.LayoutParams textLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textLP.gravity = Gravity.CENTER_HORIZONTAL;
            loadingText.setText("Loading Ad..");
            loadingText.setPadding(0, 10, 0, 0);
            loadingText.setTextColor(Color.WHITE);
            loadingText.setGravity(4);
            loadingText.setTextSize(11);
            loadingText.setTypeface(Typeface.DEFAULT_BOLD);
            adDialogLayout.addView(loadingText, textLP);


            container.addView(adDialogLayout, linLP);
            setContentView(container, containerLP);
            // A transparent window background leaves only the rounded box visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setCanceledOnTouchOutside(false);
            // Neither back nor an outside touch closes it, so only the ad callbacks or timeouts
            // dismiss it.
            setCancelable(false);
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }
    }
    //endregion  ////////////////////////////////////////////////////////////  INNER CLASSES ////////////////////////////////////////////////
}
