package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.ActivitySimSelectionDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls, contact lookups, blocked numbers and call-log formatting on the system providers.
 */
public class PhoneBookUtils {

    public static void callNumber(Context activity, String number) {
        if (!chooseSim(activity, number, null)) {
            placeCall(activity, number);
        }
    }

    /**
     * With more than one call-capable phone account, opens the SIM chooser for the number (type
     * "miss": calling back a missed call) and returns true; otherwise returns false.
     */
    public static boolean chooseSim(Context context, String number, String type) {
        if (CallManager.getPhoneAccounts(context).size() < 2) {
            return false;
        }
        context.startActivity(new Intent(context, ActivitySimSelectionDialogs.class).putExtra("num", number)
                .putExtra("checksim", true).putExtra("type", type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /**
     * Places the call through Telecom (this app handles it as the default dialer).
     */
    public static void placeCall(Context activity, String number) {
        TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
        try {
            telecomManager.placeCall(Uri.fromParts("tel", number, null), new Bundle());
        } catch (SecurityException e) {
            Toast.makeText(activity, "Please allow the phone permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The contact id of the first contact with this number, or "0" (no contact, as the call-log
     * loaders mark it).
     */
    public static String lookupContactId(Context context, String number) {
        String id = lookup(context, number, ContactsContract.PhoneLookup._ID);
        return id == null ? "0" : id;
    }

    /**
     * The display name of the first contact with this number, or null.
     */
    public static String lookupDisplayName(Context context, String number) {
        return lookup(context, number, ContactsContract.PhoneLookup.DISPLAY_NAME);
    }

    public static String lookupDisplayNameFromContext(Context context, String number) {
        return lookupDisplayName(context, number);
    }

    public static String getContactName(Context context, String number) {
        return lookupDisplayName(context, number);
    }

    /**
     * The photo uri of the first contact with this number, or null.
     */
    public static String getContactPhotoUri(Context context, String number) {
        return lookup(context, number, ContactsContract.PhoneLookup.PHOTO_URI);
    }

    private static String lookup(Context context, String number, String column) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Whether the system's blocked-number list holds this number (readable by the default dialer).
     */
    public static boolean isNumberBlocked(Context context, String number) {
        try {
            return BlockedNumberContract.isBlocked(context, number);
        } catch (Exception e) {
            return false;
        }
    }

    public static void deleteUri(Context context, Uri uri) {
        context.getContentResolver().delete(uri, null, null);
    }

    /**
     * Time for today's calls, "Yesterday", else the date.
     */
    public static CharSequence formatCallDate(long timestamp) {
        if (DateUtils.isToday(timestamp)) {
            return DateFormat.format("h:mm a", timestamp);
        }
        if (DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)) {
            return "Yesterday";
        }
        return DateFormat.format("dd/MM/yy", timestamp);
    }

    /**
     * Seconds (as text) to "m:ss", or "h:mm:ss" from an hour up.
     */
    public static String formatDuration(String seconds) {
        long total;
        try {
            total = Long.parseLong(seconds);
        } catch (Exception e) {
            total = 0;
        }
        return DateUtils.formatElapsedTime(total);
    }

    public static List<SubscriptionInfo> getSubscriptionInfoList(Context context) {
        return getActiveSubscriptions(context);
    }

    /**
     * The active SIM subscriptions; empty without READ_PHONE_STATE.
     */
    public static List<SubscriptionInfo> getActiveSubscriptions(Context context) {
        try {
            List<SubscriptionInfo> list = ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).getActiveSubscriptionInfoList();
            if (list != null) {
                return list;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
