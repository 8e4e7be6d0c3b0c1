/*
 * Click listener for the intro, exit and wallpaper preview screens, with kind choosing the target
 * type. Kind 0 goes back from the exit screen, kind 1 steps through the intro pager, and kind 2
 * saves the chosen wallpaper path. Any other kind ends the intro from its fourth page. Both ways
 * of ending the intro write is_intro_done to SharedPref, start StartActivity and finish the
 * current activity.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.intro.IntroPageFourFragment;

import com.app.dialer.iosphonedialer.activity.ExitActivity;
import com.app.dialer.iosphonedialer.activity.IntroScreensActivity;
import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;

import java.io.File;
import java.io.FileOutputStream;

public final class IntroClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:

                ExitActivity exitActivity = (ExitActivity) target;

                exitActivity.onBackPressed();
                return;

            case 1:

                IntroScreensActivity introScreensActivity = (IntroScreensActivity) target;

                // Pages 0 to 2 each advance by one page. Page 3 is the last step, and any other
                // page index does nothing.
                if (introScreensActivity.binding.viewPager.getCurrentItem() == 0) {
                    introScreensActivity.binding.viewPager.setCurrentItem(1);
                } else if (introScreensActivity.binding.viewPager.getCurrentItem() == 1) {
                    introScreensActivity.binding.viewPager.setCurrentItem(2);
                } else if (introScreensActivity.binding.viewPager.getCurrentItem() == 2) {
                    introScreensActivity.binding.viewPager.setCurrentItem(3);
                } else if (introScreensActivity.binding.viewPager.getCurrentItem() == 3) {
                    // Finishing the intro needs the app to be the default dialer. Otherwise a
                    // toast is shown and the pager stays on page 3.
                    if (UtilsIos.isDefaultDialer(introScreensActivity)) {
                        SharedPref sharedPreference = new SharedPref(introScreensActivity);
                        sharedPreference.putBoolean("is_intro_done", true);

                        Intent intent = new Intent(introScreensActivity, StartActivity.class);
                        introScreensActivity.startActivity(intent);
                        introScreensActivity.finish();
                    } else {
                        Toast.makeText(introScreensActivity, "Please make app to default dialer to continue", Toast.LENGTH_SHORT).show();
                    }
                }
                return;

            case 2:

                WallpaperPreviewActivity wallpaperPreviewActivity = (WallpaperPreviewActivity) target;

                // A blurred copy is written only when a blurred bitmap exists and blur is turned
                // on. Otherwise wallPath is saved as it is.
                if (wallpaperPreviewActivity.blurredBitmap != null && wallpaperPreviewActivity.applyBlur){
                    File dir = new File(wallpaperPreviewActivity.getFilesDir() + "/blur_wallpaper/");
                    // mkdirs() returns false when the folder already exists, and that result is
                    // ignored.
                    dir.mkdirs();
                    // The copy keeps the source wallpaper's file name, so blurring the same
                    // wallpaper again overwrites the earlier copy.
                    String path = wallpaperPreviewActivity.getFilesDir() + "/blur_wallpaper/" + wallpaperPreviewActivity.wallFile.getName();
                    wallpaperPreviewActivity.cacheFile = new File(path);

                    try (FileOutputStream stream = new FileOutputStream(wallpaperPreviewActivity.cacheFile)) {

                        // PNG is lossless, so the quality value of 100 has no effect.
                        // Try-with-resources closes the stream even on failure.
                        wallpaperPreviewActivity.blurredBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                        stream.flush();
                        // wallPath moves to the cache path only once the write succeeded.
                        wallpaperPreviewActivity.wallPath = wallpaperPreviewActivity.cacheFile.getPath();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                SharedPref wallpaperPref = new SharedPref(wallpaperPreviewActivity);
                // The preference is written even when saving the blurred file failed, in which
                // case it holds the earlier wallPath.
                wallpaperPref.putString("wallpaper_url", wallpaperPreviewActivity.wallPath);
                wallpaperPreviewActivity.finish();
                return;
            default:

                IntroPageFourFragment introPageFourFragment = (IntroPageFourFragment) target;

                final SharedPref sharedPreference1 = new SharedPref(introPageFourFragment.getContext());
                // This path marks the intro done without the default dialer check that kind 1
                // makes.
                sharedPreference1.putBoolean("is_intro_done", true);

                Intent intent = new Intent(introPageFourFragment.getActivity(), StartActivity.class);
                introPageFourFragment.startActivity(intent);
                introPageFourFragment.getActivity().finish();
        }
    }
}
