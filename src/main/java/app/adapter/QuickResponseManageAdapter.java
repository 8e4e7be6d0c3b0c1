/*
 * Adapter for managing quick responses. Each bind sets the response on the row binding and
 * attaches two handlers that report the position to QuickResponseManageListener: a row tap,
 * forwarded only in edit mode, and a delete tap. Positions 0 to 3 use the light_txt_color theme
 * colour and show deleteAltImage. Later rows use app_txt_color and show deleteImage.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.icall.callscreen.icalldialer.R;

import app.databinding.QuickResponseDeleteBaseBinding;

import java.util.List;

public class QuickResponseManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * QuickResponseItemClickListener reads this on each click, so changing it takes effect without
     * a rebind.
     */
    public boolean editMode = false;
    public List<QuickResponseList> responses;
    public QuickResponseManageListener listener;

    public interface QuickResponseManageListener {
        void onDeleteClick(int position);

        void onItemClick(int position);
    }

    public class QuickResponseManageViewHolder extends RecyclerView.ViewHolder {
        public QuickResponseDeleteBaseBinding binding;

        public QuickResponseManageViewHolder(QuickResponseDeleteBaseBinding quickResponseDeleteBaseBinding) {
            super(quickResponseDeleteBaseBinding.getRoot());
            this.binding = quickResponseDeleteBaseBinding;
        }
    }

    public QuickResponseManageAdapter(Context context, List<QuickResponseList> list, boolean editMode, QuickResponseManageListener quickResponseManageListener) {
        this.context = context;
        this.responses = list;
        this.editMode = editMode;
        this.listener = quickResponseManageListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuickResponseManageViewHolder((QuickResponseDeleteBaseBinding) ViewUtils.inflate(viewGroup, R.layout.row_quick_response, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuickResponseList quickResponse = this.responses.get(position);
        QuickResponseManageViewHolder quickResponseManageViewHolder = (QuickResponseManageViewHolder) viewHolder;
        quickResponseManageViewHolder.binding.setQuickResponse(quickResponse);
        quickResponseManageViewHolder.itemView.setOnClickListener(new QuickResponseItemClickListener(this, position));
        // Covers the first four rows (positions 0 to 3). deleteImage is set INVISIBLE rather than
        // GONE, so both styles keep the same layout space.
        if (position <= 3) {
            TypedValue typedValue = new TypedValue();
            // resolveAttribute with resolveRefs true follows references, so typedValue.resourceId
            // names the colour resource the theme points to. ContextCompat.getColor then reads
            // that resource.
            this.context.getTheme().resolveAttribute(R.attr.light_txt_color, typedValue, true);
            quickResponseManageViewHolder.binding.responseText.setTextColor(ContextCompat.getColor(this.context, typedValue.resourceId));
            quickResponseManageViewHolder.binding.deleteAltImage.setVisibility(View.VISIBLE);
            quickResponseManageViewHolder.binding.deleteImage.setVisibility(View.INVISIBLE);
        } else {
            TypedValue typedValue2 = new TypedValue();
            this.context.getTheme().resolveAttribute(R.attr.app_txt_color, typedValue2, true);
            quickResponseManageViewHolder.binding.responseText.setTextColor(ContextCompat.getColor(this.context, typedValue2.resourceId));
            quickResponseManageViewHolder.binding.deleteAltImage.setVisibility(View.INVISIBLE);
            quickResponseManageViewHolder.binding.deleteImage.setVisibility(View.VISIBLE);
        }
        // The listener is attached on every row. On rows 0 to 3, though, deleteImage is INVISIBLE,
        // and ViewGroup does not dispatch touches to invisible children, so these rows cannot be
        // deleted through it.
        quickResponseManageViewHolder.binding.deleteImage.setOnClickListener(new QuickResponseDeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.responses.size();
    }
}
