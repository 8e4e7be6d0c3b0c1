/*
 * Shows the list of call-button styles, each row with two preview images, a download badge and a
 * selection mark. A row's badge depends on whether its unpacked folder exists under
 * filesDir/call_btn/unzip. Its mark depends on the call_btn_style and default_call_btn_style
 * preferences, and all of these are read again on every bind. Taps go to CallBtnClickListener,
 * which reaches the owner through the listener field and casts it to CallButtonFragment.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CallActionBaseBinding;

import com.app.dialer.iosphonedialer.model.CallBtnList;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.icall.callscreen.icalldialer.R;

import java.io.File;
import java.util.List;

public class CallBtnAdapter extends RecyclerView.Adapter {
    /**
     * Filled from preferences during each bind, so it holds whatever the most recent bind read.
     */
    public String callBtnStyle;
    public Context context;
    public List<CallBtnList> callBtns;
    public CallBtnListener listener;

    public interface CallBtnListener {
    }

    public CallBtnAdapter(Context context, List<CallBtnList> list, CallBtnListener callBtnListener) {
        this.context = context;
        this.callBtns = list;
        this.listener = callBtnListener;
    }

    public class CallBtnViewHolder extends RecyclerView.ViewHolder {
        public CallActionBaseBinding binding;
        // Adapter that created this holder.
        public final CallBtnAdapter adapter = CallBtnAdapter.this;

        public CallBtnViewHolder(CallActionBaseBinding callActionBaseBinding) {
            super(callActionBaseBinding.getRoot());
            this.binding = callActionBaseBinding;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        CallBtnViewHolder callBtnViewHolder = (CallBtnViewHolder) viewHolder;
        CallBtnList callBtnItem = this.callBtns.get(position);
        // Glide loads the item's action into the answer image and iconName into the decline image,
        // with the notification icons shown as placeholders until each load finishes.
        Glide.with(callBtnViewHolder.adapter.context).load(callBtnItem.action).centerCrop().placeholder(R.drawable.ic_ans_call_notification).into(callBtnViewHolder.binding.answerImage);
        Glide.with(callBtnViewHolder.adapter.context).load(callBtnItem.iconName).centerCrop().placeholder(R.drawable.ic_decline_call_notification).into(callBtnViewHolder.binding.declineImage);
        // The listener keeps the bind-time position, which it uses as an index into
        // Constant.callButtons when the row is tapped.
        callBtnViewHolder.itemView.setOnClickListener(new CallBtnClickListener(this, position));
        try {
            // The folder name is the item's title, which is the same path CallBtnClickListener
            // checks before applying a style. Any error while building or checking the path is
            // only logged and leaves the badge as it was.
            File file = new File(this.context.getFilesDir() + "/call_btn/unzip/" + this.callBtns.get(position).title);
            if (file.exists()) {
                callBtnViewHolder.binding.downloadImage.setVisibility(View.GONE);
            } else {
                callBtnViewHolder.binding.downloadImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read for every row instead of once, so a rebuilt adapter shows whatever style the click
        // listener just stored.
        this.callBtnStyle = new SharedPref(this.context).getString("call_btn_style");
        // Style names map to fixed rows: "style1" is row 0 through "style6" row 5, so the
        // callButtons order must match them. When default_call_btn_style is true, no row is
        // marked; any other row hides the mark a reused holder may still show.
        if (!new SharedPref(this.context).getBoolean("default_call_btn_style") && (this.callBtnStyle.equals("style1") ? position == 0
                : this.callBtnStyle.equals("style2") ? position == 1
                : this.callBtnStyle.equals("style3") ? position == 2
                : this.callBtnStyle.equals("style4") ? position == 3
                : this.callBtnStyle.equals("style5") ? position == 4
                : this.callBtnStyle.equals("style6") && position == 5)) {
            callBtnViewHolder.binding.selectedImage.setVisibility(View.VISIBLE);
        } else {
            callBtnViewHolder.binding.selectedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Attach is false because RecyclerView adds the row view itself.
        CallActionBaseBinding callActionBaseBinding = (CallActionBaseBinding) ViewUtils.inflate(viewGroup, R.layout.row_call_btn, viewGroup, false);
        return new CallBtnViewHolder(callActionBaseBinding);
    }

    @Override
    public int getItemCount() {
        return this.callBtns.size();
    }
}
