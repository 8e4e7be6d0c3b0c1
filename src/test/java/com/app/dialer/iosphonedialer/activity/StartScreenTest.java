/*
 * Tests StartActivity's buttons. setUp puts AdsManager into the state the splash leaves, with the
 * first ad still pending, then builds the activity. click presses a view, idles the main looper
 * and returns the next intent the activity started. Start, share, rate and privacy are checked
 * through those intents; more is checked through the latest toast.
 */
package com.app.dialer.iosphonedialer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J06 the start screen: start (through the start ad) to the main screen, rate, share, policy, more. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private Context context;
    private StartActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // As the splash leaves it: the ad manager made, no remote config.
        AdsManager.appPreference = null;
        AdsManager.myAdsManager = null;
        // The pending first ad is set before initAds and before the activity is built. This is the
        // state the loop below depends on to see both the skipped ad and the real one.
        AdsManager.isFirstAdPending = true;
        AdsManager.initAds(context);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensMainAfterTheStartAdEachTime() {
        // The first press spends the first-ad skip, the next one goes through the start interstitial.
        for (int i = 0; i < 2; i++) {
            // Both presses must start MainActivity, one per ad path, and the start screen must
            // stay open after either.
            assertEquals(MainActivity.class.getName(), click(R.id.iv_start).getComponent().getClassName());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareSendsTheAppLinkThroughAChooser() {
        Intent chooser = click(R.id.iv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual SEND intent is carried inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the app name, then a newline, then a store link with a fixed package
        // id. The rate test below instead builds its link from getPackageName().
        assertEquals(context.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=com.example.app",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(),
                click(R.id.iv_rate).getDataString());
    }

    @Test
    public void privacyOpensTheRemotePolicyAndMoreWithoutADeveloperSaysSo() {
        // appPreference is non-null here because setUp ran initAds. Storing key_policy_url after
        // the activity was built is enough, so the URL is looked up when the button is pressed.
        AdsManager.appPreference.sharedPreferences.edit().putString("key_policy_url", "https://example.org/policy").apply();
        assertEquals("https://example.org/policy", click(R.id.iv_privacy).getDataString());
        click(R.id.iv_more);
        // With no developer page configured, pressing more shows this toast and starts no
        // activity.
        assertEquals("No more apps to show.", ShadowToast.getTextOfLatestToast());
    }
}
