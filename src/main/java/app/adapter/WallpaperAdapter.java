/*
 * Shows video wallpapers in a RecyclerView from the shared Constant.wallpaperCache list instead of
 * a list of its own, so getItemCount and every bind follow that shared list. Each row shows a
 * Glide thumbnail loaded from path. It also shows a selected mark when the name contains the tail
 * of the saved wallpaper_url, and an indicator while the video is not yet in app storage. Taps go
 * to WallpaperClickListener, which casts listener to VideoWallpaperFragment.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.WallpaperList;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.icall.callscreen.icalldialer.R;

import app.databinding.ThreeImageBindingBase;

import java.io.File;

public class WallpaperAdapter extends RecyclerView.Adapter {

    public Context context;
    public WallpaperListener listener;

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ThreeImageBindingBase binding;

        public WallpaperViewHolder(@NonNull ThreeImageBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public WallpaperAdapter(Context context, WallpaperListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ThreeImageBindingBase binding = (ThreeImageBindingBase) ViewUtils.inflate(viewGroup, R.layout.row_wallpaper, viewGroup, false);
        return new WallpaperAdapter.WallpaperViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        WallpaperList list = Constant.wallpaperCache.get(position);

        Glide.with(context).load(list.path).centerCrop().placeholder(R.drawable.ic_launcher_background).into(viewHolder.binding.downloadImg);
        viewHolder.itemView.setOnClickListener(new WallpaperClickListener(this,position));
        // If no wallpaper_url is saved, this method leaves selectedImg's visibility unchanged.
        // Otherwise the last 8 characters of the URL must appear in the item name. Example: a URL
        // ending "clip1234.mp4" gives "1234.mp4". A saved URL shorter than 8 characters throws.
        if (new SharedPref(context).getString("wallpaper_url").length() != 0) {

            String substring = new SharedPref(context).getString("wallpaper_url").substring(new SharedPref(context).getString("wallpaper_url").length() - 8);
            if (Constant.wallpaperCache.get(position).name.contains(substring)) {
                viewHolder.binding.selectedImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.selectedImg.setVisibility(View.GONE);
            }
        }
        String imagePath = Constant.wallpaperCache.get(position).name;
        // The last 11 characters of the name are looked up under video_wallpaper. wallpaperImg
        // stays visible while that file is missing.
        imagePath = imagePath.substring(imagePath.length() - 11);
        boolean exists = new File(context.getFilesDir(), "/video_wallpaper/" + imagePath).exists();
        if (!exists) {
            viewHolder.binding.wallpaperImg.setVisibility(View.VISIBLE);

        } else {
            viewHolder.binding.wallpaperImg.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return Constant.wallpaperCache.size();
    }


    public interface WallpaperListener {

    }
}
