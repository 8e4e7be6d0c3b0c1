/*
 * Handles the play button of a ringtone's dialog. It opens the ringtone's stored URL in whatever
 * app views it, then closes the dialog.
 */
package app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class PlayRingtoneClickListener implements View.OnClickListener {
    public final RingtoneListFragment fragment;
    public final int position;
    public final Dialog dialog;

    public PlayRingtoneClickListener(RingtoneListFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // name holds the JSON ringtone_path, the same string the set action downloads, so playback
        // opens the remote file rather than a local copy.
        Uri intentUri = Uri.parse(fragment.ringtones.get(position).name);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, intentUri);
        fragment.startActivity(webIntent);
        dialog.dismiss();
    }
}
