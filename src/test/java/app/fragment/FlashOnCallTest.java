/*
 * Robolectric tests for the settings detail screen opened with fragmentFlag 9. They click the
 * flash-on-call switch, move the on and off time sliders and start the test blink. Each test then
 * checks the stored preferences, the bottom layout's visibility, the test label's text and the
 * shadow camera's torch state. Every test begins with open(), which builds a fresh host and
 * registers camera "0" on that host's CameraManager, so torch() reads the manager the blink
 * switches. The blink runs on wall-clock time, so awaitTorch and the plain sleeps wait in real
 * milliseconds rather than idling the looper.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.utils.FlashLight;
import com.google.android.material.slider.Slider;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** J29: flash-on-call settings and the torch test (settings detail, fragmentFlag 9). */
@RunWith(RobolectricTestRunner.class)
public class FlashOnCallTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private SettingDetailsActivity host;
    private CameraManager cameras;

    private void open() {
        FlashLight.instance = null; // a fresh process: the torch singleton is built on this host
        host = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 9)).setup().get();
        // Runs the work posted during setup so the fragment's views exist before the tests look
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        cameras = host.getSystemService(CameraManager.class); // the one FlashLight gets
        // The camera is added after setup, under the same id "0" that torch() later asks the
        // shadow about.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /** The torch as the host sees it; the shadow throws for a torch never switched. */
    private boolean torch() {
        try {
            return shadowOf(cameras).getTorchMode("0");
        } catch (NullPointerException never) {
            return false;
        }
    }

    private void awaitTorch(boolean on) throws InterruptedException {
        // Polls at most 400 times, 5 ms apart, so about 2 s of sleeps, and stops as soon as the
        // torch matches. If it never matches, the assertion below fails with the last reading.
        for (int i = 0; i < 400 && torch() != on; i++) {
            Thread.sleep(5);
        }
        assertEquals(on, torch());
    }

    /** Flash on call switched on, then its test started and seen lit. */
    private void startTestBlink() throws InterruptedException {
        open();
        // Flash on call has to be switched on first, because switchingOffStopsTheTestBlink later
        // turns it off again to stop the blink.
        host.findViewById(R.id.onOffFlashlight).performClick();
        host.findViewById(R.id.tv_test_txt).performClick();
        awaitTorch(true);
    }

    @Test
    public void toggleAndTimeAreSaved_testBlinksTorchUntilLeaving() throws Exception {
        open();

        // The layout holding the sliders starts hidden while flash on call is off, and the first
        // click shows it.
        assertEquals(View.GONE, host.findViewById(R.id.ll_btm_lay).getVisibility());
        host.findViewById(R.id.onOffFlashlight).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_btm_lay).getVisibility());
        ((Slider) host.findViewById(R.id.slider_on_time)).setValue(800f);
        ((Slider) host.findViewById(R.id.slider_off_time)).setValue(300f);
        // The switch and slider values are written to "appname_prefs" under is_flash_on and
        // flash_on_time; only the on time of 800 is read back here.
        assertTrue(app.getSharedPreferences("appname_prefs", 0).getBoolean("is_flash_on", false));
        assertEquals(800, app.getSharedPreferences("appname_prefs", 0).getInt("flash_on_time", 0));

        host.findViewById(R.id.tv_test_txt).performClick();
        assertEquals("Test On", ((TextView) host.findViewById(R.id.tv_test_txt)).getText().toString());
        awaitTorch(true);

        host.findViewById(R.id.iv_back).performClick();
        // Idling lets the back click's finish and any teardown it posts run before the torch is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        assertFalse(torch());
        Thread.sleep(1800); // past the blink's next "on" (at 1600 ms): it has stopped
        assertFalse(torch());
    }

    @Test
    public void leavingInTheDarkPhaseStopsTheBlink() throws Exception {
        startTestBlink();
        // Waiting for the torch to go dark first means the back click lands in the off phase, so
        // the check that follows is whether the blink's next "on" still fires.
        awaitTorch(false);
        host.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        // 220 checks 5 ms apart make at least 1.1 s of sleeps, and the torch must read off at
        // every one of them.
        for (int i = 0; i < 220; i++) { // through the blink's next "on" (500 ms later) and beyond
            assertFalse(torch());
            Thread.sleep(5);
        }
    }

    @Test
    public void switchingOffStopsTheTestBlink() throws Exception {
        startTestBlink();
        // A second click on the switch turns flash on call off, and with it the running test
        // blink, the label and the slider layout.
        host.findViewById(R.id.onOffFlashlight).performClick();
        assertFalse(torch());
        assertEquals("Test Off", ((TextView) host.findViewById(R.id.tv_test_txt)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.ll_btm_lay).getVisibility());
        // The default here is true, so only a stored false passes.
        assertFalse(app.getSharedPreferences("appname_prefs", 0).getBoolean("is_flash_on", true));
        Thread.sleep(1100); // past the blink's next "on" (at 1000 ms)
        assertFalse(torch());
    }
}
