/*
 * Tests the Message action of the ringing screen. Setup stores two quick responses, rings 5551234
 * through HostCalls and opens the sheet, and pick taps one row. With SEND_SMS granted, the picked
 * text is texted to the caller, the call is declined and the sheet closes; without it, the
 * activity requests the permission with code 101 and Telecom gets no request. forget empties the
 * table before and after each test.
 */
package com.app.dialer.iosphonedialer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.app.dialer.iosphonedialer.service.HostCalls;
import com.app.dialer.iosphonedialer.service.TelecomHost;
import com.icall.callscreen.icalldialer.R;

import dao.FavouriteDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.Arrays;

/** J26: "Message" on the ringing screen lists the stored quick responses; a pick texts the caller and declines. */
@RunWith(RobolectricTestRunner.class)
public class QuickResponseSmsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelecomHost telecom = new TelecomHost();
    private IncomingCallController controller;

    @Before
    public void ring() throws InterruptedException {
        // HostCalls.ring waits for the caller lookup, which needs this contacts provider.
        HostDataProvider.contacts();
        // Cleared so a message from earlier cannot satisfy the null check or the address
        // assertions.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        FavouriteDao dao = DBDatabase.getInstance(app).getDao();
        // Old rows are removed before inserting, so the sheet shows exactly these two responses.
        forget();
        dao.insert(new QuickResponseList("Can't talk now"));
        dao.insert(new QuickResponseList("On my way"));
        controller = HostCalls.ring(telecom, "5551234").incomingCallController;
        assertEquals("5551234", controller.callerNumber);
        controller.activity.findViewById(R.id.loutMessage).performClick();
        // Idling lets the sheet and its list be built before pick looks for rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The database is one per process: no quick responses from or for other tests. */
    @After
    public void forget() {
        FavouriteDao dao = DBDatabase.getInstance(app).getDao();
        for (QuickResponseList stored : dao.getAll()) {
            dao.delete(stored.index);
        }
    }

    /** Taps a row of the sheet; returns the text it showed. */
    private String pick(int row) {
        RecyclerView rows = controller.bottomSheet.findViewById(R.id.rv_list_quick_response);
        // Exactly the two inserted responses must be listed.
        assertEquals(2, rows.getChildCount());
        ViewGroup picked = (ViewGroup) rows.getChildAt(row);
        picked.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row's first child is the view that shows the response text.
        return ((TextView) picked.getChildAt(0)).getText().toString();
    }

    @Test
    public void pickTextsTheCallerAndDeclines() {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        // Row 1 holds the second response inserted.
        assertEquals("On my way", pick(1));
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5551234", sms.getDestinationAddress());
        assertEquals("On my way", sms.getText());
        // After sending the text the call is declined with no rejection message.
        assertEquals(Arrays.asList("rejectCall false null"), telecom.requests);
        assertFalse(controller.bottomSheet.isShowing());
    }

    @Test
    public void withoutSmsPermissionAsksForItAndKeepsRinging() {
        // SEND_SMS is not granted in this test.
        pick(0);
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals(101, shadowOf(controller.activity).getLastRequestedPermission().requestCode);
        assertTrue(telecom.requests.isEmpty());
    }
}
