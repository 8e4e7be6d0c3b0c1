/*
 * Handles a tap on a wallpaper row, choosing the action by position. Rows 0 and 2 preview bundled
 * files under files/static_wallpaper. Row 1 opens the system image chooser. Any other row previews
 * its downloaded file if it exists. Otherwise it starts DownloadWallpaperTask when a network is
 * connected, or shows a toast when none is. Every branch ends by rebinding the fragment's adapter.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.listener.WallpaperPickerFragment;

import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.UtilsIos;

import java.io.File;

public final class PhotoWallpaperClickListener implements View.OnClickListener {
    public final PhotoWallpaperAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int adapterPosition = this.position;

        // The adapter's listener must be the WallpaperPickerFragment, which supplies the context,
        // the request code and the adapter to refresh.
        WallpaperPickerFragment wallpaperPickerFragment = (WallpaperPickerFragment) this.adapter.listener;
        if (adapterPosition == 0) {
            File file = new File(wallpaperPickerFragment.requireContext().getFilesDir(), "/static_wallpaper/static_1.png");

            Intent intent = new Intent(wallpaperPickerFragment.getContext(), WallpaperPreviewActivity.class);
            // WallpaperPreviewActivity receives the file path under the "wallPath" extra. It is
            // the same key in all three preview branches.
            intent.putExtra("wallPath", file.getPath());
            wallpaperPickerFragment.startActivity(intent);

        } else if (adapterPosition == 1) {
            Intent pickerIntent = new Intent();
            pickerIntent.setType("image/*");
            pickerIntent.setAction("android.intent.action.GET_CONTENT");
            // The picked image is delivered to the fragment's onActivityResult with this
            // requestCode. Nothing is previewed in this branch.
            wallpaperPickerFragment.startActivityForResult(Intent.createChooser(pickerIntent, "Select Picture"), wallpaperPickerFragment.requestCode);
        } else if (adapterPosition == 2) {
            File file = new File(wallpaperPickerFragment.requireContext().getFilesDir(), "/static_wallpaper/static_3.png");

            Intent intent = new Intent(wallpaperPickerFragment.getContext(), WallpaperPreviewActivity.class);
            intent.putExtra("wallPath", file.getPath());
            wallpaperPickerFragment.startActivity(intent);

        } else {
            // This is the same last-8-character key PhotoWallpaperAdapter uses to decide whether a
            // row is downloaded. A name shorter than 8 characters throws here.
            String substring = Constant.wallpapers.get(adapterPosition).name.substring(Constant.wallpapers.get(adapterPosition).name.length() - 8);
            File file = new File(wallpaperPickerFragment.requireContext().getFilesDir(), "/photo_wallpaper/" + substring);

            if (!file.exists()) {
                if (UtilsIos.isNetworkConnected(wallpaperPickerFragment.requireContext())) {
                    // The task receives the full wallpaper name, while the local file check uses
                    // only its last 8 characters. No preview is opened from this branch.
                    wallpaperPickerFragment.new DownloadWallpaperTask(null).execute(new String[]{Constant.wallpapers.get(adapterPosition).name});
                } else {
                    Toast.makeText(wallpaperPickerFragment.getContext(), "Oops! No internet connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent = new Intent(wallpaperPickerFragment.getContext(), WallpaperPreviewActivity.class);
                intent.putExtra("wallPath", file.getPath());
                wallpaperPickerFragment.startActivity(intent);

            }

        }
        // Runs for every branch right after the activity, chooser or task is started, so rows are
        // rebound against the files present at that moment.
        wallpaperPickerFragment.adapter.notifyDataSetChanged();

    }

    public PhotoWallpaperClickListener(PhotoWallpaperAdapter photoWallpaperAdapter, int position) {
        this.adapter = photoWallpaperAdapter;
        this.position = position;
    }
}
