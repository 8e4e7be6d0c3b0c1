/*
 * Handles a tap inside a ringtone dialog for the list entry at a fixed position. Without
 * permission to write system settings, it opens the settings screen where the user grants that
 * permission. With the permission, it either applies a ringtone file already saved in app storage
 * or starts a download when the device is online.
 */
package com.app.dialer.iosphonedialer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.utils.UtilsIos;

import java.io.File;

public class RingtoneDialogClickListener implements View.OnClickListener {
    public final RingtoneListActivity activity;
    public final int position;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // Without write-settings permission, nothing is applied on this tap. The user is sent to
        // grant the permission for this package with request code 101 and must tap again
        // afterwards.
        if (!Settings.System.canWrite(this.activity)) {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse(new StringBuilder("package:").append(this.activity.getPackageName()).toString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivityForResult(intent, 101);
        } else {
            // The local file name is the last seven characters of the entry's URL. For example,
            // ".../ring_a.mp3" gives "_a.mp3" plus the preceding character. A URL shorter than
            // seven characters makes substring throw.
            String fileName = this.activity.ringtoneList.get(this.position).url.substring(this.activity.ringtoneList.get(this.position).url.length() - 7);
            File file = new File(this.activity.getFilesDir(), fileName);
            if (!file.exists()) {
                // A file that is missing is fetched only when a network is available; otherwise
                // the user just sees a toast.
                if (UtilsIos.isNetworkConnected(this.activity)) {
                    this.activity.new DownloadRingtoneTask(this.activity.ringtoneList.get(this.position).url).execute(new String[]{this.activity.ringtoneList.get(this.position).url});
                } else {
                    Toast.makeText(this.activity, "Oops! No internet connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.i("TAG", new StringBuilder("onClick Path: ").append(file.getPath()).toString());
                this.activity.applyRingtone(file, this.activity.ringtoneList.get(this.position).url);
            }
        }

        // The dialog is dismissed on every path, including when the permission screen was opened.
        this.dialog.dismiss();
    }

    public RingtoneDialogClickListener(RingtoneListActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }
}
