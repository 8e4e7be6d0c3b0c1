package com.app.dialer.iosphonedialer.service;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.icall.callscreen.icalldialer.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A ringing call on the host's telecom (TelecomHost) and the in-call screen the call service opens for it. */
public final class HostCalls {
    private HostCalls() {
    }

    /**
     * Telecom hands the call service a call from number on SIM 1; returns the in-call screen it opened, once
     * the screen has looked the caller up (needs a contacts provider).
     */
    public static ParentCallActivity ring(TelecomHost telecom, String number) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
        telecom.account = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "1");
        app.getSystemService(TelecomManager.class).registerPhoneAccount(PhoneAccount.builder(telecom.account, "SIM 1")
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true)
                .setIcon(Icon.createWithResource(app, R.drawable.contdefault)).build());
        telecom.add(number, Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        ParentCallActivity screen = Robolectric.buildActivity(ParentCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && screen.incomingCallController.callerNumber == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
}
