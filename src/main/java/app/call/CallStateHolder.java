package app.call;

import android.app.NotificationManager;
import android.content.Context;

import com.app.dialer.iosphonedialer.model.call.CallModel;
import com.app.dialer.iosphonedialer.model.call.ContactHistoryBean;
import com.app.dialer.iosphonedialer.utils.Preference;

/**
 * What the call notifications show: the current call (ongoing-call notification, id 4243) and the
 * last missed call. Kept by CallService.
 */
public class CallStateHolder {
    public final Context context;
    public final Preference preference;
    public CallModel callModel;
    public ContactHistoryBean lastMissedCall;

    public CallStateHolder(Context context) {
        this.context = context;
        this.preference = new Preference(context);
    }

    /** Forgets the current call and removes its notification. */
    public void release() {
        callModel = null;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(4243);
    }

    /** Called before a new call notification is built; nothing is kept between calls. */
    public void prepare() {
    }

    /** Called once the call notification is posted; it is updated by posting it again. */
    public void startUpdates() {
    }

    /** Called after the held call or missed call changed; the callers post the notification themselves. */
    public void refresh() {
    }
}
