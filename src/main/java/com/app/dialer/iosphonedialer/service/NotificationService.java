/*
 * Schedules a one-shot caller reminder. Each start command reads the delay and caller details from
 * the intent, arms a wake-up alarm that will carry them to ReminderBroadcastReceiver, and then
 * stops the service.
 */
package com.app.dialer.iosphonedialer.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.app.dialer.iosphonedialer.notification.ReminderBroadcastReceiver;

/**
 * "Remind me": sets an alarm that fires ReminderBroadcastReceiver for caller_number after
 * reminder_time minutes.
 */
public class NotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing reminder_time means 5 minutes; for example, 10 gives now plus 600,000 ms.
            int minutes = intent.getIntExtra("reminder_time", 5);
            Intent reminder = new Intent(this, ReminderBroadcastReceiver.class)
                    .putExtra("reminderNumber", intent.getStringExtra("caller_number"))
                    .putExtra("sim_type", intent.getStringExtra("sim_type"))
                    .putExtra("caller_name", intent.getStringExtra("caller_name"));
            // Request code 0 with FLAG_UPDATE_CURRENT gives one shared PendingIntent. A new
            // reminder rewrites its extras, and setting the alarm replaces any alarm still pending
            // for it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, reminder, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + minutes * 60_000L, pendingIntent);
        }
        // The alarm is held by AlarmManager, not by this service, so the service can stop at once
        // and need not be recreated.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
