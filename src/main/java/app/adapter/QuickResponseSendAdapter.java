/*
 * Adapter listing quick responses that can be sent as SMS. It keeps the list, a sendEnabled flag
 * taken from the isPermission argument, and the listener. Each row binds its QuickResponseList and
 * gets an SmsSendClickListener with its position.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.icall.callscreen.icalldialer.R;

import app.databinding.QuickResponseBaseBinding;

import java.util.List;

public class QuickResponseSendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the constructor. While it is false, SmsSendClickListener ignores taps
     * completely, including the bottom-sheet dismiss.
     */
    public boolean sendEnabled = false;
    public List<QuickResponseList> responses;
    /**
     * Must be an IncomingCallController. SmsSendClickListener casts it to reach the activity,
     * caller number, response list and bottom sheet.
     */
    public QuickResponseSendListener listener;

    public interface QuickResponseSendListener {
    }

    public class QuickResponseViewHolder extends RecyclerView.ViewHolder {
        public QuickResponseBaseBinding binding;

        public QuickResponseViewHolder(QuickResponseBaseBinding quickResponseBaseBinding) {
            super(quickResponseBaseBinding.getRoot());
            this.binding = quickResponseBaseBinding;
        }
    }

    public QuickResponseSendAdapter(Context context, List<QuickResponseList> list, boolean isPermission, QuickResponseSendListener quickResponseSendListener) {
        this.responses = list;
        this.sendEnabled = isPermission;
        this.listener = quickResponseSendListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuickResponseViewHolder((QuickResponseBaseBinding) ViewUtils.inflate(viewGroup, R.layout.row_quick_response1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuickResponseList quickResponse = this.responses.get(position);
        QuickResponseViewHolder quickResponseViewHolder = (QuickResponseViewHolder) viewHolder;
        quickResponseViewHolder.binding.setQuickResponse(quickResponse);
        // Only the position is captured. The text actually sent is read from the controller's
        // quickResponses at that index, not from this adapter's list.
        quickResponseViewHolder.itemView.setOnClickListener(new SmsSendClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.responses.size();
    }
}
