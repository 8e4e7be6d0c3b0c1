/*
 * Application class that, on process start, stores itself in a static field, initializes the swipe
 * helper with this context, sets up the shared PreferenceUtils editor and SessionManager
 * singletons, and applies the saved night mode. Two static helpers take a Context:
 * shutdownServices, which expects that context to be this application object, and applyNightMode,
 * which other screens can call after the user changes the setting.
 */
package com.app.dialer.iosphonedialer;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import services.AppServices;

import com.app.dialer.iosphonedialer.service.CallService;
import com.app.dialer.iosphonedialer.utils.Preference;
import com.app.dialer.iosphonedialer.utils.PreferenceUtils;
import com.app.dialer.iosphonedialer.utils.SecureSharedPreferences;
import com.app.dialer.iosphonedialer.utils.SessionManager;

import androidx.appcompat.app.AppCompatDelegate;

import swipe.SwipeLayoutListener;

public class ICallApplication extends Application {
    /**
     * Null until onCreate runs; assigned there before the preference editor is built from it.
     */
    public static ICallApplication instance;

    public AppServices appServices;
    public CallService callService;
  /**
   * The cast throws ClassCastException unless the context passed is this Application itself, not
   * an Activity. If appServices is still null it is created first so the executor exists, then the
   * executor is stopped and shut down, in that order.
   */
  public static void shutdownServices(Context context){
      ICallApplication application = ((ICallApplication)context);
      if (application.appServices == null) {
          application.appServices = new AppServices(application, new Preference(application));
      }
      AppServices services = application.appServices;
      services.executor.stop();
      services.executor.shutdown();

  }
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the PreferenceUtils setup below, which reads instance to open its
        // shared preferences.
        instance = this;
       SwipeLayoutListener.init(this, "Video");

        // The editor is created only once; the initialized flag keeps later calls from replacing
        // it.
        if (PreferenceUtils.instance == null) {
            PreferenceUtils.instance = new PreferenceUtils();
        }
        PreferenceUtils preferenceUtils = PreferenceUtils.instance;
        if (!preferenceUtils.initialized) {
            preferenceUtils.editor = instance.getSharedPreferences("perfutilkey", Context.MODE_PRIVATE).edit();
            preferenceUtils.initialized = true;
        }

        Context applicationContext = getApplicationContext();
        SessionManager sessionManager;
        // Locking on the class object keeps two threads from each creating a SessionManager.
        synchronized (SessionManager.class) {
            if (SessionManager.instance == null) {
                SessionManager.instance = new SessionManager(applicationContext);
            }
            sessionManager = SessionManager.instance;
        }
        new SecureSharedPreferences(sessionManager.preferences).getInt("language", 0);

        Preference preference = new Preference(this);
        applyNightMode(this);
    }

    /** Applies the saved "dark_light_mode" as the night mode: at start and when the user picks one. */
    public static void applyNightMode(Context context) {
        // Worked example: on Android 10 or later with nothing saved, the default 2 gives 100 and
        // the app follows the system; on older versions the default 0 gives 101, light mode; a
        // saved 1 gives 102, dark mode.
        int theme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 100:101;
        // The Dark mode screen stores "dark_light_mode" in appname_prefs: 0 light, 1 dark, else system.
        int mode = context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getInt("dark_light_mode", theme == 100 ? 2 : 0);
        int nightMode = mode == 0 ? 101 : mode == 1 ? 102 : 100;

        // Apply the saved theme setting as the default night mode
        switch (nightMode) {
            // Cases 100, 101 and 102 cover every value the line above can produce, so one of them
            // always runs.
            case 100:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 101:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                return;
            case 102:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                return;
        }
    }

    /**
     * Only calls the superclass method; nothing extra happens here when the configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
