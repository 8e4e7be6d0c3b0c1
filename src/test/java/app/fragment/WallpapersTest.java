package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import java.io.File;

import download.Background;
import download.DownloadServer;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        DownloadServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DownloadServer.stop();
    }

    private SettingDetailsActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        SettingDetailsActivity activity = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 5)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void photo() throws Exception {
        SettingDetailsActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_image_wallpaper);
        Background.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 3);
        System.out.println("children " + grid.getChildCount());
        grid.getChildAt(3).performClick();
        Background.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        System.out.println(preview + " " + preview.getStringExtra("wallPath"));
        WallpaperPreviewActivity p = Robolectric.buildActivity(WallpaperPreviewActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        android.widget.ImageView iv = p.findViewById(R.id.iv_wallpaper);
        System.out.println("drawable " + iv.getDrawable());
        ((android.widget.Switch) p.findViewById(R.id.switch_apply_blur)).setChecked(true);
        System.out.println("blurred " + p.blurredBitmap);
        p.findViewById(R.id.tv_done).performClick();
        System.out.println("url " + new SharedPref(p).getString("wallpaper_url") + " finishing " + p.isFinishing());
    }

    @Test
    public void video() throws Exception {
        SettingDetailsActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.rv_video_wallpaper);
        System.out.println("grid " + grid);
        Background.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 1);
        grid.getChildAt(0).performClick();
        Background.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        System.out.println(preview + " " + preview.getStringExtra("wallPath"));
        WallpaperPreviewActivity p = Robolectric.buildActivity(WallpaperPreviewActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        p.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("finishing " + p.isFinishing());
    }
}
