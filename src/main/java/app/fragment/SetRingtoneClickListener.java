/*
 * Handles the set button of a ringtone's dialog. Without permission to write system settings it
 * sends the user to the settings screen. Otherwise it reuses a file downloaded earlier or starts
 * RingtoneListFragment.RingtoneDownloadTask, whose completion calls setAsRingtone.
 */
package app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.utils.UtilsIos;

import java.io.File;

public class SetRingtoneClickListener implements View.OnClickListener {
    public final RingtoneListFragment fragment;
    public final int position;
    public final Dialog dialog;

    public SetRingtoneClickListener(RingtoneListFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!Settings.System.canWrite(fragment.getContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + fragment.getContext().getPackageName()));
            // RingtoneListFragment.onActivityResult checks for 101. No ringtone is set on this
            // tap, so the user taps again after granting.
            fragment.startActivityForResult(intent, 101);
        } else {
            // The last 7 characters of the ringtone URL name the local file
            final String fileName = fragment.ringtones.get(position).name.substring(fragment.ringtones.get(position).name.length() - 7);
            File file = new File(fragment.getContext().getFilesDir(), fileName);
            if (!file.exists()) {
                if (UtilsIos.isNetworkAvailable(fragment.getContext())) {
                    // The task is an inner class, so it is created through fragment. The URL goes
                    // to the constructor, to be saved later, and to execute, for the download.
                    fragment.new RingtoneDownloadTask(fragment.ringtones.get(position).name).execute(fragment.ringtones.get(position).name);
                } else {
                    Toast.makeText(fragment.getContext(), "Oops! No internet connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.i("TAG", "onClick Path: " + file.getPath());
                fragment.setAsRingtone(file, fragment.ringtones.get(position).name);
                fragment.adapter.notifyDataSetChanged();
            }
        }
        // The dialog closes on every branch, including when permission is requested or there is no
        // network.
        dialog.dismiss();
    }
}
