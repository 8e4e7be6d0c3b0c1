/*
 * Checks the screen that sets the fake caller's name, number and photo, and its link to the
 * contact picker. The first test fills the fields, feeds a picked image back through the chooser
 * result and checks the contact button's picker intent. It then saves and reads the values back
 * from SharedPref. The second test registers a contacts provider double, runs a real pick in the
 * picker, and waits for the caller screen to fill its fields on resume.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

/** J39: the fake caller's name, number and photo. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallerInfoTest {

    @Test
    public void saveStoresCallerAndOpensSuccess() {
        FakeCallerInfoActivity activity = Robolectric.buildActivity(FakeCallerInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Ann");
        ((EditText) activity.findViewById(R.id.et_number)).setText("555");

        activity.findViewById(R.id.iv_photo).performClick();
        // The photo button wraps a GET_CONTENT for any image in a chooser; the inner intent
        // travels in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 4 PNG is registered at the URI so the screen can decode the returned image
        // into a thumbnail.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the chooser result as if the user had picked the image.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));

        activity.findViewById(R.id.iv_contact).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactList1Activity.class.getName(), picker.getComponent().getClassName());
        // from=fakeCall puts the picker into the mode that records the pick for this screen.
        assertEquals("fakeCall", picker.getStringExtra("from"));

        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPref pref = new SharedPref(activity);
        assertEquals("Ann", pref.getString("fake_caller_name"));
        assertEquals("555", pref.getString("fake_caller_number"));
        // Once a photo was picked, the thumbnail is stored as a non-empty string.
        assertFalse(pref.getString("fake_caller_thumb").isEmpty());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessFunctionActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("FakeCallerInfo", success.getStringExtra("fromSuccess"));
        assertTrue(activity.isFinishing());
    }

    /** Idles the main looper until the contacts, read on a background thread, have arrived. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of a 50 ms sleep plus a looper idle, about five seconds, before
        // the final assertion reports a failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void contactPickedInPickerFillsNameAndNumber() throws Exception {
        // Gives the provider double two rows; the row at index 1 is Cy, with number 222.
        FakeRows.rows = new Object[][]{{1, "Bob", "111", 10, null, null, "b", 2, null, 0}, {2, "Cy", "222", 11, null, null, "c", 2, null, 0}};
        // Installs FakeRows as the provider for the com.android.contacts authority, which the
        // picker queries.
        Robolectric.setupContentProvider(FakeRows.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
        ActivityController<FakeCallerInfoActivity> controller = Robolectric.buildActivity(FakeCallerInfoActivity.class).setup();
        FakeCallerInfoActivity activity = controller.get();
        activity.findViewById(R.id.iv_contact).performClick();

        // The picker is built from the intent the contact button started, so it runs in fakeCall
        // mode.
        ContactList1Activity picker = Robolectric.buildActivity(ContactList1Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = picker.findViewById(R.id.lv_contacts);
        await(() -> list.getAdapter() != null);
        list.getAdapter().getView(1, null, list).findViewById(R.id.root_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());

        // Pause and resume stand for returning from the picker. On resume the screen picks up the
        // chosen contact, which can arrive a little later, hence the wait.
        controller.pause().resume();
        EditText name = activity.findViewById(R.id.et_name);
        await(() -> name.getText().toString().equals("Cy"));
        assertEquals("222", ((EditText) activity.findViewById(R.id.et_number)).getText().toString());
    }
}
