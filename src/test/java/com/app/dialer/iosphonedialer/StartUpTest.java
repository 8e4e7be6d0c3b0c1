package com.app.dialer.iosphonedialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.util.HashMap;
import java.util.Map;

/** J01 process init, J02 splash routing, J03 update and cross-promo gates, J56 pushes, J57 ads. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Each test is a fresh install: no process-wide state of an earlier test is kept. */
    @Before
    public void freshProcess() {
        AdsManager.appPreference = null;
        FirebaseDatabase.getInstance().getReference("V2").setValue(null);
    }

    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        return controller.get();
    }

    private String next(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void adPrefs(String key, Object value) {
        android.content.SharedPreferences.Editor editor =
                context.getSharedPreferences(context.getString(R.string.app_name), 0).edit();
        if (value instanceof String) editor.putString(key, (String) value);
        else editor.putInt(key, (Integer) value);
        editor.commit();
    }

    @Test
    public void processStartAppliesTheSavedTheme() {
        ICallApplication app = (ICallApplication) context;
        assertEquals(app, ICallApplication.instance);
        // Nothing saved: Android 10 and later follow the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        new SharedPref(app).putInt("dark_light_mode", 1);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firstLaunchOpensTheIntroAndFinishesTheSplash() {
        SplashActivity splash = launch();
        assertEquals(IntroScreensActivity.class.getName(), next(splash));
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
        adPrefs("key_app_version_code", 6);
        SplashActivity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(splash));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.icall.callscreen.icalldialer",
                store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void crossPromotionStopsNavigationAndOpensThePromotedApp() {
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
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void adLoadedOnDemandOpensOneSettingsPagePerTap() {
        Map<String, Object> config = new HashMap<>();
        config.put("cIsPreloadAds", false);
        config.put("adIdInter", "inter");
        config.put("dAdsCount", 1);
        FirebaseDatabase.getInstance().getReference("V2").setValue(config);
        next(launch()); // the intro
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        main.findViewById(R.id.call_blocker).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(SettingDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void adEntryPointsGoOnAtOnceWithoutAnAd() {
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
