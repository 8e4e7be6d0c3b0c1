/*
 * Sets the wallpaper preview's shared static player to play when ready; sharedPlayer must already
 * be assigned when this runs.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;

public class WallpaperPreviewRunnable implements Runnable {

    public WallpaperPreviewRunnable(WallpaperPreviewActivity activity) {
    }

    @Override
    public void run() {
        WallpaperPreviewActivity.sharedPlayer.setPlayWhenReady(true);
    }
}
