/*
 * Handles touches on the contact list's alphabet sidebar. When the touched section changes, it
 * scrolls the list to that section's first row and gives a 50 ms vibration.
 * activity.lastSectionIndex holds the section last touched, so dragging within one section does
 * nothing more. onSidebarSectionTouched is empty.
 */
package app.dialer.listeners;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.library.scroller.EasyRecyclerViewSidebar;
import app.adapter.ContactIndexAdapter;
import app.sidebar.SectionInfo;
import app.sidebar.SidebarSection;

public class ContactSidebarListener implements EasyRecyclerViewSidebar.OnSectionTouchListener {
    public final ContactList1Activity activity;
    public final ContactIndexAdapter adapter;

    public ContactSidebarListener(ContactList1Activity activity, ContactIndexAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onSectionSelected(int touchPosition, SectionInfo sectionInfo) {
        int sectionIndex = sectionInfo.sectionIndex;
        // A section index of -1 means no section was hit. That touch is ignored and leaves
        // lastSectionIndex unchanged.
        if (sectionIndex != -1) {
            // Jump and vibrate only when the touched section changes
            if (activity.lastSectionIndex != sectionIndex) {
                activity.binding.lvContacts.setSelection(adapter.getPositionForSection(sectionIndex));
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                // API 26 and later use VibrationEffect, and older versions use the long overload.
                // Both vibrate for 50 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(50L);
                }
            }
            // The stored index is updated after the comparison. For example, a touch on section 0
            // after section 3 jumps and vibrates; further touches on section 0 then compare equal
            // and do nothing.
            activity.lastSectionIndex = sectionInfo.sectionIndex;
        }
    }

    @Override
    public void onSidebarSectionTouched(int touchPosition, SidebarSection section) {
    }
}
