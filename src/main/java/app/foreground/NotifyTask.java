package app.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Captures the id and notification when constructed, so posting through the service's notification manager can
 * happen later on another thread.
 */
public class NotifyTask implements Runnable {

    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public NotifyTask(SystemForegroundService service, int notificationId, Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public void run() {
        this.service.mNotificationManager.notify(this.notificationId, this.notification);
    }
}
