/*
 * Tests the wallpaper screen (fragmentFlag 5), a ViewPager with a photo page 0 and a video page 1,
 * against a local DownloadServer. The HostWallpaper shadow gives WallpaperManager a blue drawable,
 * because the host has none. Tapping a catalogue photo or video downloads it into photo_wallpaper
 * or video_wallpaper under the files dir. It then starts WallpaperPreviewActivity with the file
 * path in "wallPath". The gallery slot starts an image chooser, and its result is copied to
 * static_wallpaper/static_2.png and recorded in SharedPref. Broken downloads, offline taps and
 * leaving mid-download must start no preview, and a broken download must leave no file.
 */
package app.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import app.listener.WallpaperPickerFragment;
import download.Background;
import download.BrokenDownload;
import download.DownloadServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpapersTest.HostWallpaper.class)
public class WallpapersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPref pref = new SharedPref(app);
    /**
     * Kept so a test can tear the activity down while a download is still running.
     */
    private ActivityController<SettingDetailsActivity> controller;

    /** The phone's own wallpaper, which the host gives no drawable for. */
    @Implements(WallpaperManager.class)
    public static class HostWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            return new ColorDrawable(Color.BLUE);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class; the broken-download helper restarts it after each
        // use.
        DownloadServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DownloadServer.stop();
    }

    // The settings row opens the detail screen with flag 5; page 0 is Photo, 1 Video. Waits for the page's grid.
    private RecyclerView openPage(Activity[] host, int page, int gridId, int rows) throws Exception {
        // The storage permissions are granted before setup so the page loads its list without
        // asking.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        controller = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 5)).setup();
        host[0] = controller.get();
        ((ViewPager) host[0].findViewById(R.id.viewpager)).setCurrentItem(page);
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = host[0].findViewById(gridId);
        // Waits for the grid to reach the expected row count; the assertion then fails clearly if
        // the wait ran out first.
        Background.waitFor(() -> grid.getChildCount() == rows);
        assertEquals(rows, grid.getChildCount());
        return grid;
    }

    private static Intent waitForStart(Activity activity) throws Exception {
        // peek leaves the intent queued, so getNextStartedActivity below returns that same intent.
        Background.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void catalogPhotoDownloadsAndOpensThePreview() throws Exception {
        Activity[] host = new Activity[1];
        // Default, gallery and system wallpaper slots, then the catalogue's three.
        openPage(host, 0, R.id.rv_image_wallpaper, 6).getChildAt(3).performClick();

        File photo = new File(app.getFilesDir(), "photo_wallpaper/img1.png");
        assertEquals(photo.getPath(), waitForStart(host[0]).getStringExtra("wallPath"));
        assertTrue(photo.length() > 0);
        assertTrue(new File(app.getFilesDir(), "static_wallpaper/static_3.png").isFile());
    }

    // Taps a row whose download breaks off (a broken server on this machine answers); its dialog closes.
    private static void tapWithBrokenDownload(RecyclerView grid, int position) throws Exception {
        // Serves a 2048-byte download that breaks off. The finally puts the normal server back
        // even if the click or drain throws.
        BrokenDownload.serve(new byte[2048], true);
        try {
            grid.getChildAt(position).performClick();
            Background.drain();
        } finally {
            DownloadServer.start();
        }
        // The dialog shown for the download must be closed once it fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void brokenPhotoDownloadOpensNoPreview() throws Exception {
        Activity[] host = new Activity[1];
        tapWithBrokenDownload(openPage(host, 0, R.id.rv_image_wallpaper, 6), 3);
        // A failed photo download starts no preview and leaves no partial img1.png.
        assertNull(shadowOf(host[0]).getNextStartedActivity());
        assertFalse(new File(app.getFilesDir(), "photo_wallpaper/img1.png").exists());
    }

    @Test
    public void galleryPickIsStoredAsTheSecondStaticWallpaper() throws Exception {
        Activity[] host = new Activity[1];
        // Row 1 is the gallery slot, which starts its picker for a result.
        openPage(host, 0, R.id.rv_image_wallpaper, 6).getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host[0]).getNextStartedActivityForResult();
        // The started intent is a chooser, and the real request is the GET_CONTENT intent it wraps
        // in EXTRA_INTENT.
        Intent chooser = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());

        // Delivers the picked image's URI back to the screen as the gallery's OK result.
        shadowOf(host[0]).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/5")));
        File file = new File(app.getFilesDir(), "static_wallpaper/static_2.png");
        assertTrue(file.length() > 0);
        assertTrue(pref.getBoolean("is_static_two_selected"));
        assertEquals(file.getPath(), pref.getString("wallpaper_url"));
    }

    @Test
    public void unreadableGalleryPickStillListsTheWallpapers() throws Exception {
        // A picked image that could not be read leaves an empty static_2.png behind.
        new File(app.getFilesDir(), "static_wallpaper").mkdirs();
        new File(app.getFilesDir(), "static_wallpaper/static_2.png").createNewFile();
        pref.putBoolean("is_static_two_selected", true);
        // With invalid image data disallowed, decoding the empty static_2.png yields no bitmap.
        // openPage's count check then needs all 6 rows listed anyway.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        openPage(new Activity[1], 0, R.id.rv_image_wallpaper, 6);
    }

    @Test
    public void galleryPickArrivingWhileTheListLoadsIsKept() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The latch keeps a task running on AsyncTask's serial executor, so the screen's list load
        // queues behind it.
        CountDownLatch held = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> { // the screen's list load waits behind this
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        SettingDetailsActivity host = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 5)).setup().get();
        // The photo page's fragment is reached through the container fragment's pager adapter,
        // where it is entry 0.
        WallpaperPickerFragment photos = (WallpaperPickerFragment) ((WallpaperPermissionFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.fl_container)).pagerAdapter.fragments.get(0);
        // The screen was made anew while the gallery was open; the pick comes back while its list loads.
        held.countDown();
        photos.onActivityResult(photos.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/5")));
        // Runs the list load and the copy of the picked image to their end before the checks.
        Background.drain();

        assertTrue(pref.getBoolean("is_static_two_selected"));
        assertEquals(new File(app.getFilesDir(), "static_wallpaper/static_2.png").getPath(), pref.getString("wallpaper_url"));
        // The grid must still hold all 6 rows after both have finished.
        assertEquals(6, ((RecyclerView) host.findViewById(R.id.rv_image_wallpaper)).getChildCount());
    }

    @Test
    public void videoDownloadsAndOpensThePreviewButOfflineOnlyToasts() throws Exception {
        Activity[] host = new Activity[1];
        RecyclerView grid = openPage(host, 1, R.id.rv_video_wallpaper, 2);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The original mobile network info is kept so it can be restored after the offline tap.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A disconnected mobile network makes the tap only toast, with no preview started.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        grid.getChildAt(0).performClick();
        assertEquals("Oops! No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host[0]).getNextStartedActivity());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // With the network back, the same row downloads video_1.mp4 and opens the preview.
        grid.getChildAt(0).performClick();
        File video = new File(app.getFilesDir(), "video_wallpaper/video_1.mp4");
        assertEquals(video.getPath(), waitForStart(host[0]).getStringExtra("wallPath"));
        assertTrue(video.length() > 0);
        // The row's download mark goes once its file is there.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_wallpaper).getVisibility());
        // Row 1 has not been downloaded, so its mark stays visible.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_wallpaper).getVisibility());
    }

    @Test
    public void brokenOrLeftVideoDownloadOpensNoPreview() throws Exception {
        Activity[] host = new Activity[1];
        RecyclerView grid = openPage(host, 1, R.id.rv_video_wallpaper, 2);
        tapWithBrokenDownload(grid, 0);
        assertNull(shadowOf(host[0]).getNextStartedActivity());
        File video = new File(app.getFilesDir(), "video_wallpaper/video_1.mp4");
        assertFalse(video.exists());

        // Left while the download runs (the grids' delayed thumbnail loads done), the screen opens nothing when it ends.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.getChildAt(0).performClick();
        // Waits until the video file has appeared, so the activity is torn down while the download
        // is under way.
        Background.waitUnhandled(video::exists);
        controller.pause().stop().destroy();
        // Runs the rest of the download after the teardown; no preview may start from it.
        Background.drain();
        assertNull(shadowOf(host[0]).getNextStartedActivity());
    }
}
