/*
 * Dispatches one click to one of three actions, chosen by the type code fixed at construction.
 * target is cast to the type that action needs, so the two constructor arguments must match.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.IncomingCallController;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public ActionClickListener2(Object target,int type) {
        this.type=type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 stops the ringing and closes the fake incoming-call screen. Type 1 opens the
        // privacy policy using the settings fragment's context. Any other value dismisses the
        // controller's bottom sheet.
        switch (type) {
            case 0:
                FakeInComingCallActivity activity =(FakeInComingCallActivity)target;
                activity.stopRinging();
                activity.finish();
                break;
            case 1:
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                AdsManager.Utils.openPrivacyPolicy(fragment.getContext());
                break;
            default:
                IncomingCallController controller = (IncomingCallController) target;
                controller.bottomSheet.dismiss();
                break;
        }

    }
}
