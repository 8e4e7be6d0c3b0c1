package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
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
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));

        activity.findViewById(R.id.iv_contact).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactList1Activity.class.getName(), picker.getComponent().getClassName());
        assertEquals("fakeCall", picker.getStringExtra("from"));

        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPref pref = new SharedPref(activity);
        assertEquals("Ann", pref.getString("fake_caller_name"));
        assertEquals("555", pref.getString("fake_caller_number"));
        assertFalse(pref.getString("fake_caller_thumb").isEmpty());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessFunctionActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("FakeCallerInfo", success.getStringExtra("fromSuccess"));
        assertTrue(activity.isFinishing());
    }

    /** The phone's contacts, as the contacts provider answers the picker's query. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "Bob", "111", 10, null, null, "b", 2, null, 0});
            cursor.addRow(new Object[]{2, "Cy", "222", 11, null, null, "c", 2, null, 0});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Idles the main looper until the contacts, read on a background thread, have arrived. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void contactPickedInPickerFillsNameAndNumber() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
        ActivityController<FakeCallerInfoActivity> controller = Robolectric.buildActivity(FakeCallerInfoActivity.class).setup();
        FakeCallerInfoActivity activity = controller.get();
        activity.findViewById(R.id.iv_contact).performClick();

        ContactList1Activity picker = Robolectric.buildActivity(ContactList1Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = picker.findViewById(R.id.lv_contacts);
        await(() -> list.getAdapter() != null);
        list.getAdapter().getView(1, null, list).findViewById(R.id.root_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());

        controller.pause().resume();
        EditText name = activity.findViewById(R.id.et_name);
        await(() -> name.getText().toString().equals("Cy"));
        assertEquals("222", ((EditText) activity.findViewById(R.id.et_number)).getText().toString());
    }
}
