/*
 * Receives the loaded call logs and puts them into the call log activity's two lists, then hides
 * the loading view.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallLogActivity;
import com.app.dialer.iosphonedialer.utils.CallLogAsyncObserver;

import app.adapter.RecentsAdapter;

import java.util.ArrayList;

public class CallLogLoadListener implements CallLogAsyncObserver.CallLogAsyncObserverListener {
    public final CallLogActivity activity;

    public CallLogLoadListener(CallLogActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCallLogsLoaded(ArrayList arrayList, ArrayList arrayList2) {
        RecentsAdapter allAdapter = activity.allAdapter;
        if (allAdapter != null) {
            // The first list goes to the all-calls adapter and the second to the missed-calls
            // adapter; a null adapter just skips its list.
            allAdapter.contacts = arrayList;
            allAdapter.notifyDataSetChanged();
        }
        RecentsAdapter missedAdapter = activity.missedAdapter;
        if (missedAdapter != null) {
            missedAdapter.contacts = arrayList2;
            missedAdapter.notifyDataSetChanged();
        }
        // Hidden even when both adapters are null, so the loading view never stays up after a
        // load.
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
