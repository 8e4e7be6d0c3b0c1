/*
 * Swaps the visible frame on the call log screen when the segmented button group's selected
 * position changes.
 */
package app.dialer.listeners;

import android.widget.FrameLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.app.dialer.iosphonedialer.activity.CallLogActivity;

public class CallLogTabSelectListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final CallLogActivity activity;

    public CallLogTabSelectListener(CallLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(int position) {
        FrameLayout frameLayout;
        // Show the selected tab's frame and hide the other one
        if (position == 0) {
            activity.showFrame(activity.allFrame);
            frameLayout = activity.missedFrame;
        } else {
            activity.showFrame(activity.missedFrame);
            frameLayout = activity.allFrame;
        }
        activity.hideFrame(frameLayout);
    }
}
