/*
 * Lists ringtones read from JSON text supplied by UtilsIos, lets the user pick one, and downloads
 * and installs it as the phone's default ringtone. onCreateView checks the required views, and
 * onViewCreated fills ringtones through loadRingtones and attaches the adapter. onResume and
 * onRequestPermissionsResult switch between the list and a permission panel depending on storage
 * access. Tapping a row opens a dialog whose set and play buttons are handled by separate listener
 * classes that reach back into ringtones, adapter and setAsRingtone. A missing local file is
 * fetched by RingtoneDownloadTask, whose onPostExecute hands the saved file to setAsRingtone.
 */
package app.fragment;

import app.adapter.RingtoneAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.RingtoneListBinding;
import app.databinding.TaskCallbackWrapper;

import com.app.dialer.iosphonedialer.model.ringtone.RingtoneItemItem;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import androidx.core.content.ContextCompat;

import app.dialog.DialogFactory;

import app.dialer.listeners.MultiActionClickListener3;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.ViewFinder;

public class RingtoneListFragment extends Fragment implements RingtoneAdapter.RingtoneItemListener {

    public RingtoneListBinding binding;
    /**
     * Shared with the adapter and with the click listeners, which index it by adapter position;
     * created in onViewCreated before the first load.
     */
    public List<RingtoneItemItem> ringtones;
    public RingtoneAdapter adapter;
    /**
     * Progress dialog for the running download; created in onPreExecute and dismissed in
     * onPostExecute.
     */
    public Dialog progressDialog;
    /**
     * The last download started, kept so onDestroy can cancel it.
     */
    public RingtoneDownloadTask downloadTask;
    /**
     * Start offset used when reading the downloaded file into memory in setAsRingtone.
     */
    public static final int DEFAULT_INDEX=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ringtone_list, container, false);
        // id tracks the ID being looked up, so the exception names the first missing view.
        int id = R.id.btn_grant_permission;
        ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(root, R.id.btn_grant_permission);
        if (btnGrantPermission != null) {
            id = R.id.container_native_item;
            View containerNativeItem = ViewFinder.findChildViewById(root, R.id.container_native_item);
            if (containerNativeItem != null) {
                FrameLayout containerNativeItemLayout = (FrameLayout) containerNativeItem;
                TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper(containerNativeItemLayout, containerNativeItemLayout);

                id = R.id.ll_permission;
                LinearLayout llPermission = (LinearLayout) ViewFinder.findChildViewById(root, R.id.ll_permission);
                if (llPermission != null) {
                    id = R.id.rl_ads_lay;
                    RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.rl_ads_lay);
                    if (rlAdsLay != null) {
                        id = R.id.rv_ringtone_list;
                        RecyclerView rvRingtoneList = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rv_ringtone_list);
                        if (rvRingtoneList != null) {
                            id = R.id.tv_per_title;
                            TextView tvPerTitle = (TextView) ViewFinder.findChildViewById(root, R.id.tv_per_title);
                            if (tvPerTitle != null) {
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                // Reached only when all six views were found; the ad container is
                                // wrapped before being stored in the binding.
                                binding = new RingtoneListBinding(rootLayout, btnGrantPermission, containerNativeItemBinding, llPermission, rlAdsLay, rvRingtoneList, tvPerTitle);
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        String msg = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }

    /**
     * Appends one item per entry of the first array nested under the "ringtone" key, so the JSON
     * is expected as {"ringtone": [[{...}, ...]]} and any later inner arrays are ignored. It adds
     * without clearing, so a reload must clear ringtones first.
     */
    public final void loadRingtones() {
        String myJsonResponse;
        JSONObject jsonObject;
        try {
            myJsonResponse = UtilsIos.getRingtoneJson(getContext());
            jsonObject = new JSONObject(myJsonResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("ringtone");
            JSONArray ringtonesArray = jsonArray.getJSONArray(0);
            for (int i = 0; i < ringtonesArray.length(); i++) {
                JSONObject object = ringtonesArray.getJSONObject(i);
                String ringtone_name = object.getString("ringtone_name");
                String ringtone_path = object.getString("ringtone_path");
                RingtoneItemItem item = new RingtoneItemItem();
                // The display title goes into uri and the download path into name; the dialog
                // shows uri, and the set and play listeners use name as the URL.
                item.uri = ringtone_name;
                item.name = ringtone_path;
                ringtones.add(item);
            }
        } catch (JSONException e) {
            // On a malformed entry the loop stops, and the items added before it stay in the list.
            e.printStackTrace();
            Log.i("TAG", "JSONException: " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int readStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted; one denial gives -1 and two give -2.
        if (readStorage + writeStorage != PackageManager.PERMISSION_GRANTED) {
            // Without storage access the list and ads are hidden and the permission panel with its
            // grant button is shown.
            binding.rvRingtoneList.setVisibility(View.GONE);
            binding.llPermission.setVisibility(View.VISIBLE);
            binding.rlAdsLay.setVisibility(View.GONE);
        } else {
            binding.rvRingtoneList.setVisibility(View.VISIBLE);
            binding.llPermission.setVisibility(View.GONE);
            binding.rlAdsLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // A new dialog is built on every tap; both buttons get the position, so their handlers
        // read the same ringtones entry.
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        DialogFactory.prepare(dialog, Window.FEATURE_NO_TITLE, true, R.layout.dialog_click_ringtone).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_ringtone_name = dialog.findViewById(R.id.tv_ringtone_name);
        TextView tv_ringtoneSet = dialog.findViewById(R.id.tv_ringtone_set);
        TextView tv_ringtoneplay = dialog.findViewById(R.id.tv_ringtone_play);
        // The title shown is the item's uri, which holds the JSON ringtone_name.
        tv_ringtone_name.setText(ringtones.get(position).uri);
        tv_ringtoneSet.setOnClickListener(new SetRingtoneClickListener(this, position, dialog));
        tv_ringtoneplay.setOnClickListener(new PlayRingtoneClickListener(this, position, dialog));
        dialog.show();

        adapter.notifyDataSetChanged();
    }


    /**
     * Downloads one ringtone into the app's private files folder on a background thread, then
     * installs it on the main thread. url is kept for onPostExecute, which saves it with the
     * ringtone; file is set in doInBackground.
     */
    public class RingtoneDownloadTask extends AsyncTask<String, Integer, String> {
        public String url;
        public File file;

        public RingtoneDownloadTask(String url) {
            this.url = url;
        }

        @Override
        public String doInBackground(String... urls) {
            // Any exception ends the task quietly. A partly written file is deleted and file is left
            // null, so setAsRingtone returns false and a later tap downloads again.
            try {
                Log.i("TAG", "doInBackground: " + urls[0]);
                // This local URL hides the url field, which keeps the String that onPostExecute
                // passes on.
                URL url = new URL(urls[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                // The file name is the last 7 characters of the URL, the same rule
                // SetRingtoneClickListener uses to find an earlier download; a URL ending in
                // /r01.mp3 saves as r01.mp3.
                String fileName = urls[0].substring(urls[0].length() - 7);
                file = new File(getContext().getFilesDir(), fileName);
                Log.i("TAG", "doInBackground: " + fileName);
                OutputStream output = new FileOutputStream(file.getPath());
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent done: after 2048 of 4096 bytes this is 2048 * 100 / 4096 = 50. total
                    // is a long, so total * 100 does not overflow int on large files.
                    publishProgress((int) (total * 100 / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                // The result is not used; success shows as file being non-null.
                return null;
            } catch (Exception e) {
                if (file != null) {
                    file.delete();
                }
                file = null;
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns, unless the task was cancelled.
         */
        @Override
        public void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // A null file from a failed download makes setAsRingtone return false without any
            // message.
            setAsRingtone(file, url);
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog is showing before the
         * transfer begins.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = UtilsIos.createProgressDialog(getContext());
            progressDialog.show();
            // Stored here so onDestroy can cancel the task; each new download replaces it.
            downloadTask = this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A download still running when the screen goes would finish on a detached fragment.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code SetRingtoneClickListener uses when it opens the system screen
        // for modifying settings; other codes are ignored.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getContext(), "Allow", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // Both permissions start as denied, so one missing from the result arrays (an
            // interrupted request gives empty ones) counts as denied.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);

            // Entries in the result overwrite the denied defaults; any other permission in the
            // arrays is added but never read.
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }

            // Both must be granted. Otherwise the views are left as they are and
            // UtilsIos.handlePermissionDenied runs.
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                binding.rvRingtoneList.setVisibility(View.VISIBLE);
                binding.llPermission.setVisibility(View.GONE);
                binding.rlAdsLay.setVisibility(View.VISIBLE);
                // On grant the list is emptied and loaded again, and a new adapter is attached.
                ringtones.clear();
                loadRingtones();
                adapter = new RingtoneAdapter(getContext(), ringtones, this);
                binding.rvRingtoneList.setAdapter(adapter);
            } else {
                UtilsIos.handlePermissionDenied(getContext());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        // The list must exist before loadRingtones, which adds to it, and before the adapter is
        // built over it.
        ringtones = new ArrayList<>();
        binding.rvRingtoneList.setLayoutManager(new LinearLayoutManager(getContext()));
        Context context = requireActivity().getApplicationContext();
        Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        RingtoneManager.getRingtone(getContext(), ringtoneUri).getTitle(getContext());
        // The list loads whatever the permission state; onResume decides whether it is shown.
        loadRingtones();
        adapter = new RingtoneAdapter(getContext(), ringtones, this);
        binding.rvRingtoneList.setAdapter(adapter);
        binding.btnGrantPermission.setOnClickListener(new MultiActionClickListener3(this, 2));

        // dark_light_mode picks the permission title: 0 and 1 choose one of two strings, and any
        // other value keeps the layout's text.
        if (new SharedPref(getContext()).getInt("dark_light_mode") == 0) {
            binding.titleView.setText(R.string.permission_title);
        } else if (new SharedPref(getContext()).getInt("dark_light_mode") == 1) {
            binding.titleView.setText(R.string.permission_title1);
        }
    }

    /**
     * Registers file in MediaStore as a ringtone, makes it the default ringtone and saves
     * ringtoneUrl under "ringtone_url" in SharedPref. Returns true only on that path. It returns
     * false for a null file, a null URI from insert, an I/O error while copying or any exception,
     * with a toast on some of these.
     */
    public final boolean setAsRingtone(File file, String ringtoneUrl) {
        // Q is API level 29. From there the file's bytes are copied into a new MediaStore item;
        // below it the item points at the file's path.
        boolean isSdkVersionGreatAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        if (file != null) {
            try {
                //Set up MediaStore
                ContentValues values = new ContentValues();
                // The title is the file name, e.g. r01.mp3, and the artist is the app's name; the
                // flags mark the item as a ringtone only.
                values.put(MediaStore.MediaColumns.TITLE, file.getName());
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);

                if (isSdkVersionGreatAndroidQ) {
                    Uri newUri = getContext().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                    if (newUri != null) {
                        try {
                            OutputStream out = getContext().getContentResolver().openOutputStream(newUri);
                            // The file is copied through one buffer sized to its length, filled by
                            // a single read call.
                            int size = (int) file.length();
                            byte[] bytes = new byte[size];
                            try {
                                BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                                buf.read(bytes, DEFAULT_INDEX, bytes.length);
                                buf.close();
                                if (out != null) {
                                    out.write(bytes);
                                }
                                if (out != null) {
                                    out.close();
                                }
                                if (out != null) {
                                    out.flush();
                                }
                            } catch (IOException e) {
                                // An I/O error while copying returns false without a toast; other
                                // failures in this block reach the catch below, which shows one.
                                return false;
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), getString(R.string.ringtone_feature_not_working), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    } else {
                        // insert gave no URI, so there is nothing to write to or to set as the
                        // ringtone.
                        return false;
                    }
                    // Reached only after the copy; newUri is the item just written, and it becomes
                    // the phone's default ringtone.
                    RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE, newUri);
                    Toast.makeText(getContext(), getString(R.string.ringtone_set_successfully), Toast.LENGTH_LONG).show();
                    new SharedPref(getContext()).putString("ringtone_url", ringtoneUrl);
                    return true;
                } else {
                    // Below Q the entry refers to the file by its absolute path instead of holding
                    // a copy.
                    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

                    // Delete original file path entry from MediaStore
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                    if (uri == null) {
                        return false;
                    }
                    // Matching on DATA removes the row for this exact path, so the insert below
                    // starts with no row for it.
                    getContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                    Uri newUri = getContext().getContentResolver().insert(uri, values);
                    RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE, newUri);

                    Uri realUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                    if (realUri != null) {
                        getContext().getContentResolver().insert(realUri, values);
                    }
                    Toast.makeText(getContext(), getString(R.string.ringtone_set_successfully), Toast.LENGTH_LONG).show();
                    new SharedPref(getContext()).putString("ringtone_url", ringtoneUrl);
                    return true;
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), getString(R.string.can_not_set_ringtone), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            return false;
        }
    }
}
