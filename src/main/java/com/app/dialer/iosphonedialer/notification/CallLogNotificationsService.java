/*
 * Posts the missed call notification when started with the UPDATE_MISSED_CALL_NOTIFICATIONS
 * action. The app must hold READ_CALL_LOG and the application's CallService must exist. The
 * service then loads call logs through CallLogAsyncObserver and takes the first missed entry. It
 * records that entry in the service's CallStateHolder and raises the missed_count stored in that
 * holder's Preference. The notification is built and posted under the fixed id 4244, and
 * MissedCallRunnable is scheduled 500 ms later. Because the count is persisted and the id is
 * fixed, each new missed call replaces the earlier notification with a larger total.
 */
package com.app.dialer.iosphonedialer.notification;

import androidx.core.app.NotificationCompat;

import android.Manifest;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.model.call.ContactHistoryBean;
import com.app.dialer.iosphonedialer.service.CallService;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.app.dialer.iosphonedialer.utils.CallLogAsyncObserver;
import com.app.dialer.iosphonedialer.utils.Preference;
import com.icall.callscreen.icalldialer.R;

import app.call.CallStateHolder;
import notifier.MissedCallRunnable;

import java.util.ArrayList;

public final class CallLogNotificationsService extends IntentService {

    public static final int DEFAULT_VALUE = 0;

    // Name the worker thread
    public CallLogNotificationsService() {
        super(CallLogNotificationsService.class.getName());
    }

