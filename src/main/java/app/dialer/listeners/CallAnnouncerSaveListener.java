/*
 * Saves the call announcer settings held by the live CallAnnouncerFragment, then opens the success
 * screen and finishes the hosting activity. The fragment is read through the static
 * CallAnnouncerFragment.instance rather than a stored reference, so a click with no live fragment
 * does nothing. The shared INSTANCE keeps no state of its own.
 */
package app.dialer.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.fragment.CallAnnouncerFragment;
import com.app.dialer.iosphonedialer.activity.SuccessFunctionActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;

public final class CallAnnouncerSaveListener implements View.OnClickListener {

    public static final CallAnnouncerSaveListener INSTANCE = new CallAnnouncerSaveListener();

    @Override
    public final void onClick(View v) {
        CallAnnouncerFragment fragment = CallAnnouncerFragment.instance;
        if (fragment != null) {
            // Each write builds a fresh SharedPref from the fragment's context. The flags come
            // from fragment fields, and the before and after phrases are read from the text inputs
            // at click time.
            new SharedPref(fragment.getContext()).putBoolean("is_caller_name", fragment.announceCallerName);
            new SharedPref(fragment.getContext()).putBoolean("is_unknown_number", fragment.announceUnknownNumber);
            new SharedPref(fragment.getContext()).putBoolean("is_announ_in_vibrate", fragment.announceInVibrate);
            new SharedPref(fragment.getContext()).putBoolean("is_announ_in_silent", fragment.announceInSilent);
            new SharedPref(fragment.getContext()).putString("say_before_str", fragment.binding.sayBeforeInput.getText().toString());
            new SharedPref(fragment.getContext()).putString("say_after_str", fragment.binding.sayAfterInput.getText().toString());
            new SharedPref(fragment.getContext()).putInt("time_to_announce", fragment.timeToAnnounceIndex);
            new SharedPref(fragment.getContext()).putInt("announce_duration", fragment.announceDurationIndex);
            // created only for the constructor's side effect
            new SharedPref(fragment.getContext());
            float speechRate = fragment.speechRate;
            // Reads the static SharedPref.context and writes the rate straight into the private
            // appname_prefs file. apply queues the write without blocking the click.
            SharedPreferences.Editor editor = SharedPref.context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editor.putFloat("speech_rate", speechRate);
            editor.apply();
            new SharedPref(fragment.getContext());
            float speechPitch = fragment.speechPitch;
            SharedPreferences.Editor pitchEditor = SharedPref.context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            pitchEditor.putFloat("speech_pitch", speechPitch);
            pitchEditor.apply();
            // Tags the success screen with fromSuccess set to CallAnnouncer.
            Intent intent = new Intent(fragment.getContext(), SuccessFunctionActivity.class);
            intent.putExtra("fromSuccess", "CallAnnouncer");
            fragment.startActivity(intent);
            // Finishing after starting the success screen takes the announcer page off the back
            // stack.
            fragment.requireActivity().finish();
        }
    }
}
