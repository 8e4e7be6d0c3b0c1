/*
 * On a broadcast whose isFakeCall extra is true, reads the fake caller's name and number and
 * builds an incoming-call style notification from a custom RemoteViews layout. The accept and
 * decline buttons in that layout send actions to NotificationHandlerService. FakeCallInfo supplies
 * the context, channel id, ringtone Uri and vibration pattern that the builder uses. The
 * notification is posted under the fixed id 4241 as ongoing and insistent, so it keeps ringing and
 * stays until that id is cancelled.
 */
package com.app.dialer.iosphonedialer.notification;

import androidx.core.app.NotificationCompat;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.widget.RemoteViews;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.app.dialer.iosphonedialer.utils.Preference;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import notifier.FakeCallContact;
import notifier.FakeCallInfo;

/**
 * Receiver that shows a fake incoming call notification.
 */
public class FakeCallBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts without this extra, or with it false, do nothing.
        if(intent.getBooleanExtra("isFakeCall", false)) {

            // get fake call detail from SharedPref, where the caller info screen saves it
            Preference preference = new Preference(context);
            // When the values were never saved, the caller shows as "XYZ" with number
            // "0123456789".
            FakeCallContact contact = new FakeCallContact(new SharedPref(context).getStringWithDefault("fake_caller_name", "XYZ"), new SharedPref(context).getStringWithDefault("fake_caller_number", "0123456789"));

            // display fake incoming call notification
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The builder below reads channelId, soundUri and vibratePattern from this object, so
            // it must be built before the notification.
            FakeCallInfo info = new FakeCallInfo(context, preference, contact);
            Intent activityIntent = new Intent(context, MainActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // This flag lets MainActivity tell it was opened from this notification.
            activityIntent.putExtra("fromNotification", true);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // One RemoteViews instance is filled here and then reused for every notification form
            // below.
            @SuppressLint("RemoteViewLayout") RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);

            try {
                // When the name is null, the number moves into the name slot and the number row is
                // hidden, so the number is not shown twice.
                if (contact.name != null) {
                    notificationView.setTextViewText(R.id.pop_name, contact.name);
                    notificationView.setTextViewText(R.id.pop_number, contact.number);
                    notificationView.setViewVisibility(R.id.pop_number, View.VISIBLE);
                } else {
                    notificationView.setTextViewText(R.id.pop_name, contact.number);
                    notificationView.setTextViewText(R.id.pop_number, "");
                    notificationView.setViewVisibility(R.id.pop_number, View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Accept and decline share request code 0 but carry different actions, so both
            // PendingIntents stay distinct. Each also carries isFake=true for the handler.
            PendingIntent acceptIntent = PendingIntent.getService(info.context, 0, new Intent(info.context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.FAKE_ACCEPT_CALL").putExtra("isFake", true), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent declineIntent = PendingIntent.getService(info.context, 0, new Intent(info.context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.FAKE_DECLINE_CALL").putExtra("isFake", true), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationView.setOnClickPendingIntent(R.id.pop_accept, acceptIntent);
            notificationView.setOnClickPendingIntent(R.id.pop_decline, declineIntent);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(info.context, info.channelId);

            builder.setSmallIcon(R.drawable.notification_call);
            // Priority applies before Android O; later versions use the importance of
            // info.channelId.
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setOngoing(true);
            builder.setCategory(Notification.CATEGORY_CALL);
            builder.setContentIntent(contentIntent);
            // A full-screen intent lets the system open MainActivity directly, for example on a
            // locked screen, instead of only showing a heads-up.
            builder.setFullScreenIntent(contentIntent, true);

            // The sound plays on the ring stream. On Android O and later, the channel's own sound
            // setting takes the place of this call.
            builder.setSound(info.soundUri, AudioManager.STREAM_RING);
            builder.setVibrate(info.vibratePattern);
            // Only the default lights are requested, so the sound and vibration set above are not
            // overridden by defaults.
            builder.setDefaults(Notification.DEFAULT_LIGHTS);

            // The same RemoteViews instance is used for the normal, big and heads-up views.
            builder.setCustomContentView(notificationView);
            builder.setCustomBigContentView(notificationView);
            builder.setCustomHeadsUpContentView(notificationView);

            // decorated custom view style
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

            // The flags are added after build so they sit on the final Notification object.
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened,
            // which mimics a ringing phone.
            notification.flags |= Notification.FLAG_INSISTENT;
            // The fixed id 4241 means a second fake call replaces the first. Cancelling it must
            // use this same id.
            notificationManager.notify(4241, notification);
        }
    }
}
