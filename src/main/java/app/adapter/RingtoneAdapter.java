/*
 * Lists ringtones in a RecyclerView. On each bind it marks the item that is the phone's current
 * default ringtone and shows a download icon for items not yet saved in app storage. The default
 * is found by comparing each item's file name, without ".mp3", to the title RingtoneManager gives
 * for the default ringtone URI. Taps go through PermissionClickListener, which gets the holder and
 * the value 1. The first five rows get fixed durations and thumbnails chosen by position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialer.listeners.PermissionClickListener;

import com.app.dialer.iosphonedialer.model.ringtone.RingtoneItemItem;
import com.icall.callscreen.icalldialer.R;

import app.databinding.RingtoneItemBindingBase;

import java.io.File;
import java.util.List;

public class RingtoneAdapter extends RecyclerView.Adapter {

    public Context context;
    public RingtoneItemListener listener;
    public List<RingtoneItemItem> ringtones;

    public RingtoneAdapter(Context context, List<RingtoneItemItem> list, RingtoneItemListener itemListener) {
        this.context = context;
        this.ringtones = list;
        this.listener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RingtoneItemBindingBase itemBinding = (RingtoneItemBindingBase) ViewUtils.inflate(viewGroup,R.layout.row_ringtone_list,viewGroup,false);
        return new RingtoneViewHolder(itemBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RingtoneViewHolder viewHolder = (RingtoneViewHolder)holder;
        RingtoneItemItem item = ringtones.get(position);
        viewHolder.binding.setRingtoneItem(item);
        // The default ringtone is looked up again on every bind, so a change of default appears as
        // soon as rows are rebound.
        Uri defRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        Ringtone defRingtone = RingtoneManager.getRingtone(context, defRingtoneUri);

        // Example: the name "/tones/Opening.mp3" gives "Opening", which must equal the default
        // ringtone's title exactly for ringtoneImg to show.
        if (new File(item.name).getName().replace(".mp3", "").equals(defRingtone.getTitle(context))) {
            viewHolder.binding.ringtoneImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.ringtoneImg.setVisibility(View.GONE);
        }

        viewHolder.binding.rootLayout.setOnClickListener(new PermissionClickListener(viewHolder, 1));
        // Positions 0 to 4 each get a fixed duration and thumbnail. This method sets neither for
        // rows at position 5 or later.
        if (position == 0) {
            viewHolder.binding.durationText.setText("00:14");
            viewHolder.binding.contactImg.setImageResource(R.drawable.ic_ring_thumb_1);
        } else if (position == 1) {
            viewHolder.binding.durationText.setText("00:13");
            viewHolder.binding.contactImg.setImageResource(R.drawable.ic_ring_thumb_2);
        } else if (position == 2) {
            viewHolder.binding.durationText.setText("00:29");
            viewHolder.binding.contactImg.setImageResource(R.drawable.ic_ring_thumb_3);
        } else if (position == 3) {
            viewHolder.binding.durationText.setText("00:10");
            viewHolder.binding.contactImg.setImageResource(R.drawable.ic_ring_thumb_4);
        } else if (position == 4) {
            viewHolder.binding.durationText.setText("00:28");
            viewHolder.binding.contactImg.setImageResource(R.drawable.ic_ring_thumb_5);
        }


        String path = ringtones.get(position).name;
        // The last 7 characters of the name are the file name looked up in app files. Example:
        // "tones/r01.mp3" gives "r01.mp3". A name shorter than 7 characters throws
        // StringIndexOutOfBoundsException.
        path = path.substring(path.length() - 7);

        // The download icon shows while that file is missing from getFilesDir() and hides once the
        // file exists.
        if (!new File(context.getFilesDir(), path).exists()) {
            viewHolder.binding.ringtoneDownloadImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.ringtoneDownloadImg.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return ringtones.size();
    }

    public interface RingtoneItemListener {
        void onItemSelected(int position);

        /** The name PermissionClickListener calls; same as onItemSelected. */
        default void onRingtoneClick(int position) {
            onItemSelected(position);
        }
    }

    /**
     * Holds a row's binding and its adapter. PermissionClickListener receives this holder and
     * reaches the adapter's listener through it.
     */
    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        public RingtoneItemBindingBase binding;
        // Adapter that created this holder.
        public final RingtoneAdapter adapter = RingtoneAdapter.this;

        public RingtoneViewHolder(@NonNull RingtoneItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
