/*
 * Opens SuccessFunctionActivity with each fromSuccess value, presses continue and idles so its ad
 * step can run. The screen must then start the next screen with the matching from extra and
 * finish. Back must finish it without starting anything.
 */
package com.app.dialer.iosphonedialer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J23: the success screen's continue routes by fromSuccess after its ad, then finishes. */
@RunWith(RobolectricTestRunner.class)
public class SuccessFunctionTest {

    private static SuccessFunctionActivity open(String fromSuccess) {
        return Robolectric.buildActivity(SuccessFunctionActivity.class,
                new Intent().putExtra("fromSuccess", fromSuccess)).setup().get();
    }

    @Test
    public void continueRoutesEachSaveToItsNextScreen() {
        // Each row lists the fromSuccess value, the class started and the from extra it carries.
        // FakeCallerInfo passes through unchanged, SpeedDial becomes speedDial, and CallAnnouncer
        // becomes callAnnouncer and goes to MainActivity instead of SettingDetailsActivity.
        String[][] routes = {
                {"FakeCallerInfo", SettingDetailsActivity.class.getName(), "FakeCallerInfo"},
                {"SpeedDial", SettingDetailsActivity.class.getName(), "speedDial"},
                {"CallAnnouncer", MainActivity.class.getName(), "callAnnouncer"}};
        for (String[] route : routes) {
            SuccessFunctionActivity success = open(route[0]);
            success.findViewById(R.id.tv_continue).performClick();
            // Runs the navigation the continue handler posted, so the started intent can be read.
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(success).getNextStartedActivity();
            assertEquals(route[1], next.getComponent().getClassName());
            assertEquals(route[2], next.getStringExtra("from"));
            assertTrue(success.isFinishing());
        }
    }

    @Test
    public void backLeavesWithoutRouting() {
        SuccessFunctionActivity success = open("SpeedDial");
        success.findViewById(R.id.iv_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(success.isFinishing());
        assertNull(shadowOf(success).getNextStartedActivity());
    }
}
