/*
 * Started service that only schedules an alarm. It reads a delay in seconds, sets a wakeup alarm
 * that broadcasts to FakeCallBroadcastReceiver with isFakeCall true, and stops itself at once.
 */
package com.app.dialer.iosphonedialer.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.app.dialer.iosphonedialer.notification.FakeCallBroadcastReceiver;

/**
 * Fake-call timer: fake_call_time seconds after the start, FakeCallBroadcastReceiver shows the
 * fake incoming call.
 */
public class FakeCallService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent schedules nothing and only stops the service.
        if (intent != null) {
            // Defaults to 10 seconds when the extra is missing; 30 gives an alarm 30000 ms after
            // now, counted on the elapsed-realtime clock that includes sleep.
            int seconds = intent.getIntExtra("fake_call_time", 10);
            Intent fakeCall = new Intent(this, FakeCallBroadcastReceiver.class).putExtra("isFakeCall", true);
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
            // a second start replaces the pending alarm rather than adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, fakeCall, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + seconds * 1000L, pendingIntent);
        }
        // The alarm lives in AlarmManager, so it still fires after the service stops;
        // START_NOT_STICKY keeps a killed service from being restarted.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
