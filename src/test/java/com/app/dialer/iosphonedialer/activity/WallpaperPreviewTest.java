/*
 * Tests WallpaperPreviewActivity on files written into the app's files directory. preview writes
 * either a red 40 by 60 PNG or eight raw bytes under the given path, then opens the activity with
 * that path as wallPath. It then lets the looper run for 200 ms. For an image, the picture shows
 * in iv_wallpaper with the player hidden, and done with blur on writes a blurred copy under
 * blur_wallpaper and saves its path as wallpaper_url. A file under video_wallpaper shows the
 * player and hides the blur row, and back finishes without saving a path.
 */
package com.app.dialer.iosphonedialer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // A downloaded wallpaper file, as the pickers leave it, opened in the preview.
    private WallpaperPreviewActivity preview(String path, boolean image) throws Exception {
        File file = new File(app.getFilesDir(), path);
        // Creates photo_wallpaper or video_wallpaper first, because FileOutputStream does not
        // create missing parent directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) {
                Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.RED);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
            }
        }
        WallpaperPreviewActivity activity = Robolectric.buildActivity(WallpaperPreviewActivity.class,
                new Intent(app, WallpaperPreviewActivity.class).putExtra("wallPath", file.getPath())).setup().get();
        // idleFor moves the paused looper's clock ahead 200 ms, so delayed posts run too; a plain
        // idle would leave them queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    @Test
    public void blurredImageIsSavedAndStoredOnDone() throws Exception {
        WallpaperPreviewActivity activity = preview("photo_wallpaper/img1.png", true);
        assertEquals(View.GONE, activity.findViewById(R.id.playerView).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_wallpaper)).getDrawable());

        ((Switch) activity.findViewById(R.id.switch_apply_blur)).setChecked(true);
        // Blur is switched on before done, so the save goes through the blur path.
        activity.findViewById(R.id.tv_done).performClick();
        // The blurred copy keeps the name img1.png but sits under blur_wallpaper instead of
        // photo_wallpaper.
        File blurred = new File(app.getFilesDir(), "blur_wallpaper/img1.png");
        // length() is 0 for a missing file, so this checks both that the copy exists and that it
        // holds data.
        assertTrue(blurred.length() > 0);
        assertEquals(blurred.getPath(), new SharedPref(app).getString("wallpaper_url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPlaysInThePlayerAndBackLeavesAfterTheAd() throws Exception {
        WallpaperPreviewActivity activity = preview("video_wallpaper/video_1.mp4", false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playerView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_blur).getVisibility());

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Leaving by back saves no wallpaper path: wallpaper_url still reads as an empty string.
        assertEquals("", new SharedPref(app).getString("wallpaper_url"));
    }
}
