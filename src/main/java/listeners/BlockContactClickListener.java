package listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * The block row of the contact detail screen: opens the block / unblock dialog.
 */
public final class BlockContactClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public BlockContactClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBlockClick(v);
    }
}
