/*
 * Handles one click with one of four actions, chosen by an integer kind, and casts the same stored
 * target to a different screen type for each. Kind 0 builds a reminder dialog on the incoming-call
 * screen and wires its four time options. Kind 1 shows an interstitial on the main screen. Kind 2
 * opens a store details page. Any other kind saves 0 under dark_light_mode, leaves only the light
 * check mark visible and then shows an ad. The kind and target are fixed at construction, so the
 * caller must pair them; a mismatched pair fails with ClassCastException only when the click
 * arrives.
 */
package app.dialer.listeners;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;
import app.fragment.DarkModeFragment;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the default
     * branch.
     */
    private final int kind;
    /**
     * Held as Object and cast inside each branch, so its runtime type must be the one that branch
     * expects for kind.
     */
    private final Object target;

    public ActionClickListener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FakeInComingCallActivity activity = (FakeInComingCallActivity) target;
                // The dialog is stored in the activity's reminderDialog field, so each click
                // replaces the reference held there with a newly built dialog.
                activity.reminderDialog = new Dialog(activity, R.style.CustomDialog);
                // No title, so the layout supplies the whole dialog.
                activity.reminderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.reminderDialog.setCancelable(true);
                activity.reminderDialog.setContentView(R.layout.dialog_reminder_notify);
                // A transparent window background means only the layout's own content is drawn,
                // without the theme's window background behind it.
                activity.reminderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView fiveMin = activity.reminderDialog.findViewById(R.id.tv_5_min);
                TextView tenMin = activity.reminderDialog.findViewById(R.id.tv_10_min);
                TextView thirtyMin = activity.reminderDialog.findViewById(R.id.tv_30_min);
                TextView oneHour = activity.reminderDialog.findViewById(R.id.tv_1_hour);
                // Each option listener is built with the activity, whose reminderDialog field now
                // holds this dialog, and with kind 0.
                fiveMin.setOnClickListener(new RemindFiveMinListener(activity, 0));
                tenMin.setOnClickListener(new RemindTenMinListener(activity, 0));
                thirtyMin.setOnClickListener(new RemindThirtyMinListener(activity, 0));
                oneHour.setOnClickListener(new RemindOneHourListener(activity, 0));
                activity.reminderDialog.show();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                // MainAdListener with kind 0 is handed to the ad manager as the callback for this
                // interstitial.
                AdsManager.showInterstitial(activity, new MainAdListener(activity, 0));
                return;
            }
            case 2: {
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                Context context = fragment.getContext();
                // The market: scheme is tried first; if no installed app handles it, startActivity
                // throws ActivityNotFoundException and the web URL below is opened instead.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=YOUR_APP_ID")));
                } catch (ActivityNotFoundException e) {
                    // This second startActivity is not inside a try, so if nothing handles the web
                    // URL either, the exception propagates out of onClick.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=YOUR_APP_ID")));
                }
                return;
            }
            default: {
                DarkModeFragment fragment = (DarkModeFragment) target;
                // The value 0 is saved before the views change; the three visibility calls then
                // leave exactly one check mark, the light one, showing.
                new SharedPref(fragment.getContext()).putInt("dark_light_mode", 0);
                fragment.binding.ivLightCheck.setVisibility(View.VISIBLE);
                fragment.binding.ivDarkCheck.setVisibility(View.GONE);
                fragment.binding.ivSystemCheck.setVisibility(View.GONE);
                // ScreenAdListener kind 1 receives the fragment; requireActivity throws
                // IllegalStateException if the fragment is detached, and the cast needs an
                // AppCompatActivity host.
                AdsManager.showFragmentInterstitial((AppCompatActivity) fragment.requireActivity(), new ScreenAdListener(fragment, 1));
                return;
            }
        }
    }
}
