package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.AfterClass;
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
import download.DownloadServer;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        DownloadServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DownloadServer.stop();
    }

    @Test
    public void setDownloadsTheToneAndMakesItTheDefaultRingtone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The phone's own default ringtone, as a phone has one, and a player that opens any sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, Uri.parse("content://media/internal/audio/media/1"));
        // The media store takes the new tone as its first new row.
        Uri row = Uri.parse("content://media/external/audio/media/1");
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        SettingDetailsActivity activity = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.getContentResolver()).registerOutputStream(row, stored);
        RecyclerView list = activity.findViewById(R.id.rv_ringtone_list);
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ringtone_set).performClick();
        SharedPref pref = new SharedPref(app);
        Background.waitFor(() -> !pref.getString("ringtone_url").isEmpty());
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement st : shadowOf(app.getContentResolver()).getInsertStatements()) System.out.println("insert " + st.getUri() + " " + st.getContentValues());
        try { Uri u = app.getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new android.content.ContentValues()); System.out.println("u=" + u); app.getContentResolver().openOutputStream(row).close(); System.out.println("open ok"); } catch (Exception e) { e.printStackTrace(System.out); }
        System.out.println("file " + new File(app.getFilesDir(), "r_2.mp3").length() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " dialog " + dialog + " " + dialog.isShowing());
        assertEquals("http://download.example/ringtone/r_2.mp3", pref.getString("ringtone_url"));
        assertTrue(new File(app.getFilesDir(), "r_2.mp3").isFile());
        assertEquals(row, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals(new File(app.getFilesDir(), "r_2.mp3").length(), stored.size());
    }
}
