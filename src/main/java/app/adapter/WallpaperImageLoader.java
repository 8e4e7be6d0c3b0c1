/*
 * Runnable posted by PhotoWallpaperAdapter that loads a wallpaper's path into the holder's
 * downloadImg with Glide. The image is centre-cropped, and ic_launcher_background shows until it
 * arrives.
 */
package app.adapter;

import com.app.dialer.iosphonedialer.model.WallpaperList;
import com.icall.callscreen.icalldialer.R;

public class WallpaperImageLoader implements Runnable {
    public final PhotoWallpaperAdapter.WallpaperViewHolder holder;
    public final WallpaperList wallpaper;

    @Override // java.lang.Runnable
    public void run() {
        // The context comes from the adapter through the holder. Glide ties the request to that
        // context's lifecycle when it is an Activity.
        com.bumptech.glide.Glide.with(this.holder.getContext()).load(this.wallpaper.path).centerCrop().placeholder(R.drawable.ic_launcher_background).into(this.holder.binding.downloadImg);
    }

    public WallpaperImageLoader(PhotoWallpaperAdapter.WallpaperViewHolder wallpaperViewHolder, WallpaperList wallpaper) {
        this.holder = wallpaperViewHolder;
        this.wallpaper = wallpaper;
    }
}
