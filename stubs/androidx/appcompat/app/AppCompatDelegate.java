// Stand-in for androidx.appcompat.app.AppCompatDelegate (androidx.appcompat): holds the app-wide night mode that AppCompatActivity applies.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;

    AppCompatDelegate() {
    }

    public static void setDefaultNightMode(int mode) {
        switch (mode) {
            case MODE_NIGHT_FOLLOW_SYSTEM:
            case MODE_NIGHT_NO:
            case MODE_NIGHT_YES:
            case MODE_NIGHT_AUTO_BATTERY:
                sDefaultNightMode = mode;
                break;
            default:
                break;
        }
    }

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }
}
