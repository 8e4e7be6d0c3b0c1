/*
 * Static helpers shared across the dialer: network checks, contact lookups through the contacts
 * provider, default-dialer and permission checks, reading JSON assets as text, and building
 * loading and go-to-settings dialogs. goToSettingsDialog is one static slot that
 * showGoToSettingsDialog fills and that both its buttons and DismissClickListener read, so only
 * the most recently built dialog can be closed through it. ContactListObserver feeds the shared
 * Constant.contactsList, appending each emitted contact and keeping the list sorted.
 */
package com.app.dialer.iosphonedialer.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.model.ContactsList;
import com.icall.callscreen.icalldialer.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class UtilsIos {
   public static Toast toast;
   /**
    * Holds only the last dialog built by showGoToSettingsDialog; a second call replaces it, and
    * the earlier dialog can no longer be reached from here.
    */
   public static Dialog goToSettingsDialog;

   /**
    * Checks only legacy network types 0 and 1, which are mobile and Wi-Fi in ConnectivityManager's
    * numbering. A type the device lacks, such as mobile on a Wi-Fi-only tablet, counts as not
    * connected.
    */
   public static boolean isNetworkConnected(Context context) {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo mobile = connectivityManager.getNetworkInfo(0), wifi = connectivityManager.getNetworkInfo(1);
      return ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
              (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED));
   }

   /**
    * Reads the Organization data row of one raw contact, whose DATA1 column is the company name;
    * the id is matched against RAW_CONTACT_ID, so a contact id must first go through
    * getRawContactId. Null when the provider gives no cursor, no row matches, or the query throws.
    */
   public static String getOrganizationName(Context context, String id) {
      try {
         String[] args = {id, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
         Cursor cursor = context.getContentResolver().query(
                 ContactsContract.Data.CONTENT_URI,
                 null,
                 ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                 args,
                 null
         );

         if (null == cursor) {
            return null;
         }

         String companyName = null;
         // Only the first matching row is read, so a contact with several organization rows yields
         // just one of them.
         if (cursor.moveToFirst()) {
            int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA1);
            companyName = cursor.getString(column);
         }

         cursor.close();
         return companyName;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   /**
    * Looks up the display name for a phone number through the PhoneLookup filter URI, letting the
    * provider do the number matching. Returns null when the provider gives no cursor, and an empty
    * string when no contact matches or the query throws, so callers must treat both null and empty
    * as unknown.
    */
   public static String getContactDisplayName(Context context, String phoneNumber) {

      // define the columns I want the query to return
      String[] projection = new String[]{
              ContactsContract.PhoneLookup.DISPLAY_NAME};
      // encode the phone number and build the filter URI
      Uri contactUri = Uri.withAppendedPath(
              ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
      // query time
      String name = "";
      Cursor c = null;

      try {
         c = context.getContentResolver().query(contactUri, projection, null, null, null);
         if (c == null) {
            return null;
         }

         if (c.moveToFirst()) {
            // DISPLAY_NAME is the only column in the projection, so getColumnIndex finds it and
            // never returns -1 here.
            name = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
         }
         if (!c.isClosed()) {
            c.close();
         }
         return name;
      } catch (Exception e) {
         return "";
      }
   }

   /**
    * Maps a contact id to the _ID of its first raw contact, as a string. A contact that links
    * several raw contacts yields only the first row returned; with no match the result is "-1",
    * and with no cursor it is null.
    */
   public static String getRawContactId(Context context, String contactId) {
      String[] projection = new String[]{
              ContactsContract.RawContacts._ID
      };

      String selection = ContactsContract.RawContacts.CONTACT_ID + "=?";
      String[] selectionArgs = new String[]{contactId};
      Cursor c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, projection,
              selection, selectionArgs, null);

      if (null == c) {
         return null;
      }

      int id = -1;
      if (c.moveToFirst()) {
         int columnIndex = c.getColumnIndex(ContactsContract.RawContacts._ID);
         id = c.getInt(columnIndex);
      }
      c.close();

      return String.valueOf(id);
   }

   public static boolean isDefaultDialer(Context context) {
      TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
      // The result can be null when no default dialer is set, which is why equals is called on
      // this app's package name rather than on this value.
      String defaultDialerPackage = telecomManager.getDefaultDialerPackage();
      Log.d("TAG", "isDefault: " + defaultDialerPackage);
      // True only when the default dialer package equals this app's own package name; false when
      // no default dialer is set.
      return context.getPackageName().equals(defaultDialerPackage);
   }

   /**
    * Reads call_screen_json_v2.json from assets with a single read into a buffer sized by
    * available(), returning the text, or null on IOException.
    */
   public static String loadCallScreenConfig(Context context) {
      String json = null;

      try {
         InputStream is = context.getAssets().open("call_screen_json_v2.json");

         int size = is.available();

         byte[] buffer = new byte[size];

         is.read(buffer);

         is.close();

         // The bytes are decoded as UTF-8, so the asset must be stored in that encoding.
         json = new String(buffer, "UTF-8");

      } catch (IOException ex) {
         ex.printStackTrace();
         return null;
      }
      return json;
   }

   /**
    * Builds but does not show a cancelable, title-less dialog with the dialog_loading layout;
    * showing and dismissing it is left to the caller.
    */
   public static Dialog createLoadingDialog(Context context) {
      final Dialog dialog = new Dialog(context, R.style.CustomDialog);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCancelable(true);
      dialog.setContentView(R.layout.dialog_loading);
      // A transparent window background leaves only what the layout itself draws visible.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      return dialog;
   }

   /**
    * Builds and shows a dialog whose cancel button closes it and whose other button opens this
    * app's details page in system settings, falling back to the general app list when that page
    * cannot be launched. Each call creates a new dialog and overwrites goToSettingsDialog.
    */
   public static void showGoToSettingsDialog(final Context context) {
      goToSettingsDialog = new Dialog(context, R.style.CustomDialog);
      goToSettingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      goToSettingsDialog.setCancelable(true);
      goToSettingsDialog.setContentView(R.layout.dialog_go_to_settings);
      goToSettingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

      // Both ids must exist in dialog_go_to_settings, or findViewById returns null and the
      // setOnClickListener call below throws.
      TextView cancel = goToSettingsDialog.findViewById(R.id.tv_cancel);
      TextView goToSettings = goToSettingsDialog.findViewById(R.id.tv_go_to_settings);

      cancel.setOnClickListener(DismissClickListener.INSTANCE);

      goToSettings.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Dismissed before launching, so the dialog is gone when the user comes back from
            // settings.
            goToSettingsDialog.dismiss();

            final String packageName = context.getPackageName();
            try {
               // Open the specific App Info page:
               Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
               // The package: scheme selects whose details page opens, here this app's own
               // package.
               intent.setData(Uri.parse("package:" + packageName));
               context.startActivity(intent);

            } catch ( ActivityNotFoundException e ) {
               // Open the generic Apps page:
               Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
               context.startActivity(intent);
            }
         }
      });

      goToSettingsDialog.show();
   }

   // Names other callers use for the helpers above.
   public static Dialog createProgressDialog(Context context) {
      return createLoadingDialog(context);
   }

   public static void onPermissionDenied(Context context) {
      showGoToSettingsDialog(context);
   }

   public static void handlePermissionDenied(Context context) {
      showGoToSettingsDialog(context);
   }

   public static boolean isNetworkAvailable(Context context) {
      return isNetworkConnected(context);
   }

   /**
    * True when the contact and call-log permissions the main tabs read are granted.
    */
   public static boolean hasPermissions(Context context) {
      // Checks the four permissions in order and returns at the first one not granted, so true
      // needs all four granted.
      for (String permission : new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"}) {
         if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
         }
      }
      return true;
   }

   /**
    * The call-button catalogue: {"call_button": [[{id, type, answer, ...}, ...]]}.
    */
   public static String readJsonData(Context context) {
      return readAsset(context, "call_button_json.json");
   }

   /**
    * The ringtone catalogue: {"ringtone": [[{ringtone_name, ringtone_path}, ...]]}.
    */
   public static String getRingtoneJson(Context context) {
      return readAsset(context, "ringtone_json.json");
   }

   /**
    * Reads an asset as UTF-8 text; null when it can't be read.
    */
   public static String readAsset(Context context, String name) {
      // try-with-resources closes the stream on every path. Reading at most 8192 bytes per call
      // until read returns -1 collects the whole asset whatever its size; a 20,000-byte file, for
      // example, might arrive as 8192, 8192 and 3616 bytes.
      try (InputStream is = context.getAssets().open(name)) {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[8192];
         for (int n; (n = is.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
         }
         // Decoding happens once at the end, so a multibyte UTF-8 character split across two
         // chunks still decodes correctly.
         return out.toString("UTF-8");
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
   }

   static class ThrowingRunnable implements Runnable {
      @Override
      public void run() {
         throw null;
      }
   }

   /**
    * RxJava observer that adds each emitted item to the shared Constant.contactsList and re-sorts
    * the whole list with ContactsList.SORT_COMPARATOR after every addition.
    */
   static class ContactListObserver implements Observer<Object> {
      public ContactListObserver() {
      }

      @Override
      public void onNext(Object contactsList) {

         // Each item must be a ContactsList, or this cast throws ClassCastException.
         Constant.contactsList.add((ContactsList) contactsList);
         // Sorting after every add means n items cost n full sorts, but the list is in order after
         // each emission rather than only at completion.
         Collections.sort(Constant.contactsList, ContactsList.SORT_COMPARATOR);
      }

      @Override
      public void onSubscribe(Disposable subscription) {
         Log.e("d", "");
      }

      @Override
      public void onComplete() {
         Log.e("d", "");
      }

      @Override
      public void onError(Throwable e) {
         // Errors are only logged; the list keeps whatever items arrived before the error.
         Log.e("str", "RX_EXCEPTION:= " + e.getMessage());
      }
   }

   static class StringToListFunction implements Function<Object, Object> {
      StringToListFunction() {
      }

      @Override
      public Object apply(Object item) {
         String value = (String) item;
         new ArrayList<>();
         throw null;
      }
   }
}
