package app.listener;

import android.app.Dialog;
import android.provider.CallLog;
import android.view.View;

import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.utils.CallLogAsyncObserverRecent;

/**
 * Deletes call log rows, reloads recents through CallLogAsyncObserverRecent, and closes the
 * dialog.
 */
public final class ClearCallLogClickListener implements View.OnClickListener {
    public final RecentsMainFragment fragment;
    public final Dialog dialog;

    public ClearCallLogClickListener(RecentsMainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        RecentsMainFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        // No selection: every row goes. The delete runs on this thread before the reload starts,
        // and the reload builds new adapters.
        fragment.getContext().getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        fragment.allAdapter = fragment.missedAdapter = null;
        (new CallLogAsyncObserverRecent(fragment.getContext(), true, false)).load(new RecentsLoadListener(fragment));
        dialog.dismiss();
    }
}
