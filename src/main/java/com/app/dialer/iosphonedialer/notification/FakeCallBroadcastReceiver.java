package com.app.dialer.iosphonedialer.notification;

import a0.r_2;
import a0.s_2;
import a0.t_2;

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

            // get fake call detail from Preference
            Preference _preference = new Preference(context);
            // Falls back to fixed defaults when no fake-call name or number has been saved.
            FakeCallContact _contact = new FakeCallContact(_preference.prefs.getString("PREF_FC_NAME", "XYZ"), _preference.prefs.getString("PREF_FC_NUMBER", "0123456789"));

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

            r_2 _builder = new r_2(_info.context, _info.channelId);

            _builder.y.icon = R.drawable.notification_call;
            _builder.k = Notification.PRIORITY_HIGH;
            _builder.g(Notification.FLAG_ONGOING_EVENT, true);
            _builder.o = Notification.CATEGORY_CALL;
            _builder.g = pIntent;
            _builder.h = pIntent;
            _builder.g(Notification.FLAG_HIGH_PRIORITY, true);

            Notification _base = _builder.y;
            _base.sound = _info.soundUri;
            _base.audioStreamType = AudioManager.STREAM_RING;
            // The sound goes to the ring stream through both the legacy stream type and the
            // AudioAttributes.
            _base.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setLegacyStreamType(AudioManager.STREAM_RING).build();
            _builder.y.vibrate = _info.vibratePattern;
            _builder.f(Notification.DEFAULT_LIGHTS);

            // The same RemoteViews instance is assigned to s, t and u.
            _builder.s = _notiView;
            _builder.t = _notiView;
            _builder.u = _notiView;

            // decorated custom view style
            t_2 _style = new s_2();
            // The style is attached only when it differs from the one already set.
            if (_builder.m != _style) {
                _builder.m = _style;
                _style.g(_builder);
            }

            Notification n = _builder.b();
            // Both flags are applied to the built Notification. ONGOING keeps it from being swiped
            // away, and INSISTENT repeats the sound until the notification is cancelled.
            n.flags |= Notification.FLAG_ONGOING_EVENT;
            n.flags |= Notification.FLAG_INSISTENT;
            // The fixed id 4241 means a new fake call replaces one that is still showing.
            mNotificationManager.notify(4241, n);
        }
    }
}
