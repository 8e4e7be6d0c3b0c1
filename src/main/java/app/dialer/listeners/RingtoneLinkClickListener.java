/*
 * Click listener that opens one ringtone's link in a viewer and then dismisses the dialog it was
 * shown in.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.RingtoneListActivity;

public class RingtoneLinkClickListener implements View.OnClickListener {
    public final RingtoneListActivity activity;
    public final int index;
    public final Dialog dialog;

    public RingtoneLinkClickListener(RingtoneListActivity activity, int index, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // index is looked up in activity.ringtones at click time, so the list must still hold that
        // index. dismiss() is not reached if startActivity throws.
        Uri uri = Uri.parse(activity.ringtones.get(index).url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
