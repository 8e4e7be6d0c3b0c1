// Stand-in for androidx.appcompat.app.AppCompatActivity (androidx.appcompat): a FragmentActivity that applies AppCompatDelegate's night mode to its resources, and is recreated when that mode changes while it runs.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.sActiveActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppCompatDelegate.sActiveActivities.remove(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        int mode = AppCompatDelegate.getDefaultNightMode();
        // Only MODE_NIGHT_YES and MODE_NIGHT_NO are applied here; unlike AppCompat,
        // MODE_NIGHT_AUTO_BATTERY never turns night on when battery saver is on.
        if (mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO) {
            Configuration config = new Configuration();
            config.fontScale = 0;
            int night = AppCompatDelegate.nightUiMode(newBase);
            config.uiMode = (newBase.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            applyOverrideConfiguration(config);
        }
    }
}
