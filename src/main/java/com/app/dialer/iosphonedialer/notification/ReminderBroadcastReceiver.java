/*
 * Shows a call reminder for the number in the reminderNumber extra. It first saves that number in
 * Preference, because the CALL and MESSAGE action intents built here carry no extras. Next it
 * looks up the contact's name and, when the contact has a photo, decodes that photo; otherwise a
 * default image is used. Finally it posts a notification under the fixed id 4245, with a tap
 * intent to MainActivity and two actions to NotificationHandlerService.
 */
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
    /**
     * These fields are overwritten on each onReceive and hold only the values of the latest
     * broadcast.
     */
    public Context context;
    public String number;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The number is read once and then used for the preference, the name lookup, the photo
        // query and the notification text.
        number = intent.getStringExtra("reminderNumber");
        this.context = context;

        Preference preference = new Preference(context);
        preference.editor.putString("reminderNumber", this.number);
        // Stored synchronously under reminderNumber before the notification appears, so an action
        // tapped later finds this number.
        preference.editor.commit();

        // display reminder call notification
        String channelId = context.getString(R.string.default_reminder_notification_channel_id);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null result means no contact matched; the title then shows the number instead.
        String name = PhoneBookUtils.lookupDisplayNameFromContext(context, this.number);

        String contactId;
        // PhoneLookup matches by phone number. The projection fixes column 0 as _ID, 1 as NUMBER
        // and 2 as PHOTO_URI, which the indexes below rely on. try-with-resources closes the
        // cursor even if reading fails.
        try (Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number)), new String[]{ContactsContract.PhoneLookup._ID,
                        ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.PHOTO_URI},
                null, null, null)) {
            // No matching row leaves contactId null, which selects the default picture.
            if (!cursor.moveToFirst()) {
                contactId = null;
            } else {
                // only look up the photo when the contact has one
                contactId = cursor.getString(2) != null ? cursor.getString(0) : null;
            }
        }

        Bitmap photo = null;
        if (contactId != null) {
            try {
                // Any failure while parsing the id, opening the stream or decoding the image falls
                // into the catch below and uses the default picture.
                Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
                photo = BitmapFactory.decodeStream(inputStream);
                photo = ImageCache.prepareBitmap(photo);
            } catch (Exception e) {
                e.printStackTrace();
                photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.contdefault);
            }
        } else {
            photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.contdefault);
        }

        NotificationCompat.Builder builder;
        // Android O and later need the reminder channel. It is created once, with high importance
        // and vibration off, and later runs reuse it as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            builder = new NotificationCompat.Builder(context, channelId);

            if (notificationManager.getNotificationChannel(channelId) == null) {
                String channelName = "Reminder Calls";
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelName);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }else{
            // Before Android O no channel id is used, so null is passed.
            builder = new NotificationCompat.Builder(context, null);
        }

        // The tap opens MainActivity with the same action and checkAddCall extra as the missed
        // call notification, so the activity cannot tell the two taps apart by action.
        Intent activityIntent = new Intent(context, MainActivity.class).setAction("com.sampleapps.CallerId.action.MISSED_CALL");
        activityIntent.putExtra("checkAddCall", true);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);

        // The component and action match the missed call content intent and both use request code
        // 0, so the system treats them as one PendingIntent. FLAG_UPDATE_CURRENT then rewrites its
        // extras, which are the same in both.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(android.R.drawable.ic_menu_call);
        builder.setAutoCancel(true);

        // The title is the fixed prefix, a symbol, and then the contact name, or the number when
        // no name was found.
        builder.setContentTitle("Call Reminder For " + "\u2981" + " " + ((name == null)? number:name));
        // The text is always the number, so with no contact match the number appears in both title
        // and text.
        builder.setContentText(number);
        builder.setLargeIcon(photo);

        // Priority applies only before Android O; later versions use the channel importance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }

        builder.setOngoing(false);
        builder.setCategory(Notification.CATEGORY_CALL);

        // add callback action
        PendingIntent callBackIntent = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.CALLBACK_REMINDER"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // add message action
        PendingIntent messageIntent = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.MESSAGE_REMINDER"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The CALL and MESSAGE actions reach NotificationHandlerService with the CALLBACK_REMINDER
        // and MESSAGE_REMINDER actions and no number extra; the number comes from the value saved
        // in Preference above.
        builder.addAction(0, "CALL", callBackIntent);
        builder.addAction(0, "MESSAGE", messageIntent);

        Notification notification = builder.build();
        // The fixed id 4245 keeps reminders apart from missed call (4244) and fake call (4241)
        // notifications. A newer reminder replaces an older one.
        notificationManager.notify(4245, notification);
    }
}
