/*
 * Builds the wallpaper list shown in a three-column grid, kept in the shared Constant.wallpapers,
 * and saves images the user picks or downloads. LoadWallpapersTask fills that list in the
 * background in a fixed order: slot 0 a default background saved as static_1.png, slot 1 an
 * earlier gallery pick or a placeholder as static_2.png, slot 2 the current system wallpaper as
 * static_3.png, then the config's image_wallpaper entries. onActivityResult saves a gallery image
 * over slot 1, and DownloadWallpaperTask saves a remote image under photo_wallpaper and opens a
 * preview on it.
 */
package app.listener;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
import com.app.dialer.iosphonedialer.model.WallpaperList;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;

import app.adapter.PhotoWallpaperAdapter;
import app.databinding.CallbackTaskAdapter;
import views.ViewFinder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's listener interface, so PhotoWallpaperAdapter receives this fragment as
 * its callback.
 */
public class WallpaperPickerFragment extends Fragment implements PhotoWallpaperAdapter.WallpaperAdapterListener {

    public static final int REQUEST_NONE;
    /**
     * Loading dialog created in DownloadWallpaperTask.onPreExecute and dismissed in its
     * onPostExecute; null until the first download starts.
     */
    public Dialog progressDialog;
    public PhotoWallpaperAdapter adapter;
    /**
     * Assigned only in onViewCreated; both onDestroy and onActivityResult call into it, so they
     * rely on onViewCreated having run.
     */
    public LoadWallpapersTask loadTask;
    /**
     * Set by the download task itself when it starts, not by whoever creates it; it stays null
     * until a download begins, which is why onDestroy checks it.
     */
    public DownloadWallpaperTask downloadTask;
    /**
     * The request code a gallery result must carry for onActivityResult to act on it.
     */
    public int requestCode = 200;
    /**
     * Holds the last file written by whichever step ran last; the load task and onActivityResult
     * both overwrite it, so it only ever means the most recent save.
     */
    public File wallpaperFile;
    /**
     * Holds the root layout, progress bar and grid found in onCreateView; it is null before that
     * runs.
     */
    public CallbackTaskAdapter binding;

    static {
        REQUEST_NONE = 0;
    }

    public WallpaperPickerFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code or request code, including a cancelled pick, leaves the list and
        // the files as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {

            Uri selectedImage = data.getData();
            Bitmap bitmap = null;

