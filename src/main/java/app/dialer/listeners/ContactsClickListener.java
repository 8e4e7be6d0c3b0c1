/*
 * Click listener whose kind chooses the target type and the action. Kind 0 goes back from the fake
 * schedule call screen, kind 1 calls AdsManager.Utils.openDevStore, and kind 2 asks for contact
 * read and write permissions. Any other kind toggles an answer in the help screen.
 */
package app.dialer.listeners;

import android.view.View;

import app.fragment.HelpFragment;

import com.app.dialer.iosphonedialer.activity.FakeScheduleCallActivity;
import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.fragment.ContactsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;
import androidx.core.app.ActivityCompat;

public final class ContactsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContactsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // A kind paired with a target of another type throws ClassCastException at the cast.
        switch (kind) {
            case 0:

                FakeScheduleCallActivity fakeScheduleCallActivity = (FakeScheduleCallActivity) target;

                fakeScheduleCallActivity.onBackPressed();
                return;

            case 1:

                StartActivity startActivity = (StartActivity) target;

                AdsManager.Utils.openDevStore(startActivity);
                return;

            case 2:

                ContactsMainFragment contactsMainFragment = (ContactsMainFragment) target;

                // The request goes through the fragment's activity, so the result with code 144
                // reaches that activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(contactsMainFragment.getActivity(), new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"}, 144);
                return;

            default:

                HelpFragment helpFragment = (HelpFragment) target;

                int visibility = helpFragment.binding.answerLayout.getVisibility();
                // Only VISIBLE counts as open, so GONE and INVISIBLE both lead to showing the
                // answer and turning the arrow up.
                if (visibility == View.VISIBLE) {
                    helpFragment.binding.answerLayout.setVisibility(View.GONE);
                    helpFragment.binding.arrowImage.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    helpFragment.binding.answerLayout.setVisibility(View.VISIBLE);
                    helpFragment.binding.arrowImage.setImageResource(R.drawable.ic_arrow_up);
                }
        }
    }
}
