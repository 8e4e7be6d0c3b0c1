/*
 * Opens SettingDetailsActivity once for each from value. Each time it checks that the matching
 * settings fragment fills fl_container, that iv_add stays hidden, and that pressing iv_back
 * finishes the activity.
 */
package com.app.dialer.iosphonedialer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fragment.FakeCallSettingFragment;
import app.fragment.SpeedDialFragment;

/** J22: the page the success screen returns to ("from") is shown; back leaves through the ad. */
@RunWith(RobolectricTestRunner.class)
public class SettingDetailsTest {

    @Test
    public void pageNamedByFromIsShownAndBackLeaves() {
        // Each row pairs a from value with the fragment class that must appear. The key here is
        // speedDial in lower camel case, which is the from value SuccessFunctionTest expects the
        // success screen to pass on.
        Object[][] pages = {{"speedDial", SpeedDialFragment.class}, {"FakeCallerInfo", FakeCallSettingFragment.class}};
        for (Object[] page : pages) {
            SettingDetailsActivity host = Robolectric.buildActivity(SettingDetailsActivity.class,
                    new Intent().putExtra("from", (String) page[0])).setup().get();
            // Runs the transaction committed during creation, so findFragmentById sees the
            // fragment.
            shadowOf(getMainLooper()).idle();
            assertEquals(page[1], host.getSupportFragmentManager().findFragmentById(R.id.fl_container).getClass());
            assertEquals(View.GONE, host.findViewById(R.id.iv_add).getVisibility());
            host.findViewById(R.id.iv_back).performClick();
            shadowOf(getMainLooper()).idle();
            assertTrue(host.isFinishing());
        }
    }
}
