package app.dialer.listeners;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.telecom.Call;

import app.call.CallStateHolder;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.model.call.CallModel;
import com.app.dialer.iosphonedialer.model.call.NotificationModel;
import com.app.dialer.iosphonedialer.service.CallService;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.icall.callscreen.icalldialer.R;
import androidx.core.app.NotificationCompat;

/**
 * Posts the ongoing-call notification for call. If the call is null or already ending, it only
 * releases the holder.
 */
public class ActiveCallNotifier implements Runnable {
    public final CallService service;
    public final NotificationModel model;
    public final Call call;
    public final boolean fromIncoming;

    /**
     * activity is not stored. Only the service, model, call and flag are used in run().
     */
    public ActiveCallNotifier(ParentCallActivity activity, CallService service, NotificationModel model, Call call, boolean fromIncoming) {
        this.service = service;
        this.model = model;
        this.call = call;
        this.fromIncoming = fromIncoming;
    }
    @Override
    final public void run() {
        CallService callService = service;
        NotificationModel notificationModel = model;
        Call call = this.call;
        boolean incoming = fromIncoming;
        SimpleExoPlayer wallpaperConfig = ParentCallActivity.player;
        CallStateHolder callStateHolder =  callService.callStateHolder;
        // If the service has no holder, run() does nothing.
        if (callStateHolder != null) {
            CallModel callModel = new CallModel(call);
            // Clears the holder's previous state before the new CallModel is attached.
            callStateHolder.release();
            callStateHolder.callModel = callModel;
            Call call1 = callModel.call;
            // States 10 and 7 are Call.STATE_DISCONNECTING and Call.STATE_DISCONNECTED. These, and
            // a null call, skip the notification and go to release().
            if (call1 != null && call1.getState() != 10 && callModel.call.getState() != 7) {
                callStateHolder.prepare();
                CallModel callModel1 = callModel;
                callStateHolder.callModel = callModel1;

                final Intent intent = new Intent(ICallApplication.instance, ParentCallActivity.class);
                intent.putExtra("fromNotification", true);
                if (callStateHolder.callModel != null) {
                    try {
                        // An incoming conference call gets a null number. Any failure reading the
                        // handle, including a null handle, also falls back to null.
                        if (callStateHolder.callModel.call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && incoming) {
                            intent.putExtra("incomingNumber", (String) null);
                        } else {
                            intent.putExtra("incomingNumber", callStateHolder.callModel.call.getDetails().getHandle().getSchemeSpecificPart());
                        }
                    } catch (Exception exception) {
                        intent.putExtra("incomingNumber", (String) null);
                        exception.printStackTrace();
                    }
                }

                // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT (0x04000000 | 0x08000000).
                // With request code 0, each call overwrites the extras of the pending intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(ICallApplication.instance, 0, intent, 201326592);
                String string = callStateHolder.context.getString(R.string.default_outgoing_notification_channel_id);
                String str = string;
                NotificationManager notificationManager = (NotificationManager) callStateHolder.context.getSystemService("notification");
                NotificationCompat.Builder notificationBuilder;
                // Notification channels exist from API 26. The channel is created once with
                // importance 3 (IMPORTANCE_DEFAULT) and reused after that.
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationBuilder = new NotificationCompat.Builder(callStateHolder.context, string);
                    if (notificationManager.getNotificationChannel(string) == null) {
                        NotificationChannel notificationChannel = new NotificationChannel(str, "Active Calls", 3);
                        notificationChannel.setDescription("Active Calls");
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                } else {
                    notificationBuilder = new NotificationCompat.Builder(callStateHolder.context, (String) null);
                }
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setSmallIcon(R.drawable.notification_call);
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setContentText(notificationModel.text);
                notificationBuilder.setContentTitle(notificationModel.title);
                notificationBuilder.setLargeIcon(notificationModel.avatar);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setCategory("call");
                // 335544320 is FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE (0x10000000 | 0x04000000).
                // NotificationHandlerService must match this exact action string.
                notificationBuilder.addAction(0, "Hang Up", PendingIntent.getService(callStateHolder.context, 0, new Intent(callStateHolder.context, NotificationHandlerService.class).setAction("com.example.CallerId.action.HANG_UP_CALL"), 335544320));
                Notification notification = notificationBuilder.build();
                // Flag 2 is FLAG_ONGOING_EVENT, set on the built notification.
                notification.flags |= 2;
                // Fixed id 4243, so each call replaces the same notification. Cancelling it must
                // use the same id.
                notificationManager.notify(4243, notification);
                // Holder updates start only after the notification has been posted.
                callStateHolder.startUpdates();
                callStateHolder.refresh();
                return;
            }

            callStateHolder.release();
        }
    }
}
