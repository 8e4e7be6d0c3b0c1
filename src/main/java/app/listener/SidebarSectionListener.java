/*
 * Jumps the contact list to whichever section the user touches on the alphabet sidebar and gives a
 * short vibration each time a new section is reached. The fragment's count field remembers the
 * last section, so repeated touches on the same one neither scroll nor vibrate again.
 */
package app.listener;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.app.dialer.iosphonedialer.fragment.ContactsMainFragment;
import com.app.dialer.iosphonedialer.library.scroller.EasyRecyclerViewSidebar;

import app.adapter.ContactIndexAdapter;
import app.sidebar.SectionInfo;
import app.sidebar.SidebarTouchEvent;

public class SidebarSectionListener implements EasyRecyclerViewSidebar.OnTouchSectionListener {
    public final ContactsMainFragment fragment;
    public final ContactIndexAdapter adapter;

    public SidebarSectionListener(ContactsMainFragment fragment, ContactIndexAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override

    public void onSidebarTouch(int touchState, SidebarTouchEvent sidebarTouchEvent) {
    }

    @Override

    public void onSectionSelected(int touchPosition, SectionInfo sectionInfo) {
        // An index of -1 is skipped entirely, which leaves count as it was.
        if (sectionInfo.sectionIndex != -1) {
            if (fragment.count != sectionInfo.sectionIndex) {
                // getPositionForSection turns the section index into a list row, and setSelection
                // scrolls the list to that row.
                fragment.binding.contactList.setSelection(this.adapter.getPositionForSection(sectionInfo.sectionIndex));

                Vibrator vibrator = (Vibrator) fragment.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 50 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8.0 (API 26) and later take a VibrationEffect; the else branch uses
                    // the older call that takes only a duration.
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(50);
                }
            }
            // Updated even when the section did not change, so count always holds the last valid
            // section touched.
            fragment.count = sectionInfo.sectionIndex;
        }
    }
}
