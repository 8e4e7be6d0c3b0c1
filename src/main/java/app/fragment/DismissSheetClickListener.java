/*
 * Dismisses the bottom sheet it was created with; the fragment passed to the constructor is not
 * kept.
 */
package app.fragment;

import android.view.View;

public class DismissSheetClickListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public DismissSheetClickListener(BlockedUsersFragment blockedUsersFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.sheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        {
            sheet.dismiss();
        }

    }
}
