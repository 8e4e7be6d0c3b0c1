/*
 * Exercises the call-button style page of the settings detail screen (fragmentFlag 7). A tap on a
 * style row downloads a zip from DownloadServer to files/call_btn, unpacks it under
 * call_btn/unzip, deletes the downloaded file, stores the style name in SharedPref and marks the
 * row. Further tests cover a broken download or archive, leaving mid-download, being offline, a
 * style already unpacked, the default row and the storage panel. In every failure case the stored
 * style stays the empty string. The server runs for the whole class and is started again after
 * each BrokenDownload pass, and the tests wait on Background before asserting.
 */
package app.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import download.Background;
import download.BrokenDownload;
import download.DownloadServer;

@RunWith(RobolectricTestRunner.class)
public class CallButtonStylesTest {
    /**
     * The order here is also the order the grant button must request them in, since
     * assertArrayEquals compares by position.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preferences the page writes, so assertions see the page's stored style and
     * flags.
     */
    private final SharedPref pref = new SharedPref(app);

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test, because every style download is fetched from it.
        DownloadServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DownloadServer.stop();
    }

    // The settings row opens the detail screen with flag 7.
    private ActivityController<SettingDetailsActivity> open() {
        // Flag 7 plus setup brings the page through resume; idling lets it lay out its rows.
        ActivityController<SettingDetailsActivity> controller = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 7)).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static View row(Activity activity, int position) {
        // getChildAt returns the laid-out child, so positions hold only while the list is
        // unscrolled. Row 0 is the one used offline, row 1 stores style2 and row 2 stores style3.
        return ((RecyclerView) activity.findViewById(R.id.rv_call_btn)).getChildAt(position);
    }

    @Test
    public void tapOnStyleDownloadsUnzipsAndSelectsIt() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        SettingDetailsActivity activity = open().get();
        row(activity, 1).performClick();
        // Blocks until the page has stored style2, that is, until the download, unzip and save
        // have all run.
        Background.waitFor(() -> pref.getString("call_btn_style").equals("style2"));

        assertEquals("style2", pref.getString("call_btn_style"));
        File dir = new File(app.getFilesDir(), "call_btn/unzip/style2");
        // Both an image and an animation file come out of the archive into the style's own folder.
        assertTrue(new File(dir, "incoming_answer.webp").isFile());
        assertTrue(new File(dir, "incoming_decline.json").isFile());
        // The downloaded archive at call_btn/style2 is gone after unpacking.
        assertFalse(new File(app.getFilesDir(), "call_btn/style2").exists());
        // Once selected, the row shows its tick and no longer shows the download icon.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.iv_download).getVisibility());
    }

    @Test
    public void brokenDownloadOrArchiveSelectsNoStyle() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        SettingDetailsActivity activity = open().get();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        int firstEntry;
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("incoming_answer.json"));
            out.write("{}".getBytes());
            out.closeEntry();
            // firstEntry is the byte count after the first entry is closed, so copying that many
            // bytes gives a body that ends cleanly after one entry.
            firstEntry = zip.size();
            // An entry in a folder the archive doesn't list, so unzipping it fails.
            out.putNextEntry(new ZipEntry("images/incoming_decline.webp"));
        }
        // A download that breaks off after the first entry, then a whole archive that can't be unzipped.
        for (byte[] body : new byte[][]{Arrays.copyOf(zip.toByteArray(), firstEntry), zip.toByteArray()}) {
            // The flag is true only for the truncated body, which is the one whose length equals
            // firstEntry.
            BrokenDownload.serve(body, body.length == firstEntry);
            try {
                row(activity, 1).performClick();
                // Lets the page's background work for the tap run to its end before asserting.
                Background.drain();
            } finally {
                // Runs even if the tap or the drain throws, so the next pass and later tests fetch
                // from DownloadServer again.
                DownloadServer.start();
            }
            // Neither a cut-off download nor an archive that fails to unpack may select the style
            // or leave its folder behind.
            assertEquals("", pref.getString("call_btn_style"));
            assertFalse(new File(app.getFilesDir(), "call_btn/unzip/style2").exists());
        }
    }

    @Test
    public void leavingWhileAStyleDownloadsSelectsNothing() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        ActivityController<SettingDetailsActivity> controller = open();
        row(controller.get(), 1).performClick();
        // Waits until the archive file exists, so the page is destroyed mid-download.
        Background.waitUnhandled(() -> new File(app.getFilesDir(), "call_btn/style2").exists());
        controller.pause().stop().destroy();
        // Lets the download and whatever follows it finish after the page is gone; no style may be
        // stored.
        Background.drain();
        assertEquals("", pref.getString("call_btn_style"));
    }

    @Test
    public void offlineTapShowsToastAndStoresNothing() {
        shadowOf(app).grantPermissions(STORAGE);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Marks both mobile and Wi-Fi as disconnected, so the page sees no network at all.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        row(open().get(), 0).performClick();
        // Lets the toast posted by the tap show.
        shadowOf(getMainLooper()).idle();

        assertEquals("Oops! No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref.getString("call_btn_style"));
        // Not even the call_btn folder is created, so the page stops before any download starts.
        assertFalse(new File(app.getFilesDir(), "call_btn").exists());
    }

    @Test
    public void unpackedStyleIsSelectedAtOnceAndDefaultRowSelectsTheDefault() {
        shadowOf(app).grantPermissions(STORAGE);
        // An existing unzip folder makes the page treat style3 as already unpacked.
        new File(app.getFilesDir(), "call_btn/unzip/style3").mkdirs();
        SettingDetailsActivity activity = open().get();
        row(activity, 2).performClick();
        // Selection happens within the click, with no idle or wait, because there is nothing to
        // download.
        assertEquals("style3", pref.getString("call_btn_style"));
        // Picking a style clears the default flag.
        assertFalse(pref.getBoolean("default_call_btn_style"));
        // Scrolled away, the marked row's holder is bound again for another row: its mark goes.
        RecyclerView list = activity.findViewById(R.id.rv_call_btn);
        RecyclerView.ViewHolder marked = list.getChildViewHolder(row(activity, 2));
        assertEquals(View.VISIBLE, marked.itemView.findViewById(R.id.iv_selected).getVisibility());
        // Binding the marked holder to position 0, as scrolling would, must hide its tick because
        // row 0 is not the selected style.
        list.getAdapter().onBindViewHolder(marked, 0);
        assertEquals(View.GONE, marked.itemView.findViewById(R.id.iv_selected).getVisibility());

        activity.findViewById(R.id.rl_slide_to_ans).performClick();
        // The slide-to-answer row sets the default flag back to true.
        assertTrue(pref.getBoolean("default_call_btn_style"));
    }

    @Test
    public void withoutStoragePermissionOnlyTheGrantPanelShowsUntilGranted() {
        // No storage permission has been granted in this test, so the page opens on its permission
        // panel.
        ActivityController<SettingDetailsActivity> controller = open();
        SettingDetailsActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_permission).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_call_btn).getVisibility());

        activity.findViewById(R.id.btn_grant_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request uses code 100 and names both storage permissions.
        assertEquals(100, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // The system's dialog pauses the screen; it comes back with both granted.
        shadowOf(app).grantPermissions(STORAGE);
        // After the grant, resuming alone makes the page show its list and hide the panel.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_permission).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_call_btn).getVisibility());
    }
}
