/*
 * Stores the context, preferences and contact for a fake incoming call. On API 26 and later, the
 * constructor makes sure a high-importance notification channel with the default ringtone sound
 * and a vibration pattern exists before anything posts to it.
 */
package notifier;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.app.dialer.iosphonedialer.utils.Preference;

/**
 * Channel, ring sound and vibration of the fake incoming-call notification; the channel is
 * created here when missing.
 */
public class FakeCallInfo {
    public final Context context;
    public final Preference preference;
    public final FakeCallContact contact;
    /**
     * The channel is only created when absent, so an existing channel under this id keeps its
     * earlier sound and vibration settings.
     */
    public final String channelId = "fake_call_channel";
    public final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
    /**
     * Timings in milliseconds: wait 0, vibrate 1000, pause 1000.
     */
    public final long[] vibratePattern = {0, 1000, 1000};

    public FakeCallInfo(Context context, Preference preference, FakeCallContact contact) {
        this.context = context;
        this.preference = preference;
        this.contact = contact;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The short-circuit keeps getNotificationChannel, which exists only from API 26, from
        // being called on older releases.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, "Fake Calls", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(soundUri, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            channel.setVibrationPattern(vibratePattern);
            manager.createNotificationChannel(channel);
        }
    }
}
