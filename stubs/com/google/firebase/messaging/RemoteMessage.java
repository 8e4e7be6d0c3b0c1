// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a pushed message read from its extras Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /** String extras, without the "google." and "gcm." keys and the from, message_type and
     *  collapse_key entries. */
    public Map<String, String> getData() {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                map.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(map);
    }

    /** The notification part (gcm.n.* / gcm.notification.* extras), or null if there is none. */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final String body;

        Notification(Bundle bundle) {
            String value = bundle.getString("gcm.n.body");
            body = value != null ? value : bundle.getString("gcm.notification.body");
        }

        public String getBody() {
            return body;
        }
    }
}
