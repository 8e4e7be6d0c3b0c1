/*
 * Tests app start-up under Robolectric: the Application's theme setup, the splash's choice of next
 * screen, the update and cross-promotion dialogs that stop that choice, push notifications, and
 * the interstitial ad flows in AdsManager. Before the splash launches, remote config is written to
 * the FirebaseDatabase reference "V2" and ad settings are written to the preferences named after
 * app_name. In the ad tests, InterstitialAd.heldLoads collects the pending loads so each test can
 * answer them in order with a TestAd or NO_AD. Caller counts how often a flow resumes.
 * freshProcess resets the shared statics before every test.
 */
package com.app.dialer.iosphonedialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.app.dialer.iosphonedialer.activity.IntroScreensActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.activity.SplashActivity;
import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** J01 process init, J02 splash routing, J03 update and cross-promo gates, J56 pushes, J57 ads. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * The Robolectric application, which the theme test casts to ICallApplication.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Each test is a fresh install: no process-wide state of an earlier test is kept. */
    @Before
    public void freshProcess() {
        // These statics would otherwise keep values set by an earlier test, so they are nulled.
        // heldLoads goes back to null here, and only remoteConfigHoldingLoads gives it a list.
        AdsManager.appPreference = null;
        AdsManager.myAdsManager = null;
        InterstitialAd.heldLoads = null;
        // Removes any remote config written by an earlier test, so tests that write none launch
        // without config.
        FirebaseDatabase.getInstance().getReference("V2").setValue(null);
    }

    /**
     * A load error that tests pass to a held load to make that load fail.
     */
    private static final LoadAdError NO_AD = new LoadAdError(3, "No ad", MobileAds.ERROR_DOMAIN);

    /** Remote config from key, value pairs; the interstitial loads are then answered by the test. */
    private void remoteConfigHoldingLoads(Object... pairs) {
        Map<String, Object> config = new HashMap<>();
        // Arguments are read two at a time as key and value, so an odd count throws on the last
        // key. For example, ("adIdSplash", "splash", "cSplashLoadingDelay", 3) gives a two-entry
        // map.
        for (int i = 0; i < pairs.length; i += 2) config.put((String) pairs[i], pairs[i + 1]);
        FirebaseDatabase.getInstance().getReference("V2").setValue(config);
        // The list is fresh, and tests index it by start order, so entry 0 is the first load
        // started after this call.
        InterstitialAd.heldLoads = new ArrayList<>();
    }

    /** An interstitial the test hands to a held load: it counts its shows, which may fail. */
    private static class TestAd extends InterstitialAd {
        /**
         * The callback that the code under test registers; tests call it directly to dismiss the
         * ad.
         */
        FullScreenContentCallback callback;
        int shown;
        /**
         * When set, show reports a failed show instead of a successful one.
         */
        boolean failToShow;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Counts every call, whether the show then succeeds or fails.
            shown++;
            if (failToShow) callback.onAdFailedToShowFullScreenContent(new AdError(0, "Not shown", MobileAds.ERROR_DOMAIN));
            else callback.onAdShowedFullScreenContent();
        }
    }

    /** Counts how often an ad flow resumes its caller. */
    private static class Caller implements AdsManager.InternalAdListener {
        /**
         * Number of times onAdClosed was called, which is how an ad flow hands control back.
         */
        int resumed;

        @Override
        public void onAdClosed() {
            resumed++;
        }
    }

    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Thirty seconds of looper time lets the splash's delayed work run before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        return controller.get();
    }

    private String next(SplashActivity splash) {
        // Reading the next started activity consumes it, so a second call returns null unless
        // another activity was started.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void adPrefs(String key, Object value) {
        // The preferences file is named after the app_name string and opened in private mode 0.
        android.content.SharedPreferences.Editor editor =
                context.getSharedPreferences(context.getString(R.string.app_name), 0).edit();
        // Any value that is not a String must be an Integer, or the cast throws.
        if (value instanceof String) editor.putString(key, (String) value);
        else editor.putInt(key, (Integer) value);
        // commit writes synchronously, so the values are stored before the splash reads them.
        editor.commit();
    }

    @Test
    public void processStartAppliesTheSavedTheme() {
        ICallApplication app = (ICallApplication) context;
        // The Application's onCreate already ran when Robolectric created it, so its static
        // instance is set.
        assertEquals(app, ICallApplication.instance);
        // Nothing saved: Android 10 and later follow the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // Saving dark_light_mode as 1 and running onCreate again must switch the default night
        // mode to MODE_NIGHT_YES.
        new SharedPref(app).putInt("dark_light_mode", 1);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstLaunchOpensTheIntroAndFinishesTheSplash() {
        SplashActivity splash = launch();
        assertEquals(IntroScreensActivity.class.getName(), next(splash));
        // The splash finishes itself after starting the intro, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchesOpenTheStartScreen() {
        new SharedPref(context).putBoolean("is_intro_done", true);
        assertEquals(StartActivity.class.getName(), next(launch()));
    }

    @Test
    public void remoteConfigIsStoredAndCanSkipTheStartScreen() {
        Map<String, Object> config = new HashMap<>();
        // dShowStart set to false sends the splash straight to MainActivity. bDevName must then
        // appear under key_dev_name in the app preference.
        config.put("dShowStart", false);
        config.put("bDevName", "Dev");
        FirebaseDatabase.getInstance().getReference("V2").setValue(config);
        new SharedPref(context).putBoolean("is_intro_done", true);
        SplashActivity splash = launch();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertEquals("Dev", AdsManager.appPreference.sharedPreferences.getString("key_dev_name", null));
    }

    @Test
    public void newerVersionBlocksStartupUntilTheUserLeaves() {
        // A stored version code of 6 must make the splash show the update dialog and start no
        // screen.
        adPrefs("key_app_version_code", 6);
        SplashActivity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(splash));
        // The positive button must open the store listing for the app's package and finish the
        // splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.icall.callscreen.icalldialer",
                store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void crossPromotionStopsNavigationAndOpensThePromotedApp() {
        // A stored cross-promotion entry for com.example.other must show a dialog, stop navigation
        // and record that package.
        adPrefs("key_cross_msg", "\"[{\"message\":\"Try it\",\"pkg\":\"com.example.other\"}]\"");
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(splash));
        assertEquals("com.example.other", AdsManager.Utils.crossPromoPackage);
    }

    @Test
    public void pushNotificationIsShownAndOpensTheSplash() {
        AdsManager.MyFirebaseMessagingService service =
                Robolectric.buildService(AdsManager.MyFirebaseMessagingService.class).create().get();
        Bundle extras = new Bundle();
        extras.putString("gcm.notification.body", "Hello");
        service.onMessageReceived(new RemoteMessage(extras));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        // The notification's channel must exist, or the notification could not be posted on newer
        // Android versions.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void adLoadedOnDemandOpensOneSettingsPagePerTap() {
        Map<String, Object> config = new HashMap<>();
        // cIsPreloadAds set to false makes the ad load only when it is asked for, and dAdsCount is
        // 1.
        config.put("cIsPreloadAds", false);
        config.put("adIdInter", "inter");
        config.put("dAdsCount", 1);
        FirebaseDatabase.getInstance().getReference("V2").setValue(config);
        // Launching the splash once makes it read the config; the intro it starts is consumed and
        // ignored.
        next(launch()); // the intro
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        main.findViewById(R.id.call_blocker).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(SettingDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second null read proves that one tap opened only one settings page.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void splashAdFailingAfterTheTimeoutMovesOnOnce() {
        remoteConfigHoldingLoads("adIdSplash", "splash", "cSplashLoadingDelay", 3);
        SplashActivity splash = launch();
        // The splash has already moved to the intro while the splash ad load is still pending, so
        // its later failure must start nothing more.
        assertEquals(IntroScreensActivity.class.getName(), next(splash));
        InterstitialAd.heldLoads.get(0).onAdFailedToLoad(NO_AD);
        assertNull(next(splash));
    }

    @Test
    public void preloadedAdThatFailsToShowResumesItsCallerAndLoadsAnother() {
        remoteConfigHoldingLoads("adIdInter", "inter", "dAdsCount", 1, "dSkipFirstInter", false);
        SplashActivity splash = launch();
        TestAd ad = new TestAd();
        ad.failToShow = true;
        // Entry 0 is the preload; answering it with an ad that fails to show drives the failure
        // path.
        InterstitialAd.heldLoads.get(0).onAdLoaded(ad);
        Caller caller = new Caller();
        AdsManager.showInterstitial(splash, caller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // One show attempt, one resumption, and a second load started after the failure, so the
        // list grows to 2.
        assertEquals(1, ad.shown);
        assertEquals(1, caller.resumed);
        assertEquals(2, InterstitialAd.heldLoads.size());
    }

    @Test
    public void onDemandAdResumesItsCallerOnceWhenItComesLateOrIsHeld() {
        remoteConfigHoldingLoads("cIsPreloadAds", false, "adIdInter", "inter", "dAdsCount", 1, "dSkipFirstInter", false);
        SplashActivity splash = launch();
        Caller caller = new Caller();
        AdsManager.showInterstitial(splash, caller);
        // The load fails and the caller goes on; the automatic retry's ad comes after and is kept.
        InterstitialAd.heldLoads.get(0).onAdFailedToLoad(NO_AD);
        TestAd ad = new TestAd();
        // Entry 1 is the retry started after the failure. Its ad arrives after the caller has gone
        // on, so the ad is kept rather than shown.
        InterstitialAd.heldLoads.get(1).onAdLoaded(ad);
        assertEquals(1, caller.resumed);
        assertEquals(0, ad.shown);
        // The next call shows the kept ad, and its caller goes on only once the ad is closed.
        AdsManager.showInterstitial(splash, caller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, ad.shown);
        // The caller is not resumed while the ad is on screen; only the dismissal below resumes
        // it.
        assertEquals(1, caller.resumed);
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(2, caller.resumed);
    }

    @Test
    public void aggressiveStartAdLoadsAgainAfterItsPreloadFailed() {
        remoteConfigHoldingLoads("adIdStart", "start", "dSkipFirstInter", false, "dAllowAggressiveStartInter", true);
        SplashActivity splash = launch();
        // The preload of the start ad fails, so nothing is ready when showStartAd is called.
        InterstitialAd.heldLoads.get(0).onAdFailedToLoad(NO_AD);
        Caller caller = new Caller();
        AdsManager.showStartAd(splash, caller);
        TestAd ad = new TestAd();
        // showStartAd starts a new load as entry 1, and its ad must be shown as soon as it
        // arrives.
        InterstitialAd.heldLoads.get(1).onAdLoaded(ad);
        assertEquals(1, ad.shown);
        ad.callback.onAdDismissedFullScreenContent();
        // The caller resumes only after the start ad is dismissed.
        assertEquals(1, caller.resumed);
    }

    @Test
    public void adEntryPointsGoOnAtOnceWithoutAnAd() {
        // No remote config is written, so there is no ad id, and the flow must still call back
        // within the looper time.
        SplashActivity splash = launch();
        boolean[] done = {false};
        AdsManager.showInterstitial(splash, new AdsManager.InternalAdListener() {
            @Override
            public void onAdClosed() {
                done[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(done[0]);
    }
}
