package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;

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
public class CallButtonStylesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        DownloadServer.start();
    }

    @AfterClass
    public static void stopServer() {
        DownloadServer.stop();
    }

    @Test
    public void tapOnStyleDownloadsUnzipsAndSelectsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        SettingDetailsActivity activity = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 7)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(com.icall.callscreen.icalldialer.R.id.rv_call_btn);
        list.getChildAt(1).performClick();
        File dir = new File(app.getFilesDir(), "call_btn/unzip/style2");
        SharedPref pref = new SharedPref(app);
        Background.waitFor(() -> pref.getString("call_btn_style").equals("style2"));
        assertEquals("style2", pref.getString("call_btn_style"));
        assertTrue(new File(dir, "incoming_answer.webp").isFile());
        assertTrue(new File(dir, "incoming_decline.json").isFile());
        assertFalse(new File(app.getFilesDir(), "call_btn/style2").exists());
    }
}
