/*
 * Handles a tap on a wallpaper row. If the video is already under video_wallpaper in app files, it
 * opens WallpaperPreviewActivity with that file's path. Otherwise it starts the fragment's
 * VideoDownloadTask with the full name when the network is connected, or shows a toast when it is
 * not. The adapter's listener must be a VideoWallpaperFragment.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.UtilsIos;

import app.listener.VideoWallpaperFragment;

import java.io.File;
import java.util.Objects;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int position;


    public WallpaperClickListener(WallpaperAdapter wallpaperAdapter, int position) {
        this.adapter = wallpaperAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoWallpaperFragment videoWallpaperFragment = (VideoWallpaperFragment) this.adapter.listener;
        Objects.requireNonNull(videoWallpaperFragment);

        String path = Constant.wallpaperCache.get(position).name;
        // The last 11 characters of the name are the file name under video_wallpaper, as in
        // WallpaperAdapter's own check. Names shorter than 11 characters throw.
        path = path.substring(path.length() - 11);
        File file = new File(videoWallpaperFragment.getContext().getFilesDir(), "/video_wallpaper/" + path);
        if (!file.exists()) {
            if (UtilsIos.isNetworkConnected(videoWallpaperFragment.getContext())) {
                String wallpaperPath = Constant.wallpaperCache.get(position).name;
                // VideoDownloadTask is an inner class of the fragment, so it is created through
                // this fragment instance.
                videoWallpaperFragment.new VideoDownloadTask().execute(wallpaperPath);
            } else {
                Toast.makeText(videoWallpaperFragment.getContext(), "Oops! No internet connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(videoWallpaperFragment.getContext(), WallpaperPreviewActivity.class);
            intent.putExtra("wallPath", file.getPath());
            videoWallpaperFragment.startActivity(intent);
        }
        // The fragment's adapter is refreshed after every tap, whichever branch ran, so each row's
        // selected mark and file-missing indicator are computed again.
        videoWallpaperFragment.wallpaperAdapter.notifyDataSetChanged();
    }
}
