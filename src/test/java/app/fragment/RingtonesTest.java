/*
 * Tests the ringtone list on the settings detail screen (fragmentFlag 3) against a local
 * DownloadServer started once for the whole class. Each test taps rows through tapRow, which
 * builds the activity on first use and returns the dialog the tap opened. The dialog's set button
 * downloads the tone into the files dir and writes it to the media store row registered by the
 * test. That row must become the default ringtone, and SharedPref must record the tone's URL under
 * "ringtone_url", which stays empty when nothing was set. The tests also check that play starts an
 * ACTION_VIEW of the tone URL, that broken downloads and a missing write-settings grant set
 * nothing, and that a late permission result does not duplicate the list.
 */
package app.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;

import download.Background;
import download.BrokenDownload;
import download.DownloadServer;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preference store the screen writes, so assertions see what the download
     * saved.
     */
    private final SharedPref pref = new SharedPref(app);
    /**
     * Built lazily by tapRow; later calls in the same test reuse it.
     */
    private SettingDetailsActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        DownloadServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DownloadServer.stop();
    }

    @Before
    public void setUp() {
        // The storage permissions are granted up front so the list loads without asking.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The phone's own default ringtone, as a phone has one, and a player that opens any sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, Uri.parse("content://media/internal/audio/media/1"));
    }

    // The settings row opens the detail screen with flag 3; a tap on a row opens its dialog.
    private Dialog tapRow(int position) {
        // The first call builds the screen; later calls reuse it, so a test can tap more than once
        // on one screen.
        if (activity == null) {
            activity = Robolectric.buildActivity(SettingDetailsActivity.class,
                    new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 3)).setup().get();
            shadowOf(getMainLooper()).idle();
        }
        ((RecyclerView) activity.findViewById(R.id.rv_ringtone_list)).getChildAt(position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void setDownloadsTheToneAndMakesItTheDefaultRingtone() throws Exception {
        // Row 1 is the tone named "Chime", whose file is r_2.mp3.
        Dialog dialog = tapRow(1);
        assertEquals("Chime", ((TextView) dialog.findViewById(R.id.tv_ringtone_name)).getText().toString());
        // The media store takes the new tone as its first new row.
        Uri row = Uri.parse("content://media/external/audio/media/1");
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Bytes written to this content URI land in stored, so comparing its size to the file
        // length checks that the whole file was copied.
        shadowOf(app.getContentResolver()).registerOutputStream(row, stored);
        dialog.findViewById(R.id.tv_ringtone_set).performClick();
        // Waits on the background work until ringtone_url is set, which happens only after the
        // tone is stored.
        Background.waitFor(() -> !pref.getString("ringtone_url").isEmpty());

        assertEquals("http://download.example/ringtone/r_2.mp3", pref.getString("ringtone_url"));
        assertEquals(row, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        File tone = new File(app.getFilesDir(), "r_2.mp3");
        assertTrue(tone.length() > 0);
        assertEquals(tone.length(), stored.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void brokenDownloadSetsNoRingtoneAndLeavesNoFile() throws Exception {
        Dialog dialog = tapRow(1);
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/audio/media/1"),
                new ByteArrayOutputStream());
        // Serves a 2048-byte download that breaks off. The finally restarts the normal server even
        // if the click or drain throws, so later tests are not left with the broken one.
        BrokenDownload.serve(new byte[2048], true);
        try {
            dialog.findViewById(R.id.tv_ringtone_set).performClick();
            // Runs the queued background work to its end before the checks.
            Background.drain();
        } finally {
            DownloadServer.start();
        }
        // A broken download must leave no saved URL and no partial r_2.mp3 behind.
        assertEquals("", pref.getString("ringtone_url"));
        assertFalse(new File(app.getFilesDir(), "r_2.mp3").exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void grantAfterTheListLoadedListsEachToneOnce() {
        // Opening and dismissing row 0's dialog is only a way to build the screen with its list
        // already loaded.
        tapRow(0).dismiss(); // opens the screen, its list loaded
        RecyclerView list = activity.findViewById(R.id.rv_ringtone_list);
        int tones = list.getAdapter().getItemCount();
        // Request code 100 with both storage permissions granted (0 is PERMISSION_GRANTED). The
        // item count must not grow, so the list is not loaded a second time on top of its rows.
        activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).onRequestPermissionsResult(100,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0, 0});
        assertEquals(tones, list.getAdapter().getItemCount());
    }

    @Test
    public void playOpensTheToneAndSetWithoutWriteSettingsOpensTheSystemScreen() {
        tapRow(0).findViewById(R.id.tv_ringtone_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://download.example/ringtone/r_1.mp3", play.getDataString());

        // MODE_ERRORED for WRITE_SETTINGS leaves the app unable to change system settings. Set
        // must then open the system screen for this package instead of downloading or saving
        // anything.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        tapRow(0).findViewById(R.id.tv_ringtone_set).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals("", pref.getString("ringtone_url"));
        assertFalse(new File(app.getFilesDir(), "r_1.mp3").exists());
    }
}
