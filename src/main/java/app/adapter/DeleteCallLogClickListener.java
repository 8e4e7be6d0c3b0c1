/*
 * Deletes a recents row on tap. Every call-log entry grouped into that row is removed from the
 * system call log, the row is dropped from the adapter's list, and the swipe manager's open state
 * is reset.
 */
package app.adapter;

import android.provider.CallLog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.call.HistoryDetailBean;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Objects;

import swipemanager.SwipeItemManager;

public class DeleteCallLogClickListener implements View.OnClickListener {

    public final RecentsAdapter adapter;
    public final RecentsAdapter.RecentsViewHolder holder;

    public DeleteCallLogClickListener(RecentsAdapter historyAdapter, RecentsAdapter.RecentsViewHolder historyViewHolder) {
        this.adapter = historyAdapter;
        this.holder = historyViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RecentsAdapter historyAdapter = this.adapter;
        RecentsAdapter.RecentsViewHolder historyViewHolder = this.holder;
        Objects.requireNonNull(historyAdapter);
        // The position is read at click time, so earlier deletions that shifted rows are taken
        // into account; NO_POSITION, as for a row already being removed, makes the tap do nothing.
        int position = historyViewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // Removing this row's layout from openLayouts first keeps the close loop below from
            // animating a layout that is about to disappear.
            historyAdapter.itemManager.openLayouts.remove(historyViewHolder.swipeLayout);
            ArrayList<HistoryDetailBean> arrayList = historyAdapter.contacts.get(position).history;
            for (int i = 0; i < arrayList.size(); i++) {
                // Each history entry's callId is used as the call-log _id, with one delete per
                // entry.
                historyAdapter.activity.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "_id = ? ", new String[]{String.valueOf(arrayList.get(i).callId)});
            }
            // contacts shrinks before the removal is notified, so getItemCount already reflects the
            // removal.
            historyAdapter.contacts.remove(position);
            historyAdapter.notifyItemRangeRemoved(position, 1);
            SwipeItemManager swipeItemManager = historyAdapter.itemManager;
            // Clears the remembered open position, because rows after position have moved up.
            swipeItemManager.openPosition = -1;
            // Every layout still listed is closed with animation, so no other row stays swiped
            // open at a position that has now moved.
            for (SwipeLayout swipeLayout : swipeItemManager.openLayouts) {
                swipeLayout.close(true, true);
            }
            // Once the list is empty, a full refresh follows the range removal.
            if (historyAdapter.contacts.size() <= 0) {
                historyAdapter.notifyDataSetChanged();
            }
        }
    }
}
