// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a pushed message read from its extras Bundle.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /** String extras, without the "google." and "gcm." keys and the from, message_type and
     *  collapse_key entries. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public long getSentTime() {
        Object sent = bundle.get("google.sent_time");
        if (sent instanceof Long) {
            return (Long) sent;
        }
        if (sent instanceof String) {
            try {
                return Long.parseLong((String) sent);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    /** The notification part (gcm.n.* / gcm.notification.* extras), or null if there is none. */
    public Notification getNotification() {
        if (notification == null && hasNotification()) {
            notification = new Notification(this);
        }
        return notification;
    }

    public Bundle toIntentExtras() {
        return new Bundle(bundle);
    }

    private boolean hasNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return true;
            }
        }
        return false;
    }

    String notificationValue(String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String icon;
        private final String sound;
        private final String tag;
        private final String color;
        private final String clickAction;
        private final String channelId;
        private final String imageUrl;

        Notification(RemoteMessage message) {
            title = message.notificationValue("title");
            body = message.notificationValue("body");
            icon = message.notificationValue("icon");
            sound = message.notificationValue("sound");
            tag = message.notificationValue("tag");
            color = message.notificationValue("color");
            clickAction = message.notificationValue("click_action");
            channelId = message.notificationValue("android_channel_id");
            imageUrl = message.notificationValue("image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }

        public String getSound() {
            return sound;
        }

        public String getTag() {
            return tag;
        }

        public String getColor() {
            return color;
        }

        public String getClickAction() {
            return clickAction;
        }

        public String getChannelId() {
            return channelId;
        }

        public Uri getImageUrl() {
            return imageUrl != null ? Uri.parse(imageUrl) : null;
        }
    }
}
