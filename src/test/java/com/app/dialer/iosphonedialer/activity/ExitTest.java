/*
 * Checks what back does on the main screen under three preference settings. By default it shows an
 * exit dialog whose yes closes the app and whose no keeps it; with key_is_exit_dialog false it
 * opens a separate exit screen; with key_show_exit false it finishes at once. setUp points the
 * default dialer at another package, rebuilds the ad manager's statics so that preferences from an
 * earlier test do not carry over, and starts the main activity.
 */
package com.app.dialer.iosphonedialer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J08 leaving the app from the main screen: the exit dialog, or the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.android.dialer");
        // Nulling the static preference and manager makes initAds build both fresh for this test.
        AdsManager.appPreference = null;
        AdsManager.myAdsManager = null;
        AdsManager.initAds(context);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private Dialog backToTheExitDialog() {
        // Idling after back lets the dialog show before it is read.
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksAndYesClosesTheApp() {
        backToTheExitDialog().findViewById(R.id.iv_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noDismissesTheDialogAndKeepsTheApp() {
        Dialog dialog = backToTheExitDialog();
        dialog.findViewById(R.id.iv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutTheDialogBackOpensTheExitScreenWhoseButtonsCloseTheAppOrGoBack() {
        // The preference is written through the ad manager's shared preferences after the screen
        // has started. Back reads it when pressed.
        AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_is_exit_dialog", false).apply();
        main.onBackPressed();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(main.isFinishing());

        // Two exit screens are built from the same intent, one per button. Yes and no each end
        // their own screen.
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        yes.findViewById(R.id.tv_yes).performClick();
        assertTrue(yes.isFinishing());
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        no.findViewById(R.id.tv_no).performClick();
        assertTrue(no.isFinishing());
    }

    @Test
    public void withoutAskingBackLeavesAfterTheBackInterstitial() {
        AdsManager.appPreference.sharedPreferences.edit().putBoolean("key_show_exit", false).apply();
        main.onBackPressed();
        // No activity is started, unlike the exit screen case.
        assertTrue(main.isFinishing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
