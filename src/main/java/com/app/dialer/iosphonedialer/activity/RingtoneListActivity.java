/*
 * Lists online ringtones read from the JSON returned by UtilsIos.getRingtoneJson. Tapping a row
 * opens a dialog with set and play actions, and each action's listener gets the row position. To
 * set a ringtone, DownloadRingtoneTask copies the link into the app's files directory in the
 * background. Its onPostExecute then calls applyRingtone on the main thread. applyRingtone adds a
 * MediaStore ringtone entry, writes the file's bytes into it, makes it the phone's default
 * ringtone and saves the link under ringtone_url.
 */
package com.app.dialer.iosphonedialer.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.ringtone.RingtoneItemItem;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.adapter.RingtoneAdapter;
import app.dialer.listeners.ActionClickListener4;

/**
 * Online ringtone catalogue as a screen of its own: a row offers "set" (download if needed, then
 * make it the phone's ringtone) and "play" (open the link).
 */
public class RingtoneListActivity extends AppCompatActivity implements RingtoneAdapter.RingtoneItemListener {
    public List<RingtoneItemItem> ringtoneList = new ArrayList<>();
    /**
     * ringtones refers to the same list object as ringtoneList, so a change through either name
     * shows in both.
     */
    public List<RingtoneItemItem> ringtones = ringtoneList;
    public RingtoneAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_list);
        try {
            // Expects an object whose "ringtone" field is an array of arrays; only the first inner
            // array is read, for example {"ringtone":[[{...},{...}]]} gives two rows.
            JSONArray array = new JSONObject(UtilsIos.getRingtoneJson(this)).getJSONArray("ringtone").getJSONArray(0);
            for (int i = 0; i < array.length(); i++) {
                RingtoneItemItem item = new RingtoneItemItem();
                // The fields are filled crosswise: uri gets ringtone_name, which the dialog shows
                // as the title, while name and url both get ringtone_path.
                item.uri = array.getJSONObject(i).getString("ringtone_name");
                item.name = array.getJSONObject(i).getString("ringtone_path");
                item.url = item.name;
                ringtoneList.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView list = findViewById(R.id.rv_ringtone_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RingtoneAdapter(this, ringtoneList, this);
        list.setAdapter(adapter);
        findViewById(R.id.btn_grant_permission).setOnClickListener(new ActionClickListener4(this, 1));
    }

    @Override
    public void onItemSelected(int position) {
        // The window background is set to transparent so only the dialog layout itself is drawn.
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_click_ringtone);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.tv_ringtone_name)).setText(ringtoneList.get(position).uri);
        dialog.findViewById(R.id.tv_ringtone_set).setOnClickListener(new RingtoneDialogClickListener(this, position, dialog));
        dialog.findViewById(R.id.tv_ringtone_play).setOnClickListener(new app.dialer.listeners.RingtoneLinkClickListener(this, position, dialog));
        dialog.show();
    }

    /** Copies file into a new ringtone entry of MediaStore and makes it the default ringtone. */
    public void applyRingtone(File file, String url) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, file.getName());
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                out.write(Files.readAllBytes(file.toPath()));
            }
            // Changing the system default ringtone needs the WRITE_SETTINGS permission; without it
            // this throws a SecurityException, which ends in the failure toast.
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
            new SharedPref(this).putString("ringtone_url", url);
            Toast.makeText(this, getString(R.string.ringtone_set_successfully), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.can_not_set_ringtone), Toast.LENGTH_LONG).show();
        }
    }

    /** Downloads urls[0] to files/<last 7 chars>, then applies it. */
    public class DownloadRingtoneTask extends AsyncTask<String, Void, File> {
        /**
         * This field is used only for what applyRingtone records; the download reads the URL
         * passed to execute.
         */
        public final String url;

        public DownloadRingtoneTask(String url) {
            this.url = url;
        }

        @Override
        protected File doInBackground(String... urls) {
            // The file is named after the last seven characters of the link, so ".../tone01.mp3"
            // becomes "e01.mp3". Two links that end the same way share one file, and the later
            // download overwrites it.
            File file = new File(getFilesDir(), urls[0].substring(urls[0].length() - 7));
            try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
                // Copies the stream in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return file;
            } catch (Exception e) {
                // Any network or file error returns null, and onPostExecute then does nothing,
                // with no message shown.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // onPostExecute runs on the main thread, which lets applyRingtone show its toasts.
            if (file != null) {
                applyRingtone(file, url);
            }
        }
    }
}
