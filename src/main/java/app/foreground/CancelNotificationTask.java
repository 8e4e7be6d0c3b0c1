package app.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Counterpart of NotifyTask: captures only the id and later cancels that notification through the
 * service's notification manager.
 */
public class CancelNotificationTask implements Runnable {

    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationTask(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        this.service.mNotificationManager.cancel(this.notificationId);
    }
}
