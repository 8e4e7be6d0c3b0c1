/*
 * Runs one of two click actions, chosen by kind. With kind 0, the target is the call info dialog:
 * the click opens an SMS compose screen for its phone number, closes the dialog, disables the
 * button and posts CallInfoSmsDelayedAction after 150 ms. With any other kind, the target is the
 * flash-on-call fragment: the click toggles a test blink of the flashlight, and
 * fragment.isFlashing and the label track whether it is running.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;
import com.app.dialer.iosphonedialer.utils.FlashLight;
import app.fragment.FlashOnCallFragment;

public final class CallInfoSmsFlashClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CallInfoSmsFlashClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ActivityCallInfoDialog activity = (ActivityCallInfoDialog) target;
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + activity.phoneNumber)));
                activity.finish();
                // Once disabled, the view gets no more clicks, so repeated taps cannot open
                // several compose screens while the dialog closes.
                v.setEnabled(false);
                v.postDelayed(new CallInfoSmsDelayedAction(activity, v), 150L);
                break;
            default:
                FlashOnCallFragment fragment = (FlashOnCallFragment) target;
                if (fragment.isFlashing) {
                    FlashLight.getInstance(fragment.getContext()).stopBlink();
                    fragment.isFlashing = false;
                    fragment.binding.tvTest.setText("Test Off");
                } else {
                    // The blink starts with the fragment's flashOnTime and -1 as given. isFlashing
                    // is shared with ActionButtonClickListener, which clears it when the feature
                    // is switched off.
                    FlashLight.getInstance(fragment.getContext()).startBlink(fragment.flashOnTime, -1);
                    fragment.isFlashing = true;
                    fragment.binding.tvTest.setText("Test On");
                }
                break;
        }
    }
}
