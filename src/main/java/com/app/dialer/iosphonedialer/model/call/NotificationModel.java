/*
 * Notification text fields plus an optional avatar Bitmap that starts as null.
 */
package com.app.dialer.iosphonedialer.model.call;

import android.graphics.Bitmap;

public class NotificationModel {

    public String title;
    public String text;
    public Bitmap avatar = null;
}
