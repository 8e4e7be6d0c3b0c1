// Stand-in for androidx.appcompat.app.AppCompatDelegate (androidx.appcompat): holds the app-wide night mode that AppCompatActivity applies, and recreates running activities when it changes.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;
    // Created and not yet destroyed AppCompatActivity instances.
    static final Set<Activity> sActiveActivities = Collections.newSetFromMap(new WeakHashMap<>());

    AppCompatDelegate() {
    }

    public static void setDefaultNightMode(int mode) {
        switch (mode) {
            case MODE_NIGHT_FOLLOW_SYSTEM:
            case MODE_NIGHT_NO:
            case MODE_NIGHT_YES:
            case MODE_NIGHT_AUTO_BATTERY:
                if (sDefaultNightMode != mode) {
                    sDefaultNightMode = mode;
                    applyDayNightToActiveActivities();
                }
                break;
            default:
                break;
        }
    }

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }

    // The night bits of uiMode that the mode asks for; when following the system, the context's own.
    static int nightUiMode(Context context) {
        return sDefaultNightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES
                : sDefaultNightMode == MODE_NIGHT_NO ? Configuration.UI_MODE_NIGHT_NO
                : context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    // A running activity whose night configuration no longer matches the mode is recreated.
    private static void applyDayNightToActiveActivities() {
        for (Activity activity : new ArrayList<>(sActiveActivities)) {
            int current = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (!activity.isFinishing() && current != nightUiMode(activity.getApplicationContext())) {
                activity.recreate();
            }
        }
    }
}
