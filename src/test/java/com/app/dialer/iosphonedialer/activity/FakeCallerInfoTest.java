package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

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
}
