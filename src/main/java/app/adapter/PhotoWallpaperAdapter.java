/*
 * Grid adapter over the shared Constant.wallpapers list. Row 1 decodes its image on the spot, and
 * every other row hands loading to a WallpaperImageLoader posted 100 ms later. A row is marked
 * selected when its name contains the last 8 characters of the stored wallpaper_url. wallpaperImg
 * is shown only when the row's 8-character file is missing from files/photo_wallpaper, and never
 * on rows 0 to 2. PhotoWallpaperClickListener handles taps and uses the same file key.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.WallpaperList;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import app.databinding.ThreeImageBindingBase;

import java.io.File;

public class PhotoWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * PhotoWallpaperClickListener casts this to WallpaperPickerFragment, so it must be that
     * fragment.
     */
    public WallpaperAdapterListener listener;

    public interface WallpaperAdapterListener {

    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ThreeImageBindingBase binding;

        public WallpaperViewHolder(ThreeImageBindingBase view) {
            super(view.getRoot());
            this.binding = view;
        }

        // Context of the adapter this holder belongs to
        Context getContext() {
            return PhotoWallpaperAdapter.this.context;
        }
    }

    public PhotoWallpaperAdapter(Context context, WallpaperAdapterListener wallpaperAdapterListener) {
        this.context = context;
        this.listener = wallpaperAdapterListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WallpaperViewHolder((ThreeImageBindingBase) ViewUtils.inflate(viewGroup, R.layout.row_wallpaper, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Row data comes from the static Constant.wallpapers, which is also the list getItemCount
        // counts. Changing that list needs a notify on this adapter.
        WallpaperList wallpaper = Constant.wallpapers.get(position);
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;
        // Row 1 is decoded directly from a local path and scaled to 150×150. decodeFile returns
        // null for a missing or unreadable file, which leaves the row without an image.
        if (position == 1) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(wallpaper.path, options);
            wallpaperViewHolder.binding.downloadImg.setImageBitmap(bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        } else {
            // Handler() without arguments binds to the current thread's Looper, and binding runs
            // on the main thread, so Glide is started there after the 100 ms delay.
            new Handler().postDelayed(new WallpaperImageLoader(wallpaperViewHolder, wallpaper), 100L);
        }
        wallpaperViewHolder.itemView.setOnClickListener(new PhotoWallpaperClickListener(this, position));
        // This block runs only after a wallpaper URL has been stored.
        if (new SharedPref(this.context).getString("wallpaper_url").length() != 0) {
            String wallpaperUrl = new SharedPref(this.context).getString("wallpaper_url");
            // The match key is the URL's last 8 characters. For example, a URL ending in
            // "/ab12.jpg" gives "ab12.jpg". A stored value shorter than 8 characters makes
            // substring throw StringIndexOutOfBoundsException.
            String substring = wallpaperUrl.substring(wallpaperUrl.length() - 8);
            if (Constant.wallpapers.get(position).name.contains(substring)) {
                wallpaperViewHolder.binding.selectedImg.setVisibility(View.VISIBLE);
            } else {
                wallpaperViewHolder.binding.selectedImg.setVisibility(View.GONE);
            }
        }
        // Uses the same 8-character key as PhotoWallpaperClickListener, so a row counts as downloaded
        // once that file exists.
        String fileName = Constant.wallpapers.get(position).name.substring(Constant.wallpapers.get(position).name.length() - 8);
        // File(parent, child) appends the child even when it starts with a slash, so this resolves
        // to getFilesDir()/photo_wallpaper/<key>.
        if (!new File(this.context.getFilesDir(), "/photo_wallpaper/" + fileName).exists()) {
            wallpaperViewHolder.binding.wallpaperImg.setVisibility(View.VISIBLE);
        } else {
            if (position == 0) {
                wallpaperViewHolder.binding.wallpaperImg.setVisibility(View.VISIBLE);
            }
            wallpaperViewHolder.binding.wallpaperImg.setVisibility(View.GONE);
        }
        // This runs after the file check, so it overrides it. Rows 0, 1 and 2 are opened by the
        // click listener without a download, and always have wallpaperImg hidden.
        if (position == 0 || position == 1 || position == 2) {
            wallpaperViewHolder.binding.wallpaperImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return Constant.wallpapers.size();
    }
}
