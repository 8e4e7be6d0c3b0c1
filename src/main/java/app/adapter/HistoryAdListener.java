/*
 * Opens CallHistoryDetailActivity for a recents row once onAdComplete runs. The row is looked up
 * by the holder's position at that moment rather than when the button was tapped, so it follows
 * rows that moved in between, and NO_POSITION opens nothing. The intent carries the whole row
 * object, its number, a show_logs flag and the title Recents. A failure to start the activity is
 * only logged.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import java.util.Objects;

public final class HistoryAdListener implements AdsManager.InternalAdListener {
    public final HistoryAdClickListener listener;
    public final RecentsAdapter.RecentsViewHolder holder;
    public final View view;

    public HistoryAdListener(HistoryAdClickListener historyAdClickListener, RecentsAdapter.RecentsViewHolder historyViewHolder, View view) {
        this.listener = historyAdClickListener;
        this.holder = historyViewHolder;
        this.view = view;
    }

    @Override
    public final void onAdComplete() {
        RecentsAdapter historyAdapter = this.listener.adapter;
        Objects.requireNonNull(historyAdapter);
        int position = this.holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            try {
                Intent intent = new Intent(historyAdapter.activity, CallHistoryDetailActivity.class);
                // The row object is passed as an extra, so ContactHistoryBean must be Serializable
                // or Parcelable for putExtra to accept it.
                intent.putExtra("contact", historyAdapter.contacts.get(position));
                intent.putExtra("phone_number", historyAdapter.contacts.get(position).number);
                intent.putExtra("show_logs", true);
                intent.putExtra("title", "Recents");
                historyAdapter.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
