/*
 * Opens the contact list for choosing numbers to block, then closes the bottom sheet.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;

public class OpenContactListClickListener implements View.OnClickListener {

    public final BlockedUsersFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public OpenContactListClickListener(BlockedUsersFragment blockedUsersFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        fragment = blockedUsersFragment;
        sheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        BlockedUsersFragment fragment = this.fragment;
        {
            Intent intent = new Intent(fragment.getContext(), ContactList1Activity.class);
            // The "from" extra set to "blockList" tells ContactList1Activity which screen opened
            // it.
            intent.putExtra("from", "blockList");
            // Started without a result code, so the list is refreshed by the fragment's onResume
            // reload instead of onActivityResult.
            fragment.startActivity(intent);
            sheet.dismiss();
        }
    }
}
