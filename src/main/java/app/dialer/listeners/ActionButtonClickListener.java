/*
 * Runs one of two click actions, chosen by kind, and the kind must match the target's real type or
 * the cast throws ClassCastException. With kind 0, the target is the call info dialog activity:
 * the click opens a WhatsApp send link for its phone number and then closes the activity. With any
 * other kind, the target is the flash-on-call fragment: the click flips the stored "is_flash_on"
 * preference and updates the toggle image and the settings panel to match.
 */
package app.dialer.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;
import com.app.dialer.iosphonedialer.utils.FlashLight;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;
import app.fragment.FlashOnCallFragment;

public final class ActionButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The activity is finished after the try block, so it closes whether or not a
                // WhatsApp handler was found.
                ActivityCallInfoDialog activity = (ActivityCallInfoDialog) target;
                try {
                    Uri uri = Uri.parse("whatsapp://send?phone=" + activity.phoneNumber);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "WhatsApp not installed.", Toast.LENGTH_SHORT).show();
                }
                activity.finish();
                break;
            default:
                FlashOnCallFragment fragment = (FlashOnCallFragment) target;
                // Turning the feature off also stops any running test blink and resets isFlashing
                // and the test label, so no blink is left running. Turning it on starts no blink.
                if (new SharedPref(fragment.getContext()).getBoolean("is_flash_on")) {
                    FlashLight.getInstance(fragment.getContext()).stopBlink();
                    fragment.isFlashing = false;
                    fragment.binding.tvTest.setText("Test Off");
                    new SharedPref(fragment.getContext()).putBoolean("is_flash_on", false);
                    fragment.binding.ivToggle.setImageResource(R.drawable.off_toggle);
                    fragment.binding.layoutFlashSettings.setVisibility(View.GONE);
                } else {
                    new SharedPref(fragment.getContext()).putBoolean("is_flash_on", true);
                    fragment.binding.ivToggle.setImageResource(R.drawable.on_toggle);
                    fragment.binding.layoutFlashSettings.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
