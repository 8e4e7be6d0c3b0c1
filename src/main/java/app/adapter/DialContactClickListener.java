/*
 * Places a call to a recents row's number when its info area is tapped. The row is found by the
 * holder's position at click time, and NO_POSITION skips the call. The number is trimmed of
 * surrounding whitespace before it is passed to PhoneBookUtils.callNumber.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;

import java.util.Objects;

public class DialContactClickListener implements View.OnClickListener {

    public final RecentsAdapter adapter;
    public final RecentsAdapter.RecentsViewHolder holder;

    public DialContactClickListener(RecentsAdapter historyAdapter, RecentsAdapter.RecentsViewHolder historyViewHolder) {
        this.adapter = historyAdapter;
        this.holder = historyViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RecentsAdapter historyAdapter = this.adapter;
        Objects.requireNonNull(historyAdapter);
        int position = this.holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            PhoneBookUtils.callNumber(historyAdapter.activity, historyAdapter.contacts.get(position).number.trim());
        }
    }
}
