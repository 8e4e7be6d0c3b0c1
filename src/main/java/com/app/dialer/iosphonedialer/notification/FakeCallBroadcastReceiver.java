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

        // Broadcasts without isFakeCall set to true are ignored.
        if(intent.getBooleanExtra("isFakeCall", false)) {

            // get fake call detail from SharedPref, where the caller info screen saves it
            Preference _preference = new Preference(context);
            // Falls back to fixed defaults when no fake-call name or number has been saved.
            FakeCallContact _contact = new FakeCallContact(new SharedPref(context).getStringWithDefault("fake_caller_name", "XYZ"), new SharedPref(context).getStringWithDefault("fake_caller_number", "0123456789"));

            // display fake incoming call notification
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            FakeCallInfo _info = new FakeCallInfo(context, _preference, _contact);
            Intent _intent = new Intent(context, MainActivity.class);
            _intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            _intent.putExtra("fromNotification", true);
            // Request code 0 with FLAG_UPDATE_CURRENT means repeated fake calls reuse one
            // PendingIntent.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, _intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            @SuppressLint("RemoteViewLayout") RemoteViews _notiView = new RemoteViews(context.getPackageName(), R.layout.notification_view);

            try {
                // With a name, the name sits above the number. Without one, the number takes the
                // name slot and the second line is hidden.
                if (_contact.name != null) {
                    _notiView.setTextViewText(R.id.pop_name, _contact.name);
                    _notiView.setTextViewText(R.id.pop_number, _contact.number);
                    _notiView.setViewVisibility(R.id.pop_number, View.VISIBLE);
                } else {
                    _notiView.setTextViewText(R.id.pop_name, _contact.number);
                    _notiView.setTextViewText(R.id.pop_number, "");
                    _notiView.setViewVisibility(R.id.pop_number, View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Accept and decline share request code 0 but differ by action, so each keeps its own
            // PendingIntent.
            PendingIntent _accept = PendingIntent.getService(_info.context, 0, new Intent(_info.context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.FAKE_ACCEPT_CALL").putExtra("isFake", true), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent _decline = PendingIntent.getService(_info.context, 0, new Intent(_info.context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.FAKE_DECLINE_CALL").putExtra("isFake", true), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            _notiView.setOnClickPendingIntent(R.id.pop_accept, _accept);
            _notiView.setOnClickPendingIntent(R.id.pop_decline, _decline);

            NotificationCompat.Builder _builder = new NotificationCompat.Builder(_info.context, _info.channelId);

            _builder.setSmallIcon(R.drawable.notification_call);
            _builder.setPriority(Notification.PRIORITY_HIGH);
            _builder.setOngoing(true);
            _builder.setCategory(Notification.CATEGORY_CALL);
            _builder.setContentIntent(pIntent);
            _builder.setFullScreenIntent(pIntent, true);

            // The sound goes to the ring stream through both the legacy stream type and the
            // AudioAttributes.
            _builder.setSound(_info.soundUri, AudioManager.STREAM_RING);
            _builder.setVibrate(_info.vibratePattern);
            _builder.setDefaults(Notification.DEFAULT_LIGHTS);

            // The same RemoteViews instance is used for the normal, big and heads-up views.
            _builder.setCustomContentView(_notiView);
            _builder.setCustomBigContentView(_notiView);
            _builder.setCustomHeadsUpContentView(_notiView);

            // decorated custom view style
            _builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

            Notification n = _builder.build();
            // Both flags are applied to the built Notification. ONGOING keeps it from being swiped
            // away, and INSISTENT repeats the sound until the notification is cancelled.
            n.flags |= Notification.FLAG_ONGOING_EVENT;
            n.flags |= Notification.FLAG_INSISTENT;
            // The fixed id 4241 means a new fake call replaces one that is still showing.
            mNotificationManager.notify(4241, n);
        }
    }
}
