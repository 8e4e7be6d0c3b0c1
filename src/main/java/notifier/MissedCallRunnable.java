package notifier;

import app.call.CallStateHolder;

/**
 * Runs shortly after the missed-call notification is posted and refreshes the holder.
 */
public class MissedCallRunnable implements Runnable {
    public final CallStateHolder holder;

    public MissedCallRunnable(CallStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.refresh();
    }
}
