/*
 * Lists songs in a RecyclerView, binding each SongList to a row. It loads each row's artwork from
 * the song's uri with Glide, centre-cropped, with a music icon shown until the load finishes. A
 * row tap goes to RingtoneSelectListener, which gets this adapter and the position and casts
 * listener to SelectRingtoneActivity to save the choice.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.SongList;
import com.bumptech.glide.Glide;
import com.icall.callscreen.icalldialer.R;

import app.databinding.SongItemBindingBase;

import java.util.List;

public class SongAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<SongList> songs;
    public SongListener listener;

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public SongItemBindingBase binding;

        public SongViewHolder(@NonNull SongItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SongAdapter(Context context, List<SongList> songs, SongListener songListener) {
        this.context = context;
        this.songs = songs;
        this.listener = songListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SongItemBindingBase binding = (SongItemBindingBase) ViewUtils.inflate(viewGroup, R.layout.row_song_list, viewGroup, false);
        return new SongAdapter.SongViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SongViewHolder viewHolder = (SongViewHolder) holder;
        SongList list = songs.get(position);
        viewHolder.binding.setSongList(list);
        // The position is captured at bind time. RingtoneSelectListener reads the song from the
        // activity's songs list, so that list and this adapter's songs must be in the same order.
        viewHolder.itemView.setOnClickListener(new RingtoneSelectListener(this, position));
        Glide.with(this.context).load(songs.get(position).uri).centerCrop().placeholder(R.drawable.ic_music).into(viewHolder.binding.artImage);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }


    public interface SongListener {
    }
}