            if (selectedImage != null) {
                try {
                    // Get the Bitmap from the Uri
                    bitmap = MediaStore.Images.Media.getBitmap(this.requireContext().getContentResolver(), selectedImage);
                } catch (IOException e) {
                    // A failed decode leaves bitmap null; the compress call below then throws
                    // inside its catch-all, so static_2.png is left as it was while the list and
                    // preferences are still updated.
                    e.printStackTrace();
                }
                // Same directory the load task writes to, so a pick overwrites its static_2.png
                // placeholder.
                String finalPath = this.requireContext().getFilesDir() + "/static_wallpaper/";

                File file = new File(finalPath);

                file.mkdirs();
                String filePath = finalPath + "static_2.png";

                // After the screen was recreated the list may still be loading. It writes
                // wallpaperFile and the static files and fills the slots, so it finishes first.
                try {
                    // get() blocks this main-thread callback until doInBackground returns; if the
                    // task was cancelled it throws, and that exception is only logged.
                    loadTask.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                wallpaperFile = new File(filePath);
                try {
                    FileOutputStream fos = new FileOutputStream(wallpaperFile);
                    // PNG is lossless, so the quality value 100 has no effect here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The scan only logs the path and URI it reports; the list update below does not
                // wait for it.
                MediaScannerConnection.scanFile(this.getContext(), new String[]{wallpaperFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });


                // Replaces slot 1 in place in the list LoadWallpapersTask built. Its adapter is
                // made only once the load is over, so it may not exist yet.
                WallpaperList drwList = new WallpaperList();
                drwList.name = wallpaperFile.getPath();
                drwList.path = wallpaperFile.getPath();
                // set(1, …) needs at least two entries, which a completed load always provides.
                Constant.wallpapers.set(1, drwList);
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
                SharedPref sharedPref = new SharedPref(this.getContext());
                // With this flag set, the next load lists static_2.png as it is instead of
                // overwriting it with the placeholder; wallpaper_url records the chosen path.
                sharedPref.putBoolean("is_static_two_selected", true);

                new SharedPref(this.getContext()).putString("wallpaper_url", wallpaperFile.getPath());
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a RelativeLayout, because it is cast below and becomes the
        // binding's root.
        View view = inflater.inflate(com.icall.callscreen.icalldialer.R.layout.fragment_photo_wallpaper, container, false);

        // missingId always names the view looked up last, so the exception reports whichever of
        // the two views was absent.
        int missingId = com.icall.callscreen.icalldialer.R.id.progress_bar;
        View progressBarView = ViewFinder.findChildView(view, com.icall.callscreen.icalldialer.R.id.progress_bar);

        if (progressBarView != null) {

            ProgressBar progressBar = (ProgressBar) progressBarView;

            missingId = com.icall.callscreen.icalldialer.R.id.rv_image_wallpaper;
            View rvImageWallpaperView = ViewFinder.findChildView(view, com.icall.callscreen.icalldialer.R.id.rv_image_wallpaper);

            if (rvImageWallpaperView != null) {
                RecyclerView rvImageWallpaper = (RecyclerView) rvImageWallpaperView;
                RelativeLayout layout = (RelativeLayout) view;
                binding = new CallbackTaskAdapter(layout, progressBar, rvImageWallpaper);

                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts a load still running in doInBackground; this call assumes
        // onViewCreated has already assigned loadTask.
        this.loadTask.cancel(true);
        // A download still running would otherwise finish on a detached fragment.
        if (this.downloadTask != null) {
            this.downloadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the grid each time the screen returns; before the first load completes there is
        // no adapter to refresh.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout manager is set before the load starts, so the adapter attached in onPostExecute
     * lays items out in three columns.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((RecyclerView) binding.rvImageWallpaper).setLayoutManager(new GridLayoutManager(getContext(), 3));

        // A new task is created each time the view is created; it clears the shared list first, so
        // every load rebuilds the list from scratch.
        this.loadTask = new LoadWallpapersTask();
        this.loadTask.execute(new Void[0]);
    }

    /**
     * Takes and returns nothing of use; its output is Constant.wallpapers and the three files
     * under static_wallpaper.
     */
    public class LoadWallpapersTask extends AsyncTask {

        /**
         * Runs on the main thread before doInBackground, showing the spinner that onPostExecute
         * hides.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        }

        @Override
        public Object doInBackground(Object[] values) {
            // Starting from an empty list keeps the slot indexes fixed: indexes 0, 1 and 2 are
            // always the three static files, and config entries follow from index 3.
            Constant.wallpapers.clear();

            Bitmap bitmap = BitmapFactory.decodeResource(WallpaperPickerFragment.this.getResources(), com.icall.callscreen.icalldialer.R.drawable.ic_default_bg);


            String finalPath = WallpaperPickerFragment.this.requireContext().getFilesDir() + "/static_wallpaper/";

            File file = new File(finalPath);

            file.mkdirs();
            String filePath = finalPath + "static_1.png";

            // Writes the outer fragment's wallpaperFile field from the background thread;
            // onActivityResult waits for this task before it reuses that field.
            wallpaperFile = new File(filePath);
            try {
                FileOutputStream fos = new FileOutputStream(wallpaperFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            WallpaperList drwList = new WallpaperList();
            drwList.name = wallpaperFile.getPath();
            drwList.path = wallpaperFile.getPath();
            Constant.wallpapers.add(drwList);

            // When a gallery pick was saved earlier, static_2.png is only listed and not
            // rewritten, so the user's image survives a reload; otherwise the placeholder drawable
            // is written there.
            boolean isImageSelected = new SharedPref(WallpaperPickerFragment.this.getContext()).getBoolean("is_static_two_selected");
            if (isImageSelected) {
                File path2 = new File(WallpaperPickerFragment.this.requireContext().getFilesDir(), "/static_wallpaper/static_2.png");


                WallpaperList drwList2 = new WallpaperList();
                drwList2.name = path2.getPath();
                drwList2.path = path2.getPath();
                Constant.wallpapers.add(drwList2);
            } else {
                bitmap = BitmapFactory.decodeResource(WallpaperPickerFragment.this.getResources(), com.icall.callscreen.icalldialer.R.drawable.ic_choose_from_glry);

                String finalPath2 = WallpaperPickerFragment.this.requireContext().getFilesDir() + "/static_wallpaper/";

                File file2 = new File(finalPath2);

                file2.mkdirs();
                String filePath2 = finalPath2 + "static_2.png";

                wallpaperFile = new File(filePath2);
                try {
                    FileOutputStream fos2 = new FileOutputStream(wallpaperFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos2);
                    fos2.flush();
                    fos2.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WallpaperList drwList2 = new WallpaperList();
                drwList2.name = wallpaperFile.getPath();
                drwList2.path = wallpaperFile.getPath();
                Constant.wallpapers.add(drwList2);
            }


            WallpaperManager wallpaperManager
                    = WallpaperManager.getInstance(WallpaperPickerFragment.this.getContext());
            // The system wallpaper may not be a BitmapDrawable; in that case it is drawn onto a
            // new bitmap of its own size.
            Drawable drawable = wallpaperManager.getDrawable();
            Bitmap bitmap2 = null;
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                if (bmpDrawable.getBitmap() != null) {
                    bitmap2 = bmpDrawable.getBitmap();
                }
            }

            if (bitmap2 == null) {
                // createBitmap rejects sizes of zero or less, so a drawable with no intrinsic size
                // falls back to a 1×1 bitmap.
                if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    bitmap2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
                } else {
                    bitmap2 = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(bitmap2);
                // Bounds match the canvas, so the whole drawable is scaled to fill the new bitmap.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }

            String finalPath3 = WallpaperPickerFragment.this.requireContext().getFilesDir() + "/static_wallpaper/";

            File file3 = new File(finalPath3);

            file3.mkdirs();
            String filePath3 = finalPath3 + "static_3.png";

            wallpaperFile = new File(filePath3);
            try {
                FileOutputStream fos3 = new FileOutputStream(wallpaperFile);
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fos3);
                fos3.flush();
                fos3.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            WallpaperList drwList3 = new WallpaperList();
            drwList3.name = wallpaperFile.getPath();
            drwList3.path = wallpaperFile.getPath();
            Constant.wallpapers.add(drwList3);

            try {

                // Expects a JSON object whose image_wallpaper is an array of arrays of items; each
                // item's path_image becomes the entry's name and its path_thumbnail becomes the
                // entry's path.
                String jsonLocation = UtilsIos.loadCallScreenConfig(WallpaperPickerFragment.this.requireContext());
                JSONObject jsonObject = new JSONObject(jsonLocation);
                JSONArray jsonArrayCall = jsonObject.getJSONArray("image_wallpaper");

                // Groups are flattened in order and appended after the three static slots; for
                // example, groups of 2 and 3 items become list entries 3 to 7.
                for (int j = 0; j < jsonArrayCall.length(); j++) {

                    JSONArray finalObject1 = jsonArrayCall.getJSONArray(j);
                    for (int p = 0; p < finalObject1.length(); p++) {

                        JSONObject item = finalObject1.getJSONObject(p);
                        String path_thumbnail = item.getString("path_thumbnail");
                        String path_image = item.getString("path_image");

                        WallpaperList drwList4 = new WallpaperList();
                        drwList4.name = path_image;
                        drwList4.path = path_thumbnail;
                        Constant.wallpapers.add(drwList4);
                    }
                }
            } catch (JSONException e) {
                // A malformed config stops adding at the failing item; entries added before it
                // stay, and the three static slots are unaffected.
                e.printStackTrace();
                Log.i("TAG", "JSONException: " + e.getMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);

            // The adapter exists only from here on, after the list is complete; onResume() checks it for
            // null before this point.
            adapter = new PhotoWallpaperAdapter(WallpaperPickerFragment.this.getContext(), WallpaperPickerFragment.this);
            ((RecyclerView) binding.rvImageWallpaper).setAdapter(adapter);
            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
        }
    }

    /**
     * Downloads one image into files/photo_wallpaper, then opens WallpaperPreviewActivity on the
     * saved file.
     */
    public class DownloadWallpaperTask extends AsyncTask<String, Integer, Object> {

        /**
         * Shadows the fragment's field of the same name; here it is the download target, or null
         * after a failure.
         */
        public File wallpaperFile;

        /**
         * The argument is not read; the URL arrives through execute instead.
         */
        public DownloadWallpaperTask(Object unused) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = UtilsIos.createLoadingDialog(WallpaperPickerFragment.this.getContext());
            progressDialog.show();
            // The task registers itself here, so onDestroy can cancel whichever download is
            // running.
            downloadTask = this;

        }

        @Override
        public Object doInBackground(String[] strings) {

            try {
                Log.i("TAG", "doInBackground: " + strings[0]);
                // strings[0] must be a full URL; only that first argument is used.
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lengthOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());


                // The file name is the URL's last eight characters, so a URL ending in /0012.jpg
                // is saved as 0012.jpg; a URL shorter than eight characters throws and ends in the
                // catch below.
                String path = strings[0].substring(strings[0].length() - 8);
                String finalPath = WallpaperPickerFragment.this.requireContext().getFilesDir() + "/photo_wallpaper/";

                File file = new File(finalPath);

                file.mkdirs();
                String filePath = finalPath + path;

                wallpaperFile = new File(filePath);

                Log.i("TAG", "doInBackground: " + path);
                String outputFile = wallpaperFile.getPath();
                OutputStream output = new FileOutputStream(outputFile);

                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress is the share of bytes read so far; for example, 512 of 2048 gives
                    // 25, and the long multiply keeps 100 × total from overflowing an int.
                    int progress = (int) (100L * total / lengthOfFile);
                    publishProgress(progress);
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // A failed download leaves no file, so no preview opens and a later tap downloads
                // again.
                if (wallpaperFile != null) {
                    wallpaperFile.delete();
                }
                wallpaperFile = null;
            }
            return null;
        }

        /**
         * Opens the preview on the downloaded path, unless the download failed, and closes the
         * dialog shown in onPreExecute.
         */
        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (wallpaperFile == null) {
                progressDialog.dismiss();
                return;
            }
            Intent intent = new Intent(WallpaperPickerFragment.this.getContext(), WallpaperPreviewActivity.class);
            intent.putExtra("wallPath", wallpaperFile.getPath());
            WallpaperPickerFragment.this.startActivity(intent);
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();

        }


    }
}
