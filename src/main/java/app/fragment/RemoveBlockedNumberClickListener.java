/*
 * Removes one number from the system block list and from the fragment's on-screen list, then
 * closes the confirmation dialog.
 */
package app.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.view.View;

public class RemoveBlockedNumberClickListener implements View.OnClickListener {

    public final BlockedUsersFragment fragment;

    public final String number;
    public final int position;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("original_number", number);

        // Insert then delete the returned row to remove the number from the block list
        Uri uri = fragment.getContext().getContentResolver().insert(
                BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                values
        );

        // Deletes by the returned row URI, so only that single row is removed.
        fragment.getContext().getContentResolver().delete(uri, null, null);
        // position must still index this number in blockedContacts; if the list has changed since
        // the listener was built, a different row is removed.
        fragment.blockedContacts.remove(position);
        fragment.adapter.notifyDataSetChanged();

        // The empty-state text only needs showing here, since a non-empty list had already hidden
        // it.
        if (fragment.blockedContacts.isEmpty()) {
            fragment.binding.tvEmptyBlockList.setVisibility(View.VISIBLE);
            fragment.binding.rlAdsLay.setVisibility(View.GONE);
        }

        dialog.dismiss();
    }

    public RemoveBlockedNumberClickListener(BlockedUsersFragment fragment, String number, int position, Dialog dialog) {
        this.fragment = fragment;
        this.number = number;
        this.position = position;
        this.dialog = dialog;
    }
}
