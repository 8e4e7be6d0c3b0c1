/*
 * Serves three callback interfaces with one Object host whose type depends on the callback.
 * onAdClosed expects a SettingsMainFragment, onComplete a ScheduledFuture, and onStartUpComplete a
 * SplashActivity. Firing a callback with a host of another type throws ClassCastException.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.IntroScreensActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.activity.SplashActivity;
import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class SplashNavigationListener implements AdsManager.StartUpListener, AdsManager.InternalAdListener, OnCompleteListener {
    private final Object host;

    public SplashNavigationListener(Object host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        SettingsMainFragment fragment = (SettingsMainFragment) host;
        // Settings details page 5 opens only with a network connection. Otherwise a short toast is
        // shown and nothing else happens.
        if (UtilsIos.isNetworkConnected(fragment.requireActivity())) {
            fragment.openSettingDetails(5);
        } else {
            Toast.makeText(fragment.getContext(), "Oops! No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * cancel(false) stops the scheduled task if it has not run yet, but does not interrupt it if
     * it is running. It does this whatever the Task's outcome.
     */
    @Override
    public void onComplete(Task result) {
        ((ScheduledFuture<?>) host).cancel(false);
    }

    @Override
    public void onStartUpComplete() {
        SplashActivity activity = (SplashActivity) host;
        // If the intro is not done, IntroScreensActivity opens. Once it is done, key_show_start,
        // which defaults to true, chooses StartActivity, and otherwise MainActivity opens.
        activity.startActivity(
                new SharedPref(activity.getApplicationContext()).getBoolean("is_intro_done") ?
                        AdsManager.appPreference.prefs.getBoolean("key_show_start", true) ? new Intent(activity, StartActivity.class) : new Intent(activity, MainActivity.class) :
                        new Intent(activity, IntroScreensActivity.class)
        );
        // The splash finishes so that back does not return to it.
        activity.finish();
    }
}
