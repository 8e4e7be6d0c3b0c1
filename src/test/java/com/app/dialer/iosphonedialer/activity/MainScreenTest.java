/*
 * Drives MainActivity under Robolectric. setUp resets the static AdsManager state and reports
 * another package as the default dialer. It then builds the activity through its full lifecycle
 * and drains the main looper, so the tests start from the screen as first shown. Tests press views
 * through click, which idles the looper after each press, so posted fragment commits and view
 * changes have landed before the assertions run. Assertions read the tab container through
 * shownTab or the intents recorded on the activity's shadow. The nested Contacts provider replaces
 * the contacts authority in one test, to see whether a permission result reaches the shown
 * fragment.
 */
package com.app.dialer.iosphonedialer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.telecom.TelecomManager;

import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.fragment.ContactsMainFragment;
import com.app.dialer.iosphonedialer.fragment.FavouriteMainFragment;
import com.app.dialer.iosphonedialer.fragment.KeypadMainFragment;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** J07 the main screen: its five tabs, the header buttons and the intents it is opened with. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Context context;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The shadow TelecomManager is given a default dialer package other than this app's before
        // the activity is built, so MainActivity starts in the state where it is not the default
        // dialer.
        shadowOf(context.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.android.dialer");
        // Both static AdsManager fields are cleared before initAds, so the ad manager is rebuilt
        // for this test's application instead of being carried over from an earlier test in the
        // same run.
        AdsManager.appPreference = null;
        AdsManager.myAdsManager = null;
        AdsManager.initAds(context);
        // setup() runs create, start, post-create, resume and visible in order, so the activity is
        // fully shown before any test touches it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs whatever the activity posted to the main looper while starting, so the first tab is
        // in place before the tests read the container.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Every tab switch in these tests puts its fragment into main_lay_container, so the fragment
     * found there is the tab now shown.
     */
    private Fragment shownTab() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_lay_container);
    }

    /**
     * The idle after the click lets a fragment transaction or view update that the click handler
     * posted take effect before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void eachTabPutsItsFragmentInTheContainer() {
        // Keypad is the starting tab. The test walks through the other four tabs and back to
        // keypad, checking on the way that the tab's label becomes selected when its tab is shown.
        assertTrue(shownTab() instanceof KeypadMainFragment);
        click(R.id.ll_tab_favourites);
        assertTrue(shownTab() instanceof FavouriteMainFragment);
        assertTrue(activity.binding.tvFavourites.isSelected());
        click(R.id.ll_tab_recents);
        assertTrue(shownTab() instanceof RecentsMainFragment);
        click(R.id.ll_tab_contacts);
        assertTrue(shownTab() instanceof ContactsMainFragment);
        click(R.id.ll_tab_settings);
        assertTrue(shownTab() instanceof SettingsMainFragment);
        click(R.id.ll_tab_keypad);
        assertTrue(shownTab() instanceof KeypadMainFragment);
        assertTrue(activity.binding.tvKeypad.isSelected());
    }

    @Test
    public void editOnRecentsTogglesEditModeAndDone() {
        click(R.id.ll_tab_recents);
        // The first press turns edit mode on: the button reads Done, the edit layout shows and
        // Constant.vibrationEnabled becomes true. The second press reverts all three, including
        // the static flag, which other tests would otherwise see.
        click(R.id.tv_edit);
        assertEquals("Done", activity.binding.editButton.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.editModeLayout.getVisibility());
        assertTrue(Constant.vibrationEnabled);
        click(R.id.tv_edit);
        assertEquals("Edit", activity.binding.editButton.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.normalModeLayout.getVisibility());
        assertFalse(Constant.vibrationEnabled);
    }

    @Test
    public void plusOnFavouritesOpensThePickerWithContactsAccess() {
        // Both contact permissions are granted first, so the plus press is checked on the path
        // taken with contacts access. The started intent is then read from the activity's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        click(R.id.ll_tab_favourites);
        assertEquals(View.VISIBLE, activity.binding.ivAddFavourite.getVisibility());
        click(R.id.iv_add_favourite);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactList1Activity.class.getName(), picker.getComponent().getClassName());
        assertEquals("favourite", picker.getStringExtra("from"));
    }

    @Test
    public void theIntentsItIsOpenedWithPickTheTab() {
        // newIntent hands each intent to the activity already running, so each step checks a tab
        // switch on a live screen. This one carries the missed-call action together with
        // checkAddCall and must end on Recents.
        controller.newIntent(new Intent(context, MainActivity.class).setAction("com.sampleapps.CallerId.action.MISSED_CALL")
                .putExtra("checkAddCall", true));
        shadowOf(getMainLooper()).idle();
        assertTrue(shownTab() instanceof RecentsMainFragment);

        // A from extra of callAnnouncer must bring up the Settings tab.
        controller.newIntent(new Intent(context, MainActivity.class).putExtra("from", "callAnnouncer"));
        shadowOf(getMainLooper()).idle();
        assertTrue(shownTab() instanceof SettingsMainFragment);

        // fromNotification true must start FakeInComingCallActivity with isFake set, which is read
        // from the next started intent.
        controller.newIntent(new Intent(context, MainActivity.class).putExtra("fromNotification", true));
        shadowOf(getMainLooper()).idle();
        Intent ringing = shadowOf(activity).getNextStartedActivity();
        assertEquals(FakeInComingCallActivity.class.getName(), ringing.getComponent().getClassName());
        assertTrue(ringing.getBooleanExtra("isFake", false));
    }

    /** The host's contacts: notes that the keypad read them. */
    public static class Contacts extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test assigns a
         * fresh latch before registering the provider; a query arriving while it is null would
         * throw a NullPointerException.
         */
        static CountDownLatch queried;

        @Override public boolean onCreate() { return true; }
        /**
         * Any query counts down and returns a null cursor; the test only needs to know that a
         * query happened.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            queried.countDown();
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void aPermissionResultReachesTheShownTab() throws Exception {
        Contacts.queried = new CountDownLatch(1);
        // Registering under ContactsContract.AUTHORITY routes every contacts query the app makes
        // in this test to the provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The keypad reloads its contacts on the answer to request 102.
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Waiting on the latch lets the query come from another thread. If no query arrives within
        // ten seconds, await returns false and the test fails.
        assertTrue(Contacts.queried.await(10, TimeUnit.SECONDS));
    }
}
