/*
 * Shows video wallpapers in a three-column grid and downloads a chosen video for preview.
 * onCreateView binds the layout; onViewCreated then sets up the grid and starts
 * WallpaperListLoadTask. That task rebuilds Constant.wallpaperCache from the call-screen config in
 * the background and attaches a WallpaperAdapter on the main thread. VideoDownloadTask saves a
 * video under the app's files directory and opens WallpaperPreviewActivity with its path. Both
 * tasks are kept in fields so that onDestroy can cancel them.
 */
package app.listener;

import app.adapter.WallpaperAdapter;
import app.databinding.SortedEntryList;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
import com.app.dialer.iosphonedialer.model.WallpaperList;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.ViewFinder;

public class VideoWallpaperFragment extends Fragment implements WallpaperAdapter.WallpaperListener {
    public static final int defaultPosition = 0;
    public SortedEntryList binding;
    public Dialog loadingDialog;
    public WallpaperAdapter wallpaperAdapter;
    public WallpaperListLoadTask loadTask;
    /**
     * Set by VideoDownloadTask.onPreExecute, so it stays null until a download starts.
     */
    public VideoDownloadTask downloadTask;

    public class VideoDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Left null when the download fails, which tells onPostExecute to skip the preview.
         */
        public File videoFile;

        @Override
        public String doInBackground(String... sUrl) {
            try {
                Log.i("TAG", "doInBackground: " + sUrl[0]);
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int contentLength = connection.getContentLength();
                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                String link = sUrl[0];
                // The file name is the URL's last 11 characters, so a URL ending in /clip_01.mp4
                // gives clip_01.mp4. URLs that share those characters write to the same file, and
                // a URL shorter than 11 characters throws into the catch below.
                String filename = link.substring(link.length() - 11);
                String extractFolderPath = getContext().getFilesDir() + "/" + "video_wallpaper" + "/";
                File extractDir = new File(extractFolderPath);
                // mkdirs returns false without an error when the folder already exists, so
                // repeated downloads reuse it.
                extractDir.mkdirs();

                videoFile = new File(extractFolderPath + filename);
                Log.i("TAG", "doInBackground: " + filename);

                OutputStream output = new FileOutputStream(videoFile.getPath());

                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress((int) (total * 100 / contentLength));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                return null;
            } catch (Exception e) {
                // A failed download leaves no file, so no preview opens and a later tap downloads
                // again.
                if (videoFile != null) {
                    videoFile.delete();
                }
                videoFile = null;
            }
            return null;
        }


        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null file means the background step failed, so only the dialog is closed.
            if (videoFile == null) {
                loadingDialog.dismiss();
                return;
            }
            Intent intent = new Intent(getContext(), WallpaperPreviewActivity.class);
            intent.putExtra("wallPath", videoFile.getPath());
            // The preview activity receives the saved file's path in the wallPath extra.
            startActivity(intent);
            wallpaperAdapter.notifyDataSetChanged();
            loadingDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog stays visible for the
            // whole download.
            loadingDialog = UtilsIos.createLoadingDialog(getContext());
            loadingDialog.show();
            downloadTask = this;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class WallpaperListLoadTask extends AsyncTask<Void, Integer, Void> {

        @SuppressLint("WrongThread")
        @Override
        public Void doInBackground(Void... voids) {
            // Cleared first so that a reload replaces the cached entries instead of appending to
            // them.
            Constant.wallpaperCache.clear();

            try {
                JSONObject fullObj = new JSONObject(UtilsIos.loadCallScreenConfig(getContext()));
                // The config's video_wallpaper value is an array of arrays of objects, flattened
                // here in order. Each object must have both path_thumbnail and path_video.
                JSONArray outerArray = fullObj.getJSONArray("video_wallpaper");
                for (int i = 0; i < outerArray.length(); i++) {
                    JSONArray innerArray = outerArray.getJSONArray(i);
                    for (int j = 0; j < innerArray.length(); j++) {
                        JSONObject row = innerArray.getJSONObject(j);
                        String iconURL = row.getString("path_thumbnail");
                        String iconURLVideo = row.getString("path_video");
                        WallpaperList wallpaperListItem = new WallpaperList();
                        // name holds the video URL and path holds the thumbnail URL.
                        wallpaperListItem.name = iconURLVideo;
                        wallpaperListItem.path = iconURL;
                        Constant.wallpaperCache.add(wallpaperListItem);
                    }
                }
            } catch (JSONException e) {
                // A malformed entry stops both loops, and any items added before it stay in the
                // cache.
                e.printStackTrace();
                Log.i("TAG", "JSONException: " + e.getMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Built only after loading finishes, on the main thread, with this fragment as its
            // listener.
            wallpaperAdapter = new WallpaperAdapter(getContext(), VideoWallpaperFragment.this);
            ((RecyclerView) binding.primaryValues).setAdapter(wallpaperAdapter);
            ((ProgressBar) binding.secondaryValues).setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ((ProgressBar) binding.secondaryValues).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_video_wallpaper, container, false);
        // The progress bar is looked up first and the recycler view second. id is updated before
        // each lookup so the exception below can name the view that was missing.
        int id=  R.id.progress_bar;
        ProgressBar progressBar=(ProgressBar) ViewFinder.find(view,id);
        if(progressBar!=null){
            id=  R.id.rv_video_wallpaper;
            RecyclerView rvVideoWallpaper=(RecyclerView) ViewFinder.find(view,id);
            if(rvVideoWallpaper!=null){
                binding=new SortedEntryList((RelativeLayout) (view), progressBar, rvVideoWallpaper);
                return (RelativeLayout) (view);
            }
        }

        // id holds the id of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) allows the running load to be interrupted. A cancelled task skips
        // onPostExecute, so no adapter is attached and no preview is opened.
        loadTask.cancel(true);
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((RecyclerView) binding.primaryValues).setLayoutManager(new GridLayoutManager(getContext(), 3));

        loadTask = new WallpaperListLoadTask();
        // The list loads each time the view is created, and each load replaces loadTask.
        loadTask.execute();
    }
}
