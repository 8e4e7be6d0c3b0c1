/*
 * Started service that handles notification actions, picked by the intent's action string, then
 * stops itself for that start. Hang-up asks CallManager to end each call it returns. Missed-call
 * callback and message read the newest missed number from the call log, clear the missed count and
 * notification, then call or open SMS. The reminder actions use the saved reminderNumber, and the
 * fake-call actions cancel that notification, opening the fake call screen on accept.
 */
package com.app.dialer.iosphonedialer.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.CallLog;
import android.telecom.Call;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.utils.CallManager;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.app.dialer.iosphonedialer.utils.Preference;

import java.util.List;

/**
 * Runs the buttons of the app's notifications: hang up (4243), call back / message / dismiss of
 * the missed-call notification (4244), the reminder's call / message (4245) and the fake call's
 * accept / decline (4241).
 */
public class NotificationHandlerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action skips every branch and goes straight to stopSelf.
        String action = intent != null ? intent.getAction() : null;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Preference preference = new Preference(this);
        if (action != null) {
            switch (action) {
                case "com.example.CallerId.action.HANG_UP_CALL": {
                    // Hangs up each call CallManager returns, not only one; a null list just
                    // cancels the notification.
                    List<Call> calls = CallManager.getCalls(getApplicationContext());
                    if (calls != null) {
                        for (Call call : calls) {
                            CallManager.hangUpCall(call);
                        }
                    }
                    manager.cancel(4243);
                    break;
                }
                case "com.sampleapps.CallerId.action.CALLBACK":
                case "com.sampleapps.CallerId.action.MESSAGE": {
                    // Taken from the call log at the moment of the tap rather than from the
                    // intent, so it is the newest missed call then.
                    String number = lastMissedNumber();
                    // The count and notification are cleared even when no missed number is found
                    // and nothing opens.
                    resetMissed(preference, manager);
                    // For CALLBACK, chooseSim gets the first say and a true result skips open;
                    // MESSAGE always opens SMS. With chooseSim false, CALLBACK places the call
                    // directly.
                    if (number != null && !(action.endsWith("CALLBACK") && PhoneBookUtils.chooseSim(this, number, "miss"))) {
                        open(action.endsWith("CALLBACK"), number);
                    }
                    break;
                }
                case "com.sampleapps.CallerId.action.DELETE":
                    resetMissed(preference, manager);
                    break;
                case "com.sampleapps.CallerId.action.CALLBACK_REMINDER":
                // endsWith("CALLBACK_REMINDER") separates the two reminder actions in the open
                // call below.
                case "com.sampleapps.CallerId.action.MESSAGE_REMINDER": {
                    manager.cancel(4245);
                    // Read straight from shared preferences; null when no reminder number was
                    // saved, leaving only the cancelled notification.
                    String number = preference.prefs.getString("reminderNumber", null);
                    if (number != null) {
                        open(action.endsWith("CALLBACK_REMINDER"), number);
                    }
                    break;
                }
                case "com.sampleapps.CallerId.action.FAKE_ACCEPT_CALL":
                    manager.cancel(4241);
                    // NEW_TASK is required to start an activity from a service context.
                    startActivity(new Intent(this, FakeInComingCallActivity.class).putExtra("isFake", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "com.sampleapps.CallerId.action.FAKE_DECLINE_CALL":
                    manager.cancel(4241);
                    break;
                default:
                    break;
            }
        }
        // stopSelf(startId) stops only if no newer start has arrived since this one.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Zeroes missed_count with a synchronous commit and cancels the missed-call notification;
     * shared by callback, message and dismiss.
     */
    private void resetMissed(Preference preference, NotificationManager manager) {
        preference.editor.putInt("missed_count", 0);
        preference.editor.commit();
        manager.cancel(4244);
    }

    /**
     * Calls the number, or opens the SMS app on it.
     */
    private void open(boolean call, String number) {
        if (call) {
            PhoneBookUtils.placeCall(this, number);
        } else {
            // An smsto: URI with the number opens a message composer addressed to it; NEW_TASK
            // because it starts from a service.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The number of the newest missed call in the call log, or null.
     */
    private String lastMissedNumber() {
        // Only rows of missed type, newest first by date, so the first row is the latest missed
        // call.
        try (Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER},
                CallLog.Calls.TYPE + " = ?", new String[]{String.valueOf(CallLog.Calls.MISSED_TYPE)}, CallLog.Calls.DATE + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                // May itself be null when the log row has no number.
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            // Without call-log read permission the query throws SecurityException and the method
            // returns null; other exceptions are not caught here.
            e.printStackTrace();
        }
        return null;
    }
}
