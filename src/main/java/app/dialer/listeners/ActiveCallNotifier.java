/*
 * Builds and posts the ongoing notification for a live call, then starts the call state holder's
 * updates. run() reads the service's CallStateHolder and replaces its CallModel with one wrapping
 * the given call. For a call that is neither disconnecting nor disconnected, it builds a
 * notification whose tap opens ParentCallActivity and whose action hangs up through
 * NotificationHandlerService. Otherwise the holder is released and nothing is posted. The
 * constructor's activity argument is not stored.
 */
package app.dialer.listeners;

import android.content.Context;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.telecom.Call;

import app.call.CallStateHolder;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.model.call.CallModel;
import com.app.dialer.iosphonedialer.model.call.NotificationModel;
import com.app.dialer.iosphonedialer.service.CallService;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.icall.callscreen.icalldialer.R;
import androidx.core.app.NotificationCompat;

public class ActiveCallNotifier implements Runnable {
    public final CallService service;
    public final NotificationModel model;
    public final Call call;
    public final boolean fromIncoming;

    public ActiveCallNotifier(ParentCallActivity activity, CallService service, NotificationModel model, Call call, boolean fromIncoming) {
        this.service = service;
        this.model = model;
        this.call = call;
        this.fromIncoming = fromIncoming;
    }
    @Override
    final public void run() {
        CallStateHolder callStateHolder =  service.callStateHolder;
        // Without a holder on the service, the run does nothing at all.
        if (callStateHolder != null) {
            CallModel callModel = new CallModel(call);
            callStateHolder.release();
            callStateHolder.callModel = callModel;
            Call call1 = callModel.call;
            // A disconnecting or disconnected call, and a null call, skip the notification and go
            // to release().
            if (call1 != null && call1.getState() != Call.STATE_DISCONNECTING && callModel.call.getState() != Call.STATE_DISCONNECTED) {
                callStateHolder.prepare();
                callStateHolder.callModel = callModel;

                final Intent intent = new Intent(ICallApplication.instance, ParentCallActivity.class);
                intent.putExtra("fromNotification", true);
                // The incoming number extra is the part of the call handle after its scheme, such
                // as the digits of a tel handle. A conference call reached from the incoming path
                // gets null instead. So does any exception while reading the details, for example
                // a null handle.
                if (callStateHolder.callModel != null) {
                    try {
                        if (callStateHolder.callModel.call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && fromIncoming) {
                            intent.putExtra("incomingNumber", (String) null);
                        } else {
                            intent.putExtra("incomingNumber", callStateHolder.callModel.call.getDetails().getHandle().getSchemeSpecificPart());
                        }
                    } catch (Exception exception) {
                        intent.putExtra("incomingNumber", (String) null);
                        exception.printStackTrace();
                    }
                }

                // With request code 0, each call overwrites the extras of the pending intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(ICallApplication.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // The channel id comes from a string resource. On API 26 and above, changing that
                // resource makes getNotificationChannel return null, so a new channel is created
                // rather than the existing one being edited.
                String channelId = callStateHolder.context.getString(R.string.default_outgoing_notification_channel_id);
                NotificationManager notificationManager = (NotificationManager) callStateHolder.context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder notificationBuilder;
                // Notification channels exist from API 26. The channel is created once with
                // default importance and reused after that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(callStateHolder.context, channelId);
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Active Calls", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationChannel.setDescription("Active Calls");
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                } else {
                    // Before API 26 the builder is given no channel.
                    notificationBuilder = new NotificationCompat.Builder(callStateHolder.context, (String) null);
                }
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setSmallIcon(R.drawable.notification_call);
                // With auto cancel off and ongoing on, the notification stays after a tap and
                // cannot be swiped away while the call lasts.
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setContentText(model.text);
                notificationBuilder.setContentTitle(model.title);
                notificationBuilder.setLargeIcon(model.avatar);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setCategory(Notification.CATEGORY_CALL);
                // NotificationHandlerService must match this exact action string.
                notificationBuilder.addAction(0, "Hang Up", PendingIntent.getService(callStateHolder.context, 0, new Intent(callStateHolder.context, NotificationHandlerService.class).setAction("com.example.CallerId.action.HANG_UP_CALL"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                Notification notification = notificationBuilder.build();
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                // Because the id 4243 is fixed, each later run replaces the same notification
                // rather than adding another.
                notificationManager.notify(4243, notification);
                // Updates are started only after the notification is posted, and refresh() is then
                // called once.
                callStateHolder.startUpdates();
                callStateHolder.refresh();
                return;
            }

            // Reached for a null, disconnecting or disconnected call: the holder that was just
            // given the model is released again, and no notification is shown.
            callStateHolder.release();
        }
    }
}
