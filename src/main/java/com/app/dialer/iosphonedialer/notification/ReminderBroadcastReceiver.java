package com.app.dialer.iosphonedialer.notification;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.app.dialer.iosphonedialer.utils.ImageCache;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.app.dialer.iosphonedialer.utils.Preference;
import com.icall.callscreen.icalldialer.R;

import java.io.InputStream;

/**
 * Receiver that shows a call reminder notification.
 */
public class ReminderBroadcastReceiver extends BroadcastReceiver {
    public Context context;
    public String number;
    @Override
    public void onReceive(Context context, Intent intent) {
        number = intent.getStringExtra("reminderNumber");
        this.context = context;

        Preference _preference = new Preference(context);
        // The CALL and MESSAGE intents below carry no number extra, so the number is stored under
        // reminderNumber instead.
        _preference.editor.putString("reminderNumber", this.number);
        _preference.editor.commit();

        // display reminder call notification
        String CHANNEL_ID = context.getString(R.string.default_reminder_notification_channel_id);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String name = PhoneBookUtils.lookupDisplayNameFromContext(context, this.number);

        String contactId;
        // By projection order, column 0 is _ID and column 2 is PHOTO_URI.
        try (Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number)), new String[]{ContactsContract.PhoneLookup._ID,
                        ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.PHOTO_URI},
                null, null, null)) {
            // When no contact matches, contactId stays null and the default picture is used.
            if (!cursor.moveToFirst()) {
                contactId = null;
            } else {
                // only look up the photo when the contact has one
                contactId = cursor.getString(2) != null ? cursor.getString(0) : null;
            }
        }

        Bitmap img = null;
        if (contactId != null) {
            // Any exception here, such as from parseLong or decoding, falls back to the default
            // picture.
            try {
                Uri u = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), u);
                img = BitmapFactory.decodeStream(inputStream);
                img = ImageCache.prepareBitmap(img);
            } catch (Exception e) {
                e.printStackTrace();
                img = BitmapFactory.decodeResource(context.getResources(), R.drawable.contdefault);
            }
        } else {
            img = BitmapFactory.decodeResource(context.getResources(), R.drawable.contdefault);
        }

        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

            // Channels exist only from API 26. The channel is created on first use, at high
            // importance with vibration off.
            if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                String channelName = "Reminder Calls";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelName);
                channel.enableVibration(false);
                mNotificationManager.createNotificationChannel(channel);
            }
        }else{
            mBuilder = new NotificationCompat.Builder(context, null);
        }

        Intent _intent = new Intent(context, MainActivity.class).setAction("com.sampleapps.CallerId.action.MISSED_CALL");
        _intent.putExtra("checkAddCall", true);
        _intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        _intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);

        // This opens the same MISSED_CALL action and checkAddCall extra that the missed-call
        // notification uses.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, _intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pIntent);
        mBuilder.setSmallIcon(android.R.drawable.ic_menu_call);
        mBuilder.setAutoCancel(true);

        // The title uses the contact name when one is found and the raw number otherwise.
        mBuilder.setContentTitle("Call Reminder For " + "\u2981" + " " + ((name == null)? number:name));
        // The content text is always the number, even when the title shows a name.
        mBuilder.setContentText(number);
        mBuilder.setLargeIcon(img);

        // Older devices have no channel importance, so high priority is set here instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
        }

        mBuilder.setOngoing(false);
        mBuilder.setCategory(Notification.CATEGORY_CALL);

        // add callback action
        PendingIntent callBackIntent = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.CALLBACK_REMINDER"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // add message action
        PendingIntent messageIntent = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.MESSAGE_REMINDER"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Both action intents use request code 0 but distinct actions, so they do not overwrite
        // each other.
        mBuilder.addAction(0, "CALL", callBackIntent);
        mBuilder.addAction(0, "MESSAGE", messageIntent);

        Notification n = mBuilder.build();
        // The fixed id 4245 means a new reminder replaces any reminder still showing.
        mNotificationManager.notify(4245, n);
    }
}