    @Override
    public void onHandleIntent(Intent intent) {

        // The permission is checked for this process's own pid and uid. Without it, the whole
        // intent is dropped silently and no count changes.
        boolean canReadCallLog = getApplicationContext().checkPermission(Manifest.permission.READ_CALL_LOG, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        // This can be null when the CallService is not running; that case is handled below by
        // doing nothing.
        CallService callService = ((ICallApplication)getApplicationContext()).callService;

        // A null intent or a missing permission ends the work here with no notification.
        if (intent != null && canReadCallLog) {

            // get missed calls
            final String action = intent.getAction();
            if (action != null) {

                // Any action other than this string is ignored.
                if (action.equals("com.sampleapps.CallerId.service.UPDATE_MISSED_CALL_NOTIFICATIONS")) {

                    if (callService != null) {
                        // The listener gets both the full log list and the missed call list; only
                        // the missed list is used. The lists arrive as raw ArrayLists, so entries
                        // must be cast.
                        new CallLogAsyncObserver(getApplicationContext(), true, true).loadCallLogs(new CallLogAsyncObserver.CallLogAsyncObserverListener() {
                            @Override
                            public final void onCallLogsLoaded(ArrayList callLogs, ArrayList missedCallLogs) {

                                // An empty missed list means no notification is posted and the
                                // stored count stays the same.
                                if (missedCallLogs.size() != 0){
                                    CallStateHolder holder = callService.callStateHolder;
                                    if (holder != null) {
                                        // The first element is treated as the missed call to
                                        // record and display.
                                        ContactHistoryBean bean = (ContactHistoryBean) missedCallLogs.get(0);
                                        holder.lastMissedCall = bean;
                                        holder.refresh();

                                        // increase the stored missed call count
                                        int missedCount = holder.preference.prefs.getInt("missed_count", 0) + 1;
                                        Preference preference = holder.preference;
                                        preference.editor.putInt("missed_count", missedCount);
                                        // commit writes synchronously, so the new count is stored
                                        // before the notification is shown.
                                        preference.editor.commit();

                                        String channelId = holder.context.getString(R.string.default_missedcall_notification_channel_id);
                                        NotificationManager notificationManager = (NotificationManager) holder.context.getSystemService(Context.NOTIFICATION_SERVICE);
                                        int sdkInt = Build.VERSION.SDK_INT;
                                        String name = null;
                                        NotificationCompat.Builder builder;
                                        // Android O and later require a channel. The channel is
                                        // created only when absent, with high importance and
                                        // vibration off, so an existing channel keeps whatever
                                        // settings it already has.
                                        if (sdkInt >= Build.VERSION_CODES.O) {
                                            builder = new NotificationCompat.Builder(holder.context, channelId);
                                            if (notificationManager.getNotificationChannel(channelId) == null) {
                                                NotificationChannel channel = new NotificationChannel(channelId, "Missed Calls", NotificationManager.IMPORTANCE_HIGH);
                                                channel.setDescription("Missed Calls");
                                                channel.enableVibration(false);
                                                notificationManager.createNotificationChannel(channel);
                                            }
                                        } else {
                                            // Before Android O the channel id is not used, so null
                                            // is passed.
                                            builder = new NotificationCompat.Builder(holder.context, null);
                                        }

                                        Intent activityIntent = new Intent(holder.context, MainActivity.class).setAction("com.sampleapps.CallerId.action.MISSED_CALL");
                                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activityIntent.putExtra("checkAddCall", true);
                                        // With request code 0 and FLAG_UPDATE_CURRENT, a later
                                        // post reuses this PendingIntent and refreshes its extras.
                                        // FLAG_IMMUTABLE is required to be stated on Android 12
                                        // and later.
                                        builder.setContentIntent(PendingIntent.getActivity(holder.context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                                        builder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
                                        builder.setAutoCancel(true);
                                        // The badge number follows the stored total.
                                        builder.setNumber(missedCount);
                                        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                                        // A count above 1 shows a summary title and text. A count
                                        // of 1 shows the caller, for example a bean with name
                                        // "Ann" shows "Ann", while an empty or null name shows the
                                        // number.
                                        if (missedCount > 1) {
                                            builder.setContentTitle("Missed Calls");
                                            builder.setContentText(missedCount + " Missed calls");
                                        } else {
                                            builder.setContentTitle("Missed Call");
                                            String number = bean.number;
                                            // A null number leaves the content text unset, so only
                                            // the title shows.
                                            if (number != null) {
                                                // prefer the contact name over the number
                                                if (bean.name != null && !bean.name.equals("")) {
                                                    name = bean.name;
                                                }
                                                if (name != null) {
                                                    builder.setContentText(name);
                                                } else {
                                                    builder.setContentText(number);
                                                }
                                            }
                                        }
                                        // Priority matters only before Android O; later versions
                                        // take importance from the channel.
                                        if (sdkInt < Build.VERSION_CODES.O) {
                                            builder.setPriority(Notification.PRIORITY_HIGH);
                                        }
                                        builder.setOngoing(false);
                                        builder.setCategory(Notification.CATEGORY_CALL);

                                        // These three PendingIntents share request code 0 but
                                        // differ by action, so the system keeps them as separate
                                        // intents instead of merging them.
                                        PendingIntent callBackIntent = PendingIntent.getService(holder.context, 0, new Intent(holder.context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.CALLBACK"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                        PendingIntent messageIntent = PendingIntent.getService(holder.context, 0, new Intent(holder.context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.MESSAGE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                        PendingIntent deleteIntent = PendingIntent.getService(holder.context, 0, new Intent(holder.context, NotificationHandlerService.class).setAction("com.sampleapps.CallerId.action.DELETE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                        // Call back and message buttons appear only while the
                                        // stored count is at most 1; a summary for several calls
                                        // has no actions.
                                        if (missedCount <= 1) {
                                            builder.addAction(0, "CALL BACK", callBackIntent);
                                            builder.addAction(0, "MESSAGE", messageIntent);
                                        }
                                        // Dismissing the notification sends the DELETE action to
                                        // NotificationHandlerService.
                                        builder.setDeleteIntent(deleteIntent);
                                        // The fixed id 4244 makes each post replace the previous
                                        // missed call notification instead of adding a new one.
                                        notificationManager.notify(4244, builder.build());
                                        // new Handler() binds to the current thread's Looper.
                                        // MissedCallRunnable runs with the same holder after 500
                                        // ms.
                                        new Handler().postDelayed(new MissedCallRunnable(holder), 500L);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
