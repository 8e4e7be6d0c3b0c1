/*
 * Adds the number typed into a dialog to the system blocked-number provider, then reloads the
 * fragment's list and closes the dialog.
 */
package app.fragment;

import android.app.Dialog;
import android.provider.BlockedNumberContract;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class AddBlockedNumberClickListener implements View.OnClickListener {

    public final BlockedUsersFragment fragment;
    public final Dialog dialog;
    public final EditText numberInput;

    public AddBlockedNumberClickListener(BlockedUsersFragment blockedUsersFragment, EditText editText, Dialog dialog) {
        this.fragment = blockedUsersFragment;
        this.numberInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        {
            // Only an exactly empty string is rejected, so text of spaces alone still passes and
            // is inserted.
            if (!numberInput.getText().toString().equals("")) {
                android.content.ContentValues values = new android.content.ContentValues();

                // "original_number" is the BlockedNumbers column that holds the number as entered.
                values.put("original_number", numberInput.getText().toString());

                fragment.getContext().getContentResolver().insert(
                        BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                        values
                );

                // Reloading before dismissing means the list already shows the new row when the
                // dialog closes.
                fragment.loadBlockedNumbers();
                dialog.dismiss();
            } else {
                Toast.makeText(fragment.getContext(), "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
