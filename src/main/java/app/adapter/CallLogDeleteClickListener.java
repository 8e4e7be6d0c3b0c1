package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Deletes every call-log entry for the row's number, then drops the row from the adapter.
 */
public final class CallLogDeleteClickListener implements View.OnClickListener {
    public final RecentsAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecentsAdapter recentsAdapter = this.adapter;

        Context context = recentsAdapter.activity;
        String number = recentsAdapter.contacts.get(position).number;
        try {
            // All rows with this exact number are removed, not only the tapped entry.
            context.getContentResolver().delete(Uri.parse("content://call_log/calls"), "number=?", new String[]{number});
            // The row is removed only once the delete succeeded. A full notify rebinds every row,
            // so the captured positions match the shortened list.
            recentsAdapter.contacts.remove(position);
            recentsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            System.out.print("Exception here ");
            Log.i("TAG", "deleteCallLogByNumber: " + e);
        }

    }

    public CallLogDeleteClickListener(RecentsAdapter recentsAdapter, int position) {
        this.adapter = recentsAdapter;
        this.position = position;
    }
}
