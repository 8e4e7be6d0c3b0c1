/*
 * Passes each change of an observed content URI on to one listener, always with the fixed argument
 * "call".
 */
package com.app.dialer.iosphonedialer.utils;

import android.database.ContentObserver;

public class CallLogChangeObserver extends ContentObserver {
    public final CallLogChangeListener listener;

    public CallLogChangeObserver(CallLogChangeListener listener) {
        // A null Handler makes onChange run on the thread that delivers the notification, not on
        // the main thread.
        super(null);
        this.listener = listener;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.listener.onCallLogChanged("call");
    }

    public interface CallLogChangeListener {
        void onCallLogChanged(String s);
    }
}
